/*
 * Runs one OkHttp WebSocket through a small state machine (idle, connecting, connected, failed,
 * closed) and re-posts its events to a WebSocketListener on the main thread. connect starts a
 * session only when not already connected or connecting. OkHttp callbacks then move the state:
 * onFailure either schedules a delayed retry to the remembered url or reports onConnectFailed.
 * close, disconnect and a close started by the server set the state to closed, which makes later
 * failure and close callbacks return early and stops pending retries. The state is read and
 * written both from OkHttp's callback threads and the caller's thread.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.device.Logger;

import com.obleza.liveroom.App;
import com.obleza.liveroom.http.Interceptor.BaseParamsInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义 WebSocket 客户端
 * <p>
 * 使用步骤：
 * setListener() -> connect() -> sendMessage() -> disconnect()
 * <p>
 * 如果不使用，请在 Activity destroy 时调用 destroy() 方法
 * <p>
 * 自动重连和手动重连使用相同的 url，如果 url 需要实时更新可以在 onFailure 时主动调用 connect() 方法
 */
public class WebSocketClient extends okhttp3.WebSocketListener {
    public static final String TAG = "p";
    /**
     * Close codes greater than this are reported minus the offset: for example 4424 becomes 424,
     * while 4000 and 1000 pass through unchanged.
     */
    public static final int CLOSE_CODE_OFFSET = 4000;
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_CLOSED = 4;
    /**
     * Applied separately to connect, read and write.
     */
    public static final int TIMEOUT_SECONDS = 6;
    /**
     * OkHttp sends a ping at this interval and fails the socket if no pong comes back, which then
     * goes through onFailure.
     */
    public static final int PING_INTERVAL_SECONDS = 20;
    /**
     * Base retry delay, multiplied by reconnectCount when a retry is scheduled.
     */
    public static final long RECONNECT_DELAY_MS = 5_000L;
    public static final int NORMAL_CLOSE_CODE = 1000;
    public static final String NORMAL_CLOSE_REASON = "close normal";

    public static final int CUSTOM_CLOSE_CODE = 4424;
    public WebSocketListener listener;
    public Handler handler;
    public volatile int state;
    public String url;
    public WebSocket webSocket;
    /**
     * Retry-delay multiplier. It starts at 0, so a failure before any successful open retries
     * after 0 ms. onOpen resets it to 1, so failures after an open wait 5 s, 10 s, 15 s and so on.
     */
    public int reconnectCount;
    /**
     * Defaults to true; only consulted inside onFailure.
     */
    public boolean autoReconnect;


    public WebSocketClient() {
        handler = new Handler(Looper.getMainLooper());
        state = STATE_IDLE;
        reconnectCount = 0;
        autoReconnect = true;
    }

    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    /**
     * 发送消息
     *
     * @param message 消息内容
     * @return 是否发送成功
     */
    public boolean sendMessage(String message) {
        // Checked in order: state, text, then socket. Each rejection is logged and returns false
        // without throwing.
        if(!isConnected()) {
            Logger.i(TAG, "sendMessage error: web socket is unconnected!");
            return false;
        }

        if (TextUtils.isEmpty(message)) {
            Logger.i(TAG, "sendMessage error: message is empty!");
            return false;
        }

        if (webSocket == null) {
            Logger.i(TAG, "sendMessage error: web socket object is null!");
            return false;
        }
        Logger.i(TAG, "sendMessage message: " + message);

        // OkHttp's send only enqueues; true means queued, not delivered.
        return webSocket.send(message);
    }

    /**
     * 链接
     *
     * @param url 服务器地址
     * @return 如果启动链接，return true
     */
    public boolean connect(String url) {
        // Shares startConnect with retries; the only difference is the isReconnect flag used for
        // logging.
        return startConnect(url, false);
    }


    /**
     * 断开链接
     * <p>
     * 调用此方法断开链接，不会触发 onFailure 断网重连
     */
    public void disconnect() {
        // 1000 is the standard normal-closure code.
        close(NORMAL_CLOSE_CODE, NORMAL_CLOSE_REASON);
    }

    /**
     * 断开链接
     * <p>
     * 调用此方法断开链接，不会触发 onFailure 断网重连
     */
    public void close(int closeCode, String reason) {
        // The state is set to closed before closing, so the onClosing, onClosed and onFailure that
        // follow return early and no listener event fires for a local close. This also stops a
        // pending delayed retry, even when there is no socket.
        state = STATE_CLOSED;
        if (webSocket == null) {
            return;
        }
        webSocket.close(closeCode, reason);
    }

    /**
     * 设置是否自动重连，默认 true
     * <p>
     * 开启时会立即尝试重连
     *
     * @param autoReconnect 是否自动重连
     */
    public void setAutoReconnect(boolean autoReconnect) {
        // Disabling only affects later failures; a retry that is already scheduled still runs if
        // the state is still failed.
        this.autoReconnect = autoReconnect;
        if (autoReconnect) {
            // This does nothing when no url has been stored yet, or when the client is already
            // connected or connecting.
            retryConnect();
        }
    }

    /**
     * 启动链接
     *
     * @param isReconnect 是否重连
     * @return 是否启动链接成功
     */
    private boolean startConnect(String url, boolean isReconnect) {
        Logger.i(TAG, "startConnect url: " + url + ", isReconnect: " + isReconnect);
        // TextUtils.isEmpty also covers null, which is the case for a retry before any connect.
        if (TextUtils.isEmpty(url)) {
            Logger.i(TAG, "startConnect error: url is empty");
            return false;
        }

        if (isConnected()) {
            Logger.i(TAG, "connect error: already connected");
            return false;
        }

        if (isConnecting()) {
            Logger.i(TAG, "connect error: is connecting");
            return false;
        }

        // Set before the asynchronous connect starts, so a second call made meanwhile is rejected
        // by isConnecting.
        state = STATE_CONNECTING;
        this.url = url;
        Request request = new Request.Builder()
                .url(this.url)
                .build();
        // A new OkHttpClient is built for every attempt, with BaseParamsInterceptor added from the
        // App instance.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new BaseParamsInterceptor(App.getInstance()));
        OkHttpClient okHttpClient = builder
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                //设置 ping 间隔
                .pingInterval(PING_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
        // Returns immediately; the handshake happens asynchronously and reports back to this
        // object through onOpen or onFailure.
        webSocket = okHttpClient.newWebSocket(request, this);
        // Shut down the dispatcher's executor service.
        okHttpClient.dispatcher().executorService().shutdown();

        return true;
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Only an active or pending connection is closed; a failed state just loses its scheduled
        // retry when the handler is cleared below.
        if (isConnected() || isConnecting()) {
            disconnect();
        }
        setListener(null);
        handler.removeCallbacksAndMessages(null);
    }

    private void cancelConnection() {
        state = STATE_CLOSED;
        if (webSocket == null) {
            return;
        }
        // cancel drops the connection at once, without a close handshake.
        webSocket.cancel();
    }

    private boolean isConnected() {
        return state == STATE_CONNECTED;
    }

    private boolean isConnecting() {
        return state == STATE_CONNECTING;
    }

    /**
     * 重新连接
     *
     * @return 是否启动重连
     */
    private boolean retryConnect() {
        // Retries with the last url that startConnect accepted.
        return startConnect(url, true);
    }

    @Override
    public void onClosed(@NotNull WebSocket webSocket, final int code, @NotNull final String reason) {
        // Ignored after a local close or before any connect, so the listener is not told twice.
        if (state == STATE_IDLE || state == STATE_CLOSED) {
            return;
        }
        state = STATE_CLOSED;
        final int realCode;
        // Same offset mapping as onClosing, e.g. 4424 reported as 424.
        if (code > CLOSE_CODE_OFFSET) {
            realCode = code - CLOSE_CODE_OFFSET;
        } else {
            realCode = code;
        }
        state = STATE_CLOSED;

        Logger.i(TAG, "onClosed code: " + code + " ,realCode: " + realCode + " ," +
                "reason: " + reason);
        // The listener receives the mapped code on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onClosed(realCode, reason);
                }
            }
        });
    }

    @Override
    public void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
        state = STATE_CONNECTED;

        Logger.i(TAG, "onOpen response: " + response);
        // Resets the multiplier so the first failure after this open waits exactly
        // RECONNECT_DELAY_MS.
        reconnectCount = 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConnected();
                }
            }
        });
    }

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull final String text) {
        // Text frames are posted to the listener on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onMessage(text);
                }
            }
        });
    }

    @Override
    public void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
        // Binary frames are only logged and never reach the listener.
        Logger.i(TAG, "onMessage ByteString: " + bytes);
    }

    @Override
    public void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, @Nullable Response response) {
        // A failure after a local or remote close, or before any connect, is ignored.
        if (state == STATE_IDLE || state == STATE_CLOSED) {
            return;
        }
        if (this.webSocket != null) {
            // Cancels the stored socket so its resources are released before a retry builds a new
            // one.
            this.webSocket.cancel();
        }
        Logger.e(TAG, "onFailure response: " + response, t);
        // FAILED is the only state in which the delayed retry below will run.
        state = STATE_FAILED;

        // With retry on, the listener gets no failure event; the retry is scheduled after
        // RECONNECT_DELAY_MS times the current count.
        if (autoReconnect) {
            //当前链接失败，开启断网重连
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Skipped if connect, close or destroy changed the state during the delay.
                    if (state == STATE_FAILED) {
                        retryConnect();
                    }
                }
            }, RECONNECT_DELAY_MS * reconnectCount);
            // Incremented after scheduling, so each delay uses the value from before the
            // increment.
            reconnectCount++;
            Logger.i(TAG, "onFailure has networking, reconnect: " + reconnectCount);
        } else {
            // With retry off, the listener is told once and nothing further is attempted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onConnectFailed();
                    }
                }
            });
        }
    }

    @Override
    public void onClosing(@NotNull WebSocket webSocket, int code, @NotNull final String reason) {
        // Same guard and code mapping as onClosed(). Because this sets the state to closed, a later onClosed()
        // call returns early.
        if (state == STATE_IDLE || state == STATE_CLOSED) {
            return;
        }
        // Answers the server's close frame with a normal close, which completes the closing
        // handshake.
        webSocket.close(NORMAL_CLOSE_CODE, NORMAL_CLOSE_REASON);

        final int realCode;
        if (code > CLOSE_CODE_OFFSET) {
            realCode = code - CLOSE_CODE_OFFSET;
        } else {
            realCode = code;
        }
        state = STATE_CLOSED;

        Logger.i(TAG, "onClosed code: " + code + " ,realCode: " + realCode + " ," +
                "reason: " + reason);
        // For a close started by the server, this onClosing is the only close event the listener
        // receives.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onClosing(realCode, reason);
                }
            }
        });
    }

    /**
     * 给请求加上 Sec-WebSocket-Extensions: permessage-deflate 头的拦截器
     */
    public static class ExtensionsInterceptor implements Interceptor {
        /**
         * Rebuilds the request with the extra header and passes it down the chain; the response
         * comes back unchanged.
         */
        @Override
        @NotNull
        public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
            return chain.proceed(chain.request()
                    .newBuilder()
                    .addHeader("Sec-WebSocket-Extensions", "permessage-deflate")
                    .build());
        }
    }


    /**
     * Every method is called on the main thread through the handler, and only while a listener is
     * set.
     */
    public interface WebSocketListener {
        /**
         * WebSocket 已连接
         */
        void onConnected();

        /**
         * WebSocket 连接失败
         * <p>
         * 自动重连关闭后调用
         */
        void onConnectFailed();

        /**
         * 接收到消息
         */
        void onMessage(String message);

        /**
         * WebSocket 已经关闭
         *
         * @param code   状态码
         * @param reason 关闭原因
         */
        void onClosed(int code, String reason);

        /**
         * WebSocket 正在关闭
         *
         * @param code   状态码
         * @param reason 关闭原因
         */
        void onClosing(int code, String reason);
    }
}
