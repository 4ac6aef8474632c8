/*
 * Binds the mic seat manager dialog layout for the user's own seat and keeps its ConstraintLayout
 * root, two texts and two divider views. inflate loads the layout and passes its root to bind.
 * bind finds the four views in order and throws, naming the first one absent.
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

public final class RoomMicSeatOptManagerSelfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closeMicSeat;

  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV;

  @NonNull
  public final TextView downMicSeatSelf;

  /**
   * Stores the references without checks. Only bind confirms all four exist before calling this.
   */
  public RoomMicSeatOptManagerSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeMicSeat, @NonNull View dividerH, @NonNull View dividerV,
      @NonNull TextView downMicSeatSelf) {
    this.rootView = rootView;
    this.closeMicSeat = closeMicSeat;
    this.dividerH = dividerH;
    this.dividerV = dividerV;
    this.downMicSeatSelf = downMicSeatSelf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMicSeatOptManagerSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMicSeatOptManagerSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the dialog root, not the parent. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_mic_seat_opt_manager_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMicSeatOptManagerSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "closeMicSeat";
      // The id constants R.id.closeMicSeat and R.id.dividerH are also used by the full manager
      // binding. The lookup only searches this root's subtree, so the two layouts do not clash.
      TextView closeMicSeat = (TextView) rootView.findViewById(R.id.closeMicSeat);
      if (closeMicSeat == null) {
        break missingId;
      }

      missingId = "dividerH";
      View dividerH = rootView.findViewById(R.id.dividerH);
      if (dividerH == null) {
        break missingId;
      }

      missingId = "dividerV";
      // dividerV is a plain View, so any widget with the id is accepted without a cast.
      View dividerV = rootView.findViewById(R.id.dividerV);
      if (dividerV == null) {
        break missingId;
      }

      missingId = "downMicSeatSelf";
      // If this is the only view missing, the message reads "Missing required view with ID:
      // downMicSeatSelf".
      TextView downMicSeatSelf = (TextView) rootView.findViewById(R.id.downMicSeatSelf);
      if (downMicSeatSelf == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new RoomMicSeatOptManagerSelfBinding((ConstraintLayout) rootView, closeMicSeat,
          dividerH, dividerV, downMicSeatSelf);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
