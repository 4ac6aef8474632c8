/*
 * Holds the views of the card_room_def layout: two ImageViews, a DrawableTextView and two
 * TextViews under a ConstraintLayout root. Both inflate overloads funnel into bind, which looks up
 * the five views in order. bind throws a NullPointerException naming the first view that is
 * missing; otherwise it wraps the views with the cast root.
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

public final class CardRoomDefBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final DrawableTextView name;

  @NonNull
  public final TextView onlineUsers;

  @NonNull
  public final TextView roomId;

  public CardRoomDefBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView lock, @NonNull DrawableTextView name, @NonNull TextView onlineUsers,
      @NonNull TextView roomId) {
    this.rootView = rootView;
    this.icon = icon;
    this.lock = lock;
    this.name = name;
    this.onlineUsers = onlineUsers;
    this.roomId = roomId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRoomDefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRoomDefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card root itself. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_room_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRoomDefBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "icon";
      // The icon ID is read from the androidx.media R class instead of the app's own R. The layout
      // must use that same ID for this lookup to succeed.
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
      DrawableTextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "onlineUsers";
      TextView onlineUsers = rootView.findViewById(R.id.onlineUsers);
      if (onlineUsers == null) {
        break missingId;
      }

      missingId = "roomId";
      TextView roomId = rootView.findViewById(R.id.roomId);
      if (roomId == null) {
        break missingId;
      }

      // Runs only when all five lookups found a view. The root must be a ConstraintLayout for the
      // cast.
      return new CardRoomDefBinding((ConstraintLayout) rootView, icon, lock, name, onlineUsers,
          roomId);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
