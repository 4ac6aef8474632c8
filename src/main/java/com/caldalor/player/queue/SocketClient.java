package com.caldalor.player.queue;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;

import java.util.Map;

/**
 * One queue WebSocket at a time. Events go to the adapter given to connect, on the socket's own
 * threads.
 */
public class SocketClient {
    public static final int CONNECT_TIMEOUT = 10000;

    public WebSocket webSocket;

    /**
     * Starts connecting in the background; false when the socket cannot even be created (bad
     * URL). The params are sent as request headers, null values left out.
     */
    public boolean connect(String url, Map<String, Object> headers, WebSocketAdapter listener) {
        try {
            WebSocket socket = new WebSocketFactory().setConnectionTimeout(CONNECT_TIMEOUT).createSocket(url);
            if (headers != null) {
                for (Map.Entry<String, Object> header : headers.entrySet()) {
                    if (header.getValue() != null) {
                        socket.addHeader(header.getKey(), String.valueOf(header.getValue()));
                    }
                }
            }
            socket.addListener(listener);
            webSocket = socket;
            socket.connectAsynchronously();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean sendMessage(String message) {
        if (webSocket == null || !webSocket.isOpen()) {
            return false;
        }
        webSocket.sendText(message);
        return true;
    }

    /**
     * Sends the close frame. The given listener is removed first, so the close it asks for is not
     * reported back to it.
     */
    public void close(int code, String reason, WebSocketAdapter listener) {
        if (webSocket == null) {
            return;
        }
        webSocket.removeListener(listener);
        webSocket.disconnect(code, reason);
        webSocket = null;
    }
}
