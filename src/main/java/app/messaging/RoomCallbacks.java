/*
 * Groups three listener interfaces and has no behaviour of its own. The first covers entering and
 * leaving the room. The second covers seat and remote-user events, most of them keyed by an
 * integer uid. The third covers messages and state updates for the room. Parameters marked
 * @NonNull are declared never to be null, so implementations may use them without checks.
 */
package app.messaging;

import androidx.annotation.NonNull;

import com.obleza.liveroom.room.bean.GameSeatInfo;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.PlayTimeUpdateInfo;
import com.obleza.liveroom.room.bean.PlayUpdateInfo;
import com.obleza.liveroom.room.bean.PlayVideoInfo;
import com.obleza.liveroom.room.bean.RoomAttributesInfo;
import com.obleza.liveroom.room.bean.RoomMessage;
import com.obleza.liveroom.room.bean.SendGiftInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import java.util.List;
import java.util.Map;

public final class RoomCallbacks {
	public interface LifecycleListener {
		public void onRoomEntered();
		public void onRoomExited();
	}

	public interface SeatEventListener {
		public void onRtcJoined();
		public void onSpeakersChanged(@NonNull List<Integer> speakerUids);
		public void onRtcError(int error);
		public void onRemoteUserJoined(int uid);
		public void onRemoteUserLeft(int uid);
		public void onRemoteVideoMuted(int uid, boolean muted);
		/**
		 * Takes a seat index, not a uid like the neighbouring callbacks.
		 */
		public void onSeatLocked(int index);
		public void onSeatVideoReady(int uid);
	}

	public interface RoomEventListener {
		public void onRoomMessage(@NonNull RoomMessage message, UserInfo sender);
		public void onUserJoined(@NonNull UserInfo user);
		public void onUserLeft(UserInfo user);
		public void onSeatQueueUpdated(@NonNull List<Integer> userIds);
		public void onGiftSent(SendGiftInfo gift, String tag, UserInfo sender);
		public void onGiftCountsUpdated(Map<String, Integer> counts, UserInfo sender);
		public void onGiftCounterToggled(boolean on, UserInfo sender);
		public void onErrorNotify(int code, String message);
		/**
		 * Receives both the affected user and the user who acted.
		 */
		public void onUserKicked(UserInfo target, UserInfo actor);
		public void onUserBanned(UserInfo user);
		public void onUserListUpdated(@NonNull List<UserInfo> users, UserInfo sender);
		public void onRoomAttributesChanged(@NonNull RoomAttributesInfo info, UserInfo sender);
		/**
		 * The seats are given as a parsed list, together with the tag of the message they arrived in.
		 */
		public void onMicSeatsUpdated(@NonNull List<MicSeatInfo> seats, String tag, UserInfo sender);
		public void onOnlineUsersUpdated(@NonNull List<UserInfo> users);
		/**
		 * Receives a numeric close code together with a reason string.
		 */
		public void onSocketClosed(int code, String reason);
		public void onCodeReceived(int code);
		public void onGameSeatsUpdated(@NonNull List<GameSeatInfo> seats);
		public void onPlayUpdated(@NonNull PlayUpdateInfo update, UserInfo sender);
		public void onPlayTimeUpdated(@NonNull PlayTimeUpdateInfo info, UserInfo sender);
		public void onPlayVideoReceived(PlayVideoInfo video, UserInfo sender);
		public void onStateReset();
		public void onRefreshRequested();
	}
}
