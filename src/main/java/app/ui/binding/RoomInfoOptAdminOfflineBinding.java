/*
 * Binds six child views under a ConstraintLayout root: three ImageViews, each paired with a
 * TextView. It looks up the same IDs as RoomInfoOptAdminBinding for disableChat, report, sayHello
 * and their titles, but never looks for kick or sendGift, so its layout can lack them without bind
 * failing. inflate creates the tree and calls bind, which checks every child before building.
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

public final class RoomInfoOptAdminOfflineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView disableChat;

  @NonNull
  public final TextView disableChatTitle;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final ImageView sayHello;

  @NonNull
  public final TextView sayHelloTitle;

  /**
   * Stores the arguments as given; only bind verifies that each view exists.
   */
  public RoomInfoOptAdminOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView disableChat,
      @NonNull TextView disableChatTitle, @NonNull ImageView report, @NonNull TextView reportTitle,
      @NonNull ImageView sayHello, @NonNull TextView sayHelloTitle) {
    this.rootView = rootView;
    this.disableChat = disableChat;
    this.disableChatTitle = disableChatTitle;
    this.report = report;
    this.reportTitle = reportTitle;
    this.sayHello = sayHello;
    this.sayHelloTitle = sayHelloTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoOptAdminOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoOptAdminOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params while the inflater leaves the root detached. An explicit
    // addView follows only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_room_info_opt_admin_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoOptAdminOfflineBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by name.
    String missingId;
    // Each null result breaks out to the throw. Example: a tree with no report view passes the two
    // disableChat lookups, fails on the third with missingId "report", and never searches
    // reportTitle, sayHello or sayHelloTitle.
    missingId: {
      missingId = "disableChat";
      ImageView disableChat = rootView.findViewById(R.id.disableChat);
      if (disableChat == null) {
        break missingId;
      }

      missingId = "disableChatTitle";
      TextView disableChatTitle = rootView.findViewById(R.id.disableChatTitle);
      if (disableChatTitle == null) {
        break missingId;
      }

      missingId = "report";
      ImageView report = rootView.findViewById(R.id.report);
      if (report == null) {
        break missingId;
      }

      missingId = "reportTitle";
      TextView reportTitle = rootView.findViewById(R.id.reportTitle);
      if (reportTitle == null) {
        break missingId;
      }

      missingId = "sayHello";
      ImageView sayHello = rootView.findViewById(R.id.sayHello);
      if (sayHello == null) {
        break missingId;
      }

      missingId = "sayHelloTitle";
      TextView sayHelloTitle = rootView.findViewById(R.id.sayHelloTitle);
      if (sayHelloTitle == null) {
        break missingId;
      }

      // The cast comes after all six lookups. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new RoomInfoOptAdminOfflineBinding((ConstraintLayout) rootView, disableChat,
          disableChatTitle, report, reportTitle, sayHello, sayHelloTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
