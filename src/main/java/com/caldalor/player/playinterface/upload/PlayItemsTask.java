/*
 * Upload task whose records are a fixed list of event messages given at construction;
 * prepareRecords appends them all to the list it receives.
 */
package com.caldalor.player.playinterface.upload;

import com.caldalor.player.playinterface.model.EventMessage;

import java.util.List;

public class PlayItemsTask extends UploadTask {
    public List<EventMessage> items;

    public PlayItemsTask(List<EventMessage> items) {
        this.items = items;
    }

    @Override
    public void prepareRecords(List<EventMessage> records) {
        records.addAll(items);
    }
}
