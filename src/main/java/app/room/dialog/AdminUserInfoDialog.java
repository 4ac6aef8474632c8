/*
 * Bottom dialog that an admin uses on a user in the room. It picks one of two layouts from the
 * admin flag and wires that layout's buttons to the click handling it inherits from
 * UserInfoDialog.
 */
package app.room.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.NonNull;

/**
 * 管理员与房间内在线用户交互
 */
public class AdminUserInfoDialog extends UserInfoDialog {

    /**
     * Chooses the layout and decides whether the gift and kick buttons are wired.
     */
    public boolean admin;

    public AdminUserInfoDialog(@NonNull Context context, @NonNull UserInfo userInfo,
                               UserCardDialogs.UserCardListener listener, boolean admin) {
        super(context, userInfo, listener);
        this.admin = admin;
    }

    @Override
    public int getLayoutResId() {
        // true selects the full admin layout; false selects the offline variant.
        return admin ? R.layout.dialog_room_info_opt_admin :
                R.layout.dialog_room_info_opt_admin_offline;
    }

    @Override
    public void onBindContent() {
        contentView.findViewById(R.id.sayHello).setOnClickListener(this);
        contentView.findViewById(R.id.report).setOnClickListener(this);
        ImageView disableChatIcon = contentView.findViewById(R.id.disableChat);
        TextView disableChatTitle = contentView.findViewById(R.id.disableChatTitle);
        // Icon and title show the action a tap will perform. When chat is enabled they offer to
        // disable it, which matches the OPT_DISABLE_CHAT mapping in the inherited onClick.
        if (userInfo.isEnableChat()) {
            disableChatIcon.setImageResource(R.drawable.room_ic_mic_seat_opt_disable_chat);
            disableChatTitle.setText(R.string.room_disable_chat);
        } else {
            disableChatIcon.setImageResource(R.drawable.room_ic_mic_seat_opt_enable_chat);
            disableChatTitle.setText(R.string.room_enable_chat);
        }
        disableChatIcon.setOnClickListener(this);
        // sendGift and kick get listeners only in admin mode, so the offline layout is not
        // required to contain them.
        if (admin) {
            contentView.findViewById(R.id.sendGift).setOnClickListener(this);
            contentView.findViewById(R.id.kick).setOnClickListener(this);
        }
    }
}
