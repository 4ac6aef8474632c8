/*
 * Builds the option card the room host sees for a user, with the online flag choosing the layout
 * and gating the gift and kick buttons. Compared with the admin card it adds an admin toggle. Each
 * toggle shows the action that would reverse the user's current state, so one view serves both
 * actions of a pair.
 */
package app.room.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

public class HostOptionsDialog extends UserInfoDialog {

    public boolean online;

    public HostOptionsDialog(@NonNull Context context, @NonNull UserInfo userInfo, UserCardDialogs.UserCardListener listener, boolean online) {
        super(context, userInfo, listener);
        this.online = online;
    }

    @Override
    public int getLayoutResId() {
        return online ? R.layout.dialog_room_info_opt_host : R.layout.dialog_room_info_opt_host_offline;
    }

    @Override
    public void onBindContent() {
        contentView.findViewById(R.id.sayHello).setOnClickListener(this);
        contentView.findViewById(R.id.report).setOnClickListener(this);
        ImageView setAdmin = contentView.findViewById(R.id.setAdmin);
        TextView setAdminTitle = contentView.findViewById(R.id.setAdminTitle);
        // A user with manage permission is offered removal of admin rights; anyone else is offered
        // promotion.
        if (userInfo.hasManagePermission()) {
            setAdmin.setImageResource(R.drawable.room_ic_mic_seat_opt_remove_admin);
            setAdminTitle.setText(R.string.room_remove_admin);
        } else {
            setAdmin.setImageResource(R.drawable.room_ic_mic_seat_opt_set_admin);
            setAdminTitle.setText(R.string.room_set_admin);
        }
        setAdmin.setOnClickListener(this);

        ImageView disableChat = contentView.findViewById(R.id.disableChat);
        TextView disableChatTitle = contentView.findViewById(R.id.disableChatTitle);
        // Enabled chat shows the disable action, and disabled chat shows the enable action.
        if (userInfo.isEnableChat()) {
            disableChat.setImageResource(R.drawable.room_ic_mic_seat_opt_disable_chat);
            disableChatTitle.setText(R.string.room_disable_chat);
        } else {
            disableChat.setImageResource(R.drawable.room_ic_mic_seat_opt_enable_chat);
            disableChatTitle.setText(R.string.room_enable_chat);
        }
        disableChat.setOnClickListener(this);

        // Gift and kick get click handling only when the user is online.
        if (online) {
            contentView.findViewById(R.id.sendGift).setOnClickListener(this);
            contentView.findViewById(R.id.kick).setOnClickListener(this);
        }
    }

}
