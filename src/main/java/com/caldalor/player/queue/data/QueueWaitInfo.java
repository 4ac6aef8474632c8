/*
 * Mutable holder of the queue length from queueWaitInfo; parseUpdateQueueInfo fills it with
 * optLong, so a missing length reads 0.
 */
package com.caldalor.player.queue.data;

/**
 * How many are ahead in the queue.
 */
public class QueueWaitInfo {
    public long queueLength;

    public QueueWaitInfo(long queueLength) {
        this.queueLength = queueLength;
    }

    public long getQueueLength() {
        return queueLength;
    }

    public void setQueueLength(long queueLength) {
        this.queueLength = queueLength;
    }
}
