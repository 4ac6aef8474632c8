/*
 * Exposes the optional queueing module through a lazily created process-wide instance. The
 * constructor checks that the queue socket client class is present. If it is, it builds a socket
 * client for connecting, queueing and releasing, plus a separate query client used only for queue
 * length lookups. Without the module both clients stay null, and every method logs a warning and
 * does nothing, returning null or false where a value is expected.
 */
package com.caldalor.player.playinterface;

import android.content.Context;

import com.caldalor.player.playinterface.model.PlayQueueInfo;
import com.caldalor.player.playinterface.model.QueueAppInfo;

public class SWPlayQueue {

    public static final Logger logger = Logger.createLogger("SWPlayQueueImpl");
    /**
     * Volatile so that the double-checked get publishes a fully constructed instance to other
     * threads.
     */
    public volatile static SWPlayQueue instance;

    /**
     * Only the first call's context is used; later contexts are ignored once the instance exists.
     */
    public static SWPlayQueue get(Context context) {
        if (instance == null) {
            synchronized (SWPlayQueue.class) {
                if (instance == null) {
                    instance = new SWPlayQueue(context);
                }
            }
        }
        return instance;
    }

    public PlayQueueImpl socketClient;

    public PlayQueueImpl2 queryClient;

    public SWPlayQueue(Context context) {
        try {
            // Probes the class by name first, so a missing module is caught before either client
            // is built and both fields stay null.
            Class.forName("com.caldalor.player.queue.SocketClient");
            socketClient = new PlayQueueImpl(context);
            queryClient = new PlayQueueImpl2(context);
        } catch (ClassNotFoundException e) {
            logger.warn("not find sw_play_queue modules!");
            socketClient = null;
        }
    }

    /**
     * 连接队列服务器
     *
     * @param appInfo       排队系统相关信息
     * @param queueInfo     排队时相关参数
     * @param connectListen 接口回调
     */
    public void connectQueue(final QueueAppInfo appInfo, final PlayQueueInfo queueInfo,
                             final IPlayCallback.IPlayQueueConnectListener connectListen) {
        // App info and queue info are set on the client before connect, which reports through the
        // given listener.
        if (socketClient != null) {
            socketClient.setAppInfo(appInfo);
            socketClient.setQueueInfo(queueInfo);
            socketClient.connect(connectListen);
        } else {
            logger.warn("connectQueue() error, not find sw_play_queue modules!");
        }
    }

    /**
     * 获取当前排队的应用信息
     *
     * @return 有效时返回，无效返回null
     */
    public QueueAppInfo getQueueAppInfo() {
        if (socketClient != null) {
            return socketClient.getAppInfo();
        }
        logger.warn("getAppId() error, not find sw_play_queue modules!");
        return null;
    }

    /**
     * 是否处于排队状态
     *
     * @return 排队中返回true，否则返回false
     */
    public boolean isQueueing() {
        // Returns false both when the module is missing and when the client reports no active
        // queue.
        return socketClient != null && socketClient.isQueueActive();
    }

    /**
     * 判断是否处于排队状态
     *
     * @param appId 指定app对应的包名
     * @return 指定app处于排队状态返回true，否则返回false
     */
    public boolean isQueueing(final String appId) {
        // Checks whether the given id matches the client's current app, and returns false without
        // the module.
        return socketClient != null && socketClient.isCurrentApp(appId);
    }

    /**
     * 查询排队信息
     *
     * @param appInfo       排队系统相关信息
     * @param queueInfo     排队时相关参数
     * @param connectListen 接口回调
     */
    public void queryQueueLength(final QueueAppInfo appInfo, final PlayQueueInfo queueInfo,
                                 final IPlayCallback.IPlayQueueConnectListener connectListen) {
        // Goes through the separate query client rather than the socket client.
        if (queryClient != null)
            queryClient.connectQueue(appInfo, queueInfo, connectListen);
        else
            logger.warn("queryQueueLength() error, not find sw_play_queue modules!");
    }

    /**
     * 给定回调接口，用于返回排队连接服务器的相关信息
     *
     * @param listen 回调接口
     */
    public void setPlayQueueConnectListener(final IPlayCallback.IPlayQueueConnectListener listen) {
        if (socketClient != null)
            socketClient.setConnectListener(listen);
        else
            logger.warn("setPlayQueueConnectListener() error, not find sw_play_queue modules!");
    }

    /**
     * 给定回调接口，用于返回排队的相关信息
     *
     * @param listen 回调接口
     */
    public void setPlayQueueListener(final IPlayCallback.IPlayQueueListener listen) {
        if (socketClient != null)
            socketClient.setQueueListener(listen);
        else
            logger.warn("setPlayQueueConnectListener() error, not find sw_play_queue modules!");
    }

    /**
     * 开始排队
     *
     * @param listen 回调接口
     */
    public void startQueue(final IPlayCallback.IPlayQueueListener listen) {
        // The listener is passed directly with the start call, separately from
        // setPlayQueueListener.
        if (socketClient != null)
            socketClient.startQueue(listen);
        else
            logger.warn("startQueue() error, not find sw_play_queue modules!");
    }

    /**
     * 结束排队
     */
    public void stopQueue() {
        // Stopping releases the socket client, but the singleton keeps the same client object.
        if (socketClient != null)
            socketClient.release();
        else
            logger.warn("stopQueue() error, not find sw_play_queue modules!");
    }

}
