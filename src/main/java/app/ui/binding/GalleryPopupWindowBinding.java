/*
 * Binds five child views (two TextViews, two ImageViews and a FrameLayout) under a RelativeLayout
 * root. inflate creates the tree and calls bind. bind looks up the children in a fixed order and
 * builds the binding only when all five exist; otherwise it throws a NullPointerException with the
 * name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class GalleryPopupWindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final FrameLayout itemIconBg;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView rightArrows;

  /**
   * Takes the views already found by bind and stores them unchecked; calling it directly skips the
   * null checks.
   */
  public GalleryPopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCount,
      @NonNull ImageView itemIcon, @NonNull FrameLayout itemIconBg, @NonNull TextView itemName,
      @NonNull ImageView rightArrows) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemIcon = itemIcon;
    this.itemIconBg = itemIconBg;
    this.itemName = itemName;
    this.rightArrows = rightArrows;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes no parent and no attachment, so the inflater drops the root's own
   * layout attributes.
   */
  @NonNull
  public static GalleryPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPopupWindowBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by name.
    String missingId;
    // A lookup that returns null breaks here to the throw. For instance, a tree that lacks
    // item_name but holds the count and icon views reports "itemName", and right_arrows is never
    // searched.
    missingId: {
      missingId = "itemCount";
      TextView itemCount = rootView.findViewById(R.id.item_count);
      if (itemCount == null) {
        break missingId;
      }

      missingId = "itemIcon";
      ImageView itemIcon = rootView.findViewById(R.id.item_icon);
      if (itemIcon == null) {
        break missingId;
      }

      missingId = "itemIconBg";
      FrameLayout itemIconBg = rootView.findViewById(R.id.item_icon_bg);
      if (itemIconBg == null) {
        break missingId;
      }

      missingId = "itemName";
      TextView itemName = rootView.findViewById(R.id.item_name);
      if (itemName == null) {
        break missingId;
      }

      missingId = "rightArrows";
      ImageView rightArrows = rootView.findViewById(R.id.right_arrows);
      if (rightArrows == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied last, after all five children are known to exist.
      return new GalleryPopupWindowBinding((RelativeLayout) rootView, itemCount, itemIcon,
          itemIconBg, itemName, rightArrows);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
