/*
 * Binds up to three rooms from a card's room list into three fixed slots under an optional title.
 * bindViews looks up every slot's views once, loads the same mask drawable into each slot's mask
 * view, and builds a single click listener. That listener maps the clicked view's id to a slot and
 * reports that slot's room through onRoomClicked. bind shows or hides the title, then calls
 * bindRoom1, bindRoom2 and bindRoom3 with either a room or null, depending on the list size. Each
 * bindRoomN stores its room in roomNInfo, then either fills and wires its slot or hides it and
 * unhooks its clickable views.
 */
package app.liveroom.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.CardInfo;
import com.obleza.liveroom.bean.CardRoomInfo;
import com.obleza.liveroom.widgets.DrawableTextView;

import androidx.annotation.NonNull;

import app.image.ImageLoader;
import app.room.card.CardViewHolder;
import app.device.DensityUtils;

import java.util.List;

/**
 * 房间卡片 ViewHolder（包含 3 个房间小卡片）
 */
public class ThreeRoomCardHolder extends CardViewHolder {

    /**
     * 10 dp converted to pixels; the same value goes to every cover load and twice to each mask
     * load.
     */
    public int coverPadding = DensityUtils.dp2px(10.0F);
    public TextView titleView;
    // 房间 1
    public ImageView room1Cover;
    public ImageView room1HostIcon;
    public TextView room1HostName;
    public TextView room1OnlineUsers;
    public TextView room1Name;
    public ImageView room1LockIcon;
    public DrawableTextView room1PlayType;
    /**
     * Group toggling the visibility of slot 1's views together; it is made INVISIBLE when the slot
     * has no room.
     */
    public Group room1Group;
    // 房间 2
    public ImageView room2Cover;
    public ImageView room2HostIcon;
    public TextView room2HostName;
    public TextView room2OnlineUsers;
    public TextView room2Name;
    public ImageView room2LockIcon;
    public DrawableTextView room2PlayType;
    public Group room2Group;
    // 房间 3
    public ImageView room3Cover;
    public ImageView room3HostIcon;
    public TextView room3HostName;
    public TextView room3OnlineUsers;
    public TextView room3Name;
    public ImageView room3LockIcon;
    public DrawableTextView room3PlayType;
    public Group room3Group;

    /**
     * Room shown in each slot, or null for an empty slot. Each is written first in the matching
     * bindRoomN and read by the click listener only when a click arrives.
     */
    public CardRoomInfo room1Info, room2Info, room3Info;

    public ThreeRoomCardHolder(@NonNull View itemView, String channelId, int cardStyle) {
        super(itemView, channelId, cardStyle);
    }

    @Override
    public void bindViews(View itemView) {
        titleView = (TextView) itemView.findViewById(androidx.media.R.id.title);

        room1Cover = (ImageView) itemView.findViewById(R.id.icon1);
        room1HostIcon = (ImageView) itemView.findViewById(R.id.hostIcon1);
        room1HostName = (TextView) itemView.findViewById(R.id.hostName1);
        room1OnlineUsers = (TextView) itemView.findViewById(R.id.onlineUsers1);
        room1Name = (TextView) itemView.findViewById(R.id.name1);
        room1LockIcon = (ImageView) itemView.findViewById(R.id.lock1);
        room1PlayType = (DrawableTextView) itemView.findViewById(R.id.playType1);
        room1Group = (Group) itemView.findViewById(R.id.group1);
        // The mask view is only needed here, so it stays a local. Its drawable does not depend on
        // the bound room, so it is loaded once here and not on every bind.
        ImageView room1MaskView = (ImageView) itemView.findViewById(R.id.mask1);
        ImageLoader.loadResourceTransform(itemView.getContext(), R.drawable.bg_card_mask, room1MaskView, 0.0F, 0.0F, coverPadding, coverPadding);

        room2Cover = (ImageView) itemView.findViewById(R.id.icon2);
        room2HostIcon = (ImageView) itemView.findViewById(R.id.hostIcon2);
        room2HostName = (TextView) itemView.findViewById(R.id.hostName2);
        room2OnlineUsers = (TextView) itemView.findViewById(R.id.onlineUsers2);
        room2Name = (TextView) itemView.findViewById(R.id.name2);
        room2LockIcon = (ImageView) itemView.findViewById(R.id.lock2);
        room2PlayType = (DrawableTextView) itemView.findViewById(R.id.playType2);
        room2Group = (Group) itemView.findViewById(R.id.group2);
        ImageView room2MaskView = (ImageView) itemView.findViewById(R.id.mask2);
        ImageLoader.loadResourceTransform(itemView.getContext(), R.drawable.bg_card_mask, room2MaskView, 0.0F, 0.0F, coverPadding, coverPadding);

        room3Cover = (ImageView) itemView.findViewById(R.id.icon3);
        room3HostIcon = (ImageView) itemView.findViewById(R.id.hostIcon3);
        room3HostName = (TextView) itemView.findViewById(R.id.hostName3);
        room3OnlineUsers = (TextView) itemView.findViewById(R.id.onlineUsers3);
        room3Name = (TextView) itemView.findViewById(R.id.name3);
        room3LockIcon = (ImageView) itemView.findViewById(R.id.lock3);
        room3PlayType = (DrawableTextView) itemView.findViewById(R.id.playType3);
        room3Group = (Group) itemView.findViewById(R.id.group3);
        ImageView room3MaskView = (ImageView) itemView.findViewById(R.id.mask3);
        ImageLoader.loadResourceTransform(itemView.getContext(), R.drawable.bg_card_mask, room3MaskView, 0.0F, 0.0F, coverPadding, coverPadding);

        // One listener serves every slot: the cover, lock, name, host icon and host name ids of
        // each slot route to that slot's room. bindRoomN attaches it only to those five views per
        // slot, so the online-user count and play-type views never trigger it, and the switch has
        // no default.
        itemClickListener = v -> {
            switch (v.getId()) {
                case R.id.icon1:
                case R.id.lock1:
                case R.id.name1:
                case R.id.hostIcon1:
                case R.id.hostName1:
                    onRoomClicked(room1Info);
                    break;
                case R.id.icon2:
                case R.id.lock2:
                case R.id.name2:
                case R.id.hostIcon2:
                case R.id.hostName2:
                    onRoomClicked(room2Info);
                    break;
                case R.id.icon3:
                case R.id.lock3:
                case R.id.name3:
                case R.id.hostIcon3:
                case R.id.hostName3:
                    onRoomClicked(room3Info);
                    break;
            }
        };
    }

    /**
     * Fills slot 3 from roomInfo or, when it is null, empties it. The room is stored first so the
     * shared click listener reads whatever the slot now shows. With a room, the room object itself
     * is tagged with the card id and position "3", so the object later passed to onRoomClicked
     * carries which card and slot it came from.
     */
    private void bindRoom3(Context context, CardRoomInfo roomInfo, String channelId) {
        this.room3Info = roomInfo;
        if (roomInfo == null) {
            // INVISIBLE keeps the slot's space, so the other slots do not shift. The lock icon is
            // also hidden on its own. Every clickable view is detached, so a tap on the empty slot
            // does nothing.
            room3Group.setVisibility(View.INVISIBLE);
            room3LockIcon.setVisibility(View.GONE);
            room3Cover.setOnClickListener(null);
            room3LockIcon.setOnClickListener(null);
            room3Name.setOnClickListener(null);
            room3HostIcon.setOnClickListener(null);
            room3HostName.setOnClickListener(null);
        } else {
            roomInfo.setCardId(channelId);
            // room3Info was assigned roomInfo just above, so this tags the same object.
            room3Info.setCardPosition("3");
            room3Group.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(context, roomInfo.getIcon(), room3Cover, R.drawable.def_room_cover_large, coverPadding);
            ImageLoader.loadBitmapWithPlaceholder(context, roomInfo.getHostIcon(), room3HostIcon, R.drawable.room_ic_def_head_icon);
            // TextUtils.isEmpty is true for both null and "", so a missing host name becomes blank
            // text instead of calling trim on null. A name made only of spaces passes the check
            // and trims to blank.
            if (!TextUtils.isEmpty(roomInfo.getHostName())) {
                room3HostName.setText(roomInfo.getHostName().trim());
            } else {
                room3HostName.setText("");
            }
            // Shown as the bare number, e.g. 12 becomes "12", unlike the formatted string used by
            // the single-room card.
            room3OnlineUsers.setText(String.valueOf(roomInfo.getOnlineUsers()));
            if (!TextUtils.isEmpty(roomInfo.getName())) {
                room3Name.setText(roomInfo.getName().trim());
            } else {
                room3Name.setText("");
            }
            if (roomInfo.isLock()) {
                room3LockIcon.setVisibility(View.VISIBLE);
            } else {
                room3LockIcon.setVisibility(View.GONE);
            }
            int playType = roomInfo.getPlayType();
            // Types 2 and 4 both show the game label and icon, and 3 shows movie. Any other value,
            // e.g. 0, 1 or 7, falls to audio chat.
            switch (playType) {
                case 2:
                    room3PlayType.setText(R.string.card_play_type_game);
                    room3PlayType.setDrawableLeft(R.drawable.ic_card_play_type_game);
                    break;
                case 3:
                    room3PlayType.setText(R.string.card_play_type_movie);
                    room3PlayType.setDrawableLeft(R.drawable.ic_card_play_type_movie);
                    break;
                case 4:
                    room3PlayType.setText(R.string.card_play_type_game);
                    room3PlayType.setDrawableLeft(R.drawable.ic_card_play_type_game);
                    break;
                default:
                    room3PlayType.setText(R.string.card_play_type_audio_chat);
                    room3PlayType.setDrawableLeft(R.drawable.ic_card_play_type_audio_chat);
                    break;
            }

            // Listeners are attached only when the slot holds a room, matching the null branch
            // that removes them.
            room3Cover.setOnClickListener(itemClickListener);
            room3LockIcon.setOnClickListener(itemClickListener);
            room3Name.setOnClickListener(itemClickListener);
            room3HostIcon.setOnClickListener(itemClickListener);
            room3HostName.setOnClickListener(itemClickListener);
        }
    }

    /**
     * Same steps as bindRoom3, applied to slot 2's views and tagging the room with position "2".
     */
    private void bindRoom2(Context context, CardRoomInfo roomInfo, String channelId) {
        this.room2Info = roomInfo;
        if (roomInfo == null) {
            room2Group.setVisibility(View.INVISIBLE);
            room2LockIcon.setVisibility(View.GONE);
            room2Cover.setOnClickListener(null);
            room2LockIcon.setOnClickListener(null);
            room2Name.setOnClickListener(null);
            room2HostIcon.setOnClickListener(null);
            room2HostName.setOnClickListener(null);
        } else {
            roomInfo.setCardId(channelId);
            room2Info.setCardPosition("2");
            room2Group.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(context, roomInfo.getIcon(), room2Cover, R.drawable.def_room_cover_large, coverPadding);
            ImageLoader.loadBitmapWithPlaceholder(context, roomInfo.getHostIcon(), room2HostIcon, R.drawable.room_ic_def_head_icon);
            if (!TextUtils.isEmpty(roomInfo.getHostName())) {
                room2HostName.setText(roomInfo.getHostName().trim());
            } else {
                room2HostName.setText("");
            }
            room2OnlineUsers.setText(String.valueOf(roomInfo.getOnlineUsers()));
            if (!TextUtils.isEmpty(roomInfo.getName())) {
                room2Name.setText(roomInfo.getName().trim());
            } else {
                room2Name.setText("");
            }
            if (roomInfo.isLock()) {
                room2LockIcon.setVisibility(View.VISIBLE);
            } else {
                room2LockIcon.setVisibility(View.GONE);
            }
            int playType = roomInfo.getPlayType();
            switch (playType) {
                case 2:
                    room2PlayType.setText(R.string.card_play_type_game);
                    room2PlayType.setDrawableLeft(R.drawable.ic_card_play_type_game);
                    break;
                case 3:
                    room2PlayType.setText(R.string.card_play_type_movie);
                    room2PlayType.setDrawableLeft(R.drawable.ic_card_play_type_movie);
                    break;
                case 4:
                    room2PlayType.setText(R.string.card_play_type_game);
                    room2PlayType.setDrawableLeft(R.drawable.ic_card_play_type_game);
                    break;
                default:
                    room2PlayType.setText(R.string.card_play_type_audio_chat);
                    room2PlayType.setDrawableLeft(R.drawable.ic_card_play_type_audio_chat);
                    break;
            }

            room2Cover.setOnClickListener(itemClickListener);
            room2LockIcon.setOnClickListener(itemClickListener);
            room2Name.setOnClickListener(itemClickListener);
            room2HostIcon.setOnClickListener(itemClickListener);
            room2HostName.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public void bind(Context context, CardInfo cardInfo, int position) {
        // A null or empty title removes the title view from the layout with GONE.
        if (TextUtils.isEmpty(cardInfo.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(cardInfo.getTitle());
        }
        List<CardRoomInfo> roomInfos = cardInfo.getRoomList();
        // A list of 2 rooms fills slots 1 and 2 and empties slot 3. A list of 5 rooms fills all
        // three slots from the first three entries and ignores the rest. The three branches below
        // together cover every size above zero.
        if (roomInfos != null && roomInfos.size() > 0) {
            itemView.setVisibility(View.VISIBLE);
            if (roomInfos.size() == 1) {
                bindRoom1(context, roomInfos.get(0), cardInfo.getId());
                bindRoom2(context, null, cardInfo.getId());
                bindRoom3(context, null, cardInfo.getId());
            } else if (roomInfos.size() == 2) {
                bindRoom1(context, roomInfos.get(0), cardInfo.getId());
                bindRoom2(context, roomInfos.get(1), cardInfo.getId());
                bindRoom3(context, null, cardInfo.getId());
            } else if (roomInfos.size() >= 3) {
                bindRoom1(context, roomInfos.get(0), cardInfo.getId());
                bindRoom2(context, roomInfos.get(1), cardInfo.getId());
                bindRoom3(context, roomInfos.get(2), cardInfo.getId());
            }
        } else {
            // A null or empty list hides the whole item but keeps its place; the title has already
            // been set above and the slots are not rebound.
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same steps as bindRoom3, applied to slot 1 with position "1". bind always passes a room
     * here, but the null branch mirrors the other slots.
     */
    private void bindRoom1(Context context, CardRoomInfo roomInfo, String channelId) {
        this.room1Info = roomInfo;
        if (roomInfo == null) {
            room1Group.setVisibility(View.INVISIBLE);
            room1LockIcon.setVisibility(View.GONE);
            room1Cover.setOnClickListener(null);
            room1LockIcon.setOnClickListener(null);
            room1Name.setOnClickListener(null);
            room1HostIcon.setOnClickListener(null);
            room1HostName.setOnClickListener(null);
        } else {
            roomInfo.setCardId(channelId);
            room1Info.setCardPosition("1");
            room1Group.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(context, roomInfo.getIcon(), room1Cover, R.drawable.def_room_cover_large, coverPadding);
            ImageLoader.loadBitmapWithPlaceholder(context, roomInfo.getHostIcon(), room1HostIcon, R.drawable.room_ic_def_head_icon);
            if (!TextUtils.isEmpty(roomInfo.getHostName())) {
                room1HostName.setText(roomInfo.getHostName().trim());
            } else {
                room1HostName.setText("");
            }
            room1OnlineUsers.setText(String.valueOf(roomInfo.getOnlineUsers()));
            if (!TextUtils.isEmpty(roomInfo.getName())) {
                room1Name.setText(roomInfo.getName().trim());
            } else {
                room1Name.setText("");
            }
            if (roomInfo.isLock()) {
                room1LockIcon.setVisibility(View.VISIBLE);
            } else {
                room1LockIcon.setVisibility(View.GONE);
            }
            int playType = roomInfo.getPlayType();
            switch (playType) {
                case 2:
                    room1PlayType.setText(R.string.card_play_type_game);
                    room1PlayType.setDrawableLeft(R.drawable.ic_card_play_type_game);
                    break;
                case 3:
                    room1PlayType.setText(R.string.card_play_type_movie);
                    room1PlayType.setDrawableLeft(R.drawable.ic_card_play_type_movie);
                    break;
                case 4:
                    room1PlayType.setText(R.string.card_play_type_game);
                    room1PlayType.setDrawableLeft(R.drawable.ic_card_play_type_game);
                    break;
                default:
                    room1PlayType.setText(R.string.card_play_type_audio_chat);
                    room1PlayType.setDrawableLeft(R.drawable.ic_card_play_type_audio_chat);
                    break;
            }

            room1Cover.setOnClickListener(itemClickListener);
            room1LockIcon.setOnClickListener(itemClickListener);
            room1Name.setOnClickListener(itemClickListener);
            room1HostIcon.setOnClickListener(itemClickListener);
            room1HostName.setOnClickListener(itemClickListener);
        }
    }
}
