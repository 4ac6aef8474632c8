/*
 * Binds a ConstraintLayout root and one child, a View found by the dividerV3 ID; any other
 * children of the root get no field. inflate creates the tree and calls bind, which throws a
 * NullPointerException naming dividerV3 when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class UserInfoHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerV3;

  public UserInfoHeadBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerV3) {
    this.rootView = rootView;
    this.dividerV3 = dividerV3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params. addView then attaches
    // the root on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_info_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoHeadBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by name.
    String missingId;
    missingId: {
      missingId = "dividerV3";
      View dividerV3 = rootView.findViewById(R.id.dividerV3);
      if (dividerV3 == null) {
        break missingId;
      }

      // Reached only when dividerV3 exists. The root must be a ConstraintLayout for this cast to
      // succeed.
      return new UserInfoHeadBinding((ConstraintLayout) rootView, dividerV3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
