/*
 * Binds one item row of the gift number select popup: a LinearLayout root holding a name text and
 * a num text. inflate loads the layout and passes its root to bind. bind finds the two texts in
 * order and throws, naming the first one absent.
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

public final class PopupRoomGiftNumSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView num;

  /**
   * Stores the references without checks. Only bind verifies the two texts exist first.
   */
  public PopupRoomGiftNumSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView num) {
    this.rootView = rootView;
    this.name = name;
    this.num = num;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoomGiftNumSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the row gets no container layout params and is left detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomGiftNumSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the row root rather than the parent. A true flag adds
    // it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_room_gift_num_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomGiftNumSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // Reached only after name was found. If both texts are missing, the message names only
      // "name".
      missingId = "num";
      TextView num = (TextView) rootView.findViewById(R.id.num);
      if (num == null) {
        break missingId;
      }

      // The cast needs the row root to be a LinearLayout.
      return new PopupRoomGiftNumSelectItemBinding((LinearLayout) rootView, name, num);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
