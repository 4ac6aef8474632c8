// Part of the replacement for the app's own server (stubs/server, not available here): the room WebSocket.
package com.obleza.liveroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.obleza.liveroom.server.ServerState.Room;
import com.obleza.liveroom.server.ServerState.Seat;
import com.obleza.liveroom.server.ServerState.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * The room WebSocket that RoomController speaks: envelopes {cmd, tag, fromUser, data}. room/enter
 * hands out a session; on open the joiner gets the room's state and everyone gets onUserJoin. Each
 * client command is carried out and broadcast as the matching on* message with a new version.
 */
public class RoomHub {
    private final ServerState state;
    private final String root;
    /** sessionId -> session, made by room/enter, bound to a socket on open. */
    final Map<String, Session> sessions = new HashMap<>();
    /** The server's own clock for play time: it ticks once a second. */
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "room-clock");
        thread.setDaemon(true);
        return thread;
    });
    private long lastTick = System.currentTimeMillis();

    RoomHub(ServerState state, String root) {
        this.state = state;
        this.root = root;
        clock.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * While a room with people in it plays a game, a film or a cloud game, its remaining time runs
     * down and everyone in it is told; at zero the play has no time left.
     */
    private void tick() {
        synchronized (state) {
            synchronized (this) {
                long now = System.currentTimeMillis();
                long passed = now - lastTick;
                lastTick = now;
                for (Room r : state.rooms.values()) {
                    if (r.playType == 1 || r.remainPlayTime <= 0 || online(r).isEmpty()) {
                        continue;
                    }
                    r.remainPlayTime = Math.max(0, r.remainPlayTime - passed);
                    JsonObject o = new JsonObject();
                    o.addProperty("remainPlayTime", r.remainPlayTime);
                    o.addProperty("playType", r.playType);
                    broadcast(r, message("onPlayTimeUpdate", null, null, o));
                }
            }
        }
    }

    /** One user in one room. */
    class Session {
        final String id = UUID.randomUUID().toString();
        final User user;
        final Room room;
        WebSocket socket;

        Session(User user, Room room) {
            this.user = user;
            this.room = room;
        }
    }

    synchronized Session enter(User user, Room room) {
        Session s = new Session(user, room);
        sessions.put(s.id, s);
        if (!user.recent.remove(room.id)) {
            while (user.recent.size() >= 50) {
                user.recent.remove(user.recent.size() - 1);
            }
        }
        user.recent.add(0, room.id);
        return s;
    }

    String wsUrl(Session s) {
        return root.replace("http://", "ws://") + "/room/ws?session=" + s.id;
    }

    synchronized Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    MockResponse upgrade(String sessionId) {
        Session s = session(sessionId);
        if (s == null) {
            return new MockResponse().setResponseCode(403);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                opened(s, webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received(s, text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                left(s, webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                left(s, webSocket);
            }
        });
    }

    /** The people in the room now, in order of entry. */
    synchronized List<Session> online(Room room) {
        List<Session> list = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.room == room && s.socket != null) {
                list.add(s);
            }
        }
        return list;
    }

    private synchronized void opened(Session s, WebSocket socket) {
        for (Session other : online(s.room)) {
            if (other.user == s.user && other != s) {
                // the older screen of this user leaves the room; the user stays in it
                other.socket.close(1000, "You entered this room somewhere else");
                other.socket = null;
                sessions.remove(other.id);
            }
        }
        s.socket = socket;
        Room r = s.room;
        send(s, message("onRoomAttributesUpdate", "sync", null, attributesUpdate(r)));
        send(s, message("onMicSeatUpdate", "sync", null, seatUpdate(r)));
        r.userListVersion++;
        send(s, message("onUserListUpdate", "sync", null, userListUpdate(r)));
        if (r.playType != 1) {
            send(s, message("onPlayUpdate", null, null, playUpdate(r)));
        }
        if (r.giftCounter) {
            // the counts say that the counter is on
            send(s, message("onGiftCounterUpdate", "sync", null, counts(r)));
        }
        send(s, message("onGameSeatUpdate", "sync", null, gameSeatUpdate(r)));
        send(s, message("onQueueMicSeatUpdate", "sync", null, queueUpdate(r)));
        JsonObject joined = s.user.userInfo(r);
        joined.addProperty("userListVersion", r.userListVersion);
        broadcast(r, message("onUserJoin", null, null, joined));
    }

    /**
     * The socket of a session is gone: the user leaves the room. The session itself stays, so the
     * client's reconnect to the same wsUrl comes back in; `leave` and a kick end it.
     */
    private synchronized void left(Session s, WebSocket socket) {
        if (s.socket == null || s.socket != socket) {
            return;
        }
        s.socket = null;
        Room r = s.room;
        boolean seated = false;
        for (Seat seat : r.seats) {
            if (seat.userId == s.user.id) {
                seat.userId = 0;
                seated = true;
            }
        }
        if (seated) {
            seatChanged(r, null, null);
        }
        if (r.queue.remove((Integer) s.user.id)) {
            queueChanged(r, null);
        }
        r.userListVersion++;
        JsonObject gone = s.user.userInfo(r);
        gone.addProperty("userListVersion", r.userListVersion);
        broadcast(r, message("onUserLeave", null, null, gone));
    }

    private synchronized void received(Session s, String text) {
        if (s.socket == null) {
            return; // a late message of a socket that has left
        }
        JsonObject m = JsonParser.parseString(text).getAsJsonObject();
        String cmd = m.has("cmd") ? m.get("cmd").getAsString() : "";
        JsonObject data = m.has("data") && m.get("data").isJsonObject() ? m.getAsJsonObject("data") : new JsonObject();
        Room r = s.room;
        User from = s.user;
        boolean manager = r.roleOf(from) > 0;
        switch (cmd) {
            case "sendMessage":
                if (!r.publicScreen || r.muted.contains(from.id)) {
                    error(s, 403, "You can't chat now");
                } else {
                    broadcast(r, message("onMessage", null, from.userInfo(r), data));
                }
                break;
            case "upMicSeatSelf":
                takeSeat(s, from, num(data, "position"), false);
                break;
            case "acceptUpMicSeat": {
                // the invited user takes the seat held for them
                int p = num(data, "position");
                if (p >= 0 && p < ServerState.SEATS && r.seats[p].userId == from.id && r.seats[p].passive) {
                    // and leaves the seat they sat on until now
                    int old = r.seatOf(from.id);
                    if (old >= 0) {
                        r.seats[old].userId = 0;
                    }
                    r.seats[p].passive = false;
                    seatChanged(r, null, from);
                } else {
                    error(s, 409, "The invitation has ended");
                }
                break;
            }
            case "upMicSeat":
                if (manager) {
                    User u = state.users.get(num(data, "userId"));
                    if (u != null) {
                        // a queued user asked for a seat; anyone else is invited and answers first
                        takeSeat(s, u, num(data, "position"), !r.queue.contains(u.id));
                    }
                } else {
                    error(s, 403, "No permission");
                }
                break;
            case "downMicSeatSelf":
                leaveSeat(r, from.id, num(data, "position"), from);
                break;
            case "downMicSeat":
                if (manager) {
                    leaveSeat(r, num(data, "userId"), num(data, "position"), from);
                } else {
                    error(s, 403, "No permission");
                }
                break;
            case "joinQueueMicSeat":
                if (!r.queue.contains(from.id)) {
                    r.queue.add(from.id);
                }
                queueChanged(r, null);
                break;
            case "leaveQueueMicSeat":
                r.queue.remove((Integer) from.id);
                queueChanged(r, null);
                break;
            case "kickUser":
                if (!manager) {
                    error(s, 403, "No permission");
                    break;
                }
                User target = state.users.get(num(data, "userId"));
                if (target != null) {
                    broadcast(r, message("onKick", null, from.userInfo(r), target.userInfo(r)));
                    for (Session t : online(r)) {
                        if (t.user == target) {
                            sessions.remove(t.id);
                            WebSocket socket = t.socket;
                            left(t, socket);
                            socket.close(1000, "You were removed from the room");
                        }
                    }
                }
                break;
            case "grantControlZennoRio":
            case "revokeControlZennoRio":
                if (manager) {
                    int uid = num(data, "userId");
                    if (cmd.startsWith("grant")) {
                        r.zennoRioControl.add(uid);
                    } else {
                        r.zennoRioControl.remove(uid);
                    }
                    User u = state.users.get(uid);
                    if (u != null) {
                        userChanged(r, u, from);
                    }
                    gameSeatsChanged(r, from);
                }
                break;
            case "reportZennoRioSession":
                r.play.addProperty("zennoRioSession", str(data, "sessionId"));
                break;
            case "setVideoProgress": {
                // a manager's player reports id, seconds, playStatus, duration: merged into the film playing
                JsonObject video = r.play.has("playVideo") ? r.play.getAsJsonObject("playVideo") : null;
                if (!manager) {
                    error(s, 403, "No permission");
                    break;
                }
                if (r.playType != 3 || video == null || num(data, "id") != num(video, "id")) {
                    error(s, 400, "This film is not playing");
                    break;
                }
                for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                    video.add(e.getKey(), e.getValue());
                }
                broadcast(r, message("onPlayVideoUpdate", null, from.userInfo(r), video));
                break;
            }
            case "syncPlayVideo":
                if (r.play.has("playVideo")) {
                    send(s, message("onPlayVideoUpdate", "sync", null, r.play.get("playVideo")));
                }
                break;
            case "userListSync":
                send(s, message("onUserListUpdate", "sync", null, userListUpdate(r)));
                break;
            case "roomAttributesSync":
                send(s, message("onRoomAttributesUpdate", "sync", null, attributesUpdate(r)));
                break;
            case "micSeatSync":
                send(s, message("onMicSeatUpdate", "sync", null, seatUpdate(r)));
                break;
            case "gameSeatSync":
                send(s, message("onGameSeatUpdate", "sync", null, gameSeatUpdate(r)));
                break;
            case "queueMicSeatSync":
                send(s, message("onQueueMicSeatUpdate", "sync", null, queueUpdate(r)));
                break;
            case "leave": {
                sessions.remove(s.id);
                WebSocket socket = s.socket;
                left(s, socket);
                socket.close(1000, null);
                break;
            }
            default:
                error(s, 400, "Unknown command " + cmd);
        }
    }

    private void takeSeat(Session s, User u, int position, boolean passive) {
        Room r = s.room;
        if (position < 0 || position >= ServerState.SEATS) {
            error(s, 400, "No such seat");
            return;
        }
        Seat seat = r.seats[position];
        String refused = seat.userId != 0 ? "The seat is taken" : seat.closed ? "The seat is closed"
                : seat.locked && r.roleOf(s.user) == 0 ? "The seat is locked" : null;
        if (refused != null) {
            error(s, 409, refused);
            return;
        }
        int old = r.seatOf(u.id);
        // an invited user keeps their seat until they accept
        if (old >= 0 && !passive) {
            r.seats[old].userId = 0;
        }
        seat.userId = u.id;
        seat.passive = passive;
        if (r.queue.remove((Integer) u.id)) {
            queueChanged(r, null);
        }
        seatChanged(r, null, s.user);
    }

    /** Frees the seat at position where the user holds it (a seat held for them, say), else the one they sit on. */
    private void leaveSeat(Room r, int userId, int position, User from) {
        int seat = position >= 0 && position < ServerState.SEATS && r.seats[position].userId == userId ? position : r.seatOf(userId);
        if (seat >= 0) {
            r.seats[seat].userId = 0;
            seatChanged(r, null, from);
        }
    }

    // ---- broadcasts used by the room HTTP endpoints too ----

    synchronized void seatChanged(Room r, String tag, User from) {
        r.micSeatVersion++;
        broadcast(r, message("onMicSeatUpdate", tag, from == null ? null : from.userInfo(r), seatUpdate(r)));
        gameSeatsChanged(r, from);
    }

    /** The seats as the cloud game sees them changed: who sits where, or who holds control. */
    synchronized void gameSeatsChanged(Room r, User from) {
        r.gameSeatVersion++;
        broadcast(r, message("onGameSeatUpdate", null, from == null ? null : from.userInfo(r), gameSeatUpdate(r)));
    }

    synchronized void attributesChanged(Room r, User from) {
        r.attributesVersion++;
        broadcast(r, message("onRoomAttributesUpdate", null, from == null ? null : from.userInfo(r), attributesUpdate(r)));
    }

    synchronized void userChanged(Room r, User u, User from) {
        r.userListVersion++;
        JsonObject o = new JsonObject();
        o.addProperty("version", r.userListVersion);
        JsonArray list = new JsonArray();
        list.add(u.userInfo(r));
        o.add("userList", list);
        broadcast(r, message("onUserAttributesUpdate", null, from == null ? null : from.userInfo(r), o));
    }

    synchronized void queueChanged(Room r, String tag) {
        r.queueVersion++;
        broadcast(r, message("onQueueMicSeatUpdate", tag, null, queueUpdate(r)));
    }

    synchronized void playChanged(Room r, User from) {
        broadcast(r, message("onPlayUpdate", null, from == null ? null : from.userInfo(r), playUpdate(r)));
    }

    synchronized void notify(Room r, String cmd, String tag, User from, JsonElement data) {
        broadcast(r, message(cmd, tag, from == null ? null : from.userInfo(r), data));
    }

    /** Tells one user of the room something (e.g. onBan), wherever they are connected. */
    synchronized void tell(Room r, User u, String cmd, JsonElement data) {
        for (Session s : online(r)) {
            if (s.user == u) {
                send(s, message(cmd, null, null, data));
            }
        }
    }

    /** Bans an account (the operators' call): every room it is in hears onBan. */
    public synchronized void ban(User u) {
        u.banned = true;
        for (Session s : new ArrayList<>(sessions.values())) {
            if (s.user == u && s.socket != null) {
                tell(s.room, u, "onBan", u.userInfo(s.room));
            }
        }
    }

    /** The gift counts of the room by receiver id. */
    static JsonObject counts(Room r) {
        JsonObject counts = new JsonObject();
        r.received.forEach((k, v) -> counts.addProperty(String.valueOf(k), v));
        return counts;
    }

    JsonObject attributesUpdate(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("version", r.attributesVersion);
        o.add("roomAttributes", r.attributes());
        return o;
    }

    JsonObject seatUpdate(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("version", r.micSeatVersion);
        o.add("micSeatList", r.seatList());
        return o;
    }

    /** The seats with rolePermission 1 where the seated user holds control of the cloud game. */
    JsonObject gameSeatUpdate(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("version", r.gameSeatVersion);
        JsonArray list = r.seatList();
        for (JsonElement e : list) {
            JsonObject seat = e.getAsJsonObject();
            seat.addProperty("rolePermission", r.zennoRioControl.contains(seat.get("userId").getAsInt()) ? 1 : 0);
        }
        o.add("gameSeatList", list);
        return o;
    }

    JsonObject userListUpdate(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("version", r.userListVersion);
        JsonArray list = new JsonArray();
        for (Session s : online(r)) {
            list.add(s.user.userInfo(r));
        }
        o.add("userList", list);
        return o;
    }

    JsonObject queueUpdate(Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("version", r.queueVersion);
        JsonArray ids = new JsonArray();
        r.queue.forEach(ids::add);
        o.add("userIds", ids);
        return o;
    }

    JsonObject playUpdate(Room r) {
        JsonObject o = r.play.deepCopy();
        o.addProperty("playType", r.playType);
        o.addProperty("remainPlayTime", r.remainPlayTime);
        return o;
    }

    private void error(Session s, int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMsg", msg);
        send(s, message("onErrorNotify", null, null, o));
    }

    static JsonObject message(String cmd, String tag, JsonObject fromUser, JsonElement data) {
        JsonObject m = new JsonObject();
        m.addProperty("cmd", cmd);
        if (tag != null) {
            m.addProperty("tag", tag);
        }
        if (fromUser != null) {
            m.add("fromUser", fromUser);
        }
        if (data != null) {
            m.add("data", data);
        }
        return m;
    }

    private void broadcast(Room r, JsonObject m) {
        for (Session s : online(r)) {
            send(s, m);
        }
    }

    private void send(Session s, JsonObject m) {
        if (s.socket != null) {
            s.socket.send(m.toString());
        }
    }

    private static int num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? -1 : e.getAsInt();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
