package com.caldalor.player.queue.data;

/**
 * The play id granted at the end of the queue and how long it stays valid.
 */
public class QueueSuccessInfo {
    public final String queuePlayId;
    public final long timeout;

    public QueueSuccessInfo(String queuePlayId, long timeout) {
        this.queuePlayId = queuePlayId;
        this.timeout = timeout;
    }

    public String getQueuePlayId() {
        return queuePlayId;
    }

    public long getTimeout() {
        return timeout;
    }
}
