package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.DrawableTextView;

import f.b.h0;
import f.b.i0;

/**
 * Holds the views of R.layout.card_room_def. bind throws rather than leave any field null.
 */
public final class CardRoomDefBinding implements f.d0.c_2 {
  @h0
  public final ConstraintLayout rootView;

  @h0
  public final ImageView icon;

  @h0
  public final ImageView lock;

  @h0
  public final DrawableTextView name;

  @h0
  public final TextView onlineUsers;

  @h0
  public final TextView roomId;

  public CardRoomDefBinding(@h0 ConstraintLayout rootView, @h0 ImageView icon,
      @h0 ImageView lock, @h0 DrawableTextView name, @h0 TextView onlineUsers,
      @h0 TextView roomId) {
    this.rootView = rootView;
    this.icon = icon;
    this.lock = lock;
    this.name = name;
    this.onlineUsers = onlineUsers;
    this.roomId = roomId;
  }

  @Override
  @h0
  public ConstraintLayout a() {
    return rootView;
  }

  @h0
  public static CardRoomDefBinding inflate(@h0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0
  public static CardRoomDefBinding inflate(@h0 LayoutInflater inflater,
      @i0 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card's own root, not parent. Parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.card_room_def, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @h0
  public static CardRoomDefBinding bind(@h0 View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "icon";
      // This id is read from androidx.media.R, not the app's R, so the layout's icon view must
      // carry that id.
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

      return new CardRoomDefBinding((ConstraintLayout) rootView, icon, lock, name, onlineUsers,
          roomId);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
