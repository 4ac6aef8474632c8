/*
 * Image span that draws its drawable vertically centered on the text's glyph box instead of
 * sitting on the baseline. The two constructors pass straight to ImageSpan, and only draw is
 * changed.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }


    public CenteredImageSpan(final Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative, so this is the midpoint of ascent and descent:
        // y=100, ascent=-30, descent=10 gives 90.
        int textCenter = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2;

        int drawableCenter = drawable.getBounds().bottom / 2;
        int transY = textCenter - drawableCenter;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
