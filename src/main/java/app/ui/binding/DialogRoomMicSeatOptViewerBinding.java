/*
 * Wraps the dialog_room_mic_seat_opt_viewer layout, a ConstraintLayout root holding three
 * ImageViews and one TextView. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up report, reportTitle, sayHello and sendGift in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class DialogRoomMicSeatOptViewerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final ImageView sayHello;

  @NonNull
  public final ImageView sendGift;

  public DialogRoomMicSeatOptViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView report, @NonNull TextView reportTitle, @NonNull ImageView sayHello,
      @NonNull ImageView sendGift) {
    this.rootView = rootView;
    this.report = report;
    this.reportTitle = reportTitle;
    this.sayHello = sayHello;
    this.sendGift = sendGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMicSeatOptViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMicSeatOptViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent. parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.dialog_room_mic_seat_opt_viewer, parent, false);
    // Needs a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMicSeatOptViewerBinding bind(@NonNull View rootView) {
    String missingId;
    // A break from any null check skips the return and reaches the throw with missingId set. Check
    // order decides the name reported: if report and sendGift are both absent, report is named.
    missingId: {
      ImageView report = rootView.findViewById(R.id.report);
      if (report == null) {
        missingId = "report";
        break missingId;
      }

      TextView reportTitle = rootView.findViewById(R.id.reportTitle);
      if (reportTitle == null) {
        missingId = "reportTitle";
        break missingId;
      }

      ImageView sayHello = rootView.findViewById(R.id.sayHello);
      if (sayHello == null) {
        missingId = "sayHello";
        break missingId;
      }

      ImageView sendGift = rootView.findViewById(R.id.sendGift);
      if (sendGift == null) {
        missingId = "sendGift";
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogRoomMicSeatOptViewerBinding((ConstraintLayout) rootView, report, reportTitle,
          sayHello, sendGift);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
