/*
 * Wraps Glide so a caller can load a URL, a drawable resource id or a Drawable placeholder with
 * one static call, into an ImageView, a caller's Target or a ViewGroup background. Each method
 * builds one Glide request chain that starts from Glide.with on a Context or a Fragment. It adds
 * placeholder, cache skipping, dontAnimate or a CenterCrop-then-corners transformation as needed
 * and ends with into(...). Every chain except the one in loadBackground sits in a try/catch that
 * only prints the stack trace, so a request that cannot be started leaves the view as it was. The
 * alias methods at the end forward to these chains unchanged.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader {

    /**
     * placeHolder is a resource id handed unchanged to placeholder(...). Same chain as the three-argument
     * load plus that one call.
     */
    public static void load(Context context, String url, ImageView imageView, int placeHolder) {
        // Only exceptions thrown while the request is built and started land in this catch, for
        // example Glide.with on an Activity that is already destroyed; a URL that later fails to
        // download is reported by Glide asynchronously and never reaches it.
        try {
            Glide.with(context).load(url).placeholder(placeHolder).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dontAnimate() asks Glide for a non-animated result, so an animated source such as a GIF is
     * shown still.
     */
    public static void loadDontAnimate(Context context, String url, ImageView imageView, int placeHolder) {
        try {
            Glide.with(context).load(url).placeholder(placeHolder).dontAnimate().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like load, this overload passes placeHolder into the chain, and also skips both caches.
     */
    public static void loadNoCache(Context context, String url, ImageView imageView, int placeHolder) {
        // DiskCacheStrategy.NONE keeps this load out of the disk cache and skipMemoryCache(true)
        // bypasses the memory cache, so every call fetches the URL again; dropping either call can
        // bring back an older image cached for the same URL.
        try {
            Glide.with(context)
                    .load(url)
                    .placeholder(placeHolder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every rounded overload builds a new Transformation array per call: a CenterCrop followed by
     * RoundedCorners built from the radius. The array order is the order they are applied, so keep CenterCrop first to
     * match the other overloads.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int radius){
        try {
            // RoundedCorners throws IllegalArgumentException for a radius of zero or less while
            // the chain is being built, so that case lands in the catch and the view is left
            // untouched; the radius is in pixels, so 16 rounds each corner with a 16-pixel radius.
            Glide.with(context).load(url).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(radius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Combines the cache skipping of loadNoCache with the CenterCrop and RoundedCorners pair;
     * unlike the four-argument loadNoCache it does not call dontAnimate().
     */
    public static void loadRoundedNoCache(Context context, String url, ImageView imageView, int radius){
        try {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(radius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The shortest chain: no placeholder, no dontAnimate() and no transformation array.
     */
    public static void load(Context context, String url, ImageView imageView) {
        try {
            Glide.with(context).load(url).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three-argument URL load plus dontAnimate().
     */
    public static void loadDontAnimate(Context context, String url, ImageView imageView) {
        try {
            Glide.with(context).load(url).dontAnimate().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips both caches like the four-argument loadNoCache, but sets no placeholder and does not
     * call dontAnimate().
     */
    public static void loadNoCache(Context context, String url, ImageView imageView) {
        try {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the placeholder as a Drawable object instead of a resource id; otherwise this is the
     * same chain as the int-placeholder load.
     */
    public static void load(Context context, String url, ImageView imageView, Drawable placeHolder) {
        try {
            Glide.with(context).load(url).placeholder(placeHolder).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id is boxed with Integer.valueOf so that Glide's load(Integer) overload reads it as a
     * resource id.
     */
    public static void loadDontAnimate(Context context, int resId, ImageView imageView) {
        try {
            Glide.with(context).load(Integer.valueOf(resId)).dontAnimate().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(Context context, int resId, ImageView imageView) {
        try {
            Glide.with(context).load(Integer.valueOf(resId)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Fragment overloads start from Glide.with(fragment) instead of Glide.with(context). Apart from that,
     * the chain is the same as in the matching Context overload.
     */
    public static void loadDontAnimate(Fragment fragment, String url, ImageView imageView, int placeHolder) {
        try {
            Glide.with(fragment).load(url).placeholder(placeHolder).dontAnimate().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the URL as a Bitmap into an anonymous SimpleTarget rather than into a view. This chain
     * has no try/catch, so an exception while starting the request reaches the caller. Because the
     * target is not a view, Glide.clear on the container does not find or cancel this request.
     */
    public static void loadBackground(Context context, String url, ViewGroup container) {

        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        Drawable drawable = new BitmapDrawable(resource);
                        // The background is replaced only when a bitmap arrives; on a failed load
                        // this method is not called and the old background stays.
                        container.setBackground(drawable);
                    }
                });
    }

    /**
     * Glide.with(fragment) ties the request to the fragment's lifecycle, so Glide pauses and
     * clears it along with the fragment.
     */
    public static void loadDontAnimate(Fragment fragment, String url, ImageView imageView) {
        try {
            Glide.with(fragment).load(url).dontAnimate().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedWithPlaceholder(Context context, String url, ImageView imageView, int placeHolder, int rd){
        try {
            Glide.with(context).load(url).placeholder(placeHolder).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(rd)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(Fragment fragment, String url, ImageView imageView, int placeHolder) {
        try {
            Glide.with(fragment).load(url).placeholder(placeHolder).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(Fragment fragment, String url, ImageView imageView) {
        try {
            Glide.with(fragment).load(url).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers to the caller's Target instead of an ImageView, so the caller decides what to
     * do with the Drawable.
     */
    public static void loadInto(Context context, String beginningImg, Target<Drawable> target, int placeHolder) {
        // Glide passes the placeholder to the target's onLoadStarted before the image is ready,
        // and dontAnimate() keeps an animated result still; beginningImg is loaded like any other
        // URL string.
        try {
            Glide.with(context).load(beginningImg).placeholder(placeHolder).dontAnimate().into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * animationId is loaded as a resource id, but dontAnimate() means an animated resource is
     * shown as a still image, not played.
     */
    public static void loadDontAnimate(Fragment fragment, int animationId, ImageView imageView) {
        try {
            Glide.with(fragment).load(Integer.valueOf(animationId)).dontAnimate().into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resource-id counterpart of the four-argument loadRounded; the same radius rule applies, so a
     * radius of zero or less ends in the catch.
     */
    public static void loadRounded(Context context, int id, ImageView imageView, int radius){
        try {
            Glide.with(context).load(Integer.valueOf(id)).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(radius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a placeholder resource to the rounded chain; Glide applies transformations only to the
     * loaded image, so the placeholder is shown without the crop and corners.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int placeHolder, int radius){
        try {
            Glide.with(context).load(url).placeholder(placeHolder).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(radius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRounded(Fragment fragment, String url, ImageView imageView, int placeHolder, int radius){
        try {
            Glide.with(fragment).load(url).placeholder(placeHolder).transform(new Transformation[]{new CenterCrop(), new RoundedCorners(radius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left, so the two
     * bottom radii are passed in that order. Swapping arguments moves the rounding to other corners.
     */
    public static void loadRoundedCorners(Context context, String url, ImageView imageView, int placeHolder, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            // Worked example: tl 8, tr 8, bl 0, br 0 becomes GranularRoundedCorners(8, 8, 0, 0)
            // and rounds only the top corners; with bl 4 and br 0 the call passes (8, 8, 0, 4), so
            // the bottom-left corner gets 4.
            Glide.with(context).load(url).placeholder(placeHolder).transform(new Transformation[]{new CenterCrop(), new GranularRoundedCorners(tlRadius, trRadius, brRadius, blRadius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the placeholder variant above without placeholder(...); bl and br are reordered in
     * the same way.
     */
    public static void loadRoundedCorners(Context context, String url, ImageView imageView, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            Glide.with(context).load(url).transform(new Transformation[]{new CenterCrop(), new GranularRoundedCorners(tlRadius, trRadius, brRadius, blRadius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedCorners(Context context, int id, ImageView imageView, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            Glide.with(context).load(Integer.valueOf(id)).transform(new Transformation[]{new CenterCrop(), new GranularRoundedCorners(tlRadius, trRadius, brRadius, blRadius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Fragment variants of loadRoundedCorners add dontAnimate() before the array. The Context variants
     * do not.
     */
    public static void loadRoundedCorners(Fragment fragment, String url, ImageView imageView, int placeHolder, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            Glide.with(fragment).load(url).placeholder(placeHolder).dontAnimate().transform(new Transformation[]{new CenterCrop(), new GranularRoundedCorners(tlRadius, trRadius, brRadius, blRadius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedCorners(Fragment fragment, String url, ImageView imageView, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            Glide.with(fragment).load(url).dontAnimate().transform(new Transformation[]{new CenterCrop(), new GranularRoundedCorners(tlRadius, trRadius, brRadius, blRadius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With dontAnimate(), an animated drawable resource loaded through this variant is shown
     * still.
     */
    public static void loadRoundedCorners(Fragment fragment, int id, ImageView imageView, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            Glide.with(fragment).load(Integer.valueOf(id)).dontAnimate().transform(new Transformation[]{new CenterCrop(), new GranularRoundedCorners(tlRadius, trRadius, brRadius, blRadius)}).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the view to Glide.with(context).clear(...). It takes any View, not only an ImageView.
     */
    public static void clear(Context context, View imageView) {
        try {
            // Glide's clear cancels any request still pending for the view and releases the
            // resource it loaded; for a view that never had a Glide load it has nothing to cancel.
            Glide.with(context).clear(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Names the callers use for the loads above.
    public static void loadImage(Context context, String url, ImageView imageView) { load(context, url, imageView); }
    /**
     * Despite the name, loadBitmap goes through the Drawable chain of load and does not call
     * asBitmap().
     */
    public static void loadBitmap(Context context, String url, ImageView imageView) { load(context, url, imageView); }
    /**
     * Both of these forward to the int-placeholder load with their arguments unchanged.
     */
    public static void loadBitmap(Context context, String url, ImageView imageView, int placeHolder) { load(context, url, imageView, placeHolder); }
    public static void loadBitmapWithPlaceholder(Context context, String url, ImageView imageView, int placeHolder) { load(context, url, imageView, placeHolder); }
    /**
     * Forwards to the four-argument loadNoCache, so it skips both caches and also calls
     * dontAnimate().
     */
    public static void loadBitmapNoCache(Context context, String url, ImageView imageView, int placeHolder) { loadNoCache(context, url, imageView, placeHolder); }
    /**
     * This and the next four aliases forward to the five-argument URL loadRounded, so each passes
     * radius to RoundedCorners as is and fails on zero or less in the same way.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeHolder, int radius) { loadRounded(context, url, imageView, placeHolder, radius); }
    public static void loadWithPlaceholderRounded(Context context, String url, ImageView imageView, int placeHolder, int radius) { loadRounded(context, url, imageView, placeHolder, radius); }
    public static void loadPlaceholderRounded(Context context, String url, ImageView imageView, int placeHolder, int radius) { loadRounded(context, url, imageView, placeHolder, radius); }
    public static void loadPlaceholderRoundedRadius(Context context, String url, ImageView imageView, int placeHolder, int radius) { loadRounded(context, url, imageView, placeHolder, radius); }
    public static void loadRoundedPlaceholderDp(Context context, String url, ImageView imageView, int placeHolder, int radius) { loadRounded(context, url, imageView, placeHolder, radius); }
    public static void loadResourceRounded(Context context, int id, ImageView imageView, int radius) { loadRounded(context, id, imageView, radius); }
    /**
     * Forwards the four radii in the same bl, br order; the swap into GranularRoundedCorners order
     * happens once, in the target method.
     */
    public static void loadResourceTransform(Context context, int id, ImageView imageView, float tlRadius, float trRadius, float blRadius, float brRadius) { loadRoundedCorners(context, id, imageView, tlRadius, trRadius, blRadius, brRadius); }
    public static void clearImage(Context context, View imageView) { clear(context, imageView); }
}
