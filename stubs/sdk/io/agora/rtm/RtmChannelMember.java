// Stand-in for Agora RTM's RtmChannelMember (not available here); see the class comment.
package io.agora.rtm;

/**
 * Stand-in for Agora RTM's RtmChannelMember (not available here): a user in a channel.
 */
public class RtmChannelMember {
    private final String userId;
    private final String channelId;

    RtmChannelMember(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }
}
