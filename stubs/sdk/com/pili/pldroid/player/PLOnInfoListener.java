// Stand-in for Qiniu PLDroidPlayer's PLOnInfoListener (com.pili.pldroid.player, not available here).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    void onInfo(int what, int extra);
}
