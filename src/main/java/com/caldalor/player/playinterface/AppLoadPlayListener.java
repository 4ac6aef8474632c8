/*
 * Relays events from a player started by AppLoadCallback to that callback's PreloadPlayCallback,
 * reading state through the owner's loader. Ready, started, error and reconnect events are
 * forwarded; device, orientation, remote-message and UI-created events are dropped.
 */
package com.caldalor.player.playinterface;

public class AppLoadPlayListener implements IPlayCallback.IPlayListener {

    public final AppLoadCallback owner;

    public AppLoadPlayListener(AppLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayReady(boolean enablePlay) {
        // The time limit is read from the loader's stored player when the event arrives, because
        // the preload callback reports it together with enablePlay.
        owner.callback.onPlayReady(SWPlayLoader.getPlayer(owner.loader).getPlayTimeLimit(), enablePlay);
    }

    @Override
    public void onRequestDeviceSuccess(String deviceId, String padCode) {

    }

    @Override
    public void onPlayStarted(int playLevel) {
        owner.callback.onPlayStarted(playLevel);
    }

    @Override
    public void onPlayError(int errorType, int errorCode, int subErrorCode, String errorDesc) {
        owner.callback.onPlayError(errorType, errorCode, subErrorCode, errorDesc);
    }

    @Override
    public void onScreenOrientationChanged(boolean isScreenPortrait) {

    }

    @Override
    public void onPlayReconnectStart(int retryType, int errorCode, int subErrorCode, int retryCount, String errorDesc) {
        owner.callback.onPlayReconnectStart(retryType, errorCode, subErrorCode, retryCount, errorDesc);
    }

    @Override
    public void onPlayReconnectSuccess() {
        owner.callback.onPlayReconnectSuccess();
    }

    @Override
    public void onRemoteMessage(String message) {

    }

    @Override
    public void onPlayUICreated() {

    }
}
