/*
 * Binds the activity_user_info_edit_first layout: editable name and sign fields, a sex text view,
 * skip and confirm text views, a head image and three row containers. Both inflate forms feed
 * bind. bind looks up eleven children in order, throws a NullPointerException naming the first one
 * it cannot find, and otherwise builds the holder around the cast LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

/**
 * <p>首次资料修改</p>
 */
public final class UserInfoEditFirstBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * An EditText here, while UserInfoEditBinding reads the same ID as a plain TextView; each
     * binding relies on the view type in its own layout.
     */
    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView sexText;

    @NonNull
    public final EditText signEt;

    /**
     * Required even though no other field in this binding refers to it; removing it from the
     * layout makes bind throw.
     */
    @NonNull
    public final View roomManagePasswordLine;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView skip;

    @NonNull
    public final TextView userEditSure;

    @NonNull
    public final ImageView userInfoEditHead;

    @NonNull
    public final RelativeLayout userInfoEditName;

    @NonNull
    public final RelativeLayout userInfoEditSex;

    @NonNull
    public final RelativeLayout userInfoEditSign;

    /**
     * Stores the eleven children and the root as given, with no null checks; bind is the path that
     * guarantees all are present.
     */
    public UserInfoEditFirstBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEt,
            @NonNull TextView sexText, @NonNull EditText signEt,
            @NonNull View roomManagePasswordLine, @NonNull LinearLayout root,
            @NonNull TextView skip, @NonNull TextView userEditSure,
            @NonNull ImageView userInfoEditHead, @NonNull RelativeLayout userInfoEditName,
            @NonNull RelativeLayout userInfoEditSex, @NonNull RelativeLayout userInfoEditSign) {
        this.rootView = rootView;
        this.nameEt = nameEt;
        this.sexText = sexText;
        this.signEt = signEt;
        this.roomManagePasswordLine = roomManagePasswordLine;
        this.root = root;
        this.skip = skip;
        this.userEditSure = userEditSure;
        this.userInfoEditHead = userInfoEditHead;
        this.userInfoEditName = userInfoEditName;
        this.userInfoEditSex = userInfoEditSex;
        this.userInfoEditSign = userInfoEditSign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoEditFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoEditFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, false lets parent supply layout params without attaching; the
        // manual addView afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_user_info_edit_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserInfoEditFirstBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "fragmentMineEditNameTv";
            // Assigning to EditText requires the view at this ID to be an EditText or subclass. A
            // plain TextView here would throw ClassCastException rather than the missing-view
            // error.
            EditText nameEt = rootView.findViewById(R.id.fragment_mine_edit_name_tv);
            if (nameEt == null) {
                break missingId;
            }

            missingId = "fragmentMineEditSexTv";
            TextView sexText = rootView.findViewById(R.id.fragment_mine_edit_sex_tv);
            if (sexText == null) {
                break missingId;
            }

            missingId = "fragmentMineEditSignTv";
            EditText signEt = rootView.findViewById(R.id.fragment_mine_edit_sign_tv);
            if (signEt == null) {
                break missingId;
            }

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

            // The label matches the field name here, unlike the three fragmentMineEdit labels
            // above.
            missingId = "skip";
            TextView skip = rootView.findViewById(R.id.skip);
            if (skip == null) {
                break missingId;
            }

            missingId = "userEditSure";
            // The layout ID is user_edit_sure while the reported label is "userEditSure"; search
            // for the underscored form in the layout.
            TextView userEditSure = rootView.findViewById(R.id.user_edit_sure);
            if (userEditSure == null) {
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

            // Reached only when all eleven lookups succeed; the root must be a LinearLayout, or
            // the cast throws.
            return new UserInfoEditFirstBinding((LinearLayout) rootView, nameEt, sexText, signEt,
                    roomManagePasswordLine, root, skip, userEditSure, userInfoEditHead,
                    userInfoEditName, userInfoEditSex, userInfoEditSign);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
