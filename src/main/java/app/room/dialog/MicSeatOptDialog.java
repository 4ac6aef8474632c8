/*
 * Shows a bottom sheet of actions for one mic seat and reports the chosen action as an operation
 * code. The seat and listener come in through the constructor. onCreate builds the sheet, labels
 * the lock and close rows from the seat's current state and sends every row's click to onClick.
 * onClick turns the clicked row into a MicSeatDialogFactory code, hands it with the seat to the
 * listener and then dismisses, so any row, cancel included, closes the sheet.
 */
package app.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;

public class MicSeatOptDialog extends Dialog implements View.OnClickListener {
    public MicSeatInfo micSeat;
    public MicSeatDialogFactory.OptionListener listener;

    public MicSeatOptDialog(@NonNull Context context, @NonNull MicSeatInfo seat, MicSeatDialogFactory.OptionListener listener) {
        super(context);
        this.micSeat = seat;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent because setContentView attaches it to the dialog
        // window.
        View dialogView = View.inflate(getContext(), R.layout.dialog_room_empty_mic_seat_opt_manager, null);
        setContentView(dialogView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Clearing the window background lets the layout's own background show; MATCH_PARENT
            // width with WRAP_CONTENT height spans the sheet across the screen bottom.
            window.setBackgroundDrawable(null);
            window.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        TextView pos = dialogView.findViewById(R.id.position);
        TextView selfUp = dialogView.findViewById(R.id.upMicSeatSelf);
        TextView up = dialogView.findViewById(R.id.upMicSeat);
        TextView lock = dialogView.findViewById(R.id.lockMicSeat);
        TextView close = dialogView.findViewById(R.id.closeMicSeat);
        TextView cancel = dialogView.findViewById(R.id.cancel);

        pos.setText(micSeat.getName(getContext()));
        selfUp.setText(getContext().getString(R.string.room_up_mic_seat_self));
        // Labels are fixed at creation: a locked seat offers unlock and an unlocked one offers
        // lock, and the close row works the same way.
        lock.setText(micSeat.isLocked() ? getContext().getString(R.string.room_unlock_mic_seat) :
                getContext().getString(R.string.room_lock_mic_seat));
        close.setText(micSeat.isClosed() ? getContext().getString(R.string.room_remove_close_mic_seat) :
                getContext().getString(R.string.room_set_close_mic_seat));
        selfUp.setOnClickListener(this);
        up.setOnClickListener(this);
        lock.setOnClickListener(this);
        close.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // operation code handed to the listener; 0 when cancelled
        int op = MicSeatDialogFactory.OPT_NONE;
        switch (view.getId()) {
            case R.id.upMicSeatSelf:
                op = MicSeatDialogFactory.OPT_SWAP_MIC_SEAT;
                break;
            case R.id.upMicSeat:
                op = MicSeatDialogFactory.OPT_UP_MIC_SEAT;
                break;
            case R.id.lockMicSeat:
                // The seat state is read again at click time, so while it hasn't changed since
                // onCreate the code matches the label shown, e.g. a locked seat yields
                // OPT_UNLOCK_MIC_SEAT.
                op = micSeat.isLocked() ? MicSeatDialogFactory.OPT_UNLOCK_MIC_SEAT : MicSeatDialogFactory.OPT_LOCK_MIC_SEAT;
                break;
            case R.id.closeMicSeat:
                op = micSeat.isClosed() ? MicSeatDialogFactory.OPT_OPEN_MIC_SEAT : MicSeatDialogFactory.OPT_CLOSE_MIC_SEAT;
                break;
            // The cancel row lands here and keeps OPT_NONE, yet the listener below is still called
            // with it.
            default:
                break;
        }
        if (listener != null) {
            listener.onOptionSelected(op, micSeat);
        }
        dismiss();
    }
}
