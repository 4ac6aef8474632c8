/*
 * Sends the disconnect action with the session's playId. The reply body is not read, so the
 * listener learns only success or error from the status.
 */
package com.caldalor.player.playinterface.upload;

import java.util.Map;

import org.json.JSONObject;

public class DisconnectTask extends NetworkTask{
    public final String playId;

    public DisconnectTask(String playId) {
        super("disconnect");
        this.playId = playId;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        params.put("playId", playId);
    }

    @Override
    public void parseSuccessResponse(JSONObject jsonObject) throws Exception{

    }

    @Override
    public void parseErrorResponse(JSONObject jsonObject) throws Exception {

    }
}
