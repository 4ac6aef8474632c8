/*
 * Turns the engine load result into preload callbacks for a session started by appId. On success
 * it builds an SWPlayer and stores it on the loader, then hands it to the caller with display off,
 * wires relay listeners to the same callback, and calls startPlay.
 */
package com.caldalor.player.playinterface;

import android.content.Context;

public class PlayLoadCallback implements SWPlayLoader.LoaderCallback {

    public final String appId;

    public final String padCode;

    public final Context context;

    public final SWPlayLoader loader;
    public final SWPlayLoader.PreloadPlayCallback callback;

    public PlayLoadCallback(SWPlayLoader loader, SWPlayLoader.PreloadPlayCallback callback,
                            Context context, String appId, String padCode) {
        this.loader = loader;
        this.callback = callback;
        this.context = context;
        this.appId = appId;
        this.padCode = padCode;
    }

    @Override
    public void onLoadSuccess() {
        // If the SWPlayer constructor throws, the caller gets code 1 and nothing is stored or
        // started.
        try {
            SWPlayLoader.setPlayer(loader, new SWPlayer());
        } catch (Exception e) {
            callback.onLoadError(1, "new SWPlayer exception: " + e.getMessage());
            return;
        }
        SWPlayLoader.getPlayer(loader).setEnablePlay(false);//加载时，不用播放画面
        callback.onLoadSuccess(SWPlayLoader.getPlayer(loader));
        SWPlayLoader.getPlayer(loader).setPlayListener(new PlayLoadPlayListener(this));
        SWPlayLoader.getPlayer(loader).setPlayTimeListener(new PlayLoadTimeListener(this));
        SWPlayLoader.getPlayer(loader).startPlay(context, appId, padCode);
    }

    @Override
    public void onLoadError(int errorCode, String errorMsg) {
        callback.onLoadError(errorCode, errorMsg);
    }
}
