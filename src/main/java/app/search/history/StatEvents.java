/*
 * Sends analytics events through the analytics SDK's onEvent, each as an event id with a map of
 * string attributes built by send. Nested classes group the events by screen. PayEvents,
 * RoomAccessEvents and SearchEvents here only extend the top-level classes of the same names,
 * which also call send, so both names reach the same static methods.
 */
package app.search.history;

import com.obleza.liveroom.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Analytics events, grouped by screen; each goes to the analytics SDK as an event id with
 * string attributes.
 */
public class StatEvents {

    /** Sends eventId with attributes given as key, value, key, value... */
    static void send(String eventId, Object... keyValues) {
        // A fresh map per event; the SDK receives every key and value as a string.
        Map<String, String> attributes = new HashMap<>();
        // Stops before an unpaired last key, so send("x", "a", 1, "b") sends {a="1"} and drops
        // "b". A repeated key keeps its later value, and a null becomes "null".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            attributes.put(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        // Uses the application instance, so callers need no Context.
        MobclickAgent.onEvent(App.getInstance(), eventId, attributes);
    }

    public static class LoginEvents {
        public static void loginPageOpen(int from) {
            send("login_page_open", "from", from);
        }

        public static void loginWithType(int from, String type) {
            send("login_with_type", "from", from, "type", type);
        }

        public static void loginPhoneResult(int from) {
            send("login_phone_result", "from", from);
        }

        public static void loginAbort(int from) {
            send("login_abort", "from", from);
        }

        /** Logging out, not from a login screen. */
        public static void loginAbort() {
            // Has no attributes, so the event goes out with an empty map.
            send("login_abort");
        }

        public static void loginTypeResult(int from, String type) {
            send("login_type_result", "from", from, "type", type);
        }

        /**
         * The int code is sent as its decimal string.
         */
        public static void loginTypeError(int from, String type, int code, String message) {
            send("login_type_error", "from", from, "type", type, "code", code, "message", message);
        }
    }

    /**
     * An empty subclass; callers use the static methods it inherits.
     */
    public static class PayEvents extends app.search.history.PayEvents {
    }

    public static class RoomAccessEvents extends app.search.history.RoomAccessEvents {
    }

    public static class SearchEvents extends app.search.history.SearchEvents {
    }

    public static class ReportEvents {
        public static void reportUser(String userId) {
            send("report_user_open", "userId", userId);
        }

        public static void logRoomReport(String roomId, String reason) {
            send("report_room", "roomId", roomId, "reason", reason);
        }

        public static void logUserReport(String userId, String reason) {
            send("report_user", "userId", userId, "reason", reason);
        }
    }

    public static class PageBrowseEvents {
        public static void pageBrowseCurrent(int type) {
            send("page_browse", "type", type);
        }
    }
}
