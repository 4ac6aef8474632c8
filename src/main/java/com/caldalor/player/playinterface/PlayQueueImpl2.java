/*
 * Opens a WebSocket to a play queue and turns the first decisive server message into at most one
 * listener callback on the main thread. connectQueue stores the listener, connects a SocketClient
 * with the common request parameters, and routes every socket event through reportConnectError or
 * reportQueueSuccess. Both report methods post to mainHandler and clear listener after delivering,
 * so whichever report runs first wins and later ones are dropped. Once a queue state message
 * arrives, the client is closed with a code chosen by closeClient.
 */
package com.caldalor.player.playinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.neovisionaries.ws.client.WebSocketAdapter;
import com.caldalor.player.playinterface.model.PlayQueueInfo;
import com.caldalor.player.playinterface.model.QueueAppInfo;
import com.caldalor.player.playinterface.upload.NetworkTask;
import com.caldalor.player.queue.SocketClient;
import com.caldalor.player.queue.SocketMessage;
import com.caldalor.player.queue.SocketMessageUtil;
import com.caldalor.player.queue.data.QueueWaitInfo;
import com.caldalor.player.queue.data.UpdateQueueInfo;

public class PlayQueueImpl2 extends WebSocketAdapter{
    public static final Logger logger = Logger.createLogger("SWPlayQueueImpl");
    public Context appContext;
    /**
     * Shared between connectQueue and both report methods. It is set on each call and reset to
     * null after the first delivered callback, which keeps later events, such as the disconnect
     * that follows a close, from reaching the caller.
     */
    public IPlayCallback.IPlayQueueConnectListener listener;

    /**
     * Bound to the main looper so listener callbacks run on the UI thread, whatever socket thread
     * raised the event.
     */
    public Handler mainHandler;

    public PlayQueueImpl2(Context context) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Only the application context is kept, so this object does not hold on to an activity.
        this.appContext = context.getApplicationContext();
    }

    public void connectQueue(final QueueAppInfo appInfo,
                             PlayQueueInfo queueInfo,
                             final IPlayCallback.IPlayQueueConnectListener listener) {
        // Replaces any listener from an earlier call; reports still pending from that call are
        // delivered to this new listener, because run reads the field.
        this.listener = listener;
        final SocketClient client = new SocketClient();
        String url = queueInfo.getQueueUrl();
        // The queue id is appended as a query string; for example, a queueUrl ending in /queue
        // with id 42 gives /queue?queueId=42.
        url = url + "?queueId=" + queueInfo.getQueueId();
        // The adapter below receives the socket events for this connection only; a false return is
        // reported as an error once connect returns.
        boolean connected = client.connect(url, NetworkTask.buildCommonParams(appContext), new WebSocketAdapter() {
            @Override
            public void onConnected(com.neovisionaries.ws.client.WebSocket websocket, java.util.Map<java.lang.String,java.util.List<java.lang.String>> headers) {
                logger.debug("queue onConnected");
            }

            @Override
            public void onConnectError(
                    com.neovisionaries.ws.client.WebSocket websocket,
                    com.neovisionaries.ws.client.WebSocketException exception) {
                String error = "connect queue error: " + Log.getStackTraceString(exception);
                reportConnectError(appInfo, error);
            }

            @Override
            public void onError(
                    com.neovisionaries.ws.client.WebSocket websocket,
                    com.neovisionaries.ws.client.WebSocketException exception) {
                String error = "queue error: " + Log.getStackTraceString(exception);
                reportConnectError(appInfo, error);
            }

            @Override
            public void onDisconnected(com.neovisionaries.ws.client.WebSocket websocket, com.neovisionaries.ws.client.WebSocketFrame serverCloseFrame, com.neovisionaries.ws.client.WebSocketFrame clientCloseFrame, boolean closedByServer) {
                // The close code and reason come from the client's close frame, with "none" when
                // it is absent. A disconnect after a delivered result reaches no one, because the
                // listener is already cleared.
                String error = "onDisconnected queue disconnect code: " + (clientCloseFrame != null ? String.valueOf(clientCloseFrame.getCloseCode()) : "none") + ", reason: " + (clientCloseFrame != null ? clientCloseFrame.getCloseReason() : "none") + ", closedByServer: " + closedByServer;
                reportConnectError(appInfo, error);
            }

            @Override
            public void onTextMessage(com.neovisionaries.ws.client.WebSocket websocket, String text) {
                logger.debug("onMessage text: " + text);
                // Unparseable frames are only logged; the socket stays open and waits for the next
                // message.
                SocketMessage sm = SocketMessageUtil.parseMessage(text);
                if(sm == null) {
                    logger.warn("parse message error");
                    return;
                }
                logger.debug("receive message cmd: " + sm.getCmd());
                // Only UpdateQueueInfo messages with data are acted on. State 1 ends in an error
                // callback and close code 4001. State 0 ends in success, or an error when wait
                // info is missing, and close code 4000. Any other state leaves the socket open.
                if(sm.isType(UpdateQueueInfo.class)) {
                    if(sm.getData() != null) {
                        UpdateQueueInfo data = (UpdateQueueInfo) sm.getData();
                        if(data.getQueueState() == 1) {
                            //queue success
                            reportConnectError(appInfo, "already queue success");
                            closeClient(client, 2);
                        } else if(data.getQueueState() == 0) {
                            if(data.getQueueWaitInfo() != null) {
                                //queue success
                                reportQueueSuccess(appInfo, data.getQueueWaitInfo());
                            } else {
                                reportConnectError(appInfo, "queue wait info is null");
                            }
                            closeClient(client, 1);
                        }
                    }
                }
            }
        });

        if(!connected) {
            reportConnectError(appInfo, "connect queue error");
        }
    }

    /**
     * Logs on every call but posts only while a listener is set. The second null check inside run
     * drops this report if an earlier posted callback already consumed the listener.
     */
    private void reportConnectError(final QueueAppInfo appInfo, final String message) {
        logger.warn(message);
        if(listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null) {
                        listener.onQueueConnectError(appInfo, message);
                        listener = null;
                    }
                }
            });
        }
    }

    private void reportQueueSuccess(final QueueAppInfo appInfo, final QueueWaitInfo queueWaitInfo) {
        // Mutates the received object itself; a received length of 3 is stored and reported as 4.
        queueWaitInfo.setQueueLength(queueWaitInfo.getQueueLength() + 1);//the listener gets the received queue length plus one
        if(listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(listener != null) {
                        listener.onQueueConnectSuccess(appInfo, queueWaitInfo.getQueueLength());
                        listener = null;
                    }
                }
            });
        }
    }

    /**
     * Maps the reason to a close frame: 1 gives code 4000, 2 gives 4001, and anything else gives
     * 1000 with the default reason. This adapter is passed to close as well.
     */
    private void closeClient(SocketClient client, int closeReason/*0:other, 1: user close, 2: queue success*/) {
        int code = 1000;
        String reason = "query close normal";
        if(closeReason == 1) {
            code = 4000;
            reason = "query close by user";
        } else if(closeReason == 2) {
            code = 4001;
            reason = "query close queue success";
        }
        if(client != null) {
            client.close(code, reason, this);
        }
    }
}
