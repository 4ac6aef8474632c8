/*
 * Wraps a JSON-convertible payload under a fixed event name. toJson nests the payload's own JSON
 * under "eventData" beside "eventName", so setPayload must be called first or payload.toJson() is
 * invoked on null.
 */
package com.caldalor.player.playinterface.model;

import org.json.JSONException;
import org.json.JSONObject;

public class EventMessage<T extends EventMessage.JsonConvertible> {
    public final String eventName;
    public T payload;

    public EventMessage(String eventName) {
        this.eventName = eventName;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("eventName", eventName);
        jsonObject.put("eventData", payload.toJson());
        return jsonObject;
    }

    public interface JsonConvertible {
        public JSONObject toJson();
    }
}
