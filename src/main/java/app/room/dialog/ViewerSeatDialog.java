/*
 * Shows the mic-seat dialog a normal viewer gets for another user's seat. Only the gift, hello and
 * report views are wired, and BaseMicSeatDialog.onClick maps them to OPT_SEND_GIFT, OPT_SAY_HELLO
 * and OPT_REPORT.
 */
package app.room.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import app.room.dialog.MicSeatDialogFactory.OptionListener;

/**
 * The dialog when a normal viewer taps another user's mic seat.
 */
public class ViewerSeatDialog extends BaseMicSeatDialog {

    public ViewerSeatDialog(@NonNull Context context, @NonNull MicSeatInfo micSeatInfo, @NonNull UserInfo user, OptionListener listener) {
        super(context, micSeatInfo, user, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_mic_seat_opt_viewer;
    }

    @Override
    public void bindViewerOptions() {
        contentView.findViewById(R.id.sendGift).setOnClickListener(this);
        contentView.findViewById(R.id.sayHello).setOnClickListener(this);
        contentView.findViewById(R.id.report).setOnClickListener(this);
    }

    /**
     * Left empty because the factory only picks this dialog when the tapped seat belongs to
     * someone other than the viewer.
     */
    @Override
    public void bindSelfOptions() {
    }
}
