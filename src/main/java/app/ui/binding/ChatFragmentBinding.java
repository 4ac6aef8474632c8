/*
 * Inflates the fragment_chat layout and holds typed references to its LinearLayout root and its
 * single CustomChatLayout child. Both inflate overloads build the tree unattached and then pass it
 * to bind. bind finds the child by id and either returns a finished, immutable instance or throws
 * NullPointerException naming the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.widgets.CustomChatLayout;
import com.obleza.liveroom.R;

public final class ChatFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomChatLayout chatLayout;

    public ChatFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull CustomChatLayout chatLayout) {
        this.rootView = rootView;
        this.chatLayout = chatLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout_* attributes have no container to resolve
        // against, so the returned root carries default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is always false here, so parent only supplies layout params and the view
        // is added once, below. If attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingName;
        missingId: {
            id = R.id.chat_layout;
            missingName = "chatLayout";
            CustomChatLayout chatLayout = rootView.findViewById(id);
            if (chatLayout == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; any other root type fails here with
            // ClassCastException rather than the missing-view message.
            return new ChatFragmentBinding((LinearLayout) rootView, chatLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
