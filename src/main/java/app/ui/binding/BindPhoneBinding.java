/*
 * Gives typed, final references to the twelve child views of one layout and to its
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind searches the tree for every child before it calls the
 * constructor, so a binding obtained that way has all its fields found. A tree missing any child
 * fails with a NullPointerException naming that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class BindPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView bindPhone;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final View phoneNumberLine;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView titleBindPhone;

  @NonNull
  public final View toolBarLine;

  @NonNull
  public final ToolbarView toolBarView;

  @NonNull
  public final EditText verCodeEt;

  @NonNull
  public final View verCodeLine;

  @NonNull
  public final View verCodeLine2;

  public BindPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView bindPhone, @NonNull EditText phoneNumber, @NonNull View phoneNumberLine,
      @NonNull TextView sendCode, @NonNull TextView skip, @NonNull TextView titleBindPhone,
      @NonNull View toolBarLine, @NonNull ToolbarView toolBarView, @NonNull EditText verCodeEt,
      @NonNull View verCodeLine, @NonNull View verCodeLine2) {
    this.rootView = rootView;
    this.back = back;
    this.bindPhone = bindPhone;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLine = phoneNumberLine;
    this.sendCode = sendCode;
    this.skip = skip;
    this.titleBindPhone = titleBindPhone;
    this.toolBarLine = toolBarLine;
    this.toolBarView = toolBarView;
    this.verCodeEt = verCodeEt;
    this.verCodeLine = verCodeLine;
    this.verCodeLine2 = verCodeLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater ignores the layout attributes on the layout's root element,
   * and the result is attached to nothing.
   */
  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // the parent's type, while attaching is left to addView. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by name.
    String missingId;
    // Each failed check breaks out of this block, skipping the constructor and landing on the
    // throw, with missingId holding the name set just before that lookup. Example: if sendCode is
    // absent, the five views before it are found, missingId is "sendCode" at the break, and skip
    // and the views after it are never searched.
    missingId: {
      missingId = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "bindPhone";
      TextView bindPhone = rootView.findViewById(R.id.bind_phone);
      if (bindPhone == null) {
        break missingId;
      }

      // Reported names are the resource IDs in camel case, not the field names. phoneNumberEt
      // fills phoneNumber, and likewise phoneNumberLineH and verCodeLineH fill phoneNumberLine and
      // verCodeLine2.
      missingId = "phoneNumberEt";
      EditText phoneNumber = rootView.findViewById(R.id.phoneNumberEt);
      if (phoneNumber == null) {
        break missingId;
      }

      missingId = "phoneNumberLineH";
      View phoneNumberLine = rootView.findViewById(R.id.phoneNumberLineH);
      if (phoneNumberLine == null) {
        break missingId;
      }

      missingId = "sendCode";
      TextView sendCode = rootView.findViewById(R.id.sendCode);
      if (sendCode == null) {
        break missingId;
      }

      missingId = "skip";
      TextView skip = rootView.findViewById(R.id.skip);
      if (skip == null) {
        break missingId;
      }

      missingId = "titleBindPhone";
      TextView titleBindPhone = rootView.findViewById(R.id.title_bind_phone);
      if (titleBindPhone == null) {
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

      missingId = "verCodeEt";
      EditText verCodeEt = rootView.findViewById(R.id.verCodeEt);
      if (verCodeEt == null) {
        break missingId;
      }

      missingId = "verCodeLine";
      View verCodeLine = rootView.findViewById(R.id.verCodeLine);
      if (verCodeLine == null) {
        break missingId;
      }

      missingId = "verCodeLineH";
      View verCodeLine2 = rootView.findViewById(R.id.verCodeLineH);
      if (verCodeLine2 == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new BindPhoneBinding((ConstraintLayout) rootView, back, bindPhone, phoneNumber,
          phoneNumberLine, sendCode, skip, titleBindPhone, toolBarLine, toolBarView, verCodeEt,
          verCodeLine, verCodeLine2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
