/*
 * Gives typed access to the phone verification-code input layout: a back image, three text views
 * and a code input view under a RelativeLayout root. Both inflate overloads build the root and
 * hand it to bind. bind looks up each child by id before calling the constructor, so every field
 * is set once a binding exists. A missing child stops construction with a NullPointerException
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public final class BindPhoneVerCodeInputBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView verCodeBindPhoneBack;

    @NonNull
    public final TextView verCodeBindPhoneNumber;

    @NonNull
    public final TextView verCodeBindPhoneTime;

    @NonNull
    public final TextView verCodeBindPhoneTitle;

    /**
     * Code-entry view from an imported library, found by the camelCase id verCodeInputView, unlike
     * the underscore ids of the other children.
     */
    @NonNull
    public final VerificationCodeInputView verCodeInputView;

    public BindPhoneVerCodeInputBinding(@NonNull RelativeLayout root,
            @NonNull ImageView verCodeBindPhoneBack, @NonNull TextView verCodeBindPhoneNumber,
            @NonNull TextView verCodeBindPhoneTime, @NonNull TextView verCodeBindPhoneTitle,
            @NonNull VerificationCodeInputView verCodeInputView) {
        this.root = root;
        this.verCodeBindPhoneBack = verCodeBindPhoneBack;
        this.verCodeBindPhoneNumber = verCodeBindPhoneNumber;
        this.verCodeBindPhoneTime = verCodeBindPhoneTime;
        this.verCodeBindPhoneTitle = verCodeBindPhoneTitle;
        this.verCodeInputView = verCodeInputView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BindPhoneVerCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root to a view
        // tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindPhoneVerCodeInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, even when attachToParent is true, so the returned view
        // is the layout's own root; the addView below does the attaching.
        View root = inflater.inflate(R.layout.bind_phone_ver_code_input, parent, false);
        // A true attachToParent requires a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindPhoneVerCodeInputBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the name of the first missing one ends up in the exception.
        String missingId;
        // Example: if ver_code_bind_phone_time is absent, the back and number lookups pass,
        // missingId stays "verCodeBindPhoneTime" and the throw below reports that name.
        missingId: {
            missingId = "verCodeBindPhoneBack";
            ImageView verCodeBindPhoneBack = rootView.findViewById(R.id.ver_code_bind_phone_back);
            if (verCodeBindPhoneBack == null) {
                break missingId;
            }

            missingId = "verCodeBindPhoneNumber";
            TextView verCodeBindPhoneNumber = rootView.findViewById(R.id.ver_code_bind_phone_number);
            if (verCodeBindPhoneNumber == null) {
                break missingId;
            }

            missingId = "verCodeBindPhoneTime";
            TextView verCodeBindPhoneTime = rootView.findViewById(R.id.ver_code_bind_phone_time);
            if (verCodeBindPhoneTime == null) {
                break missingId;
            }

            missingId = "verCodeBindPhoneTitle";
            TextView verCodeBindPhoneTitle = rootView.findViewById(R.id.ver_code_bind_phone_title);
            if (verCodeBindPhoneTitle == null) {
                break missingId;
            }

            missingId = "verCodeInputView";
            VerificationCodeInputView verCodeInputView = rootView.findViewById(R.id.verCodeInputView);
            if (verCodeInputView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's top view is a RelativeLayout.
            return new BindPhoneVerCodeInputBinding((RelativeLayout) rootView, verCodeBindPhoneBack,
                    verCodeBindPhoneNumber, verCodeBindPhoneTime, verCodeBindPhoneTitle,
                    verCodeInputView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
