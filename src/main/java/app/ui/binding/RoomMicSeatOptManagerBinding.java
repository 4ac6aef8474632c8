/*
 * Binds the mic seat manager dialog layout and keeps its ConstraintLayout root and seventeen child
 * views: eight TextViews, five ImageViews and four plain divider Views. inflate loads the layout
 * and hands its root to bind. bind looks the seventeen views up in a fixed order and stops at the
 * first one missing, throwing with its name. The binding is built only after every lookup returns
 * non-null, and the views then stay fixed in final fields.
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

public final class RoomMicSeatOptManagerBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout, and getRoot returns the same
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closeMicSeat;

  @NonNull
  public final ImageView disableChat;

  @NonNull
  public final TextView disableChatTitle;

  /**
   * dividerH and the three dividerV fields are plain Views, so their lookups need no cast.
   */
  @NonNull
  public final View dividerH;

  @NonNull
  public final View dividerV1;

  @NonNull
  public final View dividerV2;

  @NonNull
  public final View dividerV3;

  @NonNull
  public final TextView downMicSeat;

  @NonNull
  public final ImageView kick;

  @NonNull
  public final TextView kickTitle;

  @NonNull
  public final TextView lockMicSeat;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final ImageView sayHello;

  @NonNull
  public final ImageView sendGift;

  @NonNull
  public final TextView sendGiftTitle;

  @NonNull
  public final TextView swapMicSeat;

  /**
   * Takes eighteen references in a fixed positional order and stores them without checks. Only
   * bind verifies each is non-null. Many parameters share a type, so two swapped arguments of the
   * same type still compile but bind the wrong views.
   */
  public RoomMicSeatOptManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeMicSeat, @NonNull ImageView disableChat,
      @NonNull TextView disableChatTitle, @NonNull View dividerH, @NonNull View dividerV1,
      @NonNull View dividerV2, @NonNull View dividerV3, @NonNull TextView downMicSeat,
      @NonNull ImageView kick, @NonNull TextView kickTitle, @NonNull TextView lockMicSeat,
      @NonNull ImageView report, @NonNull TextView reportTitle, @NonNull ImageView sayHello,
      @NonNull ImageView sendGift, @NonNull TextView sendGiftTitle, @NonNull TextView swapMicSeat) {
    this.rootView = rootView;
    this.closeMicSeat = closeMicSeat;
    this.disableChat = disableChat;
    this.disableChatTitle = disableChatTitle;
    this.dividerH = dividerH;
    this.dividerV1 = dividerV1;
    this.dividerV2 = dividerV2;
    this.dividerV3 = dividerV3;
    this.downMicSeat = downMicSeat;
    this.kick = kick;
    this.kickTitle = kickTitle;
    this.lockMicSeat = lockMicSeat;
    this.report = report;
    this.reportTitle = reportTitle;
    this.sayHello = sayHello;
    this.sendGift = sendGift;
    this.sendGiftTitle = sendGiftTitle;
    this.swapMicSeat = swapMicSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMicSeatOptManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMicSeatOptManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the dialog root rather than the parent, which is what
    // bind needs. A true attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_mic_seat_opt_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMicSeatOptManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "closeMicSeat";
      // Each typed lookup throws ClassCastException, not the exception below, if the view with
      // that id has a different type.
      TextView closeMicSeat = (TextView) rootView.findViewById(R.id.closeMicSeat);
      if (closeMicSeat == null) {
        break missingId;
      }

      missingId = "disableChat";
      ImageView disableChat = (ImageView) rootView.findViewById(R.id.disableChat);
      if (disableChat == null) {
        break missingId;
      }

      missingId = "disableChatTitle";
      TextView disableChatTitle = (TextView) rootView.findViewById(R.id.disableChatTitle);
      if (disableChatTitle == null) {
        break missingId;
      }

      missingId = "dividerH";
      // The divider lookups return any View with the id, so they cannot fail on type, only on
      // absence.
      View dividerH = rootView.findViewById(R.id.dividerH);
      if (dividerH == null) {
        break missingId;
      }

      missingId = "dividerV1";
      View dividerV1 = rootView.findViewById(R.id.dividerV1);
      if (dividerV1 == null) {
        break missingId;
      }

      missingId = "dividerV2";
      View dividerV2 = rootView.findViewById(R.id.dividerV2);
      if (dividerV2 == null) {
        break missingId;
      }

      missingId = "dividerV3";
      View dividerV3 = rootView.findViewById(R.id.dividerV3);
      if (dividerV3 == null) {
        break missingId;
      }

      missingId = "downMicSeat";
      TextView downMicSeat = (TextView) rootView.findViewById(R.id.downMicSeat);
      if (downMicSeat == null) {
        break missingId;
      }

      missingId = "kick";
      // The lookups run in this order, so a later view is never looked up once an earlier one is
      // missing.
      ImageView kick = (ImageView) rootView.findViewById(R.id.kick);
      if (kick == null) {
        break missingId;
      }

      missingId = "kickTitle";
      TextView kickTitle = (TextView) rootView.findViewById(R.id.kickTitle);
      if (kickTitle == null) {
        break missingId;
      }

      missingId = "lockMicSeat";
      TextView lockMicSeat = (TextView) rootView.findViewById(R.id.lockMicSeat);
      if (lockMicSeat == null) {
        break missingId;
      }

      missingId = "report";
      ImageView report = (ImageView) rootView.findViewById(R.id.report);
      if (report == null) {
        break missingId;
      }

      missingId = "reportTitle";
      TextView reportTitle = (TextView) rootView.findViewById(R.id.reportTitle);
      if (reportTitle == null) {
        break missingId;
      }

      missingId = "sayHello";
      ImageView sayHello = (ImageView) rootView.findViewById(R.id.sayHello);
      if (sayHello == null) {
        break missingId;
      }

      missingId = "sendGift";
      ImageView sendGift = (ImageView) rootView.findViewById(R.id.sendGift);
      if (sendGift == null) {
        break missingId;
      }

      missingId = "sendGiftTitle";
      TextView sendGiftTitle = (TextView) rootView.findViewById(R.id.sendGiftTitle);
      if (sendGiftTitle == null) {
        break missingId;
      }

      missingId = "swapMicSeat";
      // This is the last of the seventeen lookups. Passing it is the only way to reach the return
      // below.
      TextView swapMicSeat = (TextView) rootView.findViewById(R.id.swapMicSeat);
      if (swapMicSeat == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. The cast requires the root to be a
      // ConstraintLayout.
      return new RoomMicSeatOptManagerBinding((ConstraintLayout) rootView, closeMicSeat,
          disableChat, disableChatTitle, dividerH, dividerV1, dividerV2, dividerV3, downMicSeat,
          kick, kickTitle, lockMicSeat, report, reportTitle, sayHello, sendGift, sendGiftTitle,
          swapMicSeat);
    }
    // Reached only through a break. For example, if kick is absent, closeMicSeat through
    // downMicSeat were found, the message reads "Missing required view with ID: kick", and the
    // eight lookups after it are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
