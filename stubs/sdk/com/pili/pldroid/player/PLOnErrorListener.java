// Stand-in for Qiniu PLDroidPlayer's PLOnErrorListener (com.pili.pldroid.player, not available here).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    boolean onError(int errorCode);
}
