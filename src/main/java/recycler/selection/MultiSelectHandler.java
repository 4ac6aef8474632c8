/*
 * Tracks any number of selected adapter positions in a sparse map and toggles a position's entry
 * each time its bound view is clicked. The new state is then pushed to the item view and the
 * listener through the base class. Selection is stored by position rather than by view, so a
 * recycled holder picks up the right state when it is rebound.
 */
package recycler.selection;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 多选辅助类
 *
 * 点击item或特定view，根据item的position，来确保position相同的item被选中.
 */
public class MultiSelectHandler extends SelectionHandler {

    /**
     * A position counts as selected when it maps to a non-zero value; 1 is stored on select and
     * the key is removed on deselect.
     */
    public SparseIntArray selectedPositions = new SparseIntArray();

    public MultiSelectHandler(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public boolean isPositionSelected(int pos) {
        // SparseIntArray.get returns 0 for a missing key, so an absent position reads as
        // unselected; the empty check only returns early.
        if (selectedPositions.size() == 0) {
            return false;
        } else if (selectedPositions.get(pos) == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void bindItemView(RecyclerView.ViewHolder holder, View boundView) {
        final int position = holder.getAdapterPosition();

        boundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and unlike the single-select
                // handler this click never calls onPositionClicked.
                boolean currentlySelected = isPositionSelected(position);
                if (currentlySelected) {
                    selectedPositions.delete(position);
                } else {
                    selectedPositions.put(position, 1);
                }

                setItemSelected(holder, !currentlySelected);
            }
        });

        // apply the stored selection state, which also calls onItemSelectionChanged()
        setItemSelected(holder, isPositionSelected(position));
    }

    public SparseIntArray getSelectedPositions() {
        return selectedPositions;
    }

    public void setSelectedPositions(SparseIntArray selectedPositions) {
        this.selectedPositions = selectedPositions;
    }
}
