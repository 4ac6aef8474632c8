// Stand-in for Agora RTM's SendMessageOptions (not available here); see the class comment.
package io.agora.rtm;

/**
 * Stand-in for Agora RTM's SendMessageOptions (not available here). Messages are never kept for
 * absent users here, whatever enableOfflineMessaging says.
 */
public class SendMessageOptions {
    public boolean enableOfflineMessaging;
}
