package com.caldalor.player.playinterface.model;

/**
 * Play statistics of a session, sent at the report times and on stop.
 */
public class PlayDurationEvent extends EventMessage<PlayStatisticRecord> {

    public PlayDurationEvent() {
        super("playDuration");
    }
}
