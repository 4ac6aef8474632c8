/*
 * Holds the views of the dialog_room_mic_seat_opt_host layout. These are four TextViews
 * (closeMicSeat, downMicSeat, lockMicSeat and swapMicSeat), six ImageView and title pairs
 * (disableChat, kick, report, sayHello, sendGift and setAdmin), and one horizontal and three
 * vertical divider views. The inflate overloads produce the root and pass it to bind. bind checks
 * all twenty IDs in alphabetical field order, throws on the first absent one, and otherwise builds
 * the binding around the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogRoomMicSeatOptHostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView closeMicSeat;

  /**
   * Each ImageView here is paired with a TextView of the same name plus a Title suffix. bind
   * requires both halves of every pair, so removing either one from the layout makes binding fail
   * for the whole dialog.
   */
  @NonNull
  public final ImageView disableChat;

  @NonNull
  public final TextView disableChatTitle;

  /**
   * dividerH and the three dividerV views are typed as plain View, so only View methods are
   * available on them without a cast.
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
  public final TextView sayHelloTitle;

  @NonNull
  public final ImageView sendGift;

  @NonNull
  public final TextView sendGiftTitle;

  @NonNull
  public final ImageView setAdmin;

  @NonNull
  public final TextView setAdminTitle;

  @NonNull
  public final TextView swapMicSeat;

  /**
   * Takes the twenty views in the same order bind looks them up. Many adjacent parameters share a
   * type, so a call outside bind can swap two TextViews or two ImageViews without a compile error.
   */
  public DialogRoomMicSeatOptHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeMicSeat, @NonNull ImageView disableChat,
      @NonNull TextView disableChatTitle, @NonNull View dividerH, @NonNull View dividerV1,
      @NonNull View dividerV2, @NonNull View dividerV3, @NonNull TextView downMicSeat,
      @NonNull ImageView kick, @NonNull TextView kickTitle, @NonNull TextView lockMicSeat,
      @NonNull ImageView report, @NonNull TextView reportTitle, @NonNull ImageView sayHello,
      @NonNull TextView sayHelloTitle, @NonNull ImageView sendGift,
      @NonNull TextView sendGiftTitle, @NonNull ImageView setAdmin,
      @NonNull TextView setAdminTitle, @NonNull TextView swapMicSeat) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMicSeatOptHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomMicSeatOptHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the dialog root itself. With
    // attachToParent true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_room_mic_seat_opt_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomMicSeatOptHostBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // missingId is reassigned before every findViewById, so after a break it holds the name of the
    // lookup that just returned null. For example, if only setAdminTitle is missing, the first
    // eighteen checks pass, the nineteenth breaks, and the message ends with setAdminTitle.
    missingId: {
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
      // swapMicSeat is the last check, so finding it means every required view is present.
      TextView swapMicSeat = rootView.findViewById(R.id.swapMicSeat);
      if (swapMicSeat == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. A different root passes
      // every ID check and then fails here with ClassCastException.
      return new DialogRoomMicSeatOptHostBinding((ConstraintLayout) rootView, closeMicSeat,
          disableChat, disableChatTitle, dividerH, dividerV1, dividerV2, dividerV3, downMicSeat,
          kick, kickTitle, lockMicSeat, report, reportTitle, sayHello, sayHelloTitle, sendGift,
          sendGiftTitle, setAdmin, setAdminTitle, swapMicSeat);
    }
    // Only a break reaches this throw. The message carries the field name, which for this layout
    // matches each resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
