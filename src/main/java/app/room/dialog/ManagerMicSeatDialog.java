/*
 * Fills the mic-seat option sheet from dialog_room_mic_seat_opt_manager. For the seat it offers
 * close, take down, optional swap and lock; for the seated user it offers gift, greeting, a chat
 * toggle, kick and report. It binds the same controls as HostMicSeatDialog except the admin entry.
 * The close, lock and chat toggles show labels based on the current state, and each bound control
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
 * 麦位操作弹窗：关闭/锁定麦位、下麦、换麦，以及送礼、打招呼、禁言、踢出、举报
 */
public class ManagerMicSeatDialog extends BaseMicSeatDialog {

    /**
     * Set once in the constructor; false hides the swap entry.
     */
    private boolean canSwap;

    public ManagerMicSeatDialog(@NonNull Context context, @NonNull MicSeatInfo micSeat, @NonNull UserInfo user, boolean canSwap, MicSeatDialogFactory.OptionListener listener) {
        super(context, micSeat, user, listener);
        this.canSwap = canSwap;
    }

    @Override
    public void bindSelfOptions() {

        TextView closeMicSeat = contentView.findViewById(R.id.closeMicSeat);
        closeMicSeat.setText(micSeat.isClosed() ? R.string.room_remove_close_mic_seat : R.string.room_set_close_mic_seat);
        closeMicSeat.setOnClickListener(this);

        TextView downMicSeat = contentView.findViewById(R.id.downMicSeat);
        downMicSeat.setOnClickListener(this);

        TextView swapMicSeat = contentView.findViewById(R.id.swapMicSeat);
        // When swapping is not allowed, the entry and dividerV2 are hidden together so no stray
        // separator is left.
        if (canSwap) {
            swapMicSeat.setOnClickListener(this);
        } else {
            swapMicSeat.setVisibility(View.GONE);
            contentView.findViewById(R.id.dividerV2).setVisibility(View.GONE);
        }

        TextView lockMicSeat = contentView.findViewById(R.id.lockMicSeat);
        lockMicSeat.setText(micSeat.isLocked() ? R.string.room_unlock_mic_seat : R.string.room_lock_mic_seat);
        lockMicSeat.setOnClickListener(this);
    }


    @Override
    public void bindViewerOptions() {
        contentView.findViewById(R.id.sendGift).setOnClickListener(this);
        contentView.findViewById(R.id.sayHello).setOnClickListener(this);
        ImageView disableChatIcon = contentView.findViewById(R.id.disableChat);
        TextView disableChatTitle = contentView.findViewById(R.id.disableChatTitle);
        // If isEnableChat is true the mute option is shown; if false, the unmute option is shown.
        if(user.isEnableChat()){
            disableChatIcon.setImageResource(R.drawable.room_ic_mic_seat_opt_disable_chat);
            disableChatTitle.setText(R.string.room_disable_chat);
        }else {
            disableChatIcon.setImageResource(R.drawable.room_ic_mic_seat_opt_enable_chat);
            disableChatTitle.setText(R.string.room_enable_chat);
        }
        disableChatIcon.setOnClickListener(this);
        contentView.findViewById(R.id.kick).setOnClickListener(this);
        contentView.findViewById(R.id.report).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_mic_seat_opt_manager;
    }
}
