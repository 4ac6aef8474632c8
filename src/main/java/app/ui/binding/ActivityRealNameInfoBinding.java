/*
 * Holds typed references to the views of the activity_real_name_info layout: text views for card
 * number, phone number and real name with their titles and line views, a checkNameSuccess image
 * with two text lines, a toolBarLine view and a ToolbarView. Callers either inflate the layout
 * through one of the two inflate methods or hand an already inflated tree to bind, and both routes
 * end in bind. bind looks up every view by ID and fails on the first one absent. The object keeps
 * no state beyond its final view references, and getRoot returns the ConstraintLayout at the top
 * of the tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the constructor, so a built binding always refers to the
 * same view objects for its whole life.
 */
public final class ActivityRealNameInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumberTitle;

  @NonNull
  public final ImageView checkNameSuccess;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final View phoneNumberLine;

  @NonNull
  public final TextView phoneNumberTitle;

  @NonNull
  public final TextView realName;

  @NonNull
  public final View realNameLine;

  @NonNull
  public final TextView realNameTitle;

  @NonNull
  public final TextView successDesc;

  @NonNull
  public final TextView successNotice;

  @NonNull
  public final View toolBarLine;

  @NonNull
  public final ToolbarView toolBarView;

  /**
   * Stores the views as given without checking them. Only bind guarantees each argument was
   * actually found, so a direct caller must supply non-null views itself.
   */
  public ActivityRealNameInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardNumber, @NonNull TextView cardNumberTitle,
      @NonNull ImageView checkNameSuccess, @NonNull TextView phoneNumber,
      @NonNull View phoneNumberLine, @NonNull TextView phoneNumberTitle,
      @NonNull TextView realName, @NonNull View realNameLine, @NonNull TextView realNameTitle,
      @NonNull TextView successDesc, @NonNull TextView successNotice, @NonNull View toolBarLine,
      @NonNull ToolbarView toolBarView) {
    this.rootView = rootView;
    this.cardNumber = cardNumber;
    this.cardNumberTitle = cardNumberTitle;
    this.checkNameSuccess = checkNameSuccess;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLine = phoneNumberLine;
    this.phoneNumberTitle = phoneNumberTitle;
    this.realName = realName;
    this.realNameLine = realNameLine;
    this.realNameTitle = realNameTitle;
    this.successDesc = successDesc;
    this.successNotice = successNotice;
    this.toolBarLine = toolBarLine;
    this.toolBarView = toolBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters of the
    // parent's type. It still returns the inflated root itself rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_real_name_info, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. Attaching happens before bind, so a missing view still throws after the root has
    // already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout root of this layout. Any other root type makes the
   * cast in the return fail with ClassCastException, even when every ID is found.
   */
  @NonNull
  public static ActivityRealNameInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // missingId is set before each lookup, so when a check breaks out the variable already names
    // the view that failed. The names are field names, checked in the fixed order below.
    missingId: {
      // For example, if cardNumber and cardNumberTitle exist but checkNameSuccess does not, the
      // third check breaks. The exception then reads Missing required view with ID:
      // checkNameSuccess, and later views are never looked up.
      missingId = "cardNumber";
      TextView cardNumber = rootView.findViewById(R.id.cardNumber);
      if (cardNumber == null) {
        break missingId;
      }

      missingId = "cardNumberTitle";
      TextView cardNumberTitle = rootView.findViewById(R.id.cardNumberTitle);
      if (cardNumberTitle == null) {
        break missingId;
      }

      missingId = "checkNameSuccess";
      ImageView checkNameSuccess = rootView.findViewById(R.id.checkNameSuccess);
      if (checkNameSuccess == null) {
        break missingId;
      }

      missingId = "phoneNumber";
      TextView phoneNumber = rootView.findViewById(R.id.phoneNumber);
      if (phoneNumber == null) {
        break missingId;
      }

      missingId = "phoneNumberLine";
      View phoneNumberLine = rootView.findViewById(R.id.phoneNumberLine);
      if (phoneNumberLine == null) {
        break missingId;
      }

      missingId = "phoneNumberTitle";
      TextView phoneNumberTitle = rootView.findViewById(R.id.phoneNumberTitle);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      missingId = "realName";
      TextView realName = rootView.findViewById(R.id.realName);
      if (realName == null) {
        break missingId;
      }

      missingId = "realNameLine";
      View realNameLine = rootView.findViewById(R.id.realNameLine);
      if (realNameLine == null) {
        break missingId;
      }

      missingId = "realNameTitle";
      TextView realNameTitle = rootView.findViewById(R.id.realNameTitle);
      if (realNameTitle == null) {
        break missingId;
      }

      missingId = "successDesc";
      TextView successDesc = rootView.findViewById(R.id.successDesc);
      if (successDesc == null) {
        break missingId;
      }

      missingId = "successNotice";
      TextView successNotice = rootView.findViewById(R.id.successNotice);
      if (successNotice == null) {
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

      // Reached only when all thirteen lookups returned a view.
      return new ActivityRealNameInfoBinding((ConstraintLayout) rootView, cardNumber,
          cardNumberTitle, checkNameSuccess, phoneNumber, phoneNumberLine, phoneNumberTitle,
          realName, realNameLine, realNameTitle, successDesc, successNotice, toolBarLine,
          toolBarView);
    }
    // Only a break reaches this throw, so missingId is always assigned here. A
    // NullPointerException is what callers receive for a layout that lacks any required ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
