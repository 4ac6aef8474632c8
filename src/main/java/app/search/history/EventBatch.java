/*
 * Serializable holder for a list of events; writing it succeeds only if every element is itself
 * serializable.
 */
package app.search.history;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Events kept on disk by SearchHistoryStore until they are sent.
 */
public class EventBatch implements Serializable {

    /**
     * Fixed, so stored batches can still be read back after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    private List<Object> events = new ArrayList<>();

    public List<Object> getEvents() {
        return events;
    }

    public void setEvents(List<Object> events) {
        this.events = events;
    }

    public void addEvents(List<Object> more) {
        // A null list adds nothing.
        if (more != null) {
            events.addAll(more);
        }
    }
}
