/*
 * Keeps one selected adapter position, or RecyclerView.NO_POSITION for none, and moves it when a
 * bound view is clicked. A click on an unselected item clears the old holder if it can be found,
 * records the new position and marks the clicked holder. Holders that were not found get the right
 * state when bindItemView runs for them again, and every click also reaches onPositionClicked.
 */
package recycler.selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 单一选择辅助类
 *
 * 可以设置默认值
 *
 * 实现单一选择
 * 作用于view和ViewHolder
 *
 * 点击item或特定view，根据item的position，来确保position相同的item被选中.
 */
public class SingleSelectHandler extends SelectionHandler {

    public int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * 单选辅助类
     *
     * @param recyclerView recyclerview
     */
    public SingleSelectHandler(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Only stores the value; views that are already bound keep their selected flag until they are
     * rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * 单选辅助类
     *
     * @param recyclerView           recyclerview
     * @param initialSelectedPosition 初始位置
     */
    public SingleSelectHandler(RecyclerView recyclerView, int initialSelectedPosition) {
        super(recyclerView);
        this.selectedPosition = initialSelectedPosition;
    }

    @Override
    public boolean isPositionSelected(int pos) {
        // With nothing selected this is false for every real position, since NO_POSITION is -1.
        return pos == selectedPosition;
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, View boundView) {
        final int position = holder.getAdapterPosition();

        boundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPositionSelected(position)) {
                    // Clicking the selected item again re-notifies the listener with true but
                    // leaves the selection and the view unchanged.
                    onItemSelectionChanged(holder, true);
                }
                else {
                    if (selectedPosition != RecyclerView.NO_POSITION) {
                        // find the ViewHolder associated with the previously selected position
                        RecyclerView.ViewHolder previousViewHolder = recyclerView.findViewHolderForAdapterPosition(selectedPosition);
                        // findViewHolderForAdapterPosition can return null, for example when the
                        // old item has no attached view; its flag is then reset at its next bind,
                        // which compares against the updated selectedPosition.
                        if (previousViewHolder != null) {
                            setItemSelected(previousViewHolder, false);
                        }
                    }

                    // store newly selected view's position
                    selectedPosition = position;
                    setItemSelected(holder, true);
                }

                onPositionClicked(position);
            }
        });

        // apply the stored selection state, which also calls onItemSelectionChanged()
        setItemSelected(holder, isPositionSelected(position));
    }
}
