/*
 * Gives typed access to the activity_chat layout. inflate builds the view tree without attaching
 * it, may add it to a parent, then hands the root to bind, which looks up the one required child
 * and wraps both in a holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class ChatActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout emptyView;

    public ChatActivityBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout emptyView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatActivityBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the parent only supplies layout parameters;
        // addView below does the attaching, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatActivityBinding bind(@NonNull View rootView) {
        RelativeLayout emptyView = (RelativeLayout) rootView.findViewById(R.id.empty_view);
        if (emptyView == null) {
            // The message uses the field name emptyView, not the layout id empty_view, so a
            // missing child reads Missing required view with ID: emptyView.
            throw new NullPointerException("Missing required view with ID: ".concat("emptyView"));
        }

        return new ChatActivityBinding((LinearLayout) rootView, emptyView);
    }
}
