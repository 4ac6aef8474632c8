// Stand-in for Agora RTM's ChannelAttributeOptions (not available here); see the class comment.
package io.agora.rtm;

/**
 * Stand-in for Agora RTM's ChannelAttributeOptions (not available here): whether the channel's
 * members are told of an attribute change.
 */
public class ChannelAttributeOptions {
    public boolean enableNotificationToChannelMembers;

    public ChannelAttributeOptions(boolean enableNotificationToChannelMembers) {
        this.enableNotificationToChannelMembers = enableNotificationToChannelMembers;
    }
}
