// Stand-in for Qiniu PLDroidPlayer's AVOptions (com.pili.pldroid.player, a native player not
// available here): the named integer options given to the player; the plain player reads none.
package com.pili.pldroid.player;

public class AVOptions {

    public void setInteger(String key, int value) {
    }
}
