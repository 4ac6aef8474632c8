/*
 * Groups the listener interfaces that the player and queue layers report through; the class holds
 * no state and acts only as a namespace. The load adapters implement IPlayListener and
 * IPlayTimeListener and forward a subset of their events to PreloadPlayCallback. The two queue
 * listeners are passed through SWPlayQueue to its clients.
 */
package com.caldalor.player.playinterface;

import com.caldalor.player.playinterface.model.QueueAppInfo;

public final class IPlayCallback {

    /**
     * Receives session lifecycle events; the load adapters leave onRequestDeviceSuccess,
     * onScreenOrientationChanged, onRemoteMessage and onPlayUICreated empty.
     */
    public interface IPlayListener {

        /**
         * 准备播放画面了
         * @param enablePlay true表示接下来可播放，false表示不能播放
         */
        void onPlayReady(boolean enablePlay);

        /**
         * 设备申请完成
         * @param deviceId 设备id
         * @param padCode 机器码
         */
        void onRequestDeviceSuccess(String deviceId, String padCode);

        /**
         * 播放画面出来了
         */
        void onPlayStarted(int playLevel);

        /**
         * 播放操作出错了
         * @param errorType 错误类型
         * @param errorCode 错误码
         * @param subErrorCode 子错误码
         * @param errorDesc 错误描述
         */
        void onPlayError(int errorType, int errorCode, int subErrorCode, String errorDesc);

        /**
         * 屏幕旋转了
         * @param isScreenPortrait true为竖屏，false为横屏
         */
        void onScreenOrientationChanged(boolean isScreenPortrait);

        /**
         * 开始重连了
         * @param retryCount 第几次重连
         */
        void onPlayReconnectStart(int retryType, int errorCode, int subErrorCode,
                                  int retryCount, String errorDesc);

        /**
         * 重连成功了（画面又恢复播放了）
         */
        void onPlayReconnectSuccess();

        /**
         * 收到云机返回的消息
         */
        void onRemoteMessage(String message);

        /**
         * 播放界面创建好后回调此接口
         */
        void onPlayUICreated();
    }

    /**
     * The load adapters forward onPlayTimeOut and ignore onPlayTimeTick.
     */
    public interface IPlayTimeListener {

        /**
         * 体验时间更新了
         * @param remainTime 剩余体验时间
         */
        void onPlayTimeTick(long remainTime);

        /**
         * 体验时间结束
         */
        void onPlayTimeOut();
    }

    /**
     * Given to SWPlayQueue.startQueue or setPlayQueueListener, which hand it to the socket queue
     * client.
     */
    public interface IPlayQueueListener {

        void onQueueSuccess(QueueAppInfo info, String queueId, long currentPlayTime);

        void onQueueWait(QueueAppInfo info, long waitTime);

        void onQueueError(QueueAppInfo appInfo, String reason);
    }

    /**
     * SWPlayQueue uses it both for connectQueue on the socket client and for queryQueueLength on
     * the query client.
     */
    public interface IPlayQueueConnectListener {

        void onQueueConnectSuccess(QueueAppInfo appInfo, long queueTime);

        void onQueueConnectError(QueueAppInfo appInfo, String errorMsg);
    }

    /**
     * Reports playback statistics as plain int values; the parameter names give the audio and
     * video cache sizes in seconds.
     */
    public interface IPlayRealTimeListener {

        void onUpdatePlayDetail(int fps, int idr, int qualityLevel);

        void onUpdateAVDetail(int audioFrames, int audioCacheInSec, int videoFrames, int videoCacheInSec);

        void onUpdateNetworkDelay(int delay);
    }

    /**
     * 以下是服务器动态修改的参数回调接口
     */
    public interface IPlayPropertyChangedListener {

        void onFpsChanged(int fps);

        void onBitrateChanged(int bitrate);

        void onResolutionLevelChanged(int subResolution, int mainResolution);

        void onEncodeTypeChanged(int encodeType);

        void onQualityLevelChanged(int qualityLevel);

        void onMaxIdrChanged(int maxIdr);
    }
}
