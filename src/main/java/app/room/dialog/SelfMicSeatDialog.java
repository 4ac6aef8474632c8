/*
 * Fills the mic-seat option sheet from dialog_room_mic_seat_opt_manager_self with two actions: a
 * close/reopen toggle for the seat and the downMicSeatSelf entry. Both send their clicks to this
 * dialog.
 */
package app.room.dialog;

import android.content.Context;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import androidx.annotation.NonNull;

/**
 * 麦位操作弹窗：只提供关闭麦位和自己下麦
 */
public class SelfMicSeatDialog extends BaseMicSeatDialog {

    public SelfMicSeatDialog(@NonNull Context context, @NonNull MicSeatInfo micSeat, @NonNull UserInfo user, MicSeatDialogFactory.OptionListener listener) {
        super(context, micSeat, user, listener);
    }

    @Override
    public void bindSelfOptions() {
        TextView closeMicSeat = contentView.findViewById(R.id.closeMicSeat);
        // The label offers the opposite of the seat's current closed state.
        closeMicSeat.setText(micSeat.isClosed() ? R.string.room_remove_close_mic_seat : R.string.room_set_close_mic_seat);
        closeMicSeat.setOnClickListener(this);
        contentView.findViewById(R.id.downMicSeatSelf).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_mic_seat_opt_manager_self;
    }

    /**
     * Left empty, so no viewer controls get click handlers in this dialog.
     */
    @Override
    public void bindViewerOptions() {

    }
}
