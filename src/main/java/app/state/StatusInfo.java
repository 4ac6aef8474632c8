/*
 * Holds a state value, usually one of the four STATE_ constants, together with an index range, an
 * enabled flag and an arbitrary payload. Everything sits in public fields with plain getters and
 * setters and no validation.
 */
package app.state;

public class StatusInfo {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;

    /**
     * Nothing checks that startIndex is at most endIndex, and constructors that omit endIndex or
     * enabled leave them at 0 and false.
     */
    public int startIndex;
    public int endIndex;
    /**
     * Every constructor takes a state and overwrites this initializer; setState accepts any int,
     * not only the four constants.
     */
    public int state = STATE_IDLE;
    public boolean enabled;

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    /**
     * payload starts null and is stored as given.
     */
    public Object payload;

    public Object getPayload() {
        return payload;
    }

    public StatusInfo(int state) {
        this.state = state;
    }

    public StatusInfo(int state, int startIndex) {
        this.state = state;
        this.startIndex = startIndex;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public StatusInfo(int state, int startIndex, int endIndex) {
        this.state = state;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public StatusInfo(int state, int startIndex, int endIndex, boolean enabled) {
        this.state = state;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.enabled = enabled;
    }
}
