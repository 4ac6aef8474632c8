/*
 * Holds typed references to the views of the real-name layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or passes an existing view tree straight to bind. bind resolves every
 * child view by id and only then calls the constructor. As a result, a binding built through bind
 * never holds a null field. If an id cannot be found, bind throws a NullPointerException naming
 * the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class ActivityRealNameBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView cardNumberDesc;

  @NonNull
  public final EditText cardNumberEt;

  @NonNull
  public final View cardNumberLineH;

  @NonNull
  public final TextView phoneNumberDesc;

  @NonNull
  public final View phoneNumberLineH;

  @NonNull
  public final EditText realNameEt;

  @NonNull
  public final TextView submitRealName;

  @NonNull
  public final TextView titleRealName;

  @NonNull
  public final View toolBarLine;

  @NonNull
  public final ToolbarView toolBarView;

  /**
   * Stores the views as given, without checks; bind is the path that makes sure none of them is
   * null.
   */
  public ActivityRealNameBinding(@NonNull ConstraintLayout root, @NonNull TextView cardNumberDesc,
      @NonNull EditText cardNumberEt, @NonNull View cardNumberLineH,
      @NonNull TextView phoneNumberDesc, @NonNull View phoneNumberLineH,
      @NonNull EditText realNameEt, @NonNull TextView submitRealName,
      @NonNull TextView titleRealName, @NonNull View toolBarLine,
      @NonNull ToolbarView toolBarView) {
    this.root = root;
    this.cardNumberDesc = cardNumberDesc;
    this.cardNumberEt = cardNumberEt;
    this.cardNumberLineH = cardNumberLineH;
    this.phoneNumberDesc = phoneNumberDesc;
    this.phoneNumberLineH = phoneNumberLineH;
    this.realNameEt = realNameEt;
    this.submitRealName = submitRealName;
    this.titleRealName = titleRealName;
    this.toolBarLine = toolBarLine;
    this.toolBarView = toolBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent supplies layout parameters for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only helps build layout parameters.
    // Attaching happens separately below, which keeps bind working on the inflated root and not on
    // the parent.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the name of the first missing one ends up in the exception.
    String missingId;
    // Any break leaves this block with missingId naming the view that was null and skips the
    // return. For example, if realNameEt is absent, the five earlier lookups succeed, missingId
    // stays "realNameEt" and the throw below reports it.
    missingId: {
      missingId = "cardNumberDesc";
      TextView cardNumberDesc = rootView.findViewById(R.id.cardNumberDesc);
      if (cardNumberDesc == null) {
        break missingId;
      }

      missingId = "cardNumberEt";
      EditText cardNumberEt = rootView.findViewById(R.id.cardNumberEt);
      if (cardNumberEt == null) {
        break missingId;
      }

      missingId = "cardNumberLineH";
      View cardNumberLineH = rootView.findViewById(R.id.cardNumberLineH);
      if (cardNumberLineH == null) {
        break missingId;
      }

      missingId = "phoneNumberDesc";
      TextView phoneNumberDesc = rootView.findViewById(R.id.phoneNumberDesc);
      if (phoneNumberDesc == null) {
        break missingId;
      }

      missingId = "phoneNumberLineH";
      View phoneNumberLineH = rootView.findViewById(R.id.phoneNumberLineH);
      if (phoneNumberLineH == null) {
        break missingId;
      }

      missingId = "realNameEt";
      EditText realNameEt = rootView.findViewById(R.id.realNameEt);
      if (realNameEt == null) {
        break missingId;
      }

      missingId = "submitRealName";
      // The field names are camelCase but some ids use underscores, so submitRealName is found
      // under R.id.submit_real_name.
      TextView submitRealName = rootView.findViewById(R.id.submit_real_name);
      if (submitRealName == null) {
        break missingId;
      }

      missingId = "titleRealName";
      TextView titleRealName = rootView.findViewById(R.id.title_real_name);
      if (titleRealName == null) {
        break missingId;
      }

      missingId = "toolBarLine";
      View toolBarLine = rootView.findViewById(R.id.toolBarLine);
      if (toolBarLine == null) {
        break missingId;
      }

      missingId = "toolBarView";
      ToolbarView toolBarView = rootView.findViewById(R.id.toolBarView);
      if (toolBarView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityRealNameBinding((ConstraintLayout) rootView, cardNumberDesc, cardNumberEt,
          cardNumberLineH, phoneNumberDesc, phoneNumberLineH, realNameEt, submitRealName,
          titleRealName, toolBarLine, toolBarView);
    }
    // Reached only through a break, with missingId holding the name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
