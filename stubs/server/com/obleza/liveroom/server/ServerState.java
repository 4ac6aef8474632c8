// Part of the replacement for the app's own server (stubs/server, not available here): its state.
package com.obleza.liveroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/** State of the server replacement: users, SMS codes, sessions, rooms, orders and files. */
public class ServerState {
    static final int SEATS = 11;

    final String root;
    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<String, User> byOpenId = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> codeTimes = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    public final List<JsonObject> reports = new ArrayList<>();
    /**
     * The newest release {versionCode, type, versionName, content, downloadUrl}, set by a test; an app
     * whose appVersionCode is lower is offered it. null: there is none.
     */
    public JsonObject upgrade;
    private int nextUserId = 100001;
    private int nextRoomId = 80001;
    private int nextOrder = 1;

    ServerState(String root) {
        this.root = root;
        // rooms of other users, enough for a hall card of each type
        String[] names = {"Night chat", "Game hall", "Movie club", "Music corner", "Puzzle room", "Film club", "Tea house"};
        for (int i = 0; i < names.length; i++) {
            User u = newUser("1380000000" + i);
            u.nickName = "Host " + (i + 1);
            u.room.name = names[i];
            u.room.playType = i % 3 + 1;
            u.labels.add(root + "/files/label-host.png");
        }
        // the app offers no switch for the seat queue: one room has it on
        userForPhone("13800000006").room.queueMicSeat = true;
    }

    synchronized User newUser(String phone) {
        User u = new User(nextUserId++, phone);
        users.put(u.id, u);
        if (phone != null) {
            byPhone.put(phone, u);
        }
        u.room = new Room(String.valueOf(nextRoomId++), u);
        rooms.put(u.room.id, u.room);
        return u;
    }

    /** Makes and remembers a 6-digit SMS code for the phone; it is printed as the SMS would be sent. */
    synchronized String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone (what the user reads on the phone). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** A code is valid once. */
    synchronized boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    synchronized User login(User u) {
        if (u.token != null) {
            byToken.remove(u.token);
        }
        u.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        byToken.put(u.token, u);
        return u;
    }

    /** Logs a user in without the SMS round trip (tests set up a session this way). */
    public synchronized User loginForTest(User u) {
        return login(u);
    }

    synchronized User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    /** The user that an authenticated test set up directly (no SMS round trip). */
    public synchronized User userForPhone(String phone) {
        User u = byPhone.get(phone);
        return u != null ? u : newUser(phone);
    }

    public synchronized Room room(String id) {
        return rooms.get(id);
    }

    /** The payment provider's word that an order was paid: only a test says it. */
    public synchronized void markPaid(String orderId) {
        JsonObject order = orders.get(orderId);
        if (order != null && "unpaid".equals(order.get("state").getAsString())) {
            order.addProperty("state", "paid");
        }
    }

    /** The newest order of a user, or null. */
    public synchronized String lastOrderId(int userId) {
        String last = null;
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsInt() == userId) {
                last = o.get("orderId").getAsString();
            }
        }
        return last;
    }

    String newOrderId() {
        return "O" + (nextOrder++) + Long.toHexString(random.nextLong() & 0xffffff);
    }

    public void putFile(String name, byte[] data) {
        files.put(name, data);
    }

    MockResponse file(String name) {
        byte[] data = files.get(name);
        if (data == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/octet-stream")
                .setBody(new Buffer().write(data));
    }

    /** An account. */
    public static class User {
        public final int id;
        public String phone;
        public String token;
        public String nickName;
        public String icon = "";
        public int sex;
        public String birthday = "";
        public String signature = "";
        public String realName;
        public String cardNumber;
        public long coins;
        public boolean isNew = true;
        public boolean isDefUserInfo = true;
        public boolean banned;
        public boolean newbeeSent;
        public Room room;
        /** Image addresses of the user's labels, shown on their seat. */
        public final List<String> labels = new ArrayList<>();
        final List<String> recent = new ArrayList<>();

        User(int id, String phone) {
            this.id = id;
            this.phone = phone;
            this.nickName = "User" + id;
        }

        public String loginInfoJson() {
            return loginInfo().toString();
        }

        JsonObject loginInfo() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("token", token);
            o.addProperty("icon", icon);
            o.addProperty("nickName", nickName);
            o.addProperty("sex", sex);
            o.addProperty("birthday", birthday);
            o.addProperty("phoneNumber", phone == null ? "" : phone);
            o.addProperty("signature", signature);
            o.addProperty("realIdcard", cardNumber == null ? "" : cardNumber);
            o.addProperty("loginFrom", 0);
            o.addProperty("isNewUser", isNew);
            o.addProperty("isDefUserInfo", isDefUserInfo);
            return o;
        }

        /** The room.bean.UserInfo form, with the role this user has in the room. */
        JsonObject userInfo(Room r) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("nickName", nickName);
            o.addProperty("icon", icon);
            o.addProperty("sex", sex);
            o.addProperty("signature", signature);
            o.addProperty("level", 1);
            JsonArray labelList = new JsonArray();
            labels.forEach(labelList::add);
            o.add("labels", labelList);
            if (r != null) {
                o.addProperty("role", r.roleOf(this));
                o.addProperty("enableChat", !r.muted.contains(id));
                o.addProperty("zennoRioPermission", r.zennoRioControl.contains(id) ? 1 : 0);
                o.addProperty("giftCount", r.received.getOrDefault(id, 0));
                int seat = r.seatOf(id);
                if (seat >= 0) {
                    o.add("micSeatInfo", r.seats[seat].json());
                }
            }
            if (room != null) {
                o.addProperty("roomId", room.id);
                o.addProperty("roomName", room.name);
                o.addProperty("roomIcon", room.icon);
            }
            return o;
        }
    }

    /** A seat of a room. */
    public static class Seat {
        public final int position;
        public int userId;
        public boolean closed;
        public boolean locked;
        /** Held for an invited user who has not accepted yet. */
        public boolean passive;

        Seat(int position) {
            this.position = position;
        }

        JsonObject json() {
            JsonObject o = new JsonObject();
            o.addProperty("position", position);
            o.addProperty("userId", userId);
            o.addProperty("isClosed", closed);
            o.addProperty("isLocked", locked);
            o.addProperty("isPassive", userId != 0 && passive);
            return o;
        }
    }

    /** A room with its attributes, seats and people. */
    public static class Room {
        public final String id;
        public final User owner;
        public String name;
        public String icon = "";
        public String background = "";
        public String welcomeMsg = "Welcome!";
        public String notice = "Be kind to each other.";
        public String topic = "";
        public String password = "";
        public boolean lock;
        public boolean publicScreen = true;
        public boolean videoSeat = true;
        public boolean giftCounter;
        public boolean queueMicSeat;
        public int playType = 1;
        public JsonObject play = new JsonObject();
        public long remainPlayTime;
        public final Set<Integer> admins = new LinkedHashSet<>();
        public final Set<Integer> muted = new LinkedHashSet<>();
        public final Set<Integer> collectors = new LinkedHashSet<>();
        public final Set<Integer> zennoRioControl = new LinkedHashSet<>();
        public final Map<Integer, Integer> received = new HashMap<>();
        public final List<Integer> queue = new ArrayList<>();
        public final List<JsonObject> giftRecords = new ArrayList<>();
        public final Seat[] seats = new Seat[SEATS];
        int userListVersion;
        int micSeatVersion;
        int attributesVersion;
        int queueVersion;
        int gameSeatVersion;

        Room(String id, User owner) {
            this.id = id;
            this.owner = owner;
            this.name = owner.nickName + "'s room";
            for (int i = 0; i < SEATS; i++) {
                seats[i] = new Seat(i);
            }
        }

        int roleOf(User u) {
            return u == owner ? 1 : admins.contains(u.id) ? 2 : 0;
        }

        /** The seat the user sits on: a seat only held for them (passive) is not theirs yet. */
        int seatOf(int userId) {
            for (Seat s : seats) {
                if (s.userId == userId && !s.passive) {
                    return s.position;
                }
            }
            return -1;
        }

        JsonObject attributes() {
            JsonObject o = new JsonObject();
            o.addProperty("type", 2);
            o.addProperty("playType", playType);
            o.addProperty("icon", icon);
            o.addProperty("name", name);
            o.addProperty("background", background);
            o.addProperty("welcomeMsg", welcomeMsg);
            o.addProperty("topic", topic);
            o.addProperty("password", password);
            o.addProperty("notice", notice);
            o.addProperty("isLock", lock);
            o.addProperty("enableQueueMicSeat", queueMicSeat);
            o.addProperty("enablePublicScreen", publicScreen);
            o.addProperty("enableVideoSeat", videoSeat);
            o.addProperty("owner", String.valueOf(owner.id));
            o.addProperty("maxUsers", 100);
            return o;
        }

        JsonArray seatList() {
            JsonArray a = new JsonArray();
            for (Seat s : seats) {
                a.add(s.json());
            }
            return a;
        }
    }
}
