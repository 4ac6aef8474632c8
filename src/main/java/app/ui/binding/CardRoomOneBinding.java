/*
 * Holds the views of the card_room_one_1 layout: a host image and host name, an icon, a lock
 * image, name and title text, and two DrawableTextViews. The three-argument inflate may add the
 * root to a parent before handing it to bind. bind checks eight IDs in order, reports the first
 * absent one by field name, and otherwise builds the binding around the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.DrawableTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CardRoomOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView hostIcon;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView name;

  /**
   * Here onlineUsers and playType are DrawableTextView, while name is a plain TextView.
   * CardRoomDefBinding uses the opposite types for name and onlineUsers, so code written against
   * one card's fields does not fit the other.
   */
  @NonNull
  public final DrawableTextView onlineUsers;

  @NonNull
  public final DrawableTextView playType;

  @NonNull
  public final TextView title;

  public CardRoomOneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hostIcon,
      @NonNull TextView hostName, @NonNull ImageView icon, @NonNull ImageView lock,
      @NonNull TextView name, @NonNull DrawableTextView onlineUsers,
      @NonNull DrawableTextView playType, @NonNull TextView title) {
    this.rootView = rootView;
    this.hostIcon = hostIcon;
    this.hostName = hostName;
    this.icon = icon;
    this.lock = lock;
    this.name = name;
    this.onlineUsers = onlineUsers;
    this.playType = playType;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRoomOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRoomOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is card_room_one_1. bind itself accepts any view tree that contains
    // the eight IDs and has a ConstraintLayout root.
    View root = inflater.inflate(R.layout.card_room_one_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRoomOneBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "hostIcon";
      ImageView hostIcon = rootView.findViewById(R.id.hostIcon);
      if (hostIcon == null) {
        break missingId;
      }

      missingId = "hostName";
      TextView hostName = rootView.findViewById(R.id.hostName);
      if (hostName == null) {
        break missingId;
      }

      missingId = "icon";
      // Both icon and title resolve their IDs from the androidx.media R class; the other six use
      // the app's R.
      ImageView icon = rootView.findViewById(androidx.media.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "lock";
      ImageView lock = rootView.findViewById(R.id.lock);
      if (lock == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "onlineUsers";
      DrawableTextView onlineUsers = rootView.findViewById(R.id.onlineUsers);
      if (onlineUsers == null) {
        break missingId;
      }

      missingId = "playType";
      DrawableTextView playType = rootView.findViewById(R.id.playType);
      if (playType == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root of another type fails the cast here
      // with ClassCastException.
      return new CardRoomOneBinding((ConstraintLayout) rootView, hostIcon, hostName, icon, lock,
          name, onlineUsers, playType, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
