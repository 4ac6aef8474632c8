/*
 * Binds a layout whose only tracked view is its RelativeLayout root. No children are looked up, so
 * bind only checks the given view and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class ReportImageAddItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ReportImageAddItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportImageAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportImageAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done separately below, and
    // in that case parent must be non-null.
    View root = inflater.inflate(R.layout.report_image_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportImageAddItemBinding bind(@NonNull View rootView) {
    // Needed because no lookup runs on rootView. Casting null succeeds in Java, so without this
    // check a null would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails here with a ClassCastException.
    return new ReportImageAddItemBinding((RelativeLayout) rootView);
  }
}
