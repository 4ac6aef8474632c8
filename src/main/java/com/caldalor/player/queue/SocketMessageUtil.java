/*
 * Builds and parses the queue socket's text frames. Every create* method goes through create,
 * which leaves out "data" when it is null. parseMessage reads any frame into a SocketMessage and
 * turns only updateQueueInfo data into typed objects via parseUpdateQueueInfo. A JSON failure
 * comes back as null rather than as an exception.
 */
package com.caldalor.player.queue;

import com.caldalor.player.queue.data.QueueSuccessInfo;
import com.caldalor.player.queue.data.QueueWaitInfo;
import com.caldalor.player.queue.data.UpdateQueueInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The queue socket's JSON messages: {"cmd": name, "data": {...}}.
 * Client: keepalive, startQueue, exitQueue {reason}. Server: updateQueueInfo {queueState,
 * queueWaitInfo {queueLength}, queueSuccessInfo {queuePlayId, timeout}}.
 */
public class SocketMessageUtil {
    public static final String CMD_KEEPALIVE = "keepalive";
    public static final String CMD_START_QUEUE = "startQueue";
    public static final String CMD_EXIT_QUEUE = "exitQueue";
    public static final String CMD_UPDATE_QUEUE_INFO = "updateQueueInfo";

    public static String createKeepaliveMessage() {
        // With no data object, the frame is just {"cmd":"keepalive"}.
        return create(CMD_KEEPALIVE, null);
    }

    public static String createStartQueueMessage() {
        return create(CMD_START_QUEUE, null);
    }

    /**
     * reason: 0 other, 1 closed by user, 2 queue success.
     */
    public static String createExitQueueMessage(int reason) {
        try {
            // For example, reason 1 yields {"cmd":"exitQueue","data":{"reason":1}}.
            return create(CMD_EXIT_QUEUE, new JSONObject().put("reason", reason));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Null when the text is not a message. Data of commands other than updateQueueInfo stays the
     * raw JSONObject.
     */
    public static SocketMessage parseMessage(String text) {
        try {
            JSONObject json = new JSONObject(text);
            // getString throws when "cmd" is absent, which lands in the catch and returns null. A
            // missing or non-object "data" just becomes null.
            String cmd = json.getString("cmd");
            JSONObject data = json.optJSONObject("data");
            // An updateQueueInfo frame without a data object falls through and keeps null data.
            if (CMD_UPDATE_QUEUE_INFO.equals(cmd) && data != null) {
                return new SocketMessage(cmd, parseUpdateQueueInfo(data));
            }
            return new SocketMessage(cmd, data);
        } catch (JSONException e) {
            return null;
        }
    }

    private static UpdateQueueInfo parseUpdateQueueInfo(JSONObject data) {
        QueueWaitInfo waitInfo = null;
        JSONObject wait = data.optJSONObject("queueWaitInfo");
        if (wait != null) {
            // optLong reads a missing queueLength as 0.
            waitInfo = new QueueWaitInfo(wait.optLong("queueLength"));
        }
        QueueSuccessInfo successInfo = null;
        JSONObject success = data.optJSONObject("queueSuccessInfo");
        if (success != null) {
            // A missing queuePlayId becomes the empty string, and a missing timeout becomes 0.
            successInfo = new QueueSuccessInfo(success.optString("queuePlayId"), success.optLong("timeout"));
        }
        // -1 marks a push with no queueState. Each info object stays null when its key is absent
        // or is not an object.
        return new UpdateQueueInfo(data.optInt("queueState", -1), waitInfo, successInfo);
    }

    private static String create(String cmd, JSONObject data) {
        try {
            JSONObject json = new JSONObject().put("cmd", cmd);
            if (data != null) {
                json.put("data", data);
            }
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
