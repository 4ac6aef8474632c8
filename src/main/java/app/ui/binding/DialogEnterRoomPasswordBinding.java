/*
 * Holds typed references to the views of the dialog_enter_room_password layout: a LinearLayout
 * root with two TextViews and a VerificationCodeInputView. Both inflate overloads build the view
 * tree from the layout resource and hand its root to bind. bind looks up each child by id and
 * builds the holder; callers then reach the views through the final fields or getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public final class DialogEnterRoomPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView title;

    @NonNull
    public final VerificationCodeInputView verifyCodeInput;

    public DialogEnterRoomPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
            @NonNull TextView title, @NonNull VerificationCodeInputView verifyCodeInput) {
        this.rootView = rootView;
        this.text = text;
        this.title = title;
        this.verifyCodeInput = verifyCodeInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnterRoomPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnterRoomPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater, so the inflater returns the inflated
        // root and not parent; parent only supplies layout parameters, and attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.dialog_enter_room_password, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnterRoomPasswordBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        String idName;
        missingId: {
            idName = "text";
            // The text and title ids come from androidx.media.R and not the app's R, so the
            // layout's views must carry those id values for the lookups to succeed.
            TextView text = rootView.findViewById(androidx.media.R.id.text);
            if (text == null) {
                break missingId;
            }

            idName = "title";
            TextView title = rootView.findViewById(androidx.media.R.id.title);
            if (title == null) {
                break missingId;
            }

            idName = "verifyCodeInput";
            VerificationCodeInputView verifyCodeInput = rootView.findViewById(R.id.verifyCodeInput);
            if (verifyCodeInput == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogEnterRoomPasswordBinding((LinearLayout) rootView, text, title,
                    verifyCodeInput);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
