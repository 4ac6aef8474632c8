// Stand-in for com.opensource.svgaplayer.SVGACallback (not available here): what an SVGA view
// reports while it plays.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
