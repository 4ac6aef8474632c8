/*
 * Shows a dialog anchored to the bottom of the screen for one mic seat and the user on it, and
 * turns a tap on one of its option views into an option code for a listener. onCreate inflates the
 * subclass's layout into contentView and fills the shared user header. It then lets the subclass
 * attach this dialog as the click listener for the option views its layout holds, through
 * bindViewerOptions and bindSelfOptions. onClick maps the tapped view id to a code from
 * MicSeatDialogFactory, passes that code and the seat to the listener, and closes the dialog.
 */
package app.room.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MicSeatInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import app.image.ImageLoader;
import app.room.dialog.MicSeatDialogFactory.OptionListener;

import static app.room.dialog.MicSeatDialogFactory.*;

public abstract class BaseMicSeatDialog extends NoTitleDialog implements View.OnClickListener {

    /**
     * Root view inflated in onCreate. It is null until then, and every bind method looks its views
     * up here, so none of them can run before inflation.
     */
    public ConstraintLayout contentView;
    public MicSeatInfo micSeat;
    public UserInfo user;
    public OptionListener listener;
    public Context context;

    public BaseMicSeatDialog(@NonNull Context context, @NonNull MicSeatInfo micSeatInfo, @NonNull UserInfo user, OptionListener listener) {
        super(context);
        this.context = context;
        this.micSeat = micSeatInfo;
        this.user = user;
        this.listener = listener;
    }

    /**
     * The root of this layout must be a ConstraintLayout because onCreate casts it to one. The
     * layout must also hold the userIcon, userGender, userName, userId and userSignature views
     * that bindUserInfo reads.
     */
    public abstract int getLayoutId();

    /**
     * Runs during onCreate after the header is filled. A subclass registers this dialog as click
     * listener on the option views its layout contains, or leaves the body empty.
     */
    public abstract void bindViewerOptions();

    public abstract void bindSelfOptions();

    private void bindUserInfo() {
        ImageView userIcon = contentView.findViewById(R.id.userIcon);
        ImageView userGender = contentView.findViewById(R.id.userGender);
        TextView userName = contentView.findViewById(R.id.userName);
        TextView userId = contentView.findViewById(R.id.userId);
        TextView userSignature = contentView.findViewById(R.id.userSignature);

        ImageLoader.loadBitmapWithPlaceholder(getContext(), user.getIcon(), userIcon, R.drawable.room_ic_def_head_icon);
        // 1 = male, 2 = female
        if (user.getSex() == UserInfo.USER_SEX_MALE) {
            userGender.setImageResource(R.drawable.room_sex_man);
        } else if (user.getSex() == UserInfo.USER_SEX_FEMALE) {
            userGender.setImageResource(R.drawable.room_sex_women);
        }
        // A sex value matching neither constant leaves the gender image as the layout sets it.
        userName.setText(user.getNickName());
        userId.setText(getContext().getString(R.string.room_user_id, user.getId()));
        userSignature.setText(user.getSignature());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = (ConstraintLayout) View.inflate(getContext(), getLayoutId(), null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setBackgroundDrawable(null);
            dialogWindow.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }

        // These calls come after setContentView, so contentView is already inflated when each one
        // looks up its views.
        bindUserInfo();
        bindViewerOptions();
        bindSelfOptions();
    }

    @Override
    public void onClick(View v) {
        // Stays 0, the value of OPT_NONE, when the tapped id matches no case, and the listener
        // still receives it.
        int opt = 0;
        switch (v.getId()) {
            case R.id.swapMicSeat:
                opt = OPT_SWAP_MIC_SEAT;
                break;
            case R.id.downMicSeatSelf:
                opt = OPT_DOWN_MIC_SEAT_SELF;
                break;
            case R.id.downMicSeat:
                opt = OPT_DOWN_MIC_SEAT;
                break;
            case R.id.closeMicSeat:
                // Toggle codes come from the current state. For example, a seat that is closed now
                // yields OPT_OPEN_MIC_SEAT (106) and an open one yields OPT_CLOSE_MIC_SEAT (105).
                // Lock, admin and chat follow the same pattern.
                opt = micSeat.isClosed() ? OPT_OPEN_MIC_SEAT : OPT_CLOSE_MIC_SEAT;
                break;
            case R.id.lockMicSeat:
                opt = micSeat.isLocked() ? OPT_UNLOCK_MIC_SEAT : OPT_LOCK_MIC_SEAT;
                break;
            case R.id.setAdmin:
                opt = user.isAdmin() ? OPT_UNSET_ADMIN : OPT_SET_ADMIN;
                break;
            case R.id.disableChat:
                opt = user.isEnableChat() ? OPT_DISABLE_CHAT : OPT_ENABLE_CHAT;
                break;
            case R.id.kick:
                opt = OPT_KICK;
                break;
            case R.id.sendGift:
                opt = OPT_SEND_GIFT;
                break;
            case R.id.sayHello:
                opt = OPT_SAY_HELLO;
                break;
            case R.id.report:
                opt = OPT_REPORT;
                break;
        }
        // The listener may be null; then a tap only dismisses the dialog.
        if (null != listener) {
            listener.onOptionSelected(opt, micSeat);
        }

        dismiss();
    }
}
