/*
 * Binds a ConversationInfo to one list row. On each bind it picks the background colour from the
 * pinned flag and loads the avatar with the adapter's radius. It then fills in the title, the last
 * message's extra text, a formatted time and an unread badge. The row's views are looked up once
 * in the constructor and reused on every later bind.
 */
package com.tencent.qcloud.tim.holder;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.holder.ConversationBaseHolder;
import com.obleza.liveroom.R;

import app.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A conversation row (layout conversation_adapter): avatar rounded with the list's radius, title,
 * last message, time and unread badge. Pinned rows get the pinned background.
 */
public class CustomConversationCommonHolder extends ConversationBaseHolder {

    public ImageView conversationIcon;
    public TextView titleText;
    public TextView messageText;
    public TextView timeText;
    public TextView unreadText;

    public CustomConversationCommonHolder(View itemView) {
        super(itemView);
        conversationIcon = itemView.findViewById(R.id.conversation_icon);
        titleText = itemView.findViewById(R.id.conversation_title);
        messageText = itemView.findViewById(R.id.conversation_last_msg);
        timeText = itemView.findViewById(R.id.conversation_time);
        unreadText = itemView.findViewById(R.id.conversation_unread);
    }

    @Override
    public void layoutViews(ConversationInfo conversation, int position) {
        // Set on every bind, not only for pinned rows, because a recycled row would otherwise keep
        // the previous conversation's colour.
        itemView.setBackgroundColor(itemView.getResources().getColor(
                conversation.isTop() ? R.color.conversation_top_color : R.color.white));
        ImageLoader.loadRounded(itemView.getContext(), conversation.getIconUrl(), conversationIcon,
                R.drawable.room_ic_def_head_icon, mAdapter.getItemAvatarRadius());
        titleText.setText(conversation.getTitle());
        // A conversation with no last message shows an empty line instead of text left over from a
        // recycled row.
        messageText.setText(conversation.getLastMessage() != null ? conversation.getLastMessage().getExtra() : "");
        timeText.setText(formatTime(conversation.getLastMessageTime()));
        // More than 99 unread shows "99+"; none hides the badge.
        int unread = conversation.getUnRead();
        if (unread > 0) {
            unreadText.setVisibility(View.VISIBLE);
            unreadText.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else {
            unreadText.setVisibility(View.GONE);
        }
    }

    // Today's messages show the time of day, older ones the date.
    private static String formatTime(long seconds) {
        // A zero or negative timestamp leaves the time blank.
        if (seconds <= 0) {
            return "";
        }
        // The timestamp arrives in seconds; for example, 1,000 seconds becomes 1,000,000 ms for
        // DateUtils and Date.
        long millis = seconds * 1000;
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
