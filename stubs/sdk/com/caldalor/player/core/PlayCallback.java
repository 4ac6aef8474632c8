// Stand-in for the cloud-game engine's callback interfaces (com.caldalor.player.core, not available
// here). SWPlayer proxies them and routes each call by method name to its own same-named method.
package com.caldalor.player.core;

public final class PlayCallback {

    public interface PlayListener {
        void onPlayReady(boolean enablePlay);

        void onRequestDeviceSuccess(String padCode, String sessionId);

        void onPlayError(int errorType, int errorCode, int subErrorCode, String errorDesc);

        void onScreenOrientationChanged(boolean portrait);

        void onPlayReconnectStart(int retryType, int errorCode, int subErrorCode, int retryCount, String errorDesc);

        void onPlayReconnectSuccess();

        void onRemoteMessage(String message);

        void onPlayUICreated();

        void onFirstFrameDrew();
    }

    public interface PlayPropertyChangedListener {
        void onFpsChanged(int fps);

        void onBitrateChanged(int bitrate);

        void onResolutionLevelChanged(int subResolution, int mainResolution);

        void onEncodeTypeChanged(int encodeType);

        void onQualityLevelChanged(int qualityLevel);

        void onMaxIdrChanged(int maxIdr);
    }

    public interface PlayRealTimeListener {
        void onUpdatePlayDetail(int fps, int idr, int qualityLevel);

        void onUpdateAVDetail(int audioFrames, int audioCacheInSec, int videoFrames, int videoCacheInSec);

        void onUpdateNetworkDelay(int delay);
    }
}
