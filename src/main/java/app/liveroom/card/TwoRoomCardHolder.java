/*
 * Binds one or two rooms from a card's room list into two fixed slots under an optional title.
 * bindViews looks up both slots' views, loads the shared mask drawable into each mask view, and
 * builds one click listener. That listener maps a clicked view's id to slot 1 or 2 and passes that
 * slot's stored room to onRoomClicked. bind calls bindRoom1 and bindRoom2, and each records its
 * room in roomNInfo before filling and wiring the slot, or hiding and unhooking it when given
 * null.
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
 * 房间卡片 ViewHolder（包含 2 个房间小卡片）
 */
public class TwoRoomCardHolder extends CardViewHolder {

    /**
     * 10 dp in pixels, used for both cover loads and as the last two arguments of each mask load.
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

    /**
     * Rooms shown in the two slots. The click listener reads these when a click arrives, so they
     * must change whenever a slot is rebound, which bindRoomN does as its first step.
     */
    public CardRoomInfo room1Info, room2Info;

    public TwoRoomCardHolder(@NonNull View itemView, String channelId, int cardStyle) {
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
        // The mask drawable does not depend on the bound room, so it is loaded once per holder
        // here rather than on every bind.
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

        // Ten views share this listener, five per slot; a click from any view outside both id
        // groups does nothing.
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
            }
        };
    }

    /**
     * Unlike the three-room card, an empty slot here uses GONE, so it takes no space in the
     * layout. All five clickable views lose the listener, so the hidden slot reports nothing.
     */
    private void bindRoom2(Context context, CardRoomInfo roomInfo, String channelId) {
        this.room2Info = roomInfo;
        if (roomInfo == null) {
            room2Group.setVisibility(View.GONE);
            room2LockIcon.setVisibility(View.GONE);
            room2Cover.setOnClickListener(null);
            room2LockIcon.setOnClickListener(null);
            room2Name.setOnClickListener(null);
            room2HostIcon.setOnClickListener(null);
            room2HostName.setOnClickListener(null);
        } else {
            roomInfo.setCardId(channelId);
            // room2Info was just set to roomInfo, so this tags the same object. The card id and
            // position "2" stay on the room object and travel with it to onRoomClicked.
            room2Info.setCardPosition("2");
            room2Group.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(context, roomInfo.getIcon(), room2Cover, R.drawable.def_room_cover_large, coverPadding);
            ImageLoader.loadBitmapWithPlaceholder(context, roomInfo.getHostIcon(), room2HostIcon, R.drawable.room_ic_def_head_icon);
            // TextUtils.isEmpty covers both null and "", so trim is only called on a non-empty
            // name. A name made only of spaces trims to blank.
            if (!TextUtils.isEmpty(roomInfo.getHostName())) {
                room2HostName.setText(roomInfo.getHostName().trim());
            } else {
                room2HostName.setText("");
            }
            // The count is shown as a bare number, e.g. 0 becomes "0".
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
            // Types 2 and 4 share the game label and icon, and 3 shows movie. Every other value,
            // e.g. 0 or 5, shows audio chat.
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

            // Listeners are attached only while the slot holds a room; the null branch above
            // removes them again.
            room2Cover.setOnClickListener(itemClickListener);
            room2LockIcon.setOnClickListener(itemClickListener);
            room2Name.setOnClickListener(itemClickListener);
            room2HostIcon.setOnClickListener(itemClickListener);
            room2HostName.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public void bind(Context context, CardInfo cardInfo, int position) {
        // A null or empty title removes the title view with GONE; otherwise it is shown with the
        // text.
        if (TextUtils.isEmpty(cardInfo.getTitle())) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(cardInfo.getTitle());
        }
        List<CardRoomInfo> roomInfos = cardInfo.getRoomList();
        if (roomInfos != null && roomInfos.size() > 0) {
            itemView.setVisibility(View.VISIBLE);
            // Any size from 2 up takes the else branch. 2 rooms fill both slots, and 4 rooms fill
            // both from the first two entries and drop the rest.
            if (roomInfos.size() == 1) {
                bindRoom1(context, roomInfos.get(0), cardInfo.getId());
                bindRoom2(context, null, cardInfo.getId());

            } else {
                bindRoom1(context, roomInfos.get(0), cardInfo.getId());
                bindRoom2(context, roomInfos.get(1), cardInfo.getId());
            }
        } else {
            // A null or empty list hides the whole item while keeping its space; the slots are not
            // rebound.
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fills slot 1 the same way bindRoom2 fills slot 2, tagging the room with position "1". bind
     * never passes null here, but the null branch mirrors slot 2 and hides the slot with GONE.
     */
    private void bindRoom1(Context context, CardRoomInfo roomInfo, String channelId) {
        this.room1Info = roomInfo;
        if (roomInfo == null) {
            room1Group.setVisibility(View.GONE);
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
            // The count is written with String.valueOf, so 25 shows as "25", with no format string
            // around it.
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
