/*
 * Binds the first room of a card's room list into a single-room item view. The view shows the
 * room's cover, name, lock badge, online-user count (colored by whether the count is positive) and
 * room id. bindViews looks the views up, and bind fills them and records the shown room in
 * currentRoom, which both listeners read when they fire. A null or empty room list hides the item
 * but keeps its space.
 */
package app.liveroom.card;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.CardInfo;
import com.obleza.liveroom.bean.CardRoomInfo;

import androidx.annotation.NonNull;

import app.image.ImageLoader;
import app.room.card.CardViewHolder;
import app.device.DensityUtils;

import java.util.List;

/**
 * 房间卡片 ViewHolder（包含 1 个房间小卡片）
 */
public class SingleRoomCardHolder extends CardViewHolder {

    /**
     * Converted from 10 dp to pixels once per holder and passed to the image loader along with the
     * cover.
     */
    public int coverPadding = DensityUtils.dp2px(10.0F);
    public ImageView cover;
    public TextView roomName;
    public TextView roomIdView;
    public TextView onlineUsersView;
    public ImageView lockIcon;
    /**
     * Copy of the style given to the constructor; bind compares it with 2004 to decide whether the
     * long-press listener is attached.
     */
    public int cardType;
    /**
     * Room currently shown, set at the end of bind; both listeners read this field at event time
     * rather than capturing a room, so they follow each rebind.
     */
    public CardRoomInfo currentRoom;

    public SingleRoomCardHolder(@NonNull View itemView, String channelId, int cardStyle) {
        super(itemView, channelId, cardStyle);
        this.cardType = cardStyle;
    }

    @Override
    public void bindViews(View itemView) {
        cover = (ImageView) itemView.findViewById(androidx.media.R.id.icon);
        roomName = (TextView) itemView.findViewById(R.id.name);
        roomIdView = (TextView) itemView.findViewById(R.id.roomId);
        onlineUsersView = (TextView) itemView.findViewById(R.id.onlineUsers);
        lockIcon = (ImageView) itemView.findViewById(R.id.lock);
        itemClickListener = v -> {
            // 点击事件
            onRoomClicked(currentRoom);
        };
        itemLongClickListener = v -> {
            // 长按事件
            onActionClicked(currentRoom.getId(), currentRoom.getName());
            return true;
        };
    }

    @Override
    public void bind(Context context, CardInfo cardInfo, int position) {
        List<CardRoomInfo> roomInfos = cardInfo.getRoomList();
        if (roomInfos != null && roomInfos.size() > 0) {
            itemView.setVisibility(View.VISIBLE);
            // Only the first entry is used; any further rooms in the list are ignored.
            CardRoomInfo roomInfo = roomInfos.get(0);
            ImageLoader.loadWithPlaceholder(context, roomInfo.getIcon(), cover, R.drawable.def_room_cover, coverPadding);
            roomName.setText(roomInfo.getName());
            if (roomInfo.isLock()) {
                lockIcon.setVisibility(View.VISIBLE);
            } else {
                lockIcon.setVisibility(View.GONE);
            }
            onlineUsersView.setText(context.getString(R.string.card_online_users, roomInfo.getOnlineUsers()));
            // Counts above zero get the first color; a count of zero or below gets the second.
            if (roomInfo.getOnlineUsers() > 0) {
                onlineUsersView.setTextColor(Color.parseColor("#3866FF"));
            } else {
                onlineUsersView.setTextColor(Color.parseColor("#888888"));
            }
            roomIdView.setText(context.getString(R.string.card_room_id, roomInfo.getId()));

            itemView.setOnClickListener(itemClickListener);
            // Only card style 2004 gets a long-press handler.
            if (cardType == 2004) {
                itemView.setOnLongClickListener(itemLongClickListener);
            }
            currentRoom = roomInfo;
        } else {
            // INVISIBLE rather than GONE keeps the item's space in the layout. Clearing the click
            // listener and currentRoom means a tap no longer reports the previously bound room.
            itemView.setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(null);
            currentRoom = null;
        }
    }
}
