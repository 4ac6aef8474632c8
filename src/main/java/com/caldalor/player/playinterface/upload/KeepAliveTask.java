/*
 * Sends the keepalive action with the session's playId. Both response handlers are empty, so only
 * the status decides whether the listener sees success or an error.
 */
package com.caldalor.player.playinterface.upload;

import java.util.Map;

import org.json.JSONObject;

public class KeepAliveTask extends NetworkTask{
    public final String playId;
    public KeepAliveTask(String playId) {
        super("keepalive");
        this.playId = playId;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        params.put("playId", playId);
    }

    @Override
    public void parseSuccessResponse(JSONObject jsonObject) throws Exception {

    }

    @Override
    public void parseErrorResponse(JSONObject jsonObject) throws Exception {

    }
}
