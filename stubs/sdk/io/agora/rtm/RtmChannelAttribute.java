// Stand-in for Agora RTM's RtmChannelAttribute (not available here); see the class comment.
package io.agora.rtm;

/**
 * Stand-in for Agora RTM's RtmChannelAttribute (not available here): one key/value attribute of
 * a channel.
 */
public class RtmChannelAttribute {
    private final String key;
    private final String value;

    public RtmChannelAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
