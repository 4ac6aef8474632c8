/*
 * Binds ten child views under a ConstraintLayout root: five ImageViews, each paired by name with a
 * TextView. inflate creates the tree and calls bind, which finds every child by ID and only then
 * constructs the binding. The first absent child aborts with a NullPointerException carrying its
 * name, which here equals the ID.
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

public final class RoomInfoOptAdminBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView disableChat;

  @NonNull
  public final TextView disableChatTitle;

  @NonNull
  public final ImageView kick;

  @NonNull
  public final TextView kickTitle;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final ImageView sayHello;

  @NonNull
  public final TextView sayHelloTitle;

  @NonNull
  public final ImageView sendGift;

  @NonNull
  public final TextView sendGiftTitle;

  /**
   * Copies the root and the ten views into final fields in argument order. Nothing is checked, so
   * a direct call with same-typed arguments mixed up, such as kickTitle and reportTitle swapped,
   * goes undetected.
   */
  public RoomInfoOptAdminBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView disableChat,
      @NonNull TextView disableChatTitle, @NonNull ImageView kick, @NonNull TextView kickTitle,
      @NonNull ImageView report, @NonNull TextView reportTitle, @NonNull ImageView sayHello,
      @NonNull TextView sayHelloTitle, @NonNull ImageView sendGift,
      @NonNull TextView sendGiftTitle) {
    this.rootView = rootView;
    this.disableChat = disableChat;
    this.disableChatTitle = disableChatTitle;
    this.kick = kick;
    this.kickTitle = kickTitle;
    this.report = report;
    this.reportTitle = reportTitle;
    this.sayHello = sayHello;
    this.sayHelloTitle = sayHelloTitle;
    this.sendGift = sendGift;
    this.sendGiftTitle = sendGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomInfoOptAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomInfoOptAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for the layout params but never attaches inside the inflater. Any
    // requested attach happens once, through addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_room_info_opt_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomInfoOptAdminBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by name.
    String missingId;
    // Lookups run in field order, and a break leaves missingId at the name of the view just
    // searched. Example: with disableChat and disableChatTitle present but kick absent, the
    // message ends in "kick" and the seven later lookups are skipped.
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

      missingId = "kick";
      ImageView kick = rootView.findViewById(R.id.kick);
      if (kick == null) {
        break missingId;
      }

      missingId = "kickTitle";
      TextView kickTitle = rootView.findViewById(R.id.kickTitle);
      if (kickTitle == null) {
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

      missingId = "sendGift";
      ImageView sendGift = rootView.findViewById(R.id.sendGift);
      if (sendGift == null) {
        break missingId;
      }

      missingId = "sendGiftTitle";
      TextView sendGiftTitle = rootView.findViewById(R.id.sendGiftTitle);
      if (sendGiftTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new RoomInfoOptAdminBinding((ConstraintLayout) rootView, disableChat, disableChatTitle,
          kick, kickTitle, report, reportTitle, sayHello, sayHelloTitle, sendGift, sendGiftTitle);
    }
    // Only a break reaches this line, so missingId is always set; the message is the fixed prefix
    // followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
