package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import f.b.h0;
import f.b.i0;

/**
 * Holds the views of R.layout.activity_real_name_info. bind never stores a null, so no field needs
 * a null check. Every field also appears in the constructor and in bind, and all three lists must
 * change together.
 */
public final class ActivityRealNameInfoBinding implements f.d0.c_2 {
  @h0
  public final ConstraintLayout rootView;

  @h0
  public final TextView cardNumber;

  @h0
  public final TextView cardNumberTitle;

  @h0
  public final ImageView checkNameSuccess;

  @h0
  public final TextView phoneNumber;

  @h0
  public final View phoneNumberLine;

  @h0
  public final TextView phoneNumberTitle;

  @h0
  public final TextView realName;

  @h0
  public final View realNameLine;

  @h0
  public final TextView realNameTitle;

  @h0
  public final TextView successDesc;

  @h0
  public final TextView successNotice;

  @h0
  public final View toolBarLine;

  @h0
  public final ToolbarView toolBarView;

  public ActivityRealNameInfoBinding(@h0 ConstraintLayout rootView,
      @h0 TextView cardNumber, @h0 TextView cardNumberTitle,
      @h0 ImageView checkNameSuccess, @h0 TextView phoneNumber,
      @h0 View phoneNumberLine, @h0 TextView phoneNumberTitle,
      @h0 TextView realName, @h0 View realNameLine, @h0 TextView realNameTitle,
      @h0 TextView successDesc, @h0 TextView successNotice, @h0 View toolBarLine,
      @h0 ToolbarView toolBarView) {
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

  /**
   * Returns the ConstraintLayout root handed to the constructor.
   */
  @Override
  @h0
  public ConstraintLayout a() {
    return rootView;
  }

  /**
   * With no parent, the root is not attached and gets no layout params from a container.
   */
  @h0
  public static ActivityRealNameInfoBinding inflate(@h0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0
  public static ActivityRealNameInfoBinding inflate(@h0 LayoutInflater inflater,
      @i0 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and bind
    // casts that root. Parent, when given, still supplies layout params. It must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_real_name_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @h0
  public static ActivityRealNameInfoBinding bind(@h0 View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // Each name is set just before its lookup, so on a break it names the view that failed. If
      // several views are missing, the first one in this order is reported.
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

      return new ActivityRealNameInfoBinding((ConstraintLayout) rootView, cardNumber,
          cardNumberTitle, checkNameSuccess, phoneNumber, phoneNumberLine, phoneNumberTitle,
          realName, realNameLine, realNameTitle, successDesc, successNotice, toolBarLine,
          toolBarView);
    }
    // Reached only through a break, since the block otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
