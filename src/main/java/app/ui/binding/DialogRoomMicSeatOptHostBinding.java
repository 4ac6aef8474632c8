package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;

import f.b.h0;
import f.b.i0;

/**
 * Holds the twenty child views of R.layout.dialog_room_mic_seat_opt_host plus its root. bind
 * requires every one of them, so removing any single id from the layout makes bind throw for the
 * whole dialog. Fields, constructor parameters and lookups must change together.
 */
public final class DialogRoomMicSeatOptHostBinding implements f.d0.c_2 {
  @h0
  public final ConstraintLayout rootView;

  @h0
  public final TextView closeMicSeat;

  @h0
  public final ImageView disableChat;

  @h0
  public final TextView disableChatTitle;

  @h0
  public final View dividerH;

  @h0
  public final View dividerV1;

  @h0
  public final View dividerV2;

  @h0
  public final View dividerV3;

  @h0
  public final TextView downMicSeat;

  @h0
  public final ImageView kick;

  @h0
  public final TextView kickTitle;

  @h0
  public final TextView lockMicSeat;

  @h0
  public final ImageView report;

  @h0
  public final TextView reportTitle;

  @h0
  public final ImageView sayHello;

  @h0
  public final TextView sayHelloTitle;

  @h0
  public final ImageView sendGift;

  @h0
  public final TextView sendGiftTitle;

  @h0
  public final ImageView setAdmin;

  @h0
  public final TextView setAdminTitle;

  @h0
  public final TextView swapMicSeat;

  /**
   * Parameters follow the field order with the root first. Many share a type, so the compiler will
   * not catch two swapped arguments of the same type, such as dividerV1 and dividerV2.
   */
  public DialogRoomMicSeatOptHostBinding(@h0 ConstraintLayout rootView,
      @h0 TextView closeMicSeat, @h0 ImageView disableChat,
      @h0 TextView disableChatTitle, @h0 View dividerH, @h0 View dividerV1,
      @h0 View dividerV2, @h0 View dividerV3, @h0 TextView downMicSeat,
      @h0 ImageView kick, @h0 TextView kickTitle, @h0 TextView lockMicSeat,
      @h0 ImageView report, @h0 TextView reportTitle, @h0 ImageView sayHello,
      @h0 TextView sayHelloTitle, @h0 ImageView sendGift,
      @h0 TextView sendGiftTitle, @h0 ImageView setAdmin,
      @h0 TextView setAdminTitle, @h0 TextView swapMicSeat) {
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
    this.sayHelloTitle = sayHelloTitle;
    this.sendGift = sendGift;
    this.sendGiftTitle = sendGiftTitle;
    this.setAdmin = setAdmin;
    this.setAdminTitle = setAdminTitle;
    this.swapMicSeat = swapMicSeat;
  }

  /**
   * Returns the ConstraintLayout root handed to the constructor.
   */
  @Override
  @h0
  public ConstraintLayout a() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given container layout params.
   */
  @h0
  public static DialogRoomMicSeatOptHostBinding inflate(@h0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0
  public static DialogRoomMicSeatOptHostBinding inflate(@h0 LayoutInflater inflater,
      @i0 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the dialog's own root, which bind casts. Parent, when
    // given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_mic_seat_opt_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @h0
  public static DialogRoomMicSeatOptHostBinding bind(@h0 View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // Each name is set just before its lookup, so the message names the view that failed. With
      // several missing, the earliest in this order is reported.
      missingId = "closeMicSeat";
      TextView closeMicSeat = rootView.findViewById(R.id.closeMicSeat);
      if (closeMicSeat == null) {
        break missingId;
      }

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

      missingId = "dividerH";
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
      TextView downMicSeat = rootView.findViewById(R.id.downMicSeat);
      if (downMicSeat == null) {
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

      missingId = "lockMicSeat";
      TextView lockMicSeat = rootView.findViewById(R.id.lockMicSeat);
      if (lockMicSeat == null) {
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

      missingId = "setAdmin";
      ImageView setAdmin = rootView.findViewById(R.id.setAdmin);
      if (setAdmin == null) {
        break missingId;
      }

      missingId = "setAdminTitle";
      TextView setAdminTitle = rootView.findViewById(R.id.setAdminTitle);
      if (setAdminTitle == null) {
        break missingId;
      }

      missingId = "swapMicSeat";
      TextView swapMicSeat = rootView.findViewById(R.id.swapMicSeat);
      if (swapMicSeat == null) {
        break missingId;
      }

      // Argument order must match the constructor's, and every value here is non-null.
      return new DialogRoomMicSeatOptHostBinding((ConstraintLayout) rootView, closeMicSeat,
          disableChat, disableChatTitle, dividerH, dividerV1, dividerV2, dividerV3, downMicSeat,
          kick, kickTitle, lockMicSeat, report, reportTitle, sayHello, sayHelloTitle, sendGift,
          sendGiftTitle, setAdmin, setAdminTitle, swapMicSeat);
    }
    // Reached only through a break, since the block otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
