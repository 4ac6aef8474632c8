/*
 * Binds the fragment_main_tab_message layout, whose root is a FrameLayout, to an icon ImageView, a
 * name TextView and an UnreadCountTextView. The inflate overloads pass the inflated root to bind.
 * bind finds the three views in order, throws on the first one absent, and otherwise wraps them
 * with the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.obleza.liveroom.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentMainTabMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UnreadCountTextView msgTotalUnread;

  @NonNull
  public final TextView name;

  public FragmentMainTabMessageBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull UnreadCountTextView msgTotalUnread, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.msgTotalUnread = msgTotalUnread;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root is returned. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_tab_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "icon";
      // The icon ID comes from the androidx.media R class. msgTotalUnread is looked up by
      // msg_total_unread, but its error message uses the field name instead of that ID.
      ImageView icon = rootView.findViewById(androidx.media.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "msgTotalUnread";
      UnreadCountTextView msgTotalUnread = rootView.findViewById(R.id.msg_total_unread);
      if (msgTotalUnread == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. A root that is not a FrameLayout fails the
      // cast here.
      return new FragmentMainTabMessageBinding((FrameLayout) rootView, icon, msgTotalUnread, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
