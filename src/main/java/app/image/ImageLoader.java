package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import h.b.a.b;
import h.b.a.p.n_2;
import h.b.a.p.r.d.e0;
import h.b.a.p.r.d.l_2;
import h.b.a.p.r.d.v;
import h.b.a.t.l.p_2;
import h.b.a.t.m.f_2;

/**
 * Static helpers that start an image request and route it into a view or target. Every helper
 * except loadBackground catches any exception thrown while the request is built or started and
 * only prints the stack trace, so a failure leaves the view unchanged and the caller never sees
 * it.
 */
public class ImageLoader {

    /**
     * placeHolder is a resource id handed unchanged to e(...). Same chain as the three-argument
     * load plus that one call.
     */
    public static void load(Context context, String url, ImageView imageView, int placeHolder) {
        try {
            b.e(context).a(url).e(placeHolder).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDontAnimate(Context context, String url, ImageView imageView, int placeHolder) {
        try {
            b.e(context).a(url).e(placeHolder).d().a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike load, this overload never passes placeHolder into the chain, so the view shows no
     * placeholder image.
     */
    public static void loadNoCache(Context context, String url, ImageView imageView, int placeHolder) {
        try {
            b.e(context)
                    .a(url)
                    .a(h.b.a.p.p.j_2.b)
                    .b(true)
                    .d()
                    .a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every rounded overload builds a new n_2 array per call: an l_2 followed by an e0 built from
     * the radius. The array order is the order the two are given to a(...), so keep l_2 first to
     * match the other overloads.
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int radius){
        try {
            b.e(context).a(url).a(new n_2[]{new l_2(), new e0(radius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void loadRoundedNoCache(Context context, String url, ImageView imageView, int radius){
        try {
            b.e(context).a(url).a(h.b.a.p.p.j_2.b).b(true).a(new n_2[]{new l_2(), new e0(radius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The shortest chain: no placeholder, no d() and no transformation array.
     */
    public static void load(Context context, String url, ImageView imageView) {
        try {
            b.e(context).a(url).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDontAnimate(Context context, String url, ImageView imageView) {
        try {
            b.e(context).a(url).d().a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadNoCache(Context context, String url, ImageView imageView) {
        try {
            b.e(context).a(url).a(h.b.a.p.p.j_2.b).b(true).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(Context context, String url, ImageView imageView, Drawable placeHolder) {
        try {
            b.e(context).a(url).b(placeHolder).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The id is boxed with Integer.valueOf, so the chain receives an Integer rather than the
     * String taken by the url overloads.
     */
    public static void loadDontAnimate(Context context, int resId, ImageView imageView) {
        try {
            b.e(context).a(Integer.valueOf(resId)).d().a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(Context context, int resId, ImageView imageView) {
        try {
            b.e(context).a(Integer.valueOf(resId)).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Fragment overloads start from b.a(fragment) instead of b.e(context). Apart from that,
     * the chain is the same as in the matching Context overload.
     */
    public static void loadDontAnimate(Fragment fragment, String url, ImageView imageView, int placeHolder) {
        try {
            b.a(fragment).a(url).e(placeHolder).d().a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This helper has no try/catch, so an exception thrown while the request is built reaches the
     * caller.
     */
    public static void loadBackground(Context context, String url, ViewGroup container) {

        b.e(context)
                .a()
                .a(url)
                .b(new h.b.a.t.l.n_2<Bitmap>() {
                    @Override
                    public void a(Bitmap resource, f_2<? super Bitmap> transition) {
                        // Each delivered bitmap replaces the container's whole background. Nothing
                        // runs if no bitmap is delivered.
                        Drawable drawable = new BitmapDrawable(resource);
                        container.setBackground(drawable);
                    }
                });
    }

    public static void loadDontAnimate(Fragment fragment, String url, ImageView imageView) {
        try {
            b.a(fragment).a(url).d().a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedWithPlaceholder(Context context, String url, ImageView imageView, int placeHolder, int rd){
        try {
            b.e(context).a(url).e(placeHolder).a(new n_2[]{new l_2(), new e0(rd)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(Fragment fragment, String url, ImageView imageView, int placeHolder) {
        try {
            b.a(fragment).a(url).e(placeHolder).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void load(Fragment fragment, String url, ImageView imageView) {
        try {
            b.a(fragment).a(url).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers to the caller's p_2 target instead of an ImageView, so the caller decides what to
     * do with the Drawable.
     */
    public static void loadInto(Context context, String beginningImg, p_2<Drawable> target, int placeHolder) {
        try {
            b.e(context).a(beginningImg).e(placeHolder).d().b(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadDontAnimate(Fragment fragment, int animationId, ImageView imageView) {
        try {
            b.a(fragment).a(Integer.valueOf(animationId)).d().a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRounded(Context context, int id, ImageView imageView, int radius){
        try {
            b.e(context).a(Integer.valueOf(id)).a(new n_2[]{new l_2(), new e0(radius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRounded(Context context, String url, ImageView imageView, int placeHolder, int radius){
        try {
            b.e(context).a(url).e(placeHolder).a(new n_2[]{new l_2(), new e0(radius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRounded(Fragment fragment, String url, ImageView imageView, int placeHolder, int radius){
        try {
            b.a(fragment).a(url).e(placeHolder).a(new n_2[]{new l_2(), new e0(radius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The four radii go to v in the order top-left, top-right, bottom-left, bottom-right. Swapping
     * arguments moves the rounding to other corners.
     */
    public static void loadRoundedCorners(Context context, String url, ImageView imageView, int placeHolder, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            b.e(context).a(url).e(placeHolder).a(new n_2[]{new l_2(), new v(tlRadius, trRadius, blRadius, brRadius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedCorners(Context context, String url, ImageView imageView, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            b.e(context).a(url).a(new n_2[]{new l_2(), new v(tlRadius, trRadius, blRadius, brRadius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedCorners(Context context, int id, ImageView imageView, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            b.e(context).a(Integer.valueOf(id)).a(new n_2[]{new l_2(), new v(tlRadius, trRadius, blRadius, brRadius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Fragment variants of loadRoundedCorners add d() before the array. The Context variants
     * do not.
     */
    public static void loadRoundedCorners(Fragment fragment, String url, ImageView imageView, int placeHolder, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            b.a(fragment).a(url).e(placeHolder).d().a(new n_2[]{new l_2(), new v(tlRadius, trRadius, blRadius, brRadius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedCorners(Fragment fragment, String url, ImageView imageView, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            b.a(fragment).a(url).d().a(new n_2[]{new l_2(), new v(tlRadius, trRadius, blRadius, brRadius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadRoundedCorners(Fragment fragment, int id, ImageView imageView, float tlRadius, float trRadius, float blRadius, float brRadius) {
        try {
            b.a(fragment).a(Integer.valueOf(id)).d().a(new n_2[]{new l_2(), new v(tlRadius, trRadius, blRadius, brRadius)}).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the view to b.e(context).a(...). It takes any View, not only an ImageView.
     */
    public static void clear(Context context, View imageView) {
        try {
            b.e(context).a(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
