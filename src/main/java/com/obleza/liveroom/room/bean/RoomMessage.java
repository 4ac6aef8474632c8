package com.obleza.liveroom.room.bean;

/**
 * Public-screen chat text: sent as sendMessage, received as onMessage.
 */
public class RoomMessage {
    public String message;
    public String user;

    public RoomMessage(String message, String user) {
        this.message = message;
        this.user = user;
    }

    public String getMessage() {
        return message;
    }
}
