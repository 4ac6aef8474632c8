/*
 * Holds a queue session over a WebSocket: connect opens it, startQueue asks the server to start
 * queueing, and server updates become wait or success callbacks. The int state tracks the session:
 * 0 idle or closed, 1 connecting, 2 connected, 3 failed; sends and incoming text are accepted only
 * in state 2. After onConnected, a keepalive message goes out every 20 seconds from the main
 * looper until the session ends. All listener callbacks are posted to the main looper. exitQueue,
 * reached from release or on a success update, sends an exit message, clears the session and
 * closes the socket with a reason code.
 */
package com.caldalor.player.playinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.caldalor.player.playinterface.model.PlayQueueInfo;
import com.caldalor.player.playinterface.model.QueueAppInfo;
import com.caldalor.player.playinterface.upload.NetworkTask;
import com.caldalor.player.queue.SocketClient;
import com.caldalor.player.queue.SocketMessage;
import com.caldalor.player.queue.SocketMessageUtil;
import com.caldalor.player.queue.data.QueueSuccessInfo;
import com.caldalor.player.queue.data.QueueWaitInfo;
import com.caldalor.player.queue.data.UpdateQueueInfo;

import java.util.List;
import java.util.Map;

public class PlayQueueImpl extends WebSocketAdapter {
    public static final Logger LOG = Logger.createLogger("SWPlayQueueImpl");

    public Context context;

    public SocketClient socketClient;

    public IPlayCallback.IPlayQueueListener queueListener;
    public IPlayCallback.IPlayQueueConnectListener connectListener;

    /**
     * Set to 1 by connect, 2 by onConnected, 3 by connect and the error callbacks, and 0 by
     * exitQueue and onDisconnected; the socket callbacks ignore events while it is 0.
     */
    public int state = 0;

    public PlayQueueInfo queueInfo;
    public QueueAppInfo appInfo;

    /**
     * Bound to the main looper, so keepalive sends and every listener callback run on the main
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public boolean keepaliveScheduled;
    /**
     * Reposts itself after each send while keepaliveScheduled is true. cancelKeepalive clears the
     * flag and removes any pending post, so a run already in progress does not schedule another.
     */
    public Runnable keepaliveTask = new Runnable() {
        @Override
        public void run() {
            sendText(SocketMessageUtil.createKeepaliveMessage());
            // do next
            if (keepaliveScheduled) {
                scheduleKeepalive();
            }
        }
    };

    public PlayQueueImpl(Context context) {
        this.context = context.getApplicationContext();
        socketClient = new SocketClient();
    }

    public void setConnectListener(IPlayCallback.IPlayQueueConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public void setQueueListener(IPlayCallback.IPlayQueueListener queueListener) {
        this.queueListener = queueListener;
    }

    public void setAppInfo(QueueAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setQueueInfo(PlayQueueInfo queueInfo) {
        this.queueInfo = queueInfo;
    }

    public QueueAppInfo getAppInfo() {
        return appInfo;
    }

    /**
     * 判断传入的appId的队列连接是否为当前连接
     * 对于队列有连接和连接中均为当前队列连接，其他情况不是
     *
     * @param appId appId
     * @return 是否是当前appId的连接
     */
    public boolean isCurrentApp(String appId) {
        return appInfo != null && !TextUtils.isEmpty(appInfo.getAppId())
                && appInfo.getAppId().equals(appId) && (isConnecting() || isConnected());
    }

    /**
     * 异步建立排队连接
     */
    public void connect(IPlayCallback.IPlayQueueConnectListener connectListener) {
        // The listener is stored before the checks so that each early error below reaches it
        // through notifyError.
        this.connectListener = connectListener;
        if (isConnected()) {
            notifyError("connect queue error: queue already connected");
            return;
        }
        if (isConnecting()) {
            notifyError("connect queue error: queue is connecting");
            return;
        }

        if (queueInfo == null) {
            notifyError("connect queue error: queue info is null");
            return;
        }

        String queueUrl = queueInfo.getQueueUrl();
        String queueId = queueInfo.getQueueId();

        LOG.debug("connect queue url: " + queueUrl + ", queueId: " + queueId);

        if (TextUtils.isEmpty(queueUrl)) {
            notifyError("connect queue error: queue url is empty");
            return;
        }
        if (TextUtils.isEmpty(queueId)) {
            notifyError("connect queue error: queue id is empty");
            return;
        }

        state = 1;

        LOG.debug("connect queue start: " + queueUrl + "?queueId=" + queueId);
        // The queue id goes into the query string, so a queue id of 42 connects to the queue url
        // followed by ?queueId=42. A false result means the connect could not start; success is
        // known only when onConnected sets state 2.
        boolean isConnect = socketClient.connect(queueUrl + "?queueId=" + queueId,
                NetworkTask.buildCommonParams(context), this);
        if (!isConnect) {
            state = 3;
            notifyError("connect queue error");
        }
    }

    public boolean isQueueActive() {
        // Unlike isCurrentApp, this needs no app id match, only an app info and a connecting or
        // connected state.
        return appInfo != null && (isConnecting() || isConnected());
    }

    private boolean isConnected() {
        return state == 2;
    }

    private boolean isConnecting() {
        return state == 1;
    }

    public void startQueue(IPlayCallback.IPlayQueueListener queueListener) {
        this.queueListener = queueListener;
        // Clearing the connect listener means later wait updates reach only the queue listener;
        // before this call they go to the connect listener as onQueueConnectSuccess.
        connectListener = null;

        if (!isConnected()) {
            notifyError("start queue error: queue state is no connected, state: " + state);
            return;
        }

        // sendText also refuses outside state 2, and a failed send is reported to the queue
        // listener.
        if (!sendText(SocketMessageUtil.createStartQueueMessage())) {
            notifyError("start queue error");
        }
    }

    /**
     * 释放队列的资源，
     * 在通过连接或者队列成功获取到playId后需要调用，否则会造成队列的连接占用
     */
    public void release() {
        // Listeners are cleared first so that nothing caused by the shutdown reaches them.
        queueListener = null;
        connectListener = null;
        exitQueue(1);
    }

    private void exitQueue(int reason) {
        // Already idle: there is nothing to send or close, so a second release call does nothing.
        if (state == 0) {
            return;
        }

        // Sent before state drops to 0 because sendText refuses anything outside state 2; when
        // connecting or failed, the exit message is skipped and only the close follows.
        sendText(SocketMessageUtil.createExitQueueMessage(reason));

        // Setting 0 before closing makes the disconnect and error callbacks caused by this close
        // return without notifying.
        state = 0;
        cancelKeepalive();
        // clear class field
        clearSession();
        // close socket
        int code = 1000;
        String reasonMsg = "close normal";
        // Reason 1 (release) closes with 4000, reason 2 (queue success) with 4001, and anything
        // else with the normal code 1000.
        switch (reason) {
            case 1: // closed by user
                code = 4000;
                reasonMsg = "close by user";
                break;
            case 2: // queue succeeded
                code = 4001;
                reasonMsg = "close queue success";
                break;
            default:
                break;
        }
        socketClient.close(code, reasonMsg, this);
    }

    private void clearSession() {
        appInfo = null;
        queueInfo = null;
    }

    @Override
    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
        // Only from here may messages be sent; the first keepalive goes out 20 seconds later.
        state = 2;

        LOG.debug("queue onConnected");

        scheduleKeepalive();
    }

    @Override
    public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
        String errorMsg = "connect queue error: " + Log.getStackTraceString(exception);
        LOG.warn(errorMsg);

        if (state == 0) { // 退出连接前的连接错误不需要处理，主动调用的
            return;
        }

        // A failed connect leaves state 3, so connect can be called again, since it rejects only
        // states 1 and 2.
        state = 3;
        notifyError(errorMsg);
        cancelKeepalive();
    }

    @Override
    public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
        String errorMsg = "queue error: " + Log.getStackTraceString(cause);
        LOG.warn(errorMsg);

        if (state == 0) { // 退出连接前的连接错误不需要处理，主动调用的
            return;
        }

        state = 3;
        notifyError(errorMsg);
        cancelKeepalive();
    }

    @Override
    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
        String errorMsg = "onDisconnected queue disconnect code: "
                + (clientCloseFrame == null ? "none" : clientCloseFrame.getCloseCode())
                + ", reason: " + (clientCloseFrame == null ? "none" : clientCloseFrame.getCloseReason())
                + ", closedByServer: " + closedByServer;

        LOG.warn(errorMsg);

        if (state == 0) { // 退出连接前的连接断开不需要处理，主动调用的
            return;
        }

        // A disconnect not started by exitQueue returns to 0 rather than 3 and, unlike exitQueue,
        // keeps appInfo and queueInfo.
        state = 0;
        notifyError(errorMsg);
        cancelKeepalive();
    }

    @Override
    public void onTextMessage(WebSocket websocket, String text) throws Exception {
        // Text arriving while connecting, failed or closed is dropped.
        if (!isConnected()) {
            LOG.warn("onTextMessage text: " + text + ", but queue is close");
            return;
        }

        LOG.debug("onMessage text: " + text);

        handleMessage(text);
    }

    private void scheduleKeepalive() {
        keepaliveScheduled = true;
        handler.postDelayed(keepaliveTask, 20000);
    }

    private void cancelKeepalive() {
        keepaliveScheduled = false;
        handler.removeCallbacks(keepaliveTask);
    }

    private boolean sendText(String message) {
        if (!isConnected()) {
            LOG.warn("send message error: queue is unconnected!");
            return false;
        }
        if (TextUtils.isEmpty(message)) {
            LOG.warn("send message error: message is empty!");
            return false;
        }
        boolean send = socketClient.sendMessage(message);
        LOG.debug("send message: " + message + ", result=" + send);
        return send;
    }

    private void handleMessage(String text) {
        if (TextUtils.isEmpty(text)) return;

        // A null result means the text could not be parsed, and the message is dropped.
        SocketMessage socketMessage = SocketMessageUtil.parseMessage(text);
        if (socketMessage == null) {
            LOG.warn("parse message error");
            return;
        }
        LOG.debug("receive message cmd: " + socketMessage.getCmd());

        // Only UpdateQueueInfo messages are acted on; other types are logged by cmd and otherwise
        // ignored.
        if (socketMessage.isType(UpdateQueueInfo.class) && socketMessage.getData() != null) { // 更新队列信息
            UpdateQueueInfo queueInfo = (UpdateQueueInfo) socketMessage.getData();
            if (queueInfo.getQueueState() == 1) { // 成功
                // notifySuccess takes appInfo as an argument so the posted callback keeps it,
                // because exitQueue(2) right after clears the field before the main looper runs
                // the callback.
                notifySuccess(appInfo, queueInfo.getQueueSuccessInfo());
                exitQueue(2); // 成功退出
            } else if (queueInfo.getQueueState() == 0) { // 等待中
                notifyWait(queueInfo.getQueueWaitInfo());
            }
        }
    }

    private void notifyError(final String errorMsg) {
        LOG.warn(errorMsg);
        if (queueListener == null && connectListener == null) {
            return;
        }
        // The runnable reads queueListener, connectListener and appInfo when it runs, not when
        // posted, so a release or exit in between changes what is delivered. Listener exceptions
        // are caught so they do not escape into the main looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (queueListener != null) {
                        queueListener.onQueueError(appInfo, errorMsg);
                    }
                    if (connectListener != null) {
                        connectListener.onQueueConnectError(appInfo, errorMsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void notifyWait(final QueueWaitInfo queueWaitInfo) {
        if (queueWaitInfo == null) {
            LOG.warn("playQueueWait error: queueWaitInfo is null");
            return;
        }
        // The server's length is raised by one before delivery, so a reported length of 3 reaches
        // listeners as 4; the increment changes the received object itself.
        queueWaitInfo.setQueueLength(queueWaitInfo.getQueueLength() + 1L);
        if (queueListener == null && connectListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (queueListener != null) {
                        queueListener.onQueueWait(appInfo, queueWaitInfo.getQueueLength());
                    }
                    if (connectListener != null) {
                        // Wait updates double as the connect success signal for a connect listener
                        // that is still set, that is, before startQueue is called.
                        connectListener.onQueueConnectSuccess(appInfo, queueWaitInfo.getQueueLength());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void notifySuccess(final QueueAppInfo appInfo, final QueueSuccessInfo successInfo) {
        if (successInfo == null) {
            LOG.warn("playQueueSuccess error: playQueueSuccess is null");
            return;
        }
        // Only the queue listener hears about success; a connect listener on its own gets nothing.
        if (queueListener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    queueListener.onQueueSuccess(appInfo, successInfo.getQueuePlayId(), successInfo.getTimeout());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
