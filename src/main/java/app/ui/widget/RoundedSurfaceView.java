/*
 * SurfaceView that clips its own drawing to a rounded rectangle covering the whole view, using
 * cornerRadius for both corner axes, before the normal draw runs.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.SurfaceView;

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
        // The rectangle uses the view's 0,0-based local coordinates.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        // The clip has to be set before super.draw so everything the view draws is cut at the
        // rounded corners.
        canvas.clipPath(clipPath);
        super.draw(canvas);
    }
}
