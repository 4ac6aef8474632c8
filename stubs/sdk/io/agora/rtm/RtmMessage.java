// Stand-in for Agora RTM's RtmMessage (not available here); see the class comment.
package io.agora.rtm;

/**
 * Stand-in for Agora RTM's RtmMessage (not available here): a text message.
 */
public class RtmMessage {
    /** The only message type here: text. */
    public static final int MESSAGE_TYPE_TEXT = 1;

    private String text;

    RtmMessage() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getMessageType() {
        return MESSAGE_TYPE_TEXT;
    }
}
