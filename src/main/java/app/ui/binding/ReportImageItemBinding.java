/*
 * Binds the one ImageView of the report image item layout, inflated from
 * R.layout.report_image_item with a FrameLayout root. bind checks that single child directly and
 * throws a NullPointerException if it is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class ReportImageItemBinding implements ViewBinding {

   @NonNull
   public final FrameLayout rootView;

   @NonNull
   public final ImageView reportImg;

   public ReportImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView reportImg) {
      this.rootView = rootView;
      this.reportImg = reportImg;
   }

   @NonNull
   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ReportImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only shapes layout parameters; attachToParent true needs a non-null parent for
      // addView.
      View root = inflater.inflate(R.layout.report_image_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ReportImageItemBinding bind(@NonNull View rootView) {
      // The lookup uses R.id.report_img, while the error message reports the name reportImg.
      ImageView reportImg = rootView.findViewById(R.id.report_img);
      if (reportImg == null) {
         throw new NullPointerException("Missing required view with ID: ".concat("reportImg"));
      }
      // The cast fails with ClassCastException unless the top view is a FrameLayout.
      return new ReportImageItemBinding((FrameLayout) rootView, reportImg);
   }
}
