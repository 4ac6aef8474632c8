/*
 * Wraps the inflated dialog_room_empty_mic_seat_opt_manager layout and keeps direct references to
 * its six TextViews, so callers avoid repeated lookups. Both inflate overloads build the view tree
 * and hand it to bind. bind finds each child by ID, stops at the first one that is absent, and
 * otherwise calls the constructor. bind can also be called on its own for a view tree that already
 * exists. An instance stores only these references and has no other state.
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

public final class DialogRoomEmptyMicSeatOptManagerBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind gets it by casting the view it is given, so
   * it is the same object the caller passed in.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView closeMicSeat;

  @NonNull
  public final TextView lockMicSeat;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView upMicSeat;

  @NonNull
  public final TextView upMicSeatSelf;

  public DialogRoomEmptyMicSeatOptManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView closeMicSeat, @NonNull TextView lockMicSeat,
      @NonNull TextView position, @NonNull TextView upMicSeat, @NonNull TextView upMicSeatSelf) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeMicSeat = closeMicSeat;
    this.lockMicSeat = lockMicSeat;
    this.position = position;
    this.upMicSeat = upMicSeat;
    this.upMicSeatSelf = upMicSeatSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomEmptyMicSeatOptManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its layout_ attributes are not turned into
    // layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomEmptyMicSeatOptManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build layout params for the root; attachToRoot stays
    // false so that inflate returns the layout root rather than the parent. When attachToParent is
    // true, parent must not be null, or the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_room_empty_mic_seat_opt_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomEmptyMicSeatOptManagerBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported below.
    String missingId;
    missingId: {
      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "closeMicSeat";
      TextView closeMicSeat = rootView.findViewById(R.id.closeMicSeat);
      if (closeMicSeat == null) {
        break missingId;
      }

      missingId = "lockMicSeat";
      TextView lockMicSeat = rootView.findViewById(R.id.lockMicSeat);
      if (lockMicSeat == null) {
        break missingId;
      }

      missingId = "position";
      TextView position = rootView.findViewById(R.id.position);
      if (position == null) {
        break missingId;
      }

      missingId = "upMicSeat";
      TextView upMicSeat = rootView.findViewById(R.id.upMicSeat);
      if (upMicSeat == null) {
        break missingId;
      }

      missingId = "upMicSeatSelf";
      TextView upMicSeatSelf = rootView.findViewById(R.id.upMicSeatSelf);
      if (upMicSeatSelf == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned views. The cast throws ClassCastException
      // if the given view is not a LinearLayout, for example when bind is handed a child view
      // instead of the layout root.
      return new DialogRoomEmptyMicSeatOptManagerBinding((LinearLayout) rootView, cancel,
          closeMicSeat, lockMicSeat, position, upMicSeat, upMicSeatSelf);
    }
    // Reached only through a break, so missingId names the first view that was not found; views
    // later in the order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
