// Stand-in for Qiniu PLDroidPlayer's PLOnVideoSizeChangedListener (com.pili.pldroid.player, not available here).
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
