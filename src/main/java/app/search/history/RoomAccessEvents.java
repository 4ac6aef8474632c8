/*
 * Sends one room-entry analytics event through StatEvents.send; StatEvents.RoomAccessEvents
 * extends this class so the method is reachable under that name too.
 */
package app.search.history;

/**
 * Room entries (also reached as StatEvents.RoomAccessEvents).
 */
public class RoomAccessEvents {

    /**
     * Six attributes; from is sent as its decimal string.
     */
    public static void roomAccessEnter(String roomName, String roomId, String playType, String cardId,
                                       String cardPosition, int from) {
        StatEvents.send("room_access_enter", "roomName", roomName, "roomId", roomId, "playType", playType,
                "cardId", cardId, "cardPosition", cardPosition, "from", from);
    }
}
