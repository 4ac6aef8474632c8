/*
 * Binds the activity_report layout, whose root is a ScrollView, to typed references: a second
 * ScrollView, two plain views, two RecyclerViews, a submit TextView and a ToolbarView. The inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each view by ID in a fixed
 * order, throws on the first one that is absent, and otherwise wraps them all with the cast root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Found by the ID linearLayout2, not by an ID matching this field's name. Because findViewById
   * also tests the view it is called on, this may be the root itself if the root carries that ID.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View midGrayView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final TextView reportSubmit;

  @NonNull
  public final ToolbarView toolBar;

  @NonNull
  public final View topGrayView;

  public ActivityReportBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull View midGrayView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView reportRecyclerView, @NonNull TextView reportSubmit,
      @NonNull ToolbarView toolBar, @NonNull View topGrayView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.midGrayView = midGrayView;
    this.recyclerView = recyclerView;
    this.reportRecyclerView = reportRecyclerView;
    this.reportSubmit = reportSubmit;
    this.toolBar = toolBar;
    this.topGrayView = topGrayView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately, so bind always
    // receives the inflated root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // This check's message names linearLayout2, the resource ID, while the reportSubmit check
      // below names the field rather than its ID report_submit. Error strings therefore do not
      // always match resource names.
      missingId = "linearLayout2";
      ScrollView scrollView = rootView.findViewById(R.id.linearLayout2);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "midGrayView";
      View midGrayView = rootView.findViewById(R.id.midGrayView);
      if (midGrayView == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "reportRecyclerView";
      RecyclerView reportRecyclerView = rootView.findViewById(R.id.reportRecyclerView);
      if (reportRecyclerView == null) {
        break missingId;
      }

      missingId = "reportSubmit";
      TextView reportSubmit = rootView.findViewById(R.id.report_submit);
      if (reportSubmit == null) {
        break missingId;
      }

      missingId = "toolBar";
      ToolbarView toolBar = rootView.findViewById(R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }

      missingId = "topGrayView";
      View topGrayView = rootView.findViewById(R.id.topGrayView);
      if (topGrayView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the inflated root to be a
      // ScrollView, or a ClassCastException is thrown here.
      return new ActivityReportBinding((ScrollView) rootView, scrollView, midGrayView, recyclerView,
          reportRecyclerView, reportSubmit, toolBar, topGrayView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
