/*
 * Fills the mic-seat option sheet from the dialog_room_mic_seat_admin_opt_manager layout, using
 * the contentView, micSeat and user fields inherited from BaseMicSeatDialog. For the seat it keeps
 * only the close and lock toggles and hides the down and swap entries and their dividers. For the
 * seated user it keeps gift, greeting and report and hides the chat toggle. Each bound control
 * sends its click to this dialog.
 */
package app.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.NonNull;

/**
 * 麦位操作弹窗：可关闭/锁定麦位，不提供下麦、换麦和禁言选项
 */
public class AdminMicSeatDialog extends BaseMicSeatDialog {


    public AdminMicSeatDialog(@NonNull Context context, @NonNull MicSeatInfo micSeat, @NonNull UserInfo user, MicSeatDialogFactory.OptionListener listener) {
        super(context, micSeat, user, listener);
    }

    @Override
    public void bindSelfOptions() {

        TextView closeMicSeat = contentView.findViewById(R.id.closeMicSeat);
        // The label names the opposite of the current state: a closed seat shows the text to
        // reopen it, and an open seat shows the text to close it.
        closeMicSeat.setText(micSeat.isClosed() ? R.string.room_remove_close_mic_seat : R.string.room_set_close_mic_seat);
        closeMicSeat.setOnClickListener(this);
        TextView downMicSeat = contentView.findViewById(R.id.downMicSeat);
        // Down and swap stay in the shared layout but are set to GONE, which also frees their
        // space. The two dividers next to them are hidden too, so no empty separators remain.
        downMicSeat.setVisibility(View.GONE);
        TextView swapMicSeat = contentView.findViewById(R.id.swapMicSeat);
        swapMicSeat.setVisibility(View.GONE);
        findViewById(R.id.dividerV2).setVisibility(View.GONE);
        findViewById(R.id.dividerV3).setVisibility(View.GONE);
        TextView lockMicSeat = contentView.findViewById(R.id.lockMicSeat);
        lockMicSeat.setText(micSeat.isLocked() ? R.string.room_unlock_mic_seat : R.string.room_lock_mic_seat);
        lockMicSeat.setOnClickListener(this);
    }

    @Override
    public void bindViewerOptions() {
        contentView.findViewById(R.id.sendGift).setOnClickListener(this);
        contentView.findViewById(R.id.sayHello).setOnClickListener(this);
        contentView.findViewById(R.id.report).setOnClickListener(this);
        ImageView disableChatIcon = contentView.findViewById(R.id.disableChat);
        TextView disableChatTitle = contentView.findViewById(R.id.disableChatTitle);
        // The icon and its title are hidden together, so no label is left without its icon.
        disableChatIcon.setVisibility(View.GONE);
        disableChatTitle.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_mic_seat_admin_opt_manager;
    }
}
