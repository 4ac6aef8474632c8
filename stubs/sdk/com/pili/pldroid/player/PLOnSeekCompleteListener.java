// Stand-in for Qiniu PLDroidPlayer's PLOnSeekCompleteListener (com.pili.pldroid.player, not available here).
package com.pili.pldroid.player;

public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
