// Stand-in for Agora RTM's RtmChannel (not available here); see the class comment.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Agora RTM's RtmChannel (not available here): membership of one channel of the
 * in-process hub in RtmClient. Messages go to every other member, never back to the sender.
 */
public class RtmChannel {
    final RtmClient client;
    final String channelId;
    final RtmChannelListener listener;
    boolean joined;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    /** Joining needs a logged-in client; otherwise it fails with 102 (not logged in). */
    public void join(ResultCallback<Void> callback) {
        if (client.userId == null) {
            RtmClient.fail(callback, new ErrorInfo(102, "not logged in"));
            return;
        }
        List<RtmChannel> others;
        // Members are kept in the process-wide RtmClient.CHANNELS list, so joins, leaves and
        // messages reach only channels created in this process, unlike the Agora service, which
        // reaches members on other devices.
        synchronized (RtmClient.CHANNELS) {
            List<RtmChannel> members = members();
            others = new ArrayList<>(members);
            if (!joined) {
                members.add(this);
                joined = true;
            }
        }
        RtmChannelMember me = new RtmChannelMember(client.userId, channelId);
        for (RtmChannel other : others) {
            if (other != this) {
                RtmClient.MAIN.post(() -> {
                    other.listener.onMemberJoined(me);
                    other.listener.onMemberCountUpdated(others.size() + 1);
                });
            }
        }
        RtmClient.succeed(callback, null);
    }

    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (RtmClient.CHANNELS) {
            List<RtmChannel> members = members();
            if (!joined) {
                RtmClient.succeed(callback, null);
                return;
            }
            members.remove(this);
            joined = false;
            others = new ArrayList<>(members);
        }
        RtmChannelMember me = new RtmChannelMember(client.userId, channelId);
        for (RtmChannel other : others) {
            RtmClient.MAIN.post(() -> {
                other.listener.onMemberLeft(me);
                other.listener.onMemberCountUpdated(others.size());
            });
        }
        RtmClient.succeed(callback, null);
    }

    public void release() {
        leave(null);
    }

    /** Sending from outside the channel fails with 5 (not in channel). */
    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        List<RtmChannel> others;
        synchronized (RtmClient.CHANNELS) {
            if (!joined) {
                RtmClient.fail(callback, new ErrorInfo(5, "not in channel"));
                return;
            }
            others = new ArrayList<>(members());
        }
        RtmChannelMember me = new RtmChannelMember(client.userId, channelId);
        for (RtmChannel other : others) {
            if (other != this) {
                RtmClient.MAIN.post(() -> other.listener.onMessageReceived(message, me));
            }
        }
        RtmClient.succeed(callback, null);
    }

    private List<RtmChannel> members() {
        List<RtmChannel> members = RtmClient.CHANNELS.get(channelId);
        if (members == null) {
            members = new ArrayList<>();
            RtmClient.CHANNELS.put(channelId, members);
        }
        return members;
    }
}
