// Stand-in for Agora RTM's RtmChannelListener (not available here); see the class comment.
package io.agora.rtm;

import java.util.List;

/**
 * Stand-in for Agora RTM's RtmChannelListener (not available here): channel events.
 */
public interface RtmChannelListener {
    void onMemberCountUpdated(int memberCount);

    void onAttributesUpdated(List<RtmChannelAttribute> attributeList);

    void onMessageReceived(RtmMessage message, RtmChannelMember member);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);
}
