/*
 * BitmapDrawable whose draw forwards to the replaceable inner drawable, and draws nothing while
 * that field is null.
 */
package app.ui.widget;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DelegatingDrawable extends BitmapDrawable {
    public Drawable drawable;
    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas); // 使用内部的drawable进行绘制
        }
    }
}
