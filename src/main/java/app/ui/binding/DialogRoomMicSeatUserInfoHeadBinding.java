/*
 * Binds views from a layout that is inflated straight into an existing parent, so the parent
 * becomes the binding's root. inflate adds the layout's views to the given parent and then runs
 * bind on that parent. bind finds six children by id in field order and throws a
 * NullPointerException that names the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class DialogRoomMicSeatUserInfoHeadBinding implements ViewBinding {
  /**
   * Holds the container that was passed in, typed as a plain View, rather than a view created from
   * this layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Its id comes from androidx.media.R, unlike the other ids. Because the field is typed View,
   * bind applies no cast to it.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final ImageView userGender;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSignature;

  public DialogRoomMicSeatUserInfoHeadBinding(@NonNull View rootView, @NonNull View icon,
      @NonNull ImageView userGender, @NonNull ImageView userIcon, @NonNull TextView userId,
      @NonNull TextView userName, @NonNull TextView userSignature) {
    this.rootView = rootView;
    this.icon = icon;
    this.userGender = userGender;
    this.userIcon = userIcon;
    this.userId = userId;
    this.userName = userName;
    this.userSignature = userSignature;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag and no parentless form: the views always go into the given parent.
   */
  @NonNull
  public static DialogRoomMicSeatUserInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because NonNull is not enforced at run time. A null parent fails here
    // with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent itself, so no
    // addView step follows. Its return value is parent, which is already in hand.
    inflater.inflate(R.layout.dialog_room_mic_seat_user_info_head, parent);
    // bind receives the whole parent, so its lookups search everything parent holds, not only the
    // views just added.
    return bind(parent);
  }

  @NonNull
  public static DialogRoomMicSeatUserInfoHeadBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported.
    String missingId;
    missingId: {
      missingId = "icon";
      View icon = rootView.findViewById(androidx.media.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "userGender";
      ImageView userGender = (ImageView) rootView.findViewById(R.id.userGender);
      if (userGender == null) {
        break missingId;
      }

      missingId = "userIcon";
      ImageView userIcon = (ImageView) rootView.findViewById(R.id.userIcon);
      if (userIcon == null) {
        break missingId;
      }

      missingId = "userId";
      TextView userId = (TextView) rootView.findViewById(R.id.userId);
      if (userId == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = (TextView) rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      missingId = "userSignature";
      TextView userSignature = (TextView) rootView.findViewById(R.id.userSignature);
      if (userSignature == null) {
        break missingId;
      }

      // rootView is passed without a cast, since any View can serve as this binding's root.
      return new DialogRoomMicSeatUserInfoHeadBinding(rootView, icon, userGender, userIcon, userId,
          userName, userSignature);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
