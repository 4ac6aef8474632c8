// Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (not available here): a parsed animation,
// reduced to its frame count and rate (no sprites are decoded here).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;
    private final int fps;

    public SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
