// Stand-in for Qiniu PLDroidPlayer's PLOnCompletionListener (com.pili.pldroid.player, not available here).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
