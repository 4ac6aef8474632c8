package com.caldalor.player.playinterface;

/**
 * The one failure type of loading and creating the player.
 */
public class SWPlayException extends Exception {

    public SWPlayException(Throwable cause) {
        super(cause);
    }

    public SWPlayException(String message, Throwable cause) {
        super(message, cause);
    }
}
