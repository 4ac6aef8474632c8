/*
 * Holds typed references into the inflated dialog_room_gift_record layout, a ConstraintLayout with
 * nine required child views, among them a LoadingView, a RecyclerView and a constraint Group.
 * inflate builds the tree and passes it to bind. bind looks up each child in a fixed order, throws
 * on the first one that is absent, and otherwise constructs the binding. Callers reach the root
 * through getRoot and the children through the public final fields, which never change after
 * construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.LoadingView;

public final class DialogRoomGiftRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ConstraintLayout giftRecordTopLayout;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView noDataNotice;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes every view it
   * references in the layout, so this field shows or hides those views together.
   */
  @NonNull
  public final Group noDataNoticeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleChange;

  public DialogRoomGiftRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView giftIcon, @NonNull ConstraintLayout giftRecordTopLayout,
      @NonNull LoadingView loading, @NonNull TextView noDataNotice,
      @NonNull Group noDataNoticeLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull ImageView titleChange) {
    this.rootView = rootView;
    this.close = close;
    this.giftIcon = giftIcon;
    this.giftRecordTopLayout = giftRecordTopLayout;
    this.loading = loading;
    this.noDataNotice = noDataNotice;
    this.noDataNoticeLayout = noDataNoticeLayout;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleChange = titleChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is neither attached nor given layout params built
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomGiftRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself; with true, inflate
    // would return the parent instead. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_room_gift_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomGiftRecordBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported below.
    String missingId;
    missingId: {
      missingId = "close";
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      missingId = "giftIcon";
      ImageView giftIcon = rootView.findViewById(R.id.giftIcon);
      if (giftIcon == null) {
        break missingId;
      }

      missingId = "giftRecordTopLayout";
      // The resource ID is gift_record_top_layout, but on failure the name reported is
      // giftRecordTopLayout, the field name; title_change and titleChange below follow the same
      // pattern.
      ConstraintLayout giftRecordTopLayout = rootView.findViewById(R.id.gift_record_top_layout);
      if (giftRecordTopLayout == null) {
        break missingId;
      }

      missingId = "loading";
      LoadingView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "noDataNotice";
      TextView noDataNotice = rootView.findViewById(R.id.noDataNotice);
      if (noDataNotice == null) {
        break missingId;
      }

      missingId = "noDataNoticeLayout";
      Group noDataNoticeLayout = rootView.findViewById(R.id.noDataNoticeLayout);
      if (noDataNoticeLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleChange";
      ImageView titleChange = rootView.findViewById(R.id.title_change);
      if (titleChange == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind is called on any view other
      // than this layout's root.
      return new DialogRoomGiftRecordBinding((ConstraintLayout) rootView, close, giftIcon,
          giftRecordTopLayout, loading, noDataNotice, noDataNoticeLayout, recyclerView, title,
          titleChange);
    }
    // Example: if giftIcon is absent, the block breaks right after that lookup and the message
    // ends in giftIcon; giftRecordTopLayout and the views after it are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
