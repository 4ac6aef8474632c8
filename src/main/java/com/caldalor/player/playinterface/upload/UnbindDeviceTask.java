/*
 * Sends the unbindDevice action with playId, appId, type, reason code and message in the body.
 * Neither response handler reads anything, so the listener learns only success or failure from the
 * status.
 */
package com.caldalor.player.playinterface.upload;

import java.util.Map;

import org.json.JSONObject;

public class UnbindDeviceTask extends NetworkTask{
    public final String playId;
    public final String appId;
    public final int type;
    public final int reason;
    public final String msg;
    public UnbindDeviceTask(String playId, String appId, int type, int reason, String msg) {
        super("unbindDevice");
        this.playId = playId;
        this.appId = appId;
        this.type = type;
        this.reason = reason;
        this.msg = msg;
    }

    @Override
    public void addParams(Map<String, Object> params) {
        params.put("playId", this.playId);
        params.put("appId", appId);
        params.put("type", type);
        params.put("reason", reason);
        params.put("message", msg);
    }

    @Override
    public void parseSuccessResponse(JSONObject jsonObject) throws Exception{

    }

    @Override
    public void parseErrorResponse(JSONObject jsonObject) throws Exception {

    }
}
