/*
 * Wraps the activity_umeng_push layout: a LinearLayout root with a single TextView. inflate
 * creates the tree, attaching it only when asked, and passes it to bind. bind looks up the text
 * view and throws NullPointerException mentioning "pushTextView" if it is absent.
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

public final class UmengPushActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView pushTextView;

    public UmengPushActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView pushTextView) {
        this.rootView = rootView;
        this.pushTextView = pushTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UmengPushActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UmengPushActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent false means the parent only supplies layout params. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_umeng_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UmengPushActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingName;
        missingId: {
            id = R.id.pushTextView;
            missingName = "pushTextView";
            TextView pushTextView = rootView.findViewById(id);
            if (pushTextView == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException even though the text view was found.
            return new UmengPushActivityBinding((LinearLayout) rootView, pushTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
