/*
 * Holds typed references to the views of the fragment_my_info layout, whose root is a ScrollView.
 * inflate creates the tree from the layout resource, optionally adds it to a parent, and hands the
 * root to bind. bind looks up twenty-six children by id in field order and passes them, with the
 * cast root, to the constructor. The first child that cannot be found ends binding with a
 * NullPointerException naming its field, so a returned binding has all twenty-seven fields filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.LoadingView;

/**
 * Instances cannot change after construction: all fields are final and are set only in the
 * constructor.
 */
public final class FragmentMyInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it, so a layout whose root is not a ScrollView fails
   * with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Also a ScrollView, but found by id. findViewById also checks the view it is called on, so this
   * is a separate object only if the root does not carry the linearLayout2 id.
   */
  @NonNull
  public final ScrollView linearLayout2;

  /**
   * Typed as plain View, like several other layout sections here. Callers that need
   * container-specific methods must cast, and bind accepts any view type that has this id.
   */
  @NonNull
  public final View myInfoAboutMeLayout;

  @NonNull
  public final View myInfoAddGroupLayout;

  @NonNull
  public final ImageView myInfoCoinCharge;

  @NonNull
  public final TextView myInfoCoinNum;

  @NonNull
  public final TextView myInfoCoinTitle;

  @NonNull
  public final ImageView myInfoEditBtn;

  @NonNull
  public final View myInfoGiftCenterLayout;

  @NonNull
  public final TextView myInfoGiftNum;

  /**
   * No adapter or layout manager is set here; the code using the binding attaches them before the
   * list can show items.
   */
  @NonNull
  public final RecyclerView myInfoGiftRecycle;

  /**
   * The app's own LoadingView, kept as its own type so callers can use its methods without
   * casting.
   */
  @NonNull
  public final LoadingView myInfoGiftRecycleNoNet;

  @NonNull
  public final TextView myInfoGiftTypeNum;

  @NonNull
  public final TextView myInfoGiftWallTitle;

  @NonNull
  public final TextView myInfoGroupGiftNotice;

  @NonNull
  public final ImageView myInfoGroupNextBtn;

  @NonNull
  public final ImageView myInfoHead;

  @NonNull
  public final TextView myInfoId;

  @NonNull
  public final TextView myInfoName;

  @NonNull
  public final View myInfoRealNameLayout;

  @NonNull
  public final View myInfoServiceHelpLayout;

  @NonNull
  public final View myInfoSettingLayout;

  @NonNull
  public final TextView myInfoSignature;

  @NonNull
  public final View myInfoTopLayout;

  /**
   * Both notice markers are plain Views, so only View methods such as visibility changes are
   * available without a cast.
   */
  @NonNull
  public final View ovalNoticeEdit;

  @NonNull
  public final View ovalNoticeRealName;

  @NonNull
  public final TextView realNameTitle;

  /**
   * Stores every argument unchanged and checks nothing. bind is the path that ensures all views
   * are non-null and from one tree.
   */
  public FragmentMyInfoBinding(@NonNull ScrollView rootView, @NonNull ScrollView linearLayout2,
      @NonNull View myInfoAboutMeLayout, @NonNull View myInfoAddGroupLayout,
      @NonNull ImageView myInfoCoinCharge, @NonNull TextView myInfoCoinNum,
      @NonNull TextView myInfoCoinTitle, @NonNull ImageView myInfoEditBtn,
      @NonNull View myInfoGiftCenterLayout, @NonNull TextView myInfoGiftNum,
      @NonNull RecyclerView myInfoGiftRecycle, @NonNull LoadingView myInfoGiftRecycleNoNet,
      @NonNull TextView myInfoGiftTypeNum, @NonNull TextView myInfoGiftWallTitle,
      @NonNull TextView myInfoGroupGiftNotice, @NonNull ImageView myInfoGroupNextBtn,
      @NonNull ImageView myInfoHead, @NonNull TextView myInfoId, @NonNull TextView myInfoName,
      @NonNull View myInfoRealNameLayout, @NonNull View myInfoServiceHelpLayout,
      @NonNull View myInfoSettingLayout, @NonNull TextView myInfoSignature,
      @NonNull View myInfoTopLayout, @NonNull View ovalNoticeEdit,
      @NonNull View ovalNoticeRealName, @NonNull TextView realNameTitle) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.myInfoAboutMeLayout = myInfoAboutMeLayout;
    this.myInfoAddGroupLayout = myInfoAddGroupLayout;
    this.myInfoCoinCharge = myInfoCoinCharge;
    this.myInfoCoinNum = myInfoCoinNum;
    this.myInfoCoinTitle = myInfoCoinTitle;
    this.myInfoEditBtn = myInfoEditBtn;
    this.myInfoGiftCenterLayout = myInfoGiftCenterLayout;
    this.myInfoGiftNum = myInfoGiftNum;
    this.myInfoGiftRecycle = myInfoGiftRecycle;
    this.myInfoGiftRecycleNoNet = myInfoGiftRecycleNoNet;
    this.myInfoGiftTypeNum = myInfoGiftTypeNum;
    this.myInfoGiftWallTitle = myInfoGiftWallTitle;
    this.myInfoGroupGiftNotice = myInfoGroupGiftNotice;
    this.myInfoGroupNextBtn = myInfoGroupNextBtn;
    this.myInfoHead = myInfoHead;
    this.myInfoId = myInfoId;
    this.myInfoName = myInfoName;
    this.myInfoRealNameLayout = myInfoRealNameLayout;
    this.myInfoServiceHelpLayout = myInfoServiceHelpLayout;
    this.myInfoSettingLayout = myInfoSettingLayout;
    this.myInfoSignature = myInfoSignature;
    this.myInfoTopLayout = myInfoTopLayout;
    this.ovalNoticeEdit = ovalNoticeEdit;
    this.ovalNoticeRealName = ovalNoticeRealName;
    this.realNameTitle = realNameTitle;
  }

  /**
   * Meets the ViewBinding contract with a narrower ScrollView return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach; with a null parent the root's layout_ attributes from
   * the resource get no layout params.
   */
  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is always false here and is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_my_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding points into the tree that now sits in
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; it looks views up but inflates nothing.
   */
  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported.
    String missingId;
    // The labeled block lets a failed lookup jump to the throw while missingId still holds that
    // view's field name. Example: if myInfoHead is absent, the fifteen lookups before it succeed,
    // the break leaves with missingId set to myInfoHead, and the message ends with myInfoHead.
    missingId: {
      missingId = "linearLayout2";
      // Typed lookups cast their result. A view with this id but a different class causes a
      // ClassCastException, not the missing-view error.
      ScrollView linearLayout2 = (ScrollView) rootView.findViewById(R.id.linearLayout2);
      if (linearLayout2 == null) {
        break missingId;
      }

      missingId = "myInfoAboutMeLayout";
      // Lookups typed as View skip the cast, so they can fail only through the null check.
      View myInfoAboutMeLayout = rootView.findViewById(R.id.myInfoAboutMeLayout);
      if (myInfoAboutMeLayout == null) {
        break missingId;
      }

      missingId = "myInfoAddGroupLayout";
      View myInfoAddGroupLayout = rootView.findViewById(R.id.myInfoAddGroupLayout);
      if (myInfoAddGroupLayout == null) {
        break missingId;
      }

      missingId = "myInfoCoinCharge";
      ImageView myInfoCoinCharge = (ImageView) rootView.findViewById(R.id.myInfoCoinCharge);
      if (myInfoCoinCharge == null) {
        break missingId;
      }

      missingId = "myInfoCoinNum";
      TextView myInfoCoinNum = (TextView) rootView.findViewById(R.id.myInfoCoinNum);
      if (myInfoCoinNum == null) {
        break missingId;
      }

      missingId = "myInfoCoinTitle";
      TextView myInfoCoinTitle = (TextView) rootView.findViewById(R.id.myInfoCoinTitle);
      if (myInfoCoinTitle == null) {
        break missingId;
      }

      missingId = "myInfoEditBtn";
      ImageView myInfoEditBtn = (ImageView) rootView.findViewById(R.id.myInfoEditBtn);
      if (myInfoEditBtn == null) {
        break missingId;
      }

      missingId = "myInfoGiftCenterLayout";
      View myInfoGiftCenterLayout = rootView.findViewById(R.id.myInfoGiftCenterLayout);
      if (myInfoGiftCenterLayout == null) {
        break missingId;
      }

      missingId = "myInfoGiftNum";
      TextView myInfoGiftNum = (TextView) rootView.findViewById(R.id.myInfoGiftNum);
      if (myInfoGiftNum == null) {
        break missingId;
      }

      missingId = "myInfoGiftRecycle";
      RecyclerView myInfoGiftRecycle = (RecyclerView) rootView.findViewById(R.id.myInfoGiftRecycle);
      if (myInfoGiftRecycle == null) {
        break missingId;
      }

      missingId = "myInfoGiftRecycleNoNet";
      LoadingView myInfoGiftRecycleNoNet =
          (LoadingView) rootView.findViewById(R.id.myInfoGiftRecycleNoNet);
      if (myInfoGiftRecycleNoNet == null) {
        break missingId;
      }

      missingId = "myInfoGiftTypeNum";
      TextView myInfoGiftTypeNum = (TextView) rootView.findViewById(R.id.myInfoGiftTypeNum);
      if (myInfoGiftTypeNum == null) {
        break missingId;
      }

      missingId = "myInfoGiftWallTitle";
      TextView myInfoGiftWallTitle = (TextView) rootView.findViewById(R.id.myInfoGiftWallTitle);
      if (myInfoGiftWallTitle == null) {
        break missingId;
      }

      missingId = "myInfoGroupGiftNotice";
      TextView myInfoGroupGiftNotice = (TextView) rootView.findViewById(R.id.myInfoGroupGiftNotice);
      if (myInfoGroupGiftNotice == null) {
        break missingId;
      }

      missingId = "myInfoGroupNextBtn";
      ImageView myInfoGroupNextBtn = (ImageView) rootView.findViewById(R.id.myInfoGroupNextBtn);
      if (myInfoGroupNextBtn == null) {
        break missingId;
      }

      missingId = "myInfoHead";
      ImageView myInfoHead = (ImageView) rootView.findViewById(R.id.myInfoHead);
      if (myInfoHead == null) {
        break missingId;
      }

      missingId = "myInfoId";
      TextView myInfoId = (TextView) rootView.findViewById(R.id.myInfoId);
      if (myInfoId == null) {
        break missingId;
      }

      missingId = "myInfoName";
      TextView myInfoName = (TextView) rootView.findViewById(R.id.myInfoName);
      if (myInfoName == null) {
        break missingId;
      }

      missingId = "myInfoRealNameLayout";
      View myInfoRealNameLayout = rootView.findViewById(R.id.myInfoRealNameLayout);
      if (myInfoRealNameLayout == null) {
        break missingId;
      }

      missingId = "myInfoServiceHelpLayout";
      View myInfoServiceHelpLayout = rootView.findViewById(R.id.myInfoServiceHelpLayout);
      if (myInfoServiceHelpLayout == null) {
        break missingId;
      }

      missingId = "myInfoSettingLayout";
      View myInfoSettingLayout = rootView.findViewById(R.id.myInfoSettingLayout);
      if (myInfoSettingLayout == null) {
        break missingId;
      }

      missingId = "myInfoSignature";
      TextView myInfoSignature = (TextView) rootView.findViewById(R.id.myInfoSignature);
      if (myInfoSignature == null) {
        break missingId;
      }

      missingId = "myInfoTopLayout";
      View myInfoTopLayout = rootView.findViewById(R.id.myInfoTopLayout);
      if (myInfoTopLayout == null) {
        break missingId;
      }

      missingId = "ovalNoticeEdit";
      // The failure message uses the field name: a missing oval_notice_edit is reported as
      // ovalNoticeEdit, and the same applies to oval_notice_real_name and real_name_title below.
      View ovalNoticeEdit = rootView.findViewById(R.id.oval_notice_edit);
      if (ovalNoticeEdit == null) {
        break missingId;
      }

      missingId = "ovalNoticeRealName";
      View ovalNoticeRealName = rootView.findViewById(R.id.oval_notice_real_name);
      if (ovalNoticeRealName == null) {
        break missingId;
      }

      missingId = "realNameTitle";
      TextView realNameTitle = (TextView) rootView.findViewById(R.id.real_name_title);
      if (realNameTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed; the root is cast rather than looked up.
      return new FragmentMyInfoBinding((ScrollView) rootView, linearLayout2, myInfoAboutMeLayout,
          myInfoAddGroupLayout, myInfoCoinCharge, myInfoCoinNum, myInfoCoinTitle, myInfoEditBtn,
          myInfoGiftCenterLayout, myInfoGiftNum, myInfoGiftRecycle, myInfoGiftRecycleNoNet,
          myInfoGiftTypeNum, myInfoGiftWallTitle, myInfoGroupGiftNotice, myInfoGroupNextBtn,
          myInfoHead, myInfoId, myInfoName, myInfoRealNameLayout, myInfoServiceHelpLayout,
          myInfoSettingLayout, myInfoSignature, myInfoTopLayout, ovalNoticeEdit,
          ovalNoticeRealName, realNameTitle);
    }
    // Reached only through a break, so missingId always names the first view that could not be
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
