package recycler.selection;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间隔分割
 *
 * 可以设置间隔距离
 * 可选横向竖向
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    public int verticalSpacing;
    public boolean includeEdge;
    public int orientation;

    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        this(spanCount, spacing, verticalSpacing, includeEdge, 1);
    }

    /**
     * 构建
     *
     * @param spanCount    每行单元格数量
     * @param spacing      横向间隔
     * @param verticalSpacing  竖向间隔
     * @param includeEdge 是否包含边距
     * @param orientation  横向或竖向（1 为竖向）
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge, int orientation) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // column and row are derived from this adapter position. spanCount must be greater than 0,
        // or the division below throws.
        int position = parent.getChildAdapterPosition(view);

        int column, row;          //item column index or row index

        // 1 为竖向
        if (orientation == 1) {
            column = position % spanCount;
            if (includeEdge) {
                // Example with spanCount 3 and spacing 30: columns get left/right of 30/10, 20/20
                // and 10/30. Each column loses 40 and every gap is 30. When spacing is not a
                // multiple of spanCount, integer division can make columns differ by a pixel: with
                // 10 and 3, the sums are 13, 13 and 14.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;

                // Only the first row gets a top offset, and every item gets a bottom offset, so
                // each row gap is verticalSpacing once.
                if (position < spanCount) {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
            } else {
                // Without edges the example becomes 0/20, 10/10 and 20/0, so the gaps are still 30
                // but the outer sides are 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount ;
                if (position >= spanCount) {
                    outRect.top = verticalSpacing;
                }
            }
        } else {
            // Any orientation other than 1 comes here. Items are grouped spanCount at a time, and
            // only the first group gets a left offset, so each group gap is spacing once. The first
            // item of each group is the one the top rule checks.
            row = position / spanCount;
            if (includeEdge) {
                if (row == 0) {
                    outRect.left = spacing;
                }
                outRect.right = spacing;

                if (position % spanCount == 0) {
                    outRect.top = verticalSpacing;
                }
                outRect.bottom = verticalSpacing;
            } else {
                if (row != 0) {
                    outRect.left = spacing;
                }
                if (position % spanCount != 0) {
                    outRect.top = verticalSpacing;
                }
            }
        }
    }
}
