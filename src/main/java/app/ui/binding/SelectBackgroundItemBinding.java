/*
 * Holds typed references to the views of the background-selection list item and creates them from
 * its layout. inflate always inflates without attaching and then adds the root itself when asked.
 * Both paths end in bind, which looks up the three child views and fails with the name of the
 * first one missing.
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

public final class SelectBackgroundItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView selectItemImg;

  @NonNull
  public final ImageView selectItemSure;

  @NonNull
  public final TextView selectItemTv;

  public SelectBackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectItemImg, @NonNull ImageView selectItemSure,
      @NonNull TextView selectItemTv) {
    this.rootView = rootView;
    this.selectItemImg = selectItemImg;
    this.selectItemSure = selectItemSure;
    this.selectItemTv = selectItemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root rather than the parent. When
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.select_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectBackgroundItemBinding bind(@NonNull View rootView) {
    // A missing view is reported by the name of its binding field.
    String missingId;
    // Each lookup first records its field name, so breaking out of the labelled block leaves
    // missingId naming the view that was not found. Reaching the end of the block builds the
    // binding instead.
    missingId: {
      missingId = "selectItemImg";
      ImageView selectItemImg = rootView.findViewById(R.id.select_item_img);
      if (selectItemImg == null) {
        break missingId;
      }

      missingId = "selectItemSure";
      ImageView selectItemSure = rootView.findViewById(R.id.select_item_sure);
      if (selectItemSure == null) {
        break missingId;
      }

      missingId = "selectItemTv";
      TextView selectItemTv = rootView.findViewById(R.id.select_item_tv);
      if (selectItemTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException.
      return new SelectBackgroundItemBinding((ConstraintLayout) rootView, selectItemImg,
          selectItemSure, selectItemTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
