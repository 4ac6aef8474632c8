/*
 * Fills the mic-seat option sheet from dialog_room_mic_seat_opt_host with the widest set of
 * actions among these dialogs. For the seat it offers close, lock, take down and, optionally,
 * swap. For the seated user it offers gift, greeting, report, an admin toggle, a chat toggle and
 * kick. Toggle labels and icons are chosen from the current seat and user state, and each bound
 * control sends its click to this dialog.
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
 * 麦位操作弹窗：在麦位管理之外还可设置/取消管理员、禁言、踢出
 */
public class HostMicSeatDialog extends BaseMicSeatDialog {

    /**
     * Whether the swap entry is offered; set once at construction.
     */
    private  boolean canSwap;

    public HostMicSeatDialog(@NonNull Context context, @NonNull MicSeatInfo micSeat, @NonNull UserInfo user, boolean canSwap, MicSeatDialogFactory.OptionListener listener) {
        super(context, micSeat, user, listener);
        this.canSwap = canSwap;
    }

    @Override
    public void bindSelfOptions() {

        TextView closeMicSeat = contentView.findViewById(R.id.closeMicSeat);
        closeMicSeat.setText(micSeat.isClosed() ? R.string.room_remove_close_mic_seat : R.string.room_set_close_mic_seat);
        closeMicSeat.setOnClickListener(this);

        TextView lockMicSeat = contentView.findViewById(R.id.lockMicSeat);
        lockMicSeat.setText(micSeat.isLocked() ? R.string.room_unlock_mic_seat : R.string.room_lock_mic_seat);
        lockMicSeat.setOnClickListener(this);

        TextView downMicSeat = contentView.findViewById(R.id.downMicSeat);
        downMicSeat.setOnClickListener(this);

        TextView swapMicSeat = contentView.findViewById(R.id.swapMicSeat);
        // Without swap, the entry and dividerV2 are hidden together, so no stray separator is
        // left.
        if (canSwap) {
            swapMicSeat.setOnClickListener(this);
        } else {
            swapMicSeat.setVisibility(View.GONE);
            contentView.findViewById(R.id.dividerV2).setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViewerOptions() {
        contentView.findViewById(R.id.sendGift).setOnClickListener(this);
        contentView.findViewById(R.id.sayHello).setOnClickListener(this);
        contentView.findViewById(R.id.report).setOnClickListener(this);

        ImageView adminIcon = contentView.findViewById(R.id.setAdmin);
        TextView adminTitle = contentView.findViewById(R.id.setAdminTitle);
        // The admin entry flips: a user who is already an admin is offered removal, and anyone
        // else is offered promotion.
        if (user.isAdmin()) {
            adminIcon.setImageResource(R.drawable.room_ic_mic_seat_opt_remove_admin);
            adminTitle.setText(R.string.room_remove_admin);
        } else {
            adminIcon.setImageResource(R.drawable.room_ic_mic_seat_opt_set_admin);
            adminTitle.setText(R.string.room_set_admin);
        }
        // Only the icon takes clicks; the title just labels it.
        adminIcon.setOnClickListener(this);

        ImageView disableChatIcon = contentView.findViewById(R.id.disableChat);
        TextView disableChatTitle = contentView.findViewById(R.id.disableChatTitle);

        // The chat entry offers the opposite of the current state: a user who can chat is offered
        // muting, and a muted user is offered unmuting.
        if(user.isEnableChat()){
            disableChatIcon.setImageResource(R.drawable.room_ic_mic_seat_opt_disable_chat);
            disableChatTitle.setText(R.string.room_disable_chat);
        }else {
            disableChatIcon.setImageResource(R.drawable.room_ic_mic_seat_opt_enable_chat);
            disableChatTitle.setText(R.string.room_enable_chat);
        }
        disableChatIcon.setOnClickListener(this);
        contentView.findViewById(R.id.kick).setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_mic_seat_opt_host;
    }
}
