package com.caldalor.player.queue;

/**
 * One server message: its command and the data object parsed for that command.
 */
public class SocketMessage {
    public final String cmd;
    public final Object data;

    public SocketMessage(String cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }

    public String getCmd() {
        return cmd;
    }

    public Object getData() {
        return data;
    }

    public boolean isType(Class<?> type) {
        return type.isInstance(data);
    }
}
