/*
 * Gives typed access to a ConstraintLayout root and its two children from the
 * dialog_room_mic_seat_opt_viewer_self layout. inflate builds the tree from the layout resource
 * and passes its root to bind. bind finds both children by id and throws a NullPointerException
 * that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class RoomMicSeatOptViewerSelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind applies no cast to it and any view class with this id is
   * accepted.
   */
  @NonNull
  public final View dividerH;

  @NonNull
  public final TextView downMicSeatSelf;

  public RoomMicSeatOptViewerSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerH, @NonNull TextView downMicSeatSelf) {
    this.rootView = rootView;
    this.dividerH = dividerH;
    this.downMicSeatSelf = downMicSeatSelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMicSeatOptViewerSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMicSeatOptViewerSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is always false here and is
    // handled by the addView below.
    View root = inflater.inflate(R.layout.dialog_room_mic_seat_opt_viewer_self, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMicSeatOptViewerSelfBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported.
    String missingId;
    // Each lookup records its field name before the null check, and a break jumps to the throw.
    // Example: if dividerH is found but downMicSeatSelf is not, the message ends with
    // downMicSeatSelf.
    missingId: {
      missingId = "dividerH";
      View dividerH = rootView.findViewById(R.id.dividerH);
      if (dividerH == null) {
        break missingId;
      }

      missingId = "downMicSeatSelf";
      TextView downMicSeatSelf = (TextView) rootView.findViewById(R.id.downMicSeatSelf);
      if (downMicSeatSelf == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a ConstraintLayout fails here with a
      // ClassCastException.
      return new RoomMicSeatOptViewerSelfBinding((ConstraintLayout) rootView, dividerH,
          downMicSeatSelf);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
