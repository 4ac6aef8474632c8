// Replacement for the app's own server (not available here): see the class comment.
package com.obleza.liveroom.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Replacement for the app's own server (not available here), for tests and the start runner.
 * HTTP on 127.0.0.1 for the endpoints of Api.java under /app/api/v1/, the room WebSocket under
 * /room/ws and the play-sdk endpoints under /play-sdk/v2/. It reads the signed envelope that
 * BaseParamsInterceptor/ApiParams send ({"msg": base64(M) + "." + hmac, "createTime": t}, M =
 * {"header": H, "body": B}), checks the HMAC with the code's placeholder secret, and answers
 * {"status", "message", "data"} computed from its state. One instance per JVM: start() points
 * the app's setting (system property liveroom.server) at it.
 */
public class LiveServer {
    public static final String SETTING = "liveroom.server";
    static final String APP_SECRET = "YOUR_APP_SECRET_KEY";
    static final String PATH_API = "/app/api/v1/";
    static final String PATH_SDK = "/play-sdk/v2/";

    private static LiveServer instance;

    public final MockWebServer web = new MockWebServer();
    public final ServerState state;
    public final RoomHub rooms;
    final PlaySdk playSdk;
    final String root;

    private LiveServer() throws IOException {
        web.start(InetAddress.getLoopbackAddress(), 0);
        root = "http://" + web.getHostName() + ":" + web.getPort();
        state = new ServerState(root);
        rooms = new RoomHub(state, root);
        playSdk = new PlaySdk(state);
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    /** Starts the server once per JVM and points the app's setting at it. */
    public static synchronized LiveServer start() {
        if (instance == null) {
            try {
                instance = new LiveServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(SETTING, instance.root);
        return instance;
    }

    public String root() {
        return root;
    }

    private String oncePath;
    private MockResponse onceAnswer;

    /** Test hook: the next request whose path ends with pathEnd gets this answer instead (once), e.g. a failing status. */
    public synchronized void answerOnce(String pathEnd, MockResponse answer) {
        oncePath = pathEnd;
        onceAnswer = answer;
    }

    private synchronized MockResponse takeOnce(String path) {
        MockResponse answer = oncePath != null && path.endsWith(oncePath) ? onceAnswer : null;
        if (answer != null) {
            oncePath = null;
            onceAnswer = null;
        }
        return answer;
    }

    private MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        MockResponse once = takeOnce(path);
        if (once != null) {
            return once;
        }
        try {
            if (path.startsWith("/room/ws")) {
                return rooms.upgrade(request.getRequestUrl().queryParameter("session"));
            }
            if (path.startsWith("/files/")) {
                return state.file(path.substring("/files/".length()));
            }
            if (path.startsWith("/web/")) {
                return new MockResponse().setHeader("Content-Type", "text/html;charset=utf-8")
                        .setBody("<html><body><h1>" + path.substring(5) + "</h1></body></html>");
            }
            if (path.startsWith(PATH_API) || path.startsWith(PATH_SDK)) {
                JsonObject envelope = openEnvelope(request.getBody().readUtf8());
                if (envelope == null) {
                    return json(400, result(400, "bad signature", JsonNull.INSTANCE));
                }
                JsonObject header = envelope.has("header") ? envelope.getAsJsonObject("header") : new JsonObject();
                JsonObject body = envelope.has("body") && envelope.get("body").isJsonObject()
                        ? envelope.getAsJsonObject("body") : new JsonObject();
                Call call = new Call(header, body);
                if (path.startsWith(PATH_SDK)) {
                    return json(200, playSdk.handle(path.substring(PATH_SDK.length()), call));
                }
                JsonObject answer = Api.handle(this, path.substring(PATH_API.length()), call);
                System.out.println("[server] " + path + " -> " + answer.get("status"));
                return json(200, answer);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, result(500, String.valueOf(e), JsonNull.INSTANCE));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** Checks and opens {"msg": base64(M) + "." + hmacHex, "createTime": t}; null when the signature fails. */
    static JsonObject openEnvelope(String text) {
        JsonObject outer = JsonParser.parseString(text).getAsJsonObject();
        String msg = outer.get("msg").getAsString();
        String createTime = outer.get("createTime").getAsString();
        int dot = msg.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String plain = new String(Base64.getDecoder().decode(msg.substring(0, dot)), StandardCharsets.UTF_8);
        if (!hmacHex(APP_SECRET, createTime + "." + plain).equals(msg.substring(dot + 1))) {
            return null;
        }
        return JsonParser.parseString(plain).getAsJsonObject();
    }

    static String hmacHex(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject result(int status, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    static JsonObject ok(JsonElement data) {
        return result(200, "ok", data);
    }

    static JsonObject fail(int status, String message) {
        return result(status, message, JsonNull.INSTANCE);
    }

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json;charset=utf-8").setBody(body.toString());
    }

    /** One request: the envelope's header (token, sessionId) and body fields. */
    static class Call {
        final JsonObject header;
        final JsonObject body;

        Call(JsonObject header, JsonObject body) {
            this.header = header;
            this.body = body;
        }

        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int num(String name, int def) {
            String s = str(name);
            try {
                return s == null || s.isEmpty() ? def : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        boolean bool(String name) {
            return "true".equalsIgnoreCase(str(name)) || "1".equals(str(name));
        }

        JsonArray array(String name) {
            JsonElement e = body.get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String token() {
            JsonElement e = header.get("token");
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String sessionId() {
            JsonElement e = header.get("sessionId");
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }
}
