/*
 * Base for single- and multi-select handling. Subclasses keep the selection state and wire click
 * listeners in bindItemView, while this class applies a state to the item view's selected flag and
 * forwards changes and clicks to an optional SelectionListener. Adapters call bindItem or
 * bindItemViewById while binding each holder.
 */
package recycler.selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 多/单选辅助类
 */
public abstract class SelectionHandler {

    public RecyclerView recyclerView;
    public SelectionListener selectionListener;

    public SelectionHandler(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 需要单选多选处理的view
     */
    public void bindItemViewById(RecyclerView.ViewHolder holder, int viewId) {
        // The click target can be a child found by id, but setItemSelected always sets the
        // selected flag on holder.itemView.
        bindItemView(holder, holder.itemView.findViewById(viewId));
    }

    /**
     * 默认选中状态显示使用itemView
     */
    public void bindItem(RecyclerView.ViewHolder holder) {
        bindItemView(holder, holder.itemView);
    }

    public abstract void bindItemView(RecyclerView.ViewHolder holder, View boundView);

    /**
     * The view's selected flag is set before the listener is notified, so the listener sees the
     * updated view state.
     */
    public void setItemSelected(RecyclerView.ViewHolder holder, Boolean selected) {
        holder.itemView.setSelected(selected);
        onItemSelectionChanged(holder, selected);
    }

    public abstract boolean isPositionSelected(int pos);

    public void onItemSelectionChanged(RecyclerView.ViewHolder holder, boolean selected) {
        if (selectionListener != null) {
            selectionListener.onItemSelectionChanged(holder, selected);
        }
    }

    public void onPositionClicked(int position) {
        if (selectionListener != null) {
            selectionListener.onPositionClicked(position);
        }
    }

    public interface SelectionListener {
        void onItemSelectionChanged(RecyclerView.ViewHolder holder, boolean isSelected);

        void onPositionClicked(int position);
    }
}
