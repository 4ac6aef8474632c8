/*
 * Forwards only the time-out event to the owner's PreloadPlayCallback and ignores remaining-time
 * ticks.
 */
package com.caldalor.player.playinterface;

public class PlayLoadTimeListener implements IPlayCallback.IPlayTimeListener {

    public final PlayLoadCallback owner;

    public PlayLoadTimeListener(PlayLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayTimeTick(long remainTime) {

    }

    @Override
    public void onPlayTimeOut() {
        owner.callback.onPlayTimeOut();
    }
}
