/*
 * Gives the activity_login screen typed access to fifteen required child views plus its
 * ConstraintLayout root. The inflate overloads create the tree and hand it to bind. bind looks up
 * the children one by one in declaration order, stops at the first absent one and reports it by
 * name. When every lookup succeeds, it passes all fifteen references and the cast root to the
 * constructor, which stores them in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

/**
 * <p>登录</p>
 */
public final class LoginBinding implements ViewBinding {
    /**
     * The same view bind searched, so every other field here refers to this view or one of its
     * descendants.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckBox agreement;

    @NonNull
    public final TextView chooseOtherWay;

    /**
     * A Guideline is a ConstraintLayout helper used for positioning and is not drawn, but it is
     * still required here; removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineH75;

    @NonNull
    public final TextView login;

    @NonNull
    public final ImageView loginLogo;

    @NonNull
    public final ImageView loginQq;

    @NonNull
    public final ImageView loginWx;

    @NonNull
    public final EditText phoneNumberEt;

    /**
     * Typed as plain View, so any widget at this ID satisfies the lookup; only View methods are
     * available through the field.
     */
    @NonNull
    public final View phoneNumberLineH;

    @NonNull
    public final TextView sendCode;

    @NonNull
    public final EditText verCodeEt;

    @NonNull
    public final View verCodeLine;

    @NonNull
    public final View verCodeLineH;

    @NonNull
    public final TextView welcomeMsg;

    @NonNull
    public final TextView welcomeMsgSecond;

    public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreement,
            @NonNull TextView chooseOtherWay, @NonNull Guideline guidelineH75,
            @NonNull TextView login, @NonNull ImageView loginLogo, @NonNull ImageView loginQq,
            @NonNull ImageView loginWx, @NonNull EditText phoneNumberEt,
            @NonNull View phoneNumberLineH, @NonNull TextView sendCode, @NonNull EditText verCodeEt,
            @NonNull View verCodeLine, @NonNull View verCodeLineH, @NonNull TextView welcomeMsg,
            @NonNull TextView welcomeMsgSecond) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.chooseOtherWay = chooseOtherWay;
        this.guidelineH75 = guidelineH75;
        this.login = login;
        this.loginLogo = loginLogo;
        this.loginQq = loginQq;
        this.loginWx = loginWx;
        this.phoneNumberEt = phoneNumberEt;
        this.phoneNumberLineH = phoneNumberLineH;
        this.sendCode = sendCode;
        this.verCodeEt = verCodeEt;
        this.verCodeLine = verCodeLine;
        this.verCodeLineH = verCodeLineH;
        this.welcomeMsg = welcomeMsg;
        this.welcomeMsgSecond = welcomeMsgSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies layout params here; when attachToParent is true, a
        // null parent makes the addView call below throw.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup jumps past the return to the throw, carrying the name assigned just
        // before it. If both agreement and login were absent, only "agreement" would be reported,
        // because lookups stop at the first failure.
        missingId: {
            missingId = "agreement";
            CheckBox agreement = rootView.findViewById(R.id.agreement);
            if (agreement == null) {
                break missingId;
            }

            missingId = "chooseOtherWay";
            TextView chooseOtherWay = rootView.findViewById(R.id.chooseOtherWay);
            if (chooseOtherWay == null) {
                break missingId;
            }

            missingId = "guidelineH75";
            Guideline guidelineH75 = rootView.findViewById(R.id.guidelineH75);
            if (guidelineH75 == null) {
                break missingId;
            }

            missingId = "login";
            TextView login = rootView.findViewById(R.id.login);
            if (login == null) {
                break missingId;
            }

            missingId = "loginLogo";
            // The reported name "loginLogo" differs from the layout ID login_logo; to search the
            // layout for a view named in the error message, use the underscored form.
            ImageView loginLogo = rootView.findViewById(R.id.login_logo);
            if (loginLogo == null) {
                break missingId;
            }

            missingId = "loginQq";
            ImageView loginQq = rootView.findViewById(R.id.loginQq);
            if (loginQq == null) {
                break missingId;
            }

            missingId = "loginWx";
            ImageView loginWx = rootView.findViewById(R.id.loginWx);
            if (loginWx == null) {
                break missingId;
            }

            missingId = "phoneNumberEt";
            EditText phoneNumberEt = rootView.findViewById(R.id.phoneNumberEt);
            if (phoneNumberEt == null) {
                break missingId;
            }

            missingId = "phoneNumberLineH";
            View phoneNumberLineH = rootView.findViewById(R.id.phoneNumberLineH);
            if (phoneNumberLineH == null) {
                break missingId;
            }

            missingId = "sendCode";
            // Cast to TextView by assignment; if the layout puts a widget of an unrelated type at
            // this ID, the lookup throws ClassCastException rather than the missing-view message.
            TextView sendCode = rootView.findViewById(R.id.sendCode);
            if (sendCode == null) {
                break missingId;
            }

            missingId = "verCodeEt";
            EditText verCodeEt = rootView.findViewById(R.id.verCodeEt);
            if (verCodeEt == null) {
                break missingId;
            }

            missingId = "verCodeLine";
            View verCodeLine = rootView.findViewById(R.id.verCodeLine);
            if (verCodeLine == null) {
                break missingId;
            }

            missingId = "verCodeLineH";
            View verCodeLineH = rootView.findViewById(R.id.verCodeLineH);
            if (verCodeLineH == null) {
                break missingId;
            }

            missingId = "welcomeMsg";
            TextView welcomeMsg = rootView.findViewById(R.id.welcomeMsg);
            if (welcomeMsg == null) {
                break missingId;
            }

            missingId = "welcomeMsgSecond";
            TextView welcomeMsgSecond = rootView.findViewById(R.id.welcomeMsgSecond);
            if (welcomeMsgSecond == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed, so a binding returned from bind
            // never holds a null field. The root must be a ConstraintLayout, or the cast throws.
            return new LoginBinding((ConstraintLayout) rootView, agreement, chooseOtherWay,
                    guidelineH75, login, loginLogo, loginQq, loginWx, phoneNumberEt,
                    phoneNumberLineH, sendCode, verCodeEt, verCodeLine, verCodeLineH, welcomeMsg,
                    welcomeMsgSecond);
        }
        // Names the view by its camel-case label, for example "Missing required view with ID:
        // sendCode".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
