/*
 * Plain mutable snapshot of a play queue's state: position, counts, size, active and paused flags,
 * priority and last error. Each is exposed both as a public field and as a getter/setter pair, and
 * none of them is validated or derived here.
 */
package com.caldalor.player.playinterface.model;

public class PlayQueueStatus {
    public int index;
    public int count;
    public int total;
    public int size;
    public boolean active;
    public boolean paused;
    public int priority;
    /**
     * Starts at -1 rather than 0, so an instance whose setLastError was never called reports -1.
     * index, the counts, size and priority start at 0, and both flags start at false.
     */
    public int lastError = -1;

    public int getIndex() {
        return index;
    }

    public int getSize() {
        return size;
    }

    public int getPriority() {
        return priority;
    }

    public int getLastError() {
        return lastError;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLastError(int lastError) {
        this.lastError = lastError;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
