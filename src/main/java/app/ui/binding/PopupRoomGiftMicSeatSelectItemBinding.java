/*
 * Binds the popup_room_gift_mic_seat_select_item layout, whose root is a TextView. With a single
 * lookup, bind checks name directly instead of using a labeled block.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obleza.liveroom.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PopupRoomGiftMicSeatSelectItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView name;

  public PopupRoomGiftMicSeatSelectItemBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoomGiftMicSeatSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomGiftMicSeatSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_room_gift_mic_seat_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomGiftMicSeatSelectItemBinding bind(@NonNull View rootView) {
    // findViewById on a TextView, which has no children, can match only the view itself. This
    // lookup therefore succeeds only when the root carries the name ID, and then name and rootView
    // are the same object.
    TextView name = rootView.findViewById(R.id.name);
    if (name == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("name"));
    }

    // Any root that passes the check above but is not a TextView fails this cast with
    // ClassCastException.
    return new PopupRoomGiftMicSeatSelectItemBinding((TextView) rootView, name);
  }
}
