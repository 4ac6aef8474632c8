/*
 * Builds a typed holder over the opt_permission_list_item layout: inflate creates the row,
 * optionally attaches it, and bind resolves seven required children by id in a fixed order. Any
 * lookup that finds nothing ends the labeled block and the method throws NullPointerException with
 * that child's name; otherwise the constructor stores all children and the root in final fields.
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
 * @description: 权限列表项
 */
public final class OptPermissionListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView iconFz;

  /**
   * Typed ConstraintLayout; bind casts the view with id linearLayout to it, so the layout must
   * declare that view as a ConstraintLayout or subclass.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView permissionStatus;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView tvNum;

  public OptPermissionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headImg, @NonNull ImageView iconFz,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView name,
      @NonNull ImageView permissionStatus, @NonNull ImageView sex, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.iconFz = iconFz;
    this.linearLayout = linearLayout;
    this.name = name;
    this.permissionStatus = permissionStatus;
    this.sex = sex;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptPermissionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptPermissionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Third argument false makes inflate return the row's root and leaves parent untouched until
    // the explicit addView below.
    View root = inflater.inflate(R.layout.opt_permission_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptPermissionListItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Seven lookups in order headImg, iconFz, linearLayout, name, permissionStatus, sex, tvNum;
    // missingId is set before each so the message always names the view that failed.
    missingId: {
      id = R.id.headImg;
      missingId = "headImg";
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iconFz;
      missingId = "iconFz";
      ImageView iconFz = rootView.findViewById(id);
      if (iconFz == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      missingId = "linearLayout";
      // findViewById's generic return is inferred from the local type, so a view with this id of
      // another type throws ClassCastException here rather than yielding null.
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.name;
      missingId = "name";
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.permissionStatus;
      missingId = "permissionStatus";
      ImageView permissionStatus = rootView.findViewById(id);
      if (permissionStatus == null) {
        break missingId;
      }

      id = R.id.sex;
      missingId = "sex";
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.tvNum;
      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast requires the row's root to be a ConstraintLayout.
      return new OptPermissionListItemBinding((ConstraintLayout) rootView, headImg, iconFz,
          linearLayout, name, permissionStatus, sex, tvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
