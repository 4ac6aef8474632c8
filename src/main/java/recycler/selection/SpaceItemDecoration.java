/*
 * Adds horizontal gaps between RecyclerView items by filling the left and right of each item's
 * offset rect, keyed on the view's layout position.
 */
package recycler.selection;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 间距分割线
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    public boolean includeEdge;

    public SpaceItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {

        final int pos = parent.getChildLayoutPosition(view);

        // 添加item左右间距
        if (includeEdge) {
            // With space 8 and includeEdge, item 0 gets 8 on both sides and later items get 8 on
            // the right, giving 8 at both ends and between items; without includeEdge, items after
            // the first get 8 on the left and the ends stay flush.
            if (pos == 0) {
                outRect.left = outRect.right = space;
            } else {
                outRect.right = space;
            }
        } else {
            if (pos > 0) {
                outRect.left = space;
            }
        }
    }
}
