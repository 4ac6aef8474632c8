/*
 * Collects the views of the activity_user_info_edit screen: a toolbar, a head image, row
 * containers for name, phone, sex and sign with their text views, and several extra views and
 * layouts. Inflating delegates to bind, which runs fifteen lookups in a fixed order. bind throws
 * on the first absent view and otherwise hands every reference, plus the cast root, to the
 * constructor. Field names do not always match the labels bind reports, so an error message may
 * name a view differently from its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

/**
 * <p>资料修改</p>
 */
public final class UserInfoEditBinding implements ViewBinding {
    /**
     * The top view passed to bind and returned by getRoot; the separate root field below is found
     * by ID and is not necessarily this object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bindPhoneNext;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView sexText;

    @NonNull
    public final TextView signText;

    @NonNull
    public final View ovalNotice;

    @NonNull
    public final TextView roomManagePassword;

    @NonNull
    public final View roomManagePasswordLine;

    /**
     * Looked up by R.id.root from rootView. findViewById also checks the view it is called on, so
     * if the top LinearLayout itself carries that ID, this field is the same object as rootView.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Assigned from a generic lookup, so a view of another class at this ID throws
     * ClassCastException instead of reaching the missing-view message.
     */
    @NonNull
    public final ToolbarView toolBarView;

    @NonNull
    public final ImageView userInfoEditHead;

    @NonNull
    public final RelativeLayout userInfoEditName;

    @NonNull
    public final RelativeLayout userInfoEditPhone;

    @NonNull
    public final RelativeLayout userInfoEditSex;

    @NonNull
    public final RelativeLayout userInfoEditSign;

    /**
     * Stores the references as given without checking them; only bind guarantees that none is
     * null.
     */
    public UserInfoEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView bindPhoneNext,
            @NonNull TextView nameText, @NonNull TextView phoneText, @NonNull TextView sexText,
            @NonNull TextView signText, @NonNull View ovalNotice,
            @NonNull TextView roomManagePassword, @NonNull View roomManagePasswordLine,
            @NonNull LinearLayout root, @NonNull ToolbarView toolBarView,
            @NonNull ImageView userInfoEditHead, @NonNull RelativeLayout userInfoEditName,
            @NonNull RelativeLayout userInfoEditPhone, @NonNull RelativeLayout userInfoEditSex,
            @NonNull RelativeLayout userInfoEditSign) {
        this.rootView = rootView;
        this.bindPhoneNext = bindPhoneNext;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.sexText = sexText;
        this.signText = signText;
        this.ovalNotice = ovalNotice;
        this.roomManagePassword = roomManagePassword;
        this.roomManagePasswordLine = roomManagePasswordLine;
        this.root = root;
        this.toolBarView = toolBarView;
        this.userInfoEditHead = userInfoEditHead;
        this.userInfoEditName = userInfoEditName;
        this.userInfoEditPhone = userInfoEditPhone;
        this.userInfoEditSex = userInfoEditSex;
        this.userInfoEditSign = userInfoEditSign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the next step, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoEditBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "bindPhoneNext";
            ImageView bindPhoneNext = rootView.findViewById(R.id.bind_phone_next);
            if (bindPhoneNext == null) {
                break missingId;
            }

            // The label here is "fragmentMineEditNameTv", derived from the layout ID, not the
            // field name nameText. The same holds for the phone, sex and sign text views below, so
            // error messages name those four by their layout-based labels.
            missingId = "fragmentMineEditNameTv";
            TextView nameText = rootView.findViewById(R.id.fragment_mine_edit_name_tv);
            if (nameText == null) {
                break missingId;
            }

            missingId = "fragmentMineEditPhoneTv";
            TextView phoneText = rootView.findViewById(R.id.fragment_mine_edit_phone_tv);
            if (phoneText == null) {
                break missingId;
            }

            missingId = "fragmentMineEditSexTv";
            TextView sexText = rootView.findViewById(R.id.fragment_mine_edit_sex_tv);
            if (sexText == null) {
                break missingId;
            }

            missingId = "fragmentMineEditSignTv";
            TextView signText = rootView.findViewById(R.id.fragment_mine_edit_sign_tv);
            if (signText == null) {
                break missingId;
            }

            missingId = "ovalNotice";
            View ovalNotice = rootView.findViewById(R.id.oval_notice);
            if (ovalNotice == null) {
                break missingId;
            }

            missingId = "roomManagePassword";
            TextView roomManagePassword = rootView.findViewById(R.id.roomManagePassword);
            if (roomManagePassword == null) {
                break missingId;
            }

            // The label and ID use a lowercase l in "line", while the field is
            // roomManagePasswordLine; search for the lowercase spelling when tracing an error
            // message.
            missingId = "roomManagePasswordline";
            View roomManagePasswordLine = rootView.findViewById(R.id.roomManagePasswordline);
            if (roomManagePasswordLine == null) {
                break missingId;
            }

            missingId = "root";
            LinearLayout root = rootView.findViewById(R.id.root);
            if (root == null) {
                break missingId;
            }

            missingId = "toolBarView";
            ToolbarView toolBarView = rootView.findViewById(R.id.toolBarView);
            if (toolBarView == null) {
                break missingId;
            }

            missingId = "userInfoEditHead";
            ImageView userInfoEditHead = rootView.findViewById(R.id.userInfoEditHead);
            if (userInfoEditHead == null) {
                break missingId;
            }

            missingId = "userInfoEditName";
            RelativeLayout userInfoEditName = rootView.findViewById(R.id.userInfoEditName);
            if (userInfoEditName == null) {
                break missingId;
            }

            missingId = "userInfoEditPhone";
            RelativeLayout userInfoEditPhone = rootView.findViewById(R.id.userInfoEditPhone);
            if (userInfoEditPhone == null) {
                break missingId;
            }

            missingId = "userInfoEditSex";
            RelativeLayout userInfoEditSex = rootView.findViewById(R.id.userInfoEditSex);
            if (userInfoEditSex == null) {
                break missingId;
            }

            missingId = "userInfoEditSign";
            RelativeLayout userInfoEditSign = rootView.findViewById(R.id.userInfoEditSign);
            if (userInfoEditSign == null) {
                break missingId;
            }

            // Runs only after all fifteen lookups succeed. The root must be a LinearLayout, or the
            // cast throws ClassCastException.
            return new UserInfoEditBinding((LinearLayout) rootView, bindPhoneNext, nameText,
                    phoneText, sexText, signText, ovalNotice, roomManagePassword,
                    roomManagePasswordLine, root, toolBarView, userInfoEditHead, userInfoEditName,
                    userInfoEditPhone, userInfoEditSex, userInfoEditSign);
        }
        // The message carries the label of the first missing view only; any views after it were
        // never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
