/*
 * Builds the option card an admin sees for a room user; the online flag picks between two layouts
 * and decides which extra buttons get click handling. Greeting, report and the chat toggle are
 * wired in both cases, and the toggle shows the opposite of the user's current chat state.
 */
package app.room.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

public class AdminOptionsDialog extends UserInfoDialog {

    public boolean online;

    public AdminOptionsDialog(@NonNull Context context, @NonNull UserInfo userInfo, UserCardDialogs.UserCardListener listener, boolean online) {
        super(context, userInfo, listener);
        this.online = online;
    }

    @Override
    public int getLayoutResId() {
        return online ? R.layout.dialog_room_info_opt_admin : R.layout.dialog_room_info_opt_admin_offline;
    }

    @Override
    public void onBindContent() {
        contentView.findViewById(R.id.sayHello).setOnClickListener(this);
        contentView.findViewById(R.id.report).setOnClickListener(this);

        ImageView disableChat = contentView.findViewById(R.id.disableChat);
        TextView disableChatTitle = contentView.findViewById(R.id.disableChatTitle);
        // When chat is enabled the button offers to disable it, and the reverse; the same view
        // handles both actions.
        if (userInfo.isEnableChat()) {
            disableChat.setImageResource(R.drawable.room_ic_mic_seat_opt_disable_chat);
            disableChatTitle.setText(R.string.room_disable_chat);
        } else {
            disableChat.setImageResource(R.drawable.room_ic_mic_seat_opt_enable_chat);
            disableChatTitle.setText(R.string.room_enable_chat);
        }
        disableChat.setOnClickListener(this);


        // Gift and kick are wired only for an online user, matching the online layout chosen in
        // getLayoutResId.
        if (online) {
            contentView.findViewById(R.id.sendGift).setOnClickListener(this);
            contentView.findViewById(R.id.kick).setOnClickListener(this);
        }
    }

}
