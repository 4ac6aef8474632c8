/*
 * Gives typed access to the views of the dialog_room_play_time_buy layout. Its LinearLayout root
 * holds a commodity RecyclerView, a LoadingView, a ToolbarView, an ImageView and several
 * TextViews. Both inflate overloads end in bind, which resolves the nine children one after
 * another and builds the binding only when every lookup succeeds. The fields are assigned once in
 * the constructor and are read directly by whoever holds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class DialogRoomPlayTimeBuyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final RecyclerView commodityRecyclerView;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView myCoins;

  @NonNull
  public final TextView offerTips;

  @NonNull
  public final ImageView offerTipsBg;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final ToolbarView toolBarView;

  public DialogRoomPlayTimeBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView buy,
      @NonNull TextView buyPrice, @NonNull RecyclerView commodityRecyclerView,
      @NonNull LoadingView loading, @NonNull TextView myCoins, @NonNull TextView offerTips,
      @NonNull ImageView offerTipsBg, @NonNull TextView recharge,
      @NonNull ToolbarView toolBarView) {
    this.rootView = rootView;
    this.buy = buy;
    this.buyPrice = buyPrice;
    this.commodityRecyclerView = commodityRecyclerView;
    this.loading = loading;
    this.myCoins = myCoins;
    this.offerTips = offerTips;
    this.offerTipsBg = offerTipsBg;
    this.recharge = recharge;
    this.toolBarView = toolBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPlayTimeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPlayTimeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params. Attaching is done separately so that
    // inflate returns the layout's own root for bind. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_play_time_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPlayTimeBuyBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported below.
    String missingId;
    missingId: {
      missingId = "buy";
      TextView buy = rootView.findViewById(R.id.buy);
      if (buy == null) {
        break missingId;
      }

      missingId = "buyPrice";
      TextView buyPrice = rootView.findViewById(R.id.buyPrice);
      if (buyPrice == null) {
        break missingId;
      }

      missingId = "commodityRecyclerView";
      RecyclerView commodityRecyclerView = rootView.findViewById(R.id.commodityRecyclerView);
      if (commodityRecyclerView == null) {
        break missingId;
      }

      missingId = "loading";
      LoadingView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "myCoins";
      // Looked up through R.id.my_coins, but a failure is reported under the name myCoins.
      TextView myCoins = rootView.findViewById(R.id.my_coins);
      if (myCoins == null) {
        break missingId;
      }

      missingId = "offerTips";
      TextView offerTips = rootView.findViewById(R.id.offerTips);
      if (offerTips == null) {
        break missingId;
      }

      missingId = "offerTipsBg";
      ImageView offerTipsBg = rootView.findViewById(R.id.offerTipsBg);
      if (offerTipsBg == null) {
        break missingId;
      }

      missingId = "recharge";
      TextView recharge = rootView.findViewById(R.id.recharge);
      if (recharge == null) {
        break missingId;
      }

      missingId = "toolBarView";
      // ToolbarView is a custom view type, so the lookup is satisfied only if the view with this
      // ID is a ToolbarView; a different view type fails at assignment with ClassCastException
      // rather than at the null check.
      ToolbarView toolBarView = rootView.findViewById(R.id.toolBarView);
      if (toolBarView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The cast to LinearLayout
      // throws if rootView is not this layout's root type.
      return new DialogRoomPlayTimeBuyBinding((LinearLayout) rootView, buy, buyPrice,
          commodityRecyclerView, loading, myCoins, offerTips, offerTipsBg, recharge, toolBarView);
    }
    // The message names only the first missing view in lookup order. Once that ID is added to the
    // layout, a later missing ID can still surface on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
