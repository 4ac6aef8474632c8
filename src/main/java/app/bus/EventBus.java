package app.bus;

import com.hwangjr.rxbus.RxBus;

/**
 * Tagged app events, carried on RxBus so the views that subscribe with RxBus tags (GameView) get
 * them.
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(String tag, Object event) {
        RxBus.get().post(tag, event);
    }
}
