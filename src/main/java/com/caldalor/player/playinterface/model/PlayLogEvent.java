package com.caldalor.player.playinterface.model;

/**
 * One play action (open, connect, first frame, error, reconnect, exit) of a session.
 */
public class PlayLogEvent extends EventMessage<PlayLogInfo> {

    public PlayLogEvent() {
        super("playLog");
    }
}
