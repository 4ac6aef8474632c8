/*
 * A lazily made singleton holds one ImageLoader, built on the first getImageLoader call. The
 * loader decodes downsampled bitmaps on a fixed pool, caches them by path, and posts each result
 * to the main thread, where the view's tag drops stale ones. finishAll clears the waiting tasks.
 */
package app.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The gallery's thumbnail loader for local image files: a small pool that takes the newest
 * request first (LIFO) while the grid scrolls, and a memory cache. finishAll drops what is
 * still waiting when the gallery closes.
 */
public class AppManager {

    public enum QueueMode {
        FIFO, LIFO
    }

    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile AppManager instance;

    private ImageLoader imageLoader;

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /** The shared loader; the first call fixes its thread count and queue order. */
    public static ImageLoader getImageLoader(int threadCount, QueueMode mode) {
        AppManager manager = getInstance();
        // Locking on the manager makes creation here and finishAll in this class see the same
        // loader.
        synchronized (manager) {
            if (manager.imageLoader == null) {
                manager.imageLoader = new ImageLoader(threadCount, mode);
            }
            return manager.imageLoader;
        }
    }

    public void finishAll() {
        synchronized (this) {
            if (imageLoader != null) {
                imageLoader.cancelPending();
            }
        }
    }

    public static class ImageLoader {
        private static final int THUMB_SIZE = 200;

        private final ThreadPoolExecutor executor;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        /**
         * Budget in bytes: an eighth of the max heap, with sizeOf counting each bitmap's bytes; a
         * 256 MB heap gives 32 MB.
         */
        private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

        ImageLoader(int threadCount, final QueueMode mode) {
            // Overriding offer reorders work because the executor queues tasks through offer.
            BlockingQueue<Runnable> queue = new LinkedBlockingDeque<Runnable>() {
                @Override
                public boolean offer(Runnable r) {
                    // LIFO: the newest request (the cell now on screen) runs next.
                    return mode == QueueMode.LIFO ? offerFirst(r) : offerLast(r);
                }
            };
            // With an unbounded queue the pool stays at threadCount threads; idle ones end after
            // 30 seconds.
            executor = new ThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.SECONDS, queue);
            executor.allowCoreThreadTimeOut(true);
        }

        public void loadImage(final String path, final ImageView imageView) {
            // The tag ties the view to its latest path, so a recycled cell ignores an older load.
            imageView.setTag(path);
            Bitmap cached = cache.get(path);
            if (cached != null) {
                imageView.setImageBitmap(cached);
                return;
            }
            // Cleared so a recycled cell does not show its previous image while this one loads.
            imageView.setImageBitmap(null);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = decode(path);
                    // An unreadable file leaves the view blank and caches nothing.
                    if (bitmap == null) {
                        return;
                    }
                    cache.put(path, bitmap);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (path.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            });
        }

        void cancelPending() {
            // Tasks already running are not interrupted and still deliver.
            executor.getQueue().clear();
        }

        private static Bitmap decode(String path) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Reads only the size, decoding no pixels.
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // Sample doubles while both sides stay at least THUMB_SIZE: 1000×800 gives 2
            // (500×400), then 4 (250×200), stops before 8 (125×100), so it decodes at 250×200.
            while (options.outWidth / (sample * 2) >= THUMB_SIZE && options.outHeight / (sample * 2) >= THUMB_SIZE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
