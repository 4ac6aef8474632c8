// Part of the replacement for the app's own server (stubs/server, not available here): the endpoints.
package com.obleza.liveroom.server;

import static com.obleza.liveroom.server.LiveServer.fail;
import static com.obleza.liveroom.server.LiveServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.obleza.liveroom.server.LiveServer.Call;
import com.obleza.liveroom.server.RoomHub.Session;
import com.obleza.liveroom.server.ServerState.Room;
import com.obleza.liveroom.server.ServerState.Seat;
import com.obleza.liveroom.server.ServerState.User;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The endpoints of the app's Api.java, answered from ServerState. */
final class Api {
    static final int PAGE = 10;
    /** The catalogue: gifts {id, name, coins}, pay commodities {id, coins, price}, play time {id, playTime ms, coins}. */
    static final Object[][] GIFTS = {{1, "Rose", 1}, {2, "Heart", 10}, {3, "Crown", 100}, {4, "Rocket", 520}};
    static final int[][] COIN_PACKS = {{1, 60, 6}, {2, 300, 30}, {3, 980, 98}};
    static final long[][] PLAY_PACKS = {{1, 30 * 60_000L, 30}, {2, 120 * 60_000L, 100}};
    static final String[][] REASONS = {{"1", "Spam"}, {"2", "Abuse"}, {"3", "Adult content"}, {"4", "Other"}};

    private Api() {
    }

    static JsonObject handle(LiveServer server, String path, Call c) {
        ServerState st = server.state;
        synchronized (st) {
            switch (path) {
                case "phoneLoginVerifyCode":
                case "bindPhoneVerifyCode": {
                    String phone = c.str("phoneNumber");
                    if (phone == null || !phone.matches("1\\d{10}")) {
                        return fail(414, "Wrong phone number");
                    }
                    if (path.startsWith("bind")) {
                        User me = st.byToken(c.token());
                        User other = st.byPhone.get(phone);
                        if (me == null) {
                            return fail(499, "Please log in");
                        }
                        if (other != null && other != me) {
                            return fail(411, "This number is bound to another account");
                        }
                    }
                    Long last = st.codeTimes.get(phone);
                    if (last != null && System.currentTimeMillis() - last < 60_000 && st.codes.containsKey(phone)) {
                        return fail(413, "Too frequent, try again later");
                    }
                    st.newCode(phone);
                    return ok(JsonNull.INSTANCE);
                }
                case "phoneLogin": {
                    String phone = c.str("phoneNumber");
                    if (phone == null || !phone.matches("1\\d{10}")) {
                        return fail(414, "Wrong phone number");
                    }
                    if (!st.useCode(phone, c.str("verifyCode"))) {
                        return fail(410, "Wrong verification code");
                    }
                    User u = st.byPhone.get(phone);
                    if (u == null) {
                        u = st.newUser(phone);
                    } else {
                        u.isNew = false;
                    }
                    if (u.banned) {
                        return fail(424, "This account is banned");
                    }
                    return ok(st.login(u).loginInfo());
                }
                case "otherLogin": {
                    String key = c.str("type") + ":" + c.str("uid");
                    User u = st.byOpenId.get(key);
                    if (u == null) {
                        u = st.newUser(null);
                        u.nickName = c.str("nickName") != null ? c.str("nickName") : u.nickName;
                        u.icon = c.str("icon") != null ? c.str("icon") : "";
                        u.sex = c.num("sex", 0);
                        st.byOpenId.put(key, u);
                    } else {
                        u.isNew = false;
                    }
                    if (u.banned) {
                        return fail(424, "This account is banned");
                    }
                    return ok(st.login(u).loginInfo());
                }
                default:
                    break;
            }
            // every other endpoint needs a logged-in user
            User me = st.byToken(c.token());
            if (me == null) {
                return fail(499, "Please log in");
            }
            if (me.banned) {
                return fail(424, "This account is banned");
            }
            return loggedIn(server, st, me, path, c);
        }
    }

    private static JsonObject loggedIn(LiveServer server, ServerState st, User me, String path, Call c) {
        Session session = server.rooms.session(c.sessionId());
        Room here = session != null && session.user == me ? session.room : null;
        switch (path) {
            case "login": {
                JsonObject o = new JsonObject();
                o.addProperty("imSig", LiveServer.hmacHex(LiveServer.APP_SECRET, "im:" + me.id));
                o.addProperty("sendNewbeeMsg", !me.newbeeSent);
                return ok(o);
            }
            case "newbeeMsg":
                if (!me.newbeeSent) {
                    me.newbeeSent = true;
                    // the welcome reaches the user from "admin" through the IM stand-in (same JVM)
                    JsonObject welcome = new JsonObject();
                    welcome.addProperty("type", 2);
                    welcome.addProperty("title", "Welcome");
                    welcome.addProperty("content", "Hello " + me.nickName + ", welcome to the live rooms!");
                    TIMManager.getInstance().injectCustomMessage(String.valueOf(me.id), "admin", welcome.toString());
                }
                return ok(JsonNull.INSTANCE);
            case "accountInfo": {
                JsonObject o = new JsonObject();
                o.addProperty("coins", me.coins);
                return ok(o);
            }
            case "initConfig": {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"consumeRecordUrl", "payRecordUrl", "receiveGiftRecordUrl",
                        "sendGiftRecordUrl", "privacyAgreementUrl", "serviceAgreementUrl"}) {
                    o.addProperty(k, st.root + "/web/" + k + ".html");
                }
                o.addProperty("officialQQGroup", "10001");
                o.addProperty("officialQQGroupKey", "group-key");
                return ok(o);
            }
            case "upgrade": {
                JsonElement have = c.header.get("appVersionCode");
                boolean newer = st.upgrade != null && (have == null
                        || st.upgrade.get("versionCode").getAsInt() > Integer.parseInt(have.getAsString()));
                return ok(newer ? st.upgrade : null);
            }
            case "modifyUserInfo":
                if (c.str("nickName") != null) {
                    me.nickName = c.str("nickName");
                }
                if (c.str("signature") != null) {
                    me.signature = c.str("signature");
                }
                if (c.str("sex") != null) {
                    me.sex = c.num("sex", me.sex);
                }
                me.isDefUserInfo = false;
                return ok(JsonNull.INSTANCE);
            case "uploadUserIcon":
            case "room/uploadRoomIcon": {
                String icon = c.str("icon");
                if (icon == null || icon.isEmpty()) {
                    return fail(499, "No image");
                }
                String name = "icon-" + Long.toHexString(st.random.nextLong()) + ".jpg";
                st.putFile(name, Base64.getDecoder().decode(icon));
                String url = st.root + "/files/" + name;
                if (path.startsWith("room/")) {
                    Room r = st.room(c.str("id"));
                    if (r == null || r.roleOf(me) == 0) {
                        return fail(499, "No permission");
                    }
                    r.icon = url;
                    server.rooms.attributesChanged(r, me);
                } else {
                    me.icon = url;
                }
                JsonObject o = new JsonObject();
                o.addProperty("iconUrl", url);
                return ok(o);
            }
            case "bindPhone": {
                String phone = c.str("phoneNumber");
                User other = st.byPhone.get(phone);
                if (other != null && other != me) {
                    return fail(411, "This number is bound to another account");
                }
                if (!st.useCode(phone, c.str("verifyCode"))) {
                    return fail(410, "Wrong verification code");
                }
                st.byPhone.remove(me.phone);
                me.phone = phone;
                st.byPhone.put(phone, me);
                return ok(JsonNull.INSTANCE);
            }
            case "checkRealName": {
                if (me.cardNumber != null) {
                    return fail(498, "Your real name is already verified");
                }
                String card = c.str("cardNumber");
                if (c.str("realName") == null || card == null || card.length() != 18) {
                    return fail(498, "The name or ID number is wrong");
                }
                me.realName = c.str("realName");
                me.cardNumber = card;
                return ok(JsonNull.INSTANCE);
            }
            case "realNameInfo": {
                if (me.cardNumber == null) {
                    return fail(499, "Not verified yet");
                }
                JsonObject o = new JsonObject();
                o.addProperty("name", me.realName);
                o.addProperty("phoneNumber", me.phone);
                o.addProperty("cardNumber", me.cardNumber.substring(0, 4) + "**********" + me.cardNumber.substring(14));
                return ok(o);
            }
            case "giftWall": {
                JsonArray list = new JsonArray();
                int total = 0;
                for (Object[] g : GIFTS) {
                    int n = 0;
                    for (Room r : st.rooms.values()) {
                        for (JsonObject rec : r.giftRecords) {
                            if (rec.getAsJsonObject("receiveUser").get("id").getAsInt() == me.id
                                    && rec.get("giftId").getAsInt() == (int) g[0]) {
                                n += rec.get("giftNum").getAsInt();
                            }
                        }
                    }
                    JsonObject o = gift(st, g);
                    o.addProperty("num", n);
                    total += n;
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("giftList", list);
                o.addProperty("totalNum", total);
                return ok(o);
            }
            case "roomList":
            case "recentRoomList":
            case "collectRoomList":
            case "manageRoomList":
            case "searchRoom": {
                List<Room> list = new ArrayList<>();
                String kw = c.str("keyword");
                if (path.equals("recentRoomList")) {
                    for (String id : me.recent) {
                        list.add(st.room(id));
                    }
                } else {
                    for (Room r : st.rooms.values()) {
                        boolean take = path.equals("roomList") ? r.owner != me
                                : path.equals("collectRoomList") ? r.collectors.contains(me.id)
                                : path.equals("manageRoomList") ? r.roleOf(me) > 0
                                : kw != null && !kw.isEmpty() && (r.name.contains(kw) || r.id.equals(kw));
                        if (take) {
                            list.add(r);
                        }
                    }
                }
                if (path.equals("roomList")) {
                    list.sort((a, b) -> server.rooms.online(b).size() - server.rooms.online(a).size());
                }
                int index = c.num("index", 0);
                int end = Math.min(list.size(), (index + 1) * PAGE);
                JsonArray cards = new JsonArray();
                for (int i = index * PAGE; i < end; ) {
                    // the hall's first page opens with a big card (type 1), one of two rooms and one of three;
                    // every other card holds one room
                    int type = path.equals("searchRoom") ? 4 : path.equals("roomList") && index == 0 && cards.size() < 3 ? cards.size() + 1 : 0;
                    String id = "c" + i;
                    JsonObject card = new JsonObject();
                    card.addProperty("id", id);
                    card.addProperty("title", "");
                    card.addProperty("type", type);
                    JsonArray rooms = new JsonArray();
                    for (int k = 0; k < (type == 2 || type == 3 ? type : 1) && i < end; k++, i++) {
                        rooms.add(card(server, list.get(i), id, i));
                    }
                    card.add("roomList", rooms);
                    cards.add(card);
                }
                JsonObject o = new JsonObject();
                o.add("cardList", cards);
                o.add("page", page(index, list.size()));
                return ok(o);
            }
            case "myRoom":
                return ok(card(server, me.room, "", 0));
            case "searchUser": {
                String kw = c.str("keyword");
                List<User> list = new ArrayList<>();
                for (User u : st.users.values()) {
                    if (kw != null && !kw.isEmpty() && (u.nickName.contains(kw) || String.valueOf(u.id).equals(kw))) {
                        list.add(u);
                    }
                }
                int index = c.num("index", 0);
                JsonArray users = new JsonArray();
                for (int i = index * PAGE; i < Math.min(list.size(), (index + 1) * PAGE); i++) {
                    users.add(list.get(i).userInfo(null));
                }
                JsonObject o = new JsonObject();
                o.add("userList", users);
                o.add("page", page(index, list.size()));
                return ok(o);
            }
            case "room/collect":
            case "room/cancelCollect": {
                Room r = st.room(c.str("id"));
                if (r == null) {
                    return fail(499, "No such room");
                }
                if (path.endsWith("cancelCollect")) {
                    r.collectors.remove(me.id);
                } else {
                    r.collectors.add(me.id);
                }
                return ok(JsonNull.INSTANCE);
            }
            case "room/create": {
                // every user has one room: creating sets it up anew and enters it
                Room r = me.room;
                String pwd = c.str("password") == null ? "" : c.str("password");
                if (c.bool("isLock") && !pwd.matches("\\d{4}")) {
                    return fail(499, "The password must be 4 digits");
                }
                if (c.str("name") != null && !c.str("name").isEmpty()) {
                    r.name = c.str("name");
                }
                if (c.str("icon") != null) {
                    r.icon = c.str("icon");
                }
                r.topic = c.str("topic") == null ? "" : c.str("topic");
                r.password = pwd;
                r.lock = c.bool("isLock");
                server.rooms.attributesChanged(r, me);
                return ok(connectInfo(server, me, r));
            }
            case "room/enter": {
                Room r = st.room(c.str("id"));
                if (r == null) {
                    return fail(499, "No such room");
                }
                if (r.lock && r.roleOf(me) == 0) {
                    String pwd = c.str("password");
                    if (pwd == null || pwd.isEmpty()) {
                        return fail(425, "This room needs a password");
                    }
                    if (!pwd.equals(r.password)) {
                        return fail(422, "Wrong password");
                    }
                }
                return ok(connectInfo(server, me, r));
            }
            case "room/roomInfo": {
                Room r = st.room(c.str("roomId"));
                if (r == null) {
                    return fail(499, "No such room");
                }
                JsonObject gifts = new JsonObject();
                JsonArray giftList = new JsonArray();
                int total = 0;
                for (Object[] g : GIFTS) {
                    int n = 0;
                    for (JsonObject rec : r.giftRecords) {
                        if (rec.get("giftId").getAsInt() == (int) g[0]) {
                            n += rec.get("giftNum").getAsInt();
                        }
                    }
                    JsonObject o = gift(st, g);
                    o.addProperty("num", n);
                    total += n;
                    giftList.add(o);
                }
                gifts.addProperty("totalNum", total);
                gifts.add("giftList", giftList);
                JsonArray admins = new JsonArray();
                for (int id : r.admins) {
                    admins.add(st.users.get(id).userInfo(r));
                }
                JsonObject o = new JsonObject();
                o.add("hostInfo", r.owner.userInfo(r));
                o.add("roomGiftInfo", gifts);
                o.add("adminList", admins);
                return ok(o);
            }
            case "room/giftList": {
                JsonArray list = new JsonArray();
                for (Object[] g : GIFTS) {
                    list.add(gift(st, g));
                }
                return ok(list);
            }
            case "room/micEmojiList": {
                JsonArray list = new JsonArray();
                String[] names = {"smile", "laugh", "cry", "clap"};
                for (int i = 0; i < names.length; i++) {
                    String n = names[i];
                    JsonObject o = new JsonObject();
                    o.addProperty("id", i + 1);
                    o.addProperty("name", n);
                    o.addProperty("icon", st.root + "/files/emoji-" + n + ".png");
                    list.add(o);
                }
                return ok(list);
            }
            case "room/backgroundList": {
                JsonArray list = new JsonArray();
                for (String n : new String[]{"Stars", "Sea", "Forest"}) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", n);
                    o.addProperty("url", st.root + "/files/bg-" + n.toLowerCase() + ".png");
                    list.add(o);
                }
                return ok(list);
            }
            case "room/shareInfo": {
                Room r = st.room(c.str("roomId"));
                if (r == null) {
                    return fail(499, "No such room");
                }
                JsonObject o = new JsonObject();
                o.addProperty("title", r.name);
                o.addProperty("content", r.welcomeMsg);
                o.addProperty("icon", r.icon);
                o.addProperty("url", st.root + "/web/room.html?roomId=" + r.id);
                return ok(o);
            }
            case "room/giftRecord": {
                Room r = here != null ? here : me.room;
                String receiveId = c.str("receiveId");
                List<JsonObject> list = new ArrayList<>();
                for (int i = r.giftRecords.size() - 1; i >= 0; i--) {
                    JsonObject rec = r.giftRecords.get(i);
                    if (receiveId == null || rec.getAsJsonObject("receiveUser").get("id").getAsString().equals(receiveId)) {
                        list.add(rec);
                    }
                }
                int index = c.num("index", 0);
                JsonArray page = new JsonArray();
                for (int i = index * PAGE; i < Math.min(list.size(), (index + 1) * PAGE); i++) {
                    page.add(list.get(i));
                }
                JsonObject o = new JsonObject();
                o.add("giftRecordList", page);
                o.add("page", page(index, list.size()));
                return ok(o);
            }
            case "reportReasonList": {
                JsonArray list = new JsonArray();
                for (String[] r : REASONS) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", r[0]);
                    o.addProperty("name", r[1]);
                    list.add(o);
                }
                return ok(list);
            }
            case "reportUser":
            case "reportRoom": {
                if (c.str("id") == null || c.str("content") == null && c.array("images").size() == 0) {
                    return fail(499, "Tell us what happened");
                }
                JsonObject rec = c.body.deepCopy();
                rec.addProperty("reporter", me.id);
                rec.addProperty("kind", path);
                st.reports.add(rec);
                return ok(JsonNull.INSTANCE);
            }
            default:
                return RoomApi.handle(server, st, me, here, path, c);
        }
    }

    /** RoomConnectInfo for a user entering a room: a new room session with its wsUrl. */
    static JsonObject connectInfo(LiveServer server, User me, Room r) {
        Session s = server.rooms.enter(me, r);
        JsonObject room = new JsonObject();
        room.addProperty("sessionId", s.id);
        room.addProperty("wsUrl", server.rooms.wsUrl(s));
        room.addProperty("isFavor", r.collectors.contains(me.id));
        room.add("attributes", r.attributes());
        JsonObject channel = new JsonObject();
        channel.addProperty("channelId", "room-" + r.id);
        channel.addProperty("token", LiveServer.hmacHex(LiveServer.APP_SECRET, "rtc:" + r.id + ":" + me.id));
        JsonObject zennoRio = new JsonObject();
        zennoRio.addProperty("token", LiveServer.hmacHex(LiveServer.APP_SECRET, "zr:" + r.id));
        zennoRio.addProperty("padCode", "pad-" + r.id);
        zennoRio.addProperty("controlIp", server.web.getHostName());
        zennoRio.addProperty("controlPort", server.web.getPort());
        JsonObject o = new JsonObject();
        o.add("room", room);
        o.add("RTM", channel);
        o.add("RTC", channel);
        o.addProperty("globalNotice", "Welcome to the live rooms.");
        o.addProperty("remainPlayTime", r.remainPlayTime);
        o.addProperty("playTimesDesc", "<p>Games and films use the room's play time.</p>");
        o.add("zennoRio", zennoRio);
        return o;
    }

    static JsonObject gift(ServerState st, Object[] g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) g[0]);
        o.addProperty("name", (String) g[1]);
        o.addProperty("coins", (int) g[2]);
        o.addProperty("icon", st.root + "/files/gift-" + g[0] + ".png");
        return o;
    }

    static JsonObject page(int index, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("index", index);
        o.addProperty("total", Math.max(1, (count + PAGE - 1) / PAGE));
        return o;
    }

    static JsonObject card(LiveServer server, Room r, String cardId, int pos) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("name", r.name);
        o.addProperty("icon", r.icon);
        o.addProperty("hostId", String.valueOf(r.owner.id));
        o.addProperty("hostIcon", r.owner.icon);
        o.addProperty("hostName", r.owner.nickName);
        o.addProperty("hostSex", r.owner.sex);
        o.addProperty("isLock", r.lock);
        o.addProperty("playType", r.playType);
        o.addProperty("onlineUsers", server.rooms.online(r).size());
        o.addProperty("cardId", cardId);
        o.addProperty("cardPosition", String.valueOf(pos));
        return o;
    }

    static JsonElement seatsOf(Call c) {
        return c.body.has("positions") ? c.body.get("positions") : new JsonArray();
    }

    static void setSeats(Room r, JsonArray positions, String path) {
        for (JsonElement p : positions) {
            int i = p.getAsInt();
            if (i < 0 || i >= ServerState.SEATS) {
                continue;
            }
            Seat s = r.seats[i];
            switch (path) {
                case "room/lockMicSeat": s.locked = true; break;
                case "room/unlockMicSeat": s.locked = false; break;
                case "room/closeMicSeat": s.closed = true; s.userId = 0; break;
                default: s.closed = false; break;
            }
        }
    }
}
