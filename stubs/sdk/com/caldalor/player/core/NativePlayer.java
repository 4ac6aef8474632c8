// Stand-in for the cloud-game engine's native entry (com.caldalor.player.core with
// libplay-engine.so, not available here): there is no native side to set up.
package com.caldalor.player.core;

public class NativePlayer {

    public static boolean initPlayer() {
        return true;
    }
}
