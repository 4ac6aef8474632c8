/*
 * Wraps the inflated room chat layout and keeps its root and the one chat view inside it, so
 * callers reach that view through a field instead of searching again. Both inflate overloads load
 * the layout and hand its root to bind, which does the lookup and either builds the binding or
 * throws, naming the missing view.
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

public final class ActivityRoomChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomChatLayout chatLayout;

  public ActivityRoomChatBinding(@NonNull LinearLayout rootView,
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
  public static ActivityRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it only takes layout params from parent and still returns the
    // layout's own root. Attaching happens below, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomChatBinding bind(@NonNull View rootView) {
    String missingId;
    // A break out of this labeled block skips the return and falls through to the throw, with
    // missingId holding the name last assigned.
    missingId: {
      missingId = "chatLayout";
      CustomChatLayout chatLayout = (CustomChatLayout) rootView.findViewById(R.id.chat_layout);
      if (chatLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityRoomChatBinding((LinearLayout) rootView, chatLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
