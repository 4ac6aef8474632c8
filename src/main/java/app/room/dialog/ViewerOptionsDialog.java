/*
 * Builds the option card a regular viewer sees for a user, using one layout for both online and
 * offline users. Greeting and report always get click handling. The gift button and its label are
 * shown and wired only when the user is online, and are removed from the layout otherwise.
 */
package app.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

public class ViewerOptionsDialog extends UserInfoDialog {

    public boolean online;

    public ViewerOptionsDialog(@NonNull Context context, @NonNull UserInfo userInfo, UserCardDialogs.UserCardListener listener, boolean online) {
        super(context, userInfo, listener);
        this.online = online;
    }

    @Override
    public void onBindContent() {
        contentView.findViewById(R.id.sayHello).setOnClickListener(this);
        contentView.findViewById(R.id.report).setOnClickListener(this);

        ImageView sendGift = contentView.findViewById(R.id.sendGift);
        TextView sendGiftTitle = contentView.findViewById(R.id.sendGiftTitle);
        if (online) {
            sendGift.setVisibility(View.VISIBLE);
            sendGiftTitle.setVisibility(View.VISIBLE);
            sendGift.setOnClickListener(this);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no space.
            sendGift.setVisibility(View.GONE);
            sendGiftTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_room_info_opt_viewer;
    }
}
