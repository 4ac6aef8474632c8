/*
 * Loads the engine statically. The native play-engine library is loaded once and NativePlayer is
 * initialized under a class lock, with volatile flags so that isLoaded can read them without
 * locking; prepare and release do nothing.
 */
package com.caldalor.player.playinterface;

import android.content.Context;

import com.caldalor.player.core.NativePlayer;

/**
 *
 * 用于启动播放模块的非动态模式，可以直接引用相应的module
 *
 */

public final class NativeLoader extends SWPlayLoader {

    public static volatile boolean nativeLoaded = false;

    public static volatile boolean engineReady = false;

    public static void loadNativeLibrary() {
        synchronized (NativeLoader.class) {
            if (!nativeLoaded) {
                System.loadLibrary("play-engine");
                nativeLoaded = true;
            }
            // Retried on every call while initPlayer keeps returning false, even after the library
            // has loaded.
            if (!engineReady) {
                engineReady = NativePlayer.initPlayer();
            }
        }
    }

    @Override
    public void prepare(Context context) throws SWPlayException {
    }

    @Override
    public void release(Context context) throws SWPlayException {
    }

    @Override
    public void loadEngine(Context context) throws SWPlayException {
        try {
            loadNativeLibrary();
        } catch (Throwable t) {
            nativeLoaded = false;
            throw new SWPlayException("load so exception", t);
        }
    }

    @Override
    public boolean isLoaded(Context context) {
        return nativeLoaded && engineReady;
    }
}
