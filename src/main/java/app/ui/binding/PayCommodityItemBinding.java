/*
 * Holds the five views of one pay_commodity_item row, a root ConstraintLayout with text, image and
 * plain view children. Callers inflate the row or bind an existing root, and bind either returns
 * the filled holder or throws naming the first child it cannot find.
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

/**
 * 商品项
 */
public final class PayCommodityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView coinsIcon;

  /**
   * Typed as plain View, so bind accepts any view class under the itemBg id.
   */
  @NonNull
  public final View itemBg;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView price;

  public PayCommodityItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coins,
      @NonNull ImageView coinsIcon, @NonNull View itemBg, @NonNull TextView label,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.coins = coins;
    this.coinsIcon = coinsIcon;
    this.itemBg = itemBg;
    this.label = label;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null parent and false, so the root is created without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_commodity_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCommodityItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookup order is coins, coinsIcon, itemBg, label, price; with coinsIcon and label both
    // missing, only coinsIcon is reported because the block exits at its first null.
    missingId: {
      id = R.id.coins;
      missingId = "coins";
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coinsIcon;
      missingId = "coinsIcon";
      ImageView coinsIcon = rootView.findViewById(id);
      if (coinsIcon == null) {
        break missingId;
      }

      id = R.id.itemBg;
      missingId = "itemBg";
      View itemBg = rootView.findViewById(id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.label;
      missingId = "label";
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.price;
      missingId = "price";
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; any other root type throws ClassCastException before the
      // holder is made.
      return new PayCommodityItemBinding((ConstraintLayout) rootView, coins, coinsIcon, itemBg,
          label, price);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
