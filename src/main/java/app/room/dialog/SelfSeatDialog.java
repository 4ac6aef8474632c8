/*
 * Shows the mic-seat dialog a normal viewer gets when tapping their own seat. It uses the
 * viewer-self layout and wires only downMicSeatSelf, which BaseMicSeatDialog.onClick turns into
 * OPT_DOWN_MIC_SEAT_SELF.
 */
package app.room.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import app.room.dialog.MicSeatDialogFactory.OptionListener;

/**
 * The dialog when the current viewer on the mic seat tap self
 */
public class SelfSeatDialog extends BaseMicSeatDialog {

    public SelfSeatDialog(@NonNull Context context, @NonNull MicSeatInfo micSeatInfo, @NonNull UserInfo user, OptionListener listener) {
        super(context, micSeatInfo, user, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_mic_seat_opt_viewer_self;
    }

    /**
     * Left empty because this layout offers no actions on other users.
     */
    @Override
    public void bindViewerOptions() {
    }

    @Override
    public void bindSelfOptions() {
        contentView.findViewById(R.id.downMicSeatSelf).setOnClickListener(this);
    }
}
