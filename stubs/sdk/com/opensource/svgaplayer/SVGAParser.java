// Stand-in for com.opensource.svgaplayer.SVGAParser (not available here): no SVGA file is decoded;
// every source completes with a one-second placeholder animation (15 frames at 15 fps) on the main
// thread, so callers go on to play it.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        complete(url == null, callback);
    }

    private void complete(boolean missing, ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            if (missing) {
                callback.onError();
            } else {
                callback.onComplete(new SVGAVideoEntity(15, 15));
            }
        });
    }
}
