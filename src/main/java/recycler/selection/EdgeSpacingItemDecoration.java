/*
 * Adds vertical gaps around RecyclerView items by filling the top and bottom of each item's offset
 * rect, keyed on the view's layout position. The switch on edgeMode picks which sides get space,
 * and both fields are public and are read again on every offset call.
 */
package recycler.selection;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 间距分割线
 *
 * 针对recyclerview item的间距设置，可设置：
 * 1）spacing
 * 2）edge mode
 *
 * ------
 * mode:
 * 第一个item上下边距，其余item下边距：  MODE_FIRST_ITEM_BOTH
 * item之间间距（不含边距）：            MODE_BETWEEN_ITEMS
 * 所有item上边距：                      MODE_TOP_ALL
 * 所有item下边距：                      MODE_BOTTOM_ALL
 */
public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int MODE_FIRST_ITEM_BOTH = 0;
    public static final int MODE_BETWEEN_ITEMS = 1;
    public static final int MODE_TOP_ALL = 2;
    public static final int MODE_BOTTOM_ALL = 3;

    public int space;

    public int edgeMode = MODE_FIRST_ITEM_BOTH;

    public EdgeSpacingItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        // includeEdge true maps to MODE_FIRST_ITEM_BOTH and false to MODE_BETWEEN_ITEMS; the other
        // two modes can only be chosen through the int constructor.
        this.edgeMode = (includeEdge ? MODE_FIRST_ITEM_BOTH : MODE_BETWEEN_ITEMS);
    }

    public EdgeSpacingItemDecoration(int space, int edgeMode) {
        this.space = space;
        this.edgeMode = edgeMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {

        final int pos = parent.getChildLayoutPosition(view);
        switch (edgeMode){
            case MODE_FIRST_ITEM_BOTH:
                // With space 8, item 0 gets 8 above and 8 below and each later item gets 8 below,
                // so the list has 8 at both ends and 8 between neighbours.
                if (pos == 0) {
                    outRect.bottom = outRect.top = space;
                }
                else {
                    outRect.bottom = space;
                }
                break;

            case MODE_BETWEEN_ITEMS:
                // Position 0 gets no offset, so with space 8 only the gaps between items are 8 and
                // the ends stay flush; an edgeMode that matches no case leaves the rect unchanged.
                if (pos > 0) {
                    outRect.top = space;
                }
                break;

            case MODE_TOP_ALL:
                outRect.top = space;
                break;

            case MODE_BOTTOM_ALL:
                outRect.bottom = space;
                break;
        }
    }

}
