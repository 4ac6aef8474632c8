/*
 * Shows the card of a user outside a live room, reusing UserInfoDialog with its own layout and
 * wiring only the say-hello and report buttons to the inherited click handling.
 */
package app.room.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

public class OutRoomUserOptDialog extends UserInfoDialog {

    public OutRoomUserOptDialog(@NonNull Context context, @NonNull UserInfo userInfo, UserCardDialogs.UserCardListener optListener) {
        super(context, userInfo, optListener);
    }

    @Override
    public void onBindContent() {
        contentView.findViewById(R.id.sayHello).setOnClickListener(this);
        contentView.findViewById(R.id.report).setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_info_opt_out_room;
    }


}
