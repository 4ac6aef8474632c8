package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.SurfaceView;

/**
 * SurfaceView with a corner radius in pixels, set only through the constructor.
 */
public class RoundedSurfaceView extends SurfaceView {
    // 圆角半径
    public float cornerRadius;
    // 边界
    public Path clipPath = new Path();
    public RectF bounds = new RectF();
    public RoundedSurfaceView(Context context, float cornerRadius) {
        super(context);
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The rectangle uses the view's edges in its parent's coordinates, not 0,0-based local
        // ones.
        bounds.left = getLeft();
        bounds.top = getTop();
        bounds.right = getRight();
        bounds.bottom = getBottom();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        canvas.clipPath(clipPath, Region.Op.REPLACE);
    }
}
