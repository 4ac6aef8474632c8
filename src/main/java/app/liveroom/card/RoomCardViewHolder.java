/*
 * Shows the first room of a card's room list as a large card with a cover, host avatar and name,
 * online count, room name, lock badge and play-type label. bindViews looks up the child views once
 * and builds a single click listener that reads currentRoom when clicked, so one listener serves
 * every rebind. bind either hides the item and clears currentRoom when the list is empty, or fills
 * the views, attaches the listener and writes the card id and position onto the room before a
 * click forwards it through onRoomClicked.
 */
package app.liveroom.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media.R;

import com.obleza.liveroom.bean.CardInfo;
import com.obleza.liveroom.bean.CardRoomInfo;
import com.obleza.liveroom.widgets.DrawableTextView;

import app.room.card.CardViewHolder;
import app.image.ImageLoader;
import app.device.DensityUtils;

import java.util.List;

/**
 * 大卡片
 */
public class RoomCardViewHolder extends CardViewHolder {
    public TextView title;
    public ImageView icon;
    public ImageView hostIcon;
    public TextView hostName;
    public TextView onlineUsers;
    public TextView roomName;
    public ImageView lockIcon;
    public DrawableTextView playType;

    /**
     * Room shown by the last bind, or null after an empty card; the click listener reads it at
     * click time, so clicks always reach the latest bound room.
     */
    public CardRoomInfo currentRoom;
    /**
     * Cover corner radius, 10dp converted to pixels once when the holder is created.
     */
    public int iconRadius = DensityUtils.dpToPx(10f);

    public RoomCardViewHolder(@NonNull View itemView, String pageType, int spanCount) {
        super(itemView, pageType, spanCount);
    }

    @Override
    public void bindViews(View rootView) {
        title = rootView.findViewById(R.id.title);
        icon = rootView.findViewById(R.id.icon);
        hostIcon = rootView.findViewById(com.obleza.liveroom.R.id.hostIcon);
        hostName = rootView.findViewById(com.obleza.liveroom.R.id.hostName);
        onlineUsers = rootView.findViewById(com.obleza.liveroom.R.id.onlineUsers);
        roomName = rootView.findViewById(com.obleza.liveroom.R.id.name);
        lockIcon = rootView.findViewById(com.obleza.liveroom.R.id.lock);
        playType = rootView.findViewById(com.obleza.liveroom.R.id.playType);

        // The lambda reads currentRoom when the click happens, not when it is created. The
        // listener built once here therefore stays correct across rebinds, and bind attaches or
        // detaches it.
        itemClickListener = view -> onRoomClicked(currentRoom);
    }

    @Override
    public void bind(Context context, CardInfo card, int position) {
        List<CardRoomInfo> list = card.getRoomList();
        // INVISIBLE rather than GONE keeps the item's space in the layout. Clearing the listener
        // and currentRoom stops a recycled holder from opening a room left over from a previous
        // card.
        if (list == null || list.size() <= 0) {
            itemView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
            currentRoom = null;
            return;
        }
        if (TextUtils.isEmpty(card.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(card.getTitle());
        }
        itemView.setVisibility(View.VISIBLE);
        // Only the first room is shown; any further rooms in the list are ignored.
        CardRoomInfo room = list.get(0);
        ImageLoader.loadPlaceholderRounded(context, room.getIcon(), icon,
                com.obleza.liveroom.R.drawable.def_room_cover_large, iconRadius);
        ImageLoader.loadBitmapWithPlaceholder(context, room.getHostIcon(), hostIcon,
                com.obleza.liveroom.R.drawable.room_ic_def_head_icon);

        // Empty names are set to "" explicitly, so a recycled view never keeps the previous room's
        // text. Non-empty names are trimmed, for example " abc " becomes "abc".
        if (!TextUtils.isEmpty(room.getHostName())) {
            hostName.setText(room.getHostName().trim());
        } else {
            hostName.setText("");
        }
        onlineUsers.setText(String.valueOf(room.getOnlineUsers()));
        if (!TextUtils.isEmpty(room.getName())) {
            roomName.setText(room.getName().trim());
        } else {
            roomName.setText("");
        }
        // Visibility is set in both branches because recycled holders may still show the lock from
        // an earlier room.
        if (room.isLock()) {
            lockIcon.setVisibility(View.VISIBLE);
        } else {
            lockIcon.setVisibility(View.GONE);
        }
        // Values 2 and 4 share the game label and 3 gets the movie label. Any other value,
        // including 0 or 1, falls back to the audio chat label and icon.
        switch (room.getPlayType()) {
            case 2:
            case 4:
                playType.setText(com.obleza.liveroom.R.string.card_play_type_game);
                playType.setDrawableLeft(com.obleza.liveroom.R.drawable.ic_card_play_type_game);
                break;
            case 3:
                playType.setText(com.obleza.liveroom.R.string.card_play_type_movie);
                playType.setDrawableLeft(com.obleza.liveroom.R.drawable.ic_card_play_type_movie);
                break;
            default:
                playType.setText(com.obleza.liveroom.R.string.card_play_type_audio_chat);
                playType.setDrawableLeft(com.obleza.liveroom.R.drawable.ic_card_play_type_audio_chat);
                break;
        }

        itemView.setOnClickListener(itemClickListener);
        currentRoom = room;

        // The card id and the fixed position "1" are written onto the room object itself, so the
        // room passed on by a click carries them.
        if (currentRoom != null) {
            currentRoom.setCardId(card.getId());
            currentRoom.setCardPosition("1");
        }
    }
}
