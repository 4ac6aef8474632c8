/*
 * Wraps the report_detail_item layout, a ConstraintLayout root with an inner ConstraintLayout, an
 * EditTextWithScrollView, a TextView and an ImageView. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the four children by their snake_case ids and throws a
 * NullPointerException naming the first missing field in camelCase.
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
import com.obleza.liveroom.widgets.customview.EditTextWithScrollView;

public final class ReportDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * findViewById also checks rootView itself, so this is the same object as rootView if the root
   * carries the item_root id.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final EditTextWithScrollView reportDesc;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final ImageView selectSure;

  public ReportDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull EditTextWithScrollView reportDesc,
      @NonNull TextView reportTitle, @NonNull ImageView selectSure) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.reportDesc = reportDesc;
    this.reportTitle = reportTitle;
    this.selectSure = selectSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back, not parent. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.report_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDetailItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Ids and reported names differ in form: a missing item_root is reported as "itemRoot". Check
    // order decides which name appears when several are missing.
    missingId: {
      ConstraintLayout itemRoot = rootView.findViewById(R.id.item_root);
      if (itemRoot == null) {
        missingId = "itemRoot";
        break missingId;
      }

      EditTextWithScrollView reportDesc = rootView.findViewById(R.id.report_desc);
      if (reportDesc == null) {
        missingId = "reportDesc";
        break missingId;
      }

      TextView reportTitle = rootView.findViewById(R.id.report_title);
      if (reportTitle == null) {
        missingId = "reportTitle";
        break missingId;
      }

      ImageView selectSure = rootView.findViewById(R.id.select_sure);
      if (selectSure == null) {
        missingId = "selectSure";
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, after all four
      // children are found.
      return new ReportDetailItemBinding((ConstraintLayout) rootView, itemRoot, reportDesc,
          reportTitle, selectSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
