/*
 * Reserves space after each qualifying item in getItemOffsets and paints the divider into that
 * space in onDraw. Both methods ask hasDivider, so the gaps and the drawings always match. Nothing
 * is reserved or drawn until setDrawable has been called.
 */
package recycler.selection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the items of a linear list (its intrinsic height, or width for
 * a horizontal list). The last item gets one too only when showLast is set, so n items have n - 1
 * dividers otherwise.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean showLast;
    private Drawable divider;
    /**
     * Reused for every child in onDraw, so drawing allocates no new Rect.
     */
    private final Rect bounds = new Rect();

    public ListDividerDecoration(Context context, int orientation, boolean showLast) {
        this.orientation = orientation;
        this.showLast = showLast;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        divider = drawable;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        // NO_POSITION for a child whose adapter position is not known, such as one being removed;
        // such a child gets no divider.
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With 5 items and showLast false, positions 0 to 3 pass (position < 4) and position 4
        // does not.
        return position != RecyclerView.NO_POSITION && adapter != null
                && (showLast || position < adapter.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (divider == null || !hasDivider(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == RecyclerView.VERTICAL) {
            // Space goes only below the item, which is where onDraw paints.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // The bounds include margins and the offsets set above, so the divider's far edge
            // lands on the decorated bottom, or right edge for a horizontal list.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == RecyclerView.VERTICAL) {
                // Adds the child's translation so the divider follows an item while it is
                // animated.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // Spans the list's width inside its horizontal padding and fills the reserved
                // strip just above the decorated bottom.
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
