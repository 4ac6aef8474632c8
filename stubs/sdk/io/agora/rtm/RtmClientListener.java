// Stand-in for Agora RTM's RtmClientListener (not available here); see the class comment.
package io.agora.rtm;

import java.util.Map;

/**
 * Stand-in for Agora RTM's RtmClientListener (not available here): client events.
 */
public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onPeersOnlineStatusChanged(Map<String, Integer> statusMap);
}
