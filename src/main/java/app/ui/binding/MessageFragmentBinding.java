/*
 * Binds the message fragment layout and keeps its FrameLayout root and the conversation list view
 * inside it. inflate loads the layout and passes the root to bind. bind does the one lookup and
 * either constructs the binding or throws with the name of the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.obleza.liveroom.R;

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  public MessageFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConversationLayout conversationLayout) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root, not the parent. A true attachToParent
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The recorded name is the field name, so a missing view reports "conversationLayout", not
      // the resource name conversation_layout.
      missingId = "conversationLayout";
      ConversationLayout conversationLayout =
          (ConversationLayout) rootView.findViewById(R.id.conversation_layout);
      if (conversationLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MessageFragmentBinding((FrameLayout) rootView, conversationLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
