// Part of the replacement for the app's own server (stubs/server, not available here): room, pay and list endpoints.
package com.obleza.liveroom.server;

import static com.obleza.liveroom.server.LiveServer.fail;
import static com.obleza.liveroom.server.LiveServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.obleza.liveroom.server.LiveServer.Call;
import com.obleza.liveroom.server.ServerState.Room;
import com.obleza.liveroom.server.ServerState.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The room endpoints that need the caller's room session, gifts, coins, orders, play time and the game and movie lists. */
final class RoomApi {
    /** Games {id, name, type (2 web, 3 cloud), tab, online (a page the server serves, no package)}; movies {id, name, tab, seconds}. */
    static final Object[][] GAMES = {{1, "Draw and guess", 2, "party", false}, {2, "Word chain", 2, "party", false},
            {3, "Racing", 3, "cloud", false}, {4, "Quiz night", 2, "online", true}, {5, "Snake", 2, "online", true}};
    static final Object[][] MOVIES = {{1, "Sea life", "nature", 120}, {2, "City at night", "city", 90}};

    private RoomApi() {
    }

    static JsonObject handle(LiveServer server, ServerState st, User me, Room here, String path, Call c) {
        switch (path) {
            case "payCommodityList": {
                JsonArray list = new JsonArray();
                for (int[] p : Api.COIN_PACKS) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(p[0]));
                    o.addProperty("coins", p[1]);
                    o.addProperty("price", p[2]);
                    o.addProperty("showPrice", "¥" + p[2]);
                    o.addProperty("label", "");
                    o.addProperty("title", p[1] + " coins");
                    o.addProperty("selected", p[0] == 1);
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.addProperty("title", "Recharge");
                o.add("commodityList", list);
                return ok(o);
            }
            case "payOrder": {
                int[] pack = null;
                for (int[] p : Api.COIN_PACKS) {
                    if (String.valueOf(p[0]).equals(c.str("commodityId"))) {
                        pack = p;
                    }
                }
                if (pack == null || pack[2] != c.num("price", -1) || pack[1] != c.num("coins", -1)) {
                    return fail(416, "This offer has expired");
                }
                String orderId = st.newOrderId();
                JsonObject order = new JsonObject();
                order.addProperty("orderId", orderId);
                order.addProperty("userId", me.id);
                order.addProperty("coins", pack[1]);
                order.addProperty("price", pack[2]);
                order.addProperty("payPlatform", c.num("payPlatform", 1));
                order.addProperty("state", "unpaid");
                st.orders.put(orderId, order);
                JsonObject wx = new JsonObject();
                wx.addProperty("partnerId", "partner");
                wx.addProperty("prepayId", "prepay-" + orderId);
                wx.addProperty("nonceStr", Long.toHexString(st.random.nextLong()));
                wx.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("packageValue", "Sign=WXPay");
                wx.addProperty("sign", LiveServer.hmacHex(LiveServer.APP_SECRET, orderId));
                JsonObject ali = new JsonObject();
                ali.addProperty("orderInfo", "out_trade_no=" + orderId + "&total_amount=" + pack[2]);
                JsonObject qq = new JsonObject();
                qq.addProperty("serialNumber", orderId);
                qq.addProperty("nonce", Long.toHexString(st.random.nextLong()));
                qq.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                qq.addProperty("tokenId", "token-" + orderId);
                qq.addProperty("bargainorId", "bargainor");
                qq.addProperty("sig", LiveServer.hmacHex(LiveServer.APP_SECRET, orderId));
                qq.addProperty("sigType", "HMAC-SHA1");
                qq.addProperty("pubAccHint", "");
                qq.addProperty("pubAcc", "");
                JsonObject o = new JsonObject();
                o.addProperty("orderId", orderId);
                o.addProperty("payPlatform", c.num("payPlatform", 1));
                o.add("prePayOrder", wx);
                o.add("aliPrePayOrder", ali);
                o.add("qqPrePayOrder", qq);
                o.addProperty("title", pack[1] + " coins");
                return ok(o);
            }
            case "payCancel": {
                JsonObject order = st.orders.get(c.str("orderId"));
                if (order != null && "unpaid".equals(order.get("state").getAsString())) {
                    order.addProperty("state", "cancelled");
                }
                return ok(JsonNull.INSTANCE);
            }
            case "payResult": {
                JsonObject order = st.orders.get(c.str("orderId"));
                if (order == null || order.get("userId").getAsInt() != me.id) {
                    return fail(499, "No such order");
                }
                if (!"paid".equals(order.get("state").getAsString()) && !"credited".equals(order.get("state").getAsString())) {
                    return fail(499, "The order is not paid");
                }
                if ("paid".equals(order.get("state").getAsString())) {
                    me.coins += order.get("coins").getAsLong();
                    order.addProperty("state", "credited");
                }
                JsonObject o = new JsonObject();
                o.addProperty("title", order.get("coins").getAsInt() + " coins");
                o.addProperty("orderNumber", order.get("orderId").getAsString());
                o.addProperty("payTime", System.currentTimeMillis());
                o.addProperty("payPrice", order.get("price").getAsDouble());
                o.addProperty("payPlatform", order.get("payPlatform").getAsInt());
                o.addProperty("remainCoins", me.coins);
                return ok(o);
            }
            case "playTimeCommodityList": {
                JsonArray list = new JsonArray();
                for (long[] p : Api.PLAY_PACKS) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(p[0]));
                    o.addProperty("label", p[1] / 60_000 + " min");
                    o.addProperty("playTime", p[1]);
                    o.addProperty("showPlayTime", p[1] / 60_000 + " minutes");
                    o.addProperty("originalCoins", p[2] + 10);
                    o.addProperty("realCoins", p[2]);
                    o.addProperty("selected", p[0] == 1);
                    list.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("commodityList", list);
                o.addProperty("offerTips", "<myfont color=\"#3866FF\">Longer packs cost less per minute.</myfont>");
                return ok(o);
            }
            case "buyPlayTime": {
                Room r = st.room(c.str("roomId"));
                long[] pack = null;
                for (long[] p : Api.PLAY_PACKS) {
                    if (String.valueOf(p[0]).equals(c.str("commodityId"))) {
                        pack = p;
                    }
                }
                if (r == null || pack == null || pack[2] != c.num("coins", -1) || pack[1] != Long.parseLong(c.str("playTime"))) {
                    return fail(416, "This offer has expired");
                }
                if (me.coins < pack[2]) {
                    return fail(423, "Not enough coins");
                }
                boolean ranOut = r.remainPlayTime <= 0 && r.playType != 1;
                me.coins -= pack[2];
                r.remainPlayTime += pack[1];
                JsonObject update = new JsonObject();
                // shown on the public screen after "bought"
                update.addProperty("buyPlayTime", pack[1] / 60_000 + " minutes");
                update.addProperty("remainPlayTime", r.remainPlayTime);
                update.addProperty("playType", r.playType);
                server.rooms.notify(r, "onPlayTimeUpdate", null, me, update);
                if (ranOut) {
                    // the play that ran out of time goes on
                    server.rooms.playChanged(r, me);
                }
                JsonObject o = new JsonObject();
                o.addProperty("remainPlayTime", r.remainPlayTime);
                o.addProperty("remainCoins", me.coins);
                return ok(o);
            }
            case "room/gameListWithTab":
            case "room/h5GameList":
            case "room/gameInfos":
            case "room/movieListWithTab":
            case "room/movieList":
                return lists(st, here, path, c);
            default:
                break;
        }
        // what is left acts on the room named by roomId, else on the room the caller is in
        if (c.str("roomId") != null) {
            here = st.room(c.str("roomId"));
        }
        if (here == null) {
            return fail(499, "You are not in a room");
        }
        boolean manager = here.roleOf(me) > 0;
        switch (path) {
            case "room/sendGift": {
                Object[] gift = null;
                for (Object[] g : Api.GIFTS) {
                    if ((int) g[0] == c.num("id", -1)) {
                        gift = g;
                    }
                }
                int num = c.num("num", 0);
                JsonArray to = c.array("receiveUserIds");
                if (gift == null || num <= 0 || to.size() == 0) {
                    return fail(499, "Pick a gift and someone to give it to");
                }
                long cost = (long) (int) gift[2] * num * to.size();
                if (me.coins < cost) {
                    return fail(423, "Not enough coins");
                }
                me.coins -= cost;
                JsonArray receivers = new JsonArray();
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                for (JsonElement id : to) {
                    User u = st.users.get(id.getAsInt());
                    if (u == null) {
                        continue;
                    }
                    receivers.add(u.userInfo(here));
                    here.received.merge(u.id, num, Integer::sum);
                    JsonObject rec = new JsonObject();
                    rec.addProperty("giftId", (int) gift[0]);
                    rec.addProperty("giftName", (String) gift[1]);
                    rec.addProperty("giftIcon", Api.gift(st, gift).get("icon").getAsString());
                    rec.addProperty("giftNum", num);
                    rec.addProperty("sendTime", time);
                    rec.add("sendUser", me.userInfo(here));
                    rec.add("receiveUser", u.userInfo(here));
                    here.giftRecords.add(rec);
                }
                JsonObject notice = new JsonObject();
                notice.addProperty("giftIcon", Api.gift(st, gift).get("icon").getAsString());
                notice.addProperty("giftName", (String) gift[1]);
                notice.addProperty("giftNum", num);
                notice.addProperty("sendUserName", me.nickName);
                notice.addProperty("receiveUserName", receivers.size() > 0
                        ? receivers.get(0).getAsJsonObject().get("nickName").getAsString() : "");
                notice.addProperty("isAllMicSeat", "ALL_SEND_GIFT".equals(c.str("tag")));
                JsonObject sent = Api.gift(st, gift);
                sent.addProperty("giftType", 1);
                sent.addProperty("url", st.root + "/files/gift-" + gift[0] + ".svga");
                sent.addProperty("numInAnimFrame", 10);
                sent.addProperty("numOutAnimFrame", 20);
                sent.addProperty("num", num);
                sent.add("receiveUserList", receivers);
                sent.add("sendGiftNoticeInfo", notice);
                server.rooms.notify(here, "onSendGift", c.str("tag"), me, sent);
                if (here.giftCounter) {
                    server.rooms.notify(here, "onGiftCounterUpdate", null, me, RoomHub.counts(here));
                }
                JsonObject o = new JsonObject();
                o.addProperty("coins", me.coins);
                return ok(o);
            }
            default:
                break;
        }
        if (!manager) {
            return fail(499, "No permission");
        }
        switch (path) {
            case "room/modifyAttributes":
                if (c.str("name") != null) {
                    here.name = c.str("name");
                }
                if (c.str("background") != null) {
                    here.background = c.str("background");
                }
                if (c.str("welcomeMsg") != null) {
                    here.welcomeMsg = c.str("welcomeMsg");
                }
                if (c.str("password") != null) {
                    if (!c.str("password").matches("\\d{4}")) {
                        return fail(499, "The password must be 4 digits");
                    }
                    here.password = c.str("password");
                }
                if (c.str("isLock") != null) {
                    if (c.bool("isLock") && here.password.isEmpty()) {
                        return fail(499, "Set a password first");
                    }
                    here.lock = c.bool("isLock");
                }
                if (c.str("enableVideoSeat") != null) {
                    here.videoSeat = c.bool("enableVideoSeat");
                    // the video seats go, and whoever sits on them is taken off
                    if (!here.videoSeat && here.seats[1].userId + here.seats[2].userId != 0) {
                        here.seats[1].userId = 0;
                        here.seats[2].userId = 0;
                        server.rooms.seatChanged(here, null, me);
                    }
                }
                if (c.str("enablePublicScreen") != null) {
                    here.publicScreen = c.bool("enablePublicScreen");
                }
                server.rooms.attributesChanged(here, me);
                return ok(JsonNull.INSTANCE);
            case "room/disableUserChatList": {
                JsonArray list = new JsonArray();
                for (int id : here.muted) {
                    list.add(st.users.get(id).userInfo(here));
                }
                return ok(list);
            }
            case "room/enableUserChat":
            case "room/disableUserChat":
            case "room/addAdmin":
            case "room/removeAdmin": {
                User u = st.users.get(c.num("userId", -1));
                if (u == null || u == here.owner) {
                    return fail(499, "No such user");
                }
                if (path.equals("room/enableUserChat")) {
                    here.muted.remove(u.id);
                } else if (path.equals("room/disableUserChat")) {
                    here.muted.add(u.id);
                } else if (here.roleOf(me) != 1) {
                    return fail(499, "Only the host can change admins");
                } else if (path.equals("room/addAdmin")) {
                    here.admins.add(u.id);
                } else {
                    here.admins.remove(u.id);
                }
                server.rooms.userChanged(here, u, me);
                return ok(JsonNull.INSTANCE);
            }
            case "room/lockMicSeat":
            case "room/unlockMicSeat":
            case "room/closeMicSeat":
            case "room/openMicSeat": {
                JsonArray positions = Api.seatsOf(c).getAsJsonArray();
                Api.setSeats(here, positions, path);
                // several positions at once come from the room's "all seats" options
                String tag = positions.size() <= 1 ? null
                        : "ALL_" + path.substring(5, path.indexOf("MicSeat")).toUpperCase(Locale.US);
                server.rooms.seatChanged(here, tag, me);
                return ok(JsonNull.INSTANCE);
            }
            case "room/openGiftCounter":
            case "room/closeGiftCounter":
                here.giftCounter = path.equals("room/openGiftCounter");
                if (!here.giftCounter) {
                    here.received.clear();
                }
                server.rooms.notify(here, here.giftCounter ? "onOpenGiftCounter" : "onCloseGiftCounter", null, me, null);
                return ok(JsonNull.INSTANCE);
            case "room/setPlayChat":
            case "room/setPlayGame":
            case "room/setPlayVideo":
            case "room/setPlayZennoRio":
                return setPlay(server, st, me, here, path, c);
            default:
                return fail(404, "Unknown endpoint " + path);
        }
    }

    private static JsonObject setPlay(LiveServer server, ServerState st, User me, Room r, String path, Call c) {
        int id = c.num("id", -1);
        JsonObject play = new JsonObject();
        if (path.equals("room/setPlayChat")) {
            r.playType = 1;
        } else if (path.equals("room/setPlayVideo")) {
            Object[] m = find(MOVIES, id);
            if (m == null) {
                return fail(499, "No such film");
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.addProperty("name", (String) m[1]);
            v.addProperty("url", movieUrl(st, m));
            v.addProperty("seconds", 0);
            v.addProperty("duration", (int) m[3]);
            v.addProperty("playStatus", 1);
            play.add("playVideo", v);
            r.playType = 3;
        } else {
            Object[] g = find(GAMES, id);
            boolean cloud = path.equals("room/setPlayZennoRio");
            if (g == null || ((int) g[2] == 3) != cloud) {
                return fail(499, "No such game");
            }
            if (r.remainPlayTime <= 0) {
                return fail(499, "The room has no play time left");
            }
            if (cloud) {
                JsonObject z = new JsonObject();
                z.addProperty("id", id);
                z.addProperty("name", (String) g[1]);
                z.addProperty("onlineTime", r.remainPlayTime / 1000);
                z.addProperty("padCode", "pad-" + r.id);
                z.addProperty("packageName", "game.racing");
                play.add("playZennoRio", z);
                r.playType = 4;
            } else {
                play.add("playGame", playGame(st, g));
                r.playType = 2;
            }
        }
        r.play = play;
        server.rooms.playChanged(r, me);
        return ok(JsonNull.INSTANCE);
    }

    private static JsonObject lists(ServerState st, Room here, String path, Call c) {
        boolean movies = path.contains("ovie");
        if (path.equals("room/gameInfos")) {
            if (here == null || here.playType != 2) {
                return fail(499, "No game is playing");
            }
            JsonObject o = new JsonObject();
            o.addProperty("gameSession", here.id + "-" + here.play.getAsJsonObject("playGame").get("id").getAsInt());
            o.add("game", here.play.get("playGame"));
            return ok(o);
        }
        String tab = c.str("tab") == null ? "" : c.str("tab");
        JsonArray items = new JsonArray();
        JsonArray tabs = new JsonArray();
        tabs.add(tab("", "All"));
        for (Object[] e : movies ? MOVIES : GAMES) {
            String key = (String) e[movies ? 2 : 3];
            if (!tabs.toString().contains("\"" + key + "\"")) {
                tabs.add(tab(key, key.substring(0, 1).toUpperCase(Locale.US) + key.substring(1)));
            }
            if (!tab.isEmpty() && !tab.equals(key)) {
                continue;
            }
            JsonObject o;
            if (movies) {
                o = new JsonObject();
                o.addProperty("id", (int) e[0]);
                o.addProperty("name", (String) e[1]);
                o.addProperty("cover", st.root + "/files/movie-" + e[0] + ".png");
                o.addProperty("url", movieUrl(st, e));
            } else {
                o = playGame(st, e);
                o.addProperty("name", (String) e[1]);
                o.addProperty("icon", st.root + "/files/game-" + e[0] + ".png");
                o.addProperty("cover", st.root + "/files/game-" + e[0] + ".png");
                o.addProperty("type", (int) e[2]);
                o.addProperty("downloadUrl", o.get("url").getAsString());
                o.addProperty("onlineUrl", st.root + "/web/game-" + e[0] + ".html");
                o.addProperty("status", 1);
            }
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", movies ? "Films" : "Games");
        o.add("page", Api.page(0, items.size()));
        o.add(movies ? "movieList" : "gameList", items);
        if (path.endsWith("WithTab")) {
            o.add("tabList", tabs);
        }
        return ok(o);
    }

    private static JsonObject tab(String key, String label) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("label", label);
        return o;
    }

    private static Object[] find(Object[][] list, int id) {
        for (Object[] e : list) {
            if ((int) e[0] == id) {
                return e;
            }
        }
        return null;
    }

    private static String movieUrl(ServerState st, Object[] m) {
        String name = "movie-" + m[0] + ".mp4";
        if (!st.files.containsKey(name)) {
            st.putFile(name, mp4((int) m[3]));
        }
        return st.root + "/files/" + name;
    }

    /** A film file as small as MP4 allows: ftyp, then moov with only the movie header (mvhd) that holds its length. */
    private static byte[] mp4(int seconds) {
        ByteBuffer b = ByteBuffer.allocate(20 + 116);
        b.putInt(20).put(ascii("ftyp")).put(ascii("isom")).putInt(512).put(ascii("isom"));
        b.putInt(116).put(ascii("moov")).putInt(108).put(ascii("mvhd"));
        // version 0 and flags, creation and modification times, timescale (ms), duration
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(seconds * 1000);
        // rate 1.0, volume 1.0, 10 reserved bytes, the unity matrix, 24 pre-defined bytes, next track id
        b.putInt(0x00010000).putShort((short) 0x0100);
        b.position(b.position() + 10);
        for (int v : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            b.putInt(v);
        }
        b.position(b.position() + 24);
        b.putInt(2);
        return b.array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    /** A web game is a zip of an index.html that the server makes and serves itself, with its md5, or an online page. */
    private static JsonObject playGame(ServerState st, Object[] g) {
        boolean online = (boolean) g[4];
        String name = "game-" + g[0] + ".zip";
        if (!online && !st.files.containsKey(name)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("index.html"));
                zip.write(("<html><body><h1>" + g[1] + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            st.putFile(name, bytes.toByteArray());
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) g[0]);
        o.addProperty("url", online ? st.root + "/web/game-" + g[0] + ".html" : st.root + "/files/" + name);
        if (!online) {
            o.addProperty("md5", md5(st.files.get(name)));
        }
        o.addProperty("background", st.root + "/files/game-bg.png");
        o.addProperty("enableOnline", online);
        return o;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
