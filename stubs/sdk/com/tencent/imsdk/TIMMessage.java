// Stand-in for the Tencent IM SDK (not available here): one stored message of a conversation.
package com.tencent.imsdk;

public class TIMMessage {
    private static long lastId;

    private final long msgId;
    private final String sender;
    private final boolean self;
    private final long timestamp;
    private final TIMElem elem;

    TIMMessage(String sender, boolean self, TIMElem elem) {
        synchronized (TIMMessage.class) {
            msgId = ++lastId;
        }
        this.sender = sender;
        this.self = self;
        this.elem = elem;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public TIMElem getElement() {
        return elem;
    }
}
