/*
 * Binds the room_play_time_commodity_item layout: a ConstraintLayout root with five TextViews
 * (coinsUnit, originalCoins, originalCoinsTitle, playTime, realCoins) and a plain itemBg View.
 * inflate builds the root detached, optionally adds it to the parent, and hands it to bind. bind
 * looks up the six children in alphabetical field order and constructs the binding only if all
 * exist; otherwise it throws, naming the first absent field.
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

public final class RoomPlayTimeCommodityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinsUnit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final TextView originalCoins;

  @NonNull
  public final TextView originalCoinsTitle;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final TextView realCoins;

  /**
   * Five of the six parameters are TextViews, and bind passes them positionally, so the order here
   * and in bind's call must stay identical or values land in the wrong fields.
   */
  public RoomPlayTimeCommodityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinsUnit, @NonNull View itemBg, @NonNull TextView originalCoins,
      @NonNull TextView originalCoinsTitle, @NonNull TextView playTime,
      @NonNull TextView realCoins) {
    this.rootView = rootView;
    this.coinsUnit = coinsUnit;
    this.itemBg = itemBg;
    this.originalCoins = originalCoins;
    this.originalCoinsTitle = originalCoinsTitle;
    this.playTime = playTime;
    this.realCoins = realCoins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPlayTimeCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPlayTimeCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.room_play_time_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPlayTimeCommodityItemBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup, so a failed lookup can report it.
    String missingId;
    // Here the ids match the field names, so the reported name equals the id; e.g. with
    // originalCoins and playTime both absent, coinsUnit and itemBg are found, then the block
    // breaks at "originalCoins".
    missingId: {
      missingId = "coinsUnit";
      TextView coinsUnit = rootView.findViewById(R.id.coinsUnit);
      if (coinsUnit == null) {
        break missingId;
      }

      missingId = "itemBg";
      // A view of any type satisfies this lookup, since the declared type is View.
      View itemBg = rootView.findViewById(R.id.itemBg);
      if (itemBg == null) {
        break missingId;
      }

      missingId = "originalCoins";
      TextView originalCoins = rootView.findViewById(R.id.originalCoins);
      if (originalCoins == null) {
        break missingId;
      }

      missingId = "originalCoinsTitle";
      TextView originalCoinsTitle = rootView.findViewById(R.id.originalCoinsTitle);
      if (originalCoinsTitle == null) {
        break missingId;
      }

      missingId = "playTime";
      TextView playTime = rootView.findViewById(R.id.playTime);
      if (playTime == null) {
        break missingId;
      }

      missingId = "realCoins";
      TextView realCoins = rootView.findViewById(R.id.realCoins);
      if (realCoins == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RoomPlayTimeCommodityItemBinding((ConstraintLayout) rootView, coinsUnit, itemBg,
          originalCoins, originalCoinsTitle, playTime, realCoins);
    }
    // Reached only through a break; the message names the first child whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
