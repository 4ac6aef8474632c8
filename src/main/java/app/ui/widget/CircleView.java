package app.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Draws one filled circle whose centre sits at half the width and at radius from the top, so its
 * top edge touches the view's top. The view must be at least twice radius tall to show it whole.
 */
public class CircleView extends View {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int radius;

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Blurs the bitmap in place and returns the same bitmap. A RenderScript context is created and
     * destroyed on every call. ScriptIntrinsicBlur accepts radii above 0 up to 25.
     */
    private Bitmap blurBitmap(Context context, Bitmap bitmap,int radius) {
        //Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        //Create an Intrinsic Blur Script using the Renderscript
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //Create the in/out Allocations with the Renderscript and the bitmap
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        // The output shares the input's type so copyTo can write back into the same bitmap.
        Allocation allOut = Allocation.createTyped(rs, allIn.getType());

        //Set the radius of the blur
        blurScript.setRadius(radius);

        //Perform the Renderscript
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);

        //Copy the blurred result of the out Allocation back into the bitmap
        allOut.copyTo(bitmap);

        //After finishing everything, we destroy the Renderscript.
        rs.destroy();

        return bitmap;

    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // With width 100 and radius 20, the circle is centred at (50, 20).
        canvas.drawCircle(cx, radius, radius, paint);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * This takes effect on the next draw; this setter does not request one.
     */
    public void setRadius(int radius){
        this.radius = radius;
    }
}
