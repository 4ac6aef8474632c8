/*
 * Builds the body of an "uploadEvents" request from a subclass's records. The constructor hands
 * the action name to NetworkTask. Each time addParams runs, it asks prepareRecords to fill a fresh
 * list, then serialises each record into a JSONArray stored under "events".
 */
package com.caldalor.player.playinterface.upload;

import com.caldalor.player.playinterface.model.EventMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the "uploadEvents" action with the records a subclass prepares, each as its
 * {"eventName","eventData"} JSON, under "events". The reply carries nothing to read.
 */
public abstract class UploadTask extends NetworkTask {

    public UploadTask() {
        super("uploadEvents");
    }

    public abstract void prepareRecords(List<EventMessage> records);

    @Override
    public void addParams(Map<String, Object> params) {
        List<EventMessage> records = new ArrayList<>();
        prepareRecords(records);
        JSONArray events = new JSONArray();
        for (EventMessage record : records) {
            // A record whose toJson throws is logged and left out, so one bad record does not drop
            // the rest. With no records, the array is empty but is still put into the params.
            try {
                events.put(record.toJson());
            } catch (Exception e) {
                logger.warn("skip event " + record.eventName + ": " + e.getMessage());
            }
        }
        params.put("events", events);
    }

    @Override
    public void parseSuccessResponse(JSONObject jsonObject) throws Exception {
    }

    @Override
    public void parseErrorResponse(JSONObject jsonObject) throws Exception {
    }
}
