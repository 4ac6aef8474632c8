/*
 * Exposes the search image and title text of the fragment_hall layout through final fields, set
 * once by the constructor that bind calls after finding both views. The inflate overloads create
 * the view tree and route it through bind.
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
 *
 * @description: 大厅界面
 */
public final class FragmentHallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView titleText;

  public FragmentHallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView search,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.search = search;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static FragmentHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHallBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If search is missing the block is left before titleText is looked up, and the thrown message
    // ends with "search".
    missingId: {
      id = R.id.search;
      missingId = "search";
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.titleText;
      missingId = "titleText";
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Casts the given root to ConstraintLayout, so bind expects a ConstraintLayout root view.
      return new FragmentHallBinding((ConstraintLayout) rootView, search, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
