/*
 * Immutable result of parseUpdateQueueInfo; each part is fixed in the constructor and read through
 * a getter.
 */
package com.caldalor.player.queue.data;

/**
 * A queue state push. queueState 0: waiting (queueWaitInfo), 1: the turn came (queueSuccessInfo).
 */
public class UpdateQueueInfo {
    /**
     * -1 when the push carried no queueState.
     */
    public final int queueState;
    /**
     * Null when the push lacked that object; the same holds for queueSuccessInfo.
     */
    public final QueueWaitInfo queueWaitInfo;
    public final QueueSuccessInfo queueSuccessInfo;

    public UpdateQueueInfo(int queueState, QueueWaitInfo queueWaitInfo, QueueSuccessInfo queueSuccessInfo) {
        this.queueState = queueState;
        this.queueWaitInfo = queueWaitInfo;
        this.queueSuccessInfo = queueSuccessInfo;
    }

    public int getQueueState() {
        return queueState;
    }

    public QueueWaitInfo getQueueWaitInfo() {
        return queueWaitInfo;
    }

    public QueueSuccessInfo getQueueSuccessInfo() {
        return queueSuccessInfo;
    }
}
