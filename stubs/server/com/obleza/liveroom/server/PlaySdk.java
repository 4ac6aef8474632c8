// Part of the replacement for the app's own server (stubs/server): the cloud-game service's play-sdk endpoints.
package com.obleza.liveroom.server;

import static com.obleza.liveroom.server.LiveServer.fail;
import static com.obleza.liveroom.server.LiveServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.obleza.liveroom.server.LiveServer.Call;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the cloud-game service's play-sdk endpoints: hands out a play id with the
 * control list the SDK reads, keeps the play alive and ends it. No game runs anywhere.
 */
class PlaySdk {
    private final ServerState state;
    /** playId -> last keep-alive time. */
    final Map<String, Long> plays = new HashMap<>();
    final java.util.List<JsonObject> events = new java.util.ArrayList<>();

    PlaySdk(ServerState state) {
        this.state = state;
    }

    synchronized JsonObject handle(String action, Call c) {
        switch (action) {
            case "connect":
            case "connectDevice": {
                String playId = "play-" + Long.toHexString(state.random.nextLong());
                plays.put(playId, System.currentTimeMillis());
                JsonObject control = new JsonObject();
                control.addProperty("controlIp", state.root.replaceAll("^http://|:\\d+$", ""));
                control.addProperty("controlPort", 0);
                JsonArray infos = new JsonArray();
                infos.add(control);
                JsonObject ctl = new JsonObject();
                ctl.addProperty("controlCode", "ctl-" + playId);
                ctl.add("controlInfoList", infos);
                JsonArray controlList = new JsonArray();
                controlList.add(ctl);
                JsonObject result = new JsonObject();
                String padCode = c.str("padCode") == null ? "pad-" + playId : c.str("padCode");
                result.addProperty("sessionId", "session-" + playId);
                result.addProperty("padCode", padCode);
                result.add("controlList", controlList);
                JsonObject connectInfo = new JsonObject();
                connectInfo.addProperty("padCode", padCode);
                connectInfo.add("resultInfo", result);
                JsonObject o = new JsonObject();
                o.addProperty("playId", playId);
                long online = c.num("onlineTime", 600);
                o.addProperty("tryPlayTime", online);
                o.addProperty("isVipPlay", false);
                o.addProperty("packageName", c.str("appPkg"));
                o.add("playReportTime", new JsonArray());
                o.add("conf", new JsonArray());
                o.add("connectInfo", connectInfo);
                o.add("decode", new JsonObject());
                return ok(o);
            }
            case "keepalive":
                if (!plays.containsKey(c.str("playId"))) {
                    return fail(404, "No such play");
                }
                plays.put(c.str("playId"), System.currentTimeMillis());
                return ok(JsonNull.INSTANCE);
            case "disconnect":
            case "unbindDevice":
                plays.remove(c.str("playId"));
                return ok(JsonNull.INSTANCE);
            case "uploadEvents":
                // UploadTask: {"events": [{"eventName", "eventData"}]}
                for (com.google.gson.JsonElement e : c.array("events")) {
                    events.add(e.getAsJsonObject());
                }
                return ok(JsonNull.INSTANCE);
            default:
                return fail(404, "Unknown action " + action);
        }
    }
}
