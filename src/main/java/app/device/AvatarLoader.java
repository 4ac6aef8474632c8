/*
 * Hands back a size-by-size SlotDrawable at once, which an ImageSpan can place, and starts a Glide
 * bitmap load for the URL, circle-cropped when asked, into a target of that size. When the bitmap
 * arrives it becomes the slot's inner drawable with the same bounds and the TextView is
 * invalidated so the text redraws with it.
 */
package app.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An icon inside text (an ImageSpan): returns a drawable of the given size at once and fills it
 * when the image arrives, then redraws the TextView.
 */
public class AvatarLoader {

    private final View container;
    private final TextView textView;
    private final int size;
    private final boolean circle;

    public AvatarLoader(View container, TextView textView, float size, boolean circle) {
        this.container = container;
        this.textView = textView;
        // Size in pixels is rounded, so 23.6 becomes 24.
        this.size = Math.round(size);
        this.circle = circle;
    }

    public Drawable loadAvatar(String url) {
        final SlotDrawable slot = new SlotDrawable();
        slot.setBounds(0, 0, size, size);
        // Glide ties the request to the container view.
        RequestBuilder<Bitmap> request = Glide.with(container).asBitmap().load(url);
        if (circle) {
            request = request.circleCrop();
        }
        request.into(new CustomTarget<Bitmap>(size, size) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), resource);
                drawable.setBounds(0, 0, size, size);
                slot.inner = drawable;
                textView.invalidate();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return slot;
    }

    /** Draws the loaded image once there is one; empty until then. */
    private static class SlotDrawable extends Drawable {
        Drawable inner;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Translucent because the slot may draw nothing.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
