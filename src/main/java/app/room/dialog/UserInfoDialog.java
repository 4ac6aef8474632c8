/*
 * Bottom dialog that shows one user's avatar, gender, name, id and signature. onCreate inflates
 * the layout named by getLayoutResId, fills in the user fields, then calls the empty onBindContent
 * hook, where subclasses such as AdminUserInfoDialog wire their own buttons. Clicks on those
 * buttons arrive in onClick, which turns the view id into a MicSeatDialogFactory code. The code
 * goes to the listener with the user, and the dialog is dismissed.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.UserInfo;

import app.image.ImageLoader;

import androidx.annotation.NonNull;

/**
 * 用户信息弹窗
 */
public class UserInfoDialog extends NoTitleDialog implements View.OnClickListener {
    /**
     * Assigned only in onCreate, so it is null until the dialog is created. Subclasses may use it
     * in onBindContent, which runs afterwards.
     */
    public ConstraintLayout contentView;
    public UserInfo userInfo;
    public UserCardDialogs.UserCardListener actionListener;

    public UserInfoDialog(@NonNull Context context, @NonNull UserInfo userInfo,
                          UserCardDialogs.UserCardListener listener) {
        super(context);
        this.userInfo = userInfo;
        this.actionListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A view id that matches no case is reported as OPT_NONE.
        int actType = MicSeatDialogFactory.OPT_NONE;
        switch (v.getId()) {
            case R.id.setAdmin:
                // The action depends on the current state. A user who already has manage
                // permission yields OPT_UNSET_ADMIN; otherwise OPT_SET_ADMIN.
                actType = userInfo.hasManagePermission() ? MicSeatDialogFactory.OPT_UNSET_ADMIN : MicSeatDialogFactory.OPT_SET_ADMIN;
                break;
            case R.id.disableChat:
                actType = userInfo.isEnableChat() ? MicSeatDialogFactory.OPT_DISABLE_CHAT : MicSeatDialogFactory.OPT_ENABLE_CHAT;
                break;
            case R.id.sendGift:
                actType = MicSeatDialogFactory.OPT_SEND_GIFT;
                break;
            case R.id.kick:
                actType = MicSeatDialogFactory.OPT_KICK;
                break;
            case R.id.sayHello:
                actType = MicSeatDialogFactory.OPT_SAY_HELLO;
                break;
            case R.id.report:
                actType = MicSeatDialogFactory.OPT_REPORT;
                break;
        }
        if (actionListener != null) {
            actionListener.onUserOpt(actType, userInfo);
        }
        // Dismisses after every click, even when no listener is set.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The root view of whatever layout getLayoutResId returns must be a ConstraintLayout, or
        // this cast throws.
        contentView = (ConstraintLayout) View.inflate(getContext(), getLayoutResId(), null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            window.setWindowAnimations(R.style.AnimBottomInOut);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        // User fields are bound before the subclass hook, and both need contentView from above.
        bindUserInfo();
        onBindContent();
    }

    /**
     * Subclasses override this to supply a layout, which must still contain the view ids read in
     * bindUserInfo.
     */
    public int getLayoutResId() {
        return R.layout.dialog_user_info_head;
    }

    /**
     * Hook for subclasses; it runs once per onCreate, after the user fields are filled.
     */
    public void onBindContent() {
    }

    private void bindUserInfo() {
        ImageView icon = contentView.findViewById(R.id.userIcon);
        ImageView gender = contentView.findViewById(R.id.userGender);
        TextView userName = contentView.findViewById(R.id.userName);
        TextView userId = contentView.findViewById(R.id.userId);
        TextView signature = contentView.findViewById(R.id.userSignature);

        // The placeholder drawable is shown until the icon loads.
        ImageLoader.loadBitmapWithPlaceholder(getContext(),
                userInfo.getIcon(), icon, R.drawable.room_ic_def_head_icon);
        // For a sex value other than male or female, the gender image keeps whatever the layout
        // defines.
        if (userInfo.getSex() == UserInfo.USER_SEX_MALE) {
            gender.setImageResource(R.drawable.room_sex_man);
        } else if (userInfo.getSex() == UserInfo.USER_SEX_FEMALE) {
            gender.setImageResource(R.drawable.room_sex_women);
        }
        userName.setText(userInfo.getNickName());
        // The user id is formatted into the room_user_id string resource.
        userId.setText(getContext().getString(R.string.room_user_id, userInfo.getId()));
        signature.setText(userInfo.getSignature());
    }
}
