/*
 * Wraps the views of the activity_room_info layout in typed final fields so callers reach them
 * without repeated lookups. Both inflate methods create the view tree from the layout resource and
 * hand its root to bind. bind finds each required child by id, in field order, and builds the
 * binding through the constructor. A missing child stops binding with a NullPointerException that
 * names the first absent field, so every field of a returned binding refers to a view in one tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.customview.ToolbarView;

/**
 * Instances cannot change after construction: every field is final and is set once from the views
 * that bind found.
 */
public final class ActivityRoomInfoBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, also returned by getRoot. bind casts the view it receives, so
   * the layout's root element must be a RelativeLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout activityInfoNetLayout;

  @NonNull
  public final TextView adminNoData;

  @NonNull
  public final TextView giftNoData;

  @NonNull
  public final LinearLayout roomInfoAdminLayout;

  /**
   * Neither list gets an adapter or layout manager here; the code that uses the binding must
   * attach them before any rows can show.
   */
  @NonNull
  public final RecyclerView roomInfoAdminRecycle;

  @NonNull
  public final TextView roomInfoAdminTitle;

  @NonNull
  public final ImageView roomInfoCover;

  @NonNull
  public final RelativeLayout roomInfoGiftLayout;

  @NonNull
  public final RecyclerView roomInfoGiftRecycle;

  @NonNull
  public final TextView roomInfoGiftTitle;

  @NonNull
  public final TextView roomInfoGiftTotNum;

  @NonNull
  public final ImageView roomInfoHostHead;

  @NonNull
  public final TextView roomInfoHostName;

  @NonNull
  public final TextView roomInfoId;

  @NonNull
  public final TextView roomInfoName;

  /**
   * Typed as the app's own LoadingView, so callers can use its methods without a cast.
   */
  @NonNull
  public final LoadingView roomInfoNoNet;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarView toolBar;

  /**
   * Stores each argument as given and checks nothing. The NonNull annotations are not enforced at
   * run time, so code other than bind must itself pass non-null views from the same tree.
   */
  public ActivityRoomInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout activityInfoNetLayout, @NonNull TextView adminNoData,
      @NonNull TextView giftNoData, @NonNull LinearLayout roomInfoAdminLayout,
      @NonNull RecyclerView roomInfoAdminRecycle, @NonNull TextView roomInfoAdminTitle,
      @NonNull ImageView roomInfoCover, @NonNull RelativeLayout roomInfoGiftLayout,
      @NonNull RecyclerView roomInfoGiftRecycle, @NonNull TextView roomInfoGiftTitle,
      @NonNull TextView roomInfoGiftTotNum, @NonNull ImageView roomInfoHostHead,
      @NonNull TextView roomInfoHostName, @NonNull TextView roomInfoId,
      @NonNull TextView roomInfoName, @NonNull LoadingView roomInfoNoNet,
      @NonNull ScrollView scrollView, @NonNull ToolbarView toolBar) {
    this.rootView = rootView;
    this.activityInfoNetLayout = activityInfoNetLayout;
    this.adminNoData = adminNoData;
    this.giftNoData = giftNoData;
    this.roomInfoAdminLayout = roomInfoAdminLayout;
    this.roomInfoAdminRecycle = roomInfoAdminRecycle;
    this.roomInfoAdminTitle = roomInfoAdminTitle;
    this.roomInfoCover = roomInfoCover;
    this.roomInfoGiftLayout = roomInfoGiftLayout;
    this.roomInfoGiftRecycle = roomInfoGiftRecycle;
    this.roomInfoGiftTitle = roomInfoGiftTitle;
    this.roomInfoGiftTotNum = roomInfoGiftTotNum;
    this.roomInfoHostHead = roomInfoHostHead;
    this.roomInfoHostName = roomInfoHostName;
    this.roomInfoId = roomInfoId;
    this.roomInfoName = roomInfoName;
    this.roomInfoNoNet = roomInfoNoNet;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
  }

  /**
   * Meets the ViewBinding contract with a narrower RelativeLayout return type, so callers get the
   * root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. With a null parent the inflater builds no layout params
   * for the root, so its layout_ attributes from the resource are dropped.
   */
  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here; adding the root to the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_room_info, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned fields point into the tree that is now inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout, for example one set as an activity's
   * content; it inflates nothing itself.
   */
  @NonNull
  public static ActivityRoomInfoBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below while missingId
    // still holds that view's name. Reaching the return means every lookup succeeded. Example: if
    // roomInfoCover is absent, the six lookups before it pass, the break leaves with missingId set
    // to roomInfoCover, and the message reads Missing required view with ID: roomInfoCover.
    missingId: {
      // The reported name is the field name, not the resource name. This view's id is
      // activity_info_net_layout, but a failure reports activityInfoNetLayout.
      missingId = "activityInfoNetLayout";
      // Each cast assumes the view with that id has the declared type. A view of another type
      // causes a ClassCastException rather than the missing-view error.
      LinearLayout activityInfoNetLayout =
          (LinearLayout) rootView.findViewById(R.id.activity_info_net_layout);
      if (activityInfoNetLayout == null) {
        break missingId;
      }

      missingId = "adminNoData";
      TextView adminNoData = (TextView) rootView.findViewById(R.id.adminNoData);
      if (adminNoData == null) {
        break missingId;
      }

      missingId = "giftNoData";
      TextView giftNoData = (TextView) rootView.findViewById(R.id.giftNoData);
      if (giftNoData == null) {
        break missingId;
      }

      missingId = "roomInfoAdminLayout";
      LinearLayout roomInfoAdminLayout = (LinearLayout) rootView.findViewById(R.id.roomInfoAdminLayout);
      if (roomInfoAdminLayout == null) {
        break missingId;
      }

      missingId = "roomInfoAdminRecycle";
      RecyclerView roomInfoAdminRecycle =
          (RecyclerView) rootView.findViewById(R.id.roomInfoAdminRecycle);
      if (roomInfoAdminRecycle == null) {
        break missingId;
      }

      missingId = "roomInfoAdminTitle";
      TextView roomInfoAdminTitle = (TextView) rootView.findViewById(R.id.roomInfoAdminTitle);
      if (roomInfoAdminTitle == null) {
        break missingId;
      }

      missingId = "roomInfoCover";
      ImageView roomInfoCover = (ImageView) rootView.findViewById(R.id.roomInfoCover);
      if (roomInfoCover == null) {
        break missingId;
      }

      missingId = "roomInfoGiftLayout";
      RelativeLayout roomInfoGiftLayout = (RelativeLayout) rootView.findViewById(R.id.roomInfoGiftLayout);
      if (roomInfoGiftLayout == null) {
        break missingId;
      }

      missingId = "roomInfoGiftRecycle";
      RecyclerView roomInfoGiftRecycle = (RecyclerView) rootView.findViewById(R.id.roomInfoGiftRecycle);
      if (roomInfoGiftRecycle == null) {
        break missingId;
      }

      missingId = "roomInfoGiftTitle";
      TextView roomInfoGiftTitle = (TextView) rootView.findViewById(R.id.roomInfoGiftTitle);
      if (roomInfoGiftTitle == null) {
        break missingId;
      }

      missingId = "roomInfoGiftTotNum";
      TextView roomInfoGiftTotNum = (TextView) rootView.findViewById(R.id.roomInfoGiftTotNum);
      if (roomInfoGiftTotNum == null) {
        break missingId;
      }

      missingId = "roomInfoHostHead";
      ImageView roomInfoHostHead = (ImageView) rootView.findViewById(R.id.roomInfoHostHead);
      if (roomInfoHostHead == null) {
        break missingId;
      }

      missingId = "roomInfoHostName";
      TextView roomInfoHostName = (TextView) rootView.findViewById(R.id.roomInfoHostName);
      if (roomInfoHostName == null) {
        break missingId;
      }

      missingId = "roomInfoId";
      TextView roomInfoId = (TextView) rootView.findViewById(R.id.roomInfoId);
      if (roomInfoId == null) {
        break missingId;
      }

      missingId = "roomInfoName";
      TextView roomInfoName = (TextView) rootView.findViewById(R.id.roomInfoName);
      if (roomInfoName == null) {
        break missingId;
      }

      missingId = "roomInfoNoNet";
      LoadingView roomInfoNoNet = (LoadingView) rootView.findViewById(R.id.roomInfoNoNet);
      if (roomInfoNoNet == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = (ScrollView) rootView.findViewById(com.obleza.liveroom.R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "toolBar";
      ToolbarView toolBar = (ToolbarView) rootView.findViewById(R.id.toolBar);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the root is cast, not looked up.
      return new ActivityRoomInfoBinding((RelativeLayout) rootView, activityInfoNetLayout,
          adminNoData, giftNoData, roomInfoAdminLayout, roomInfoAdminRecycle, roomInfoAdminTitle,
          roomInfoCover, roomInfoGiftLayout, roomInfoGiftRecycle, roomInfoGiftTitle,
          roomInfoGiftTotNum, roomInfoHostHead, roomInfoHostName, roomInfoId, roomInfoName,
          roomInfoNoNet, scrollView, toolBar);
    }
    // Reached only through a break, so missingId always names the first view that findViewById
    // could not find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
