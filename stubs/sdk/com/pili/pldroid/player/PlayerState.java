// Stand-in for Qiniu PLDroidPlayer's PlayerState (com.pili.pldroid.player, not available here).
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE,
    PREPARING,
    PLAYING,
    PAUSED,
    COMPLETED
}
