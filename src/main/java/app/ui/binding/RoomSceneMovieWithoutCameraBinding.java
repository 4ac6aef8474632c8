/*
 * Binds the views of one room layout to typed final fields, so callers reach each child directly
 * instead of repeating ID lookups. Either inflate overload turns the layout resource into a view
 * tree, may attach it to a parent, and always passes the tree to bind. bind looks up 71 child
 * views by ID in a fixed order and calls the constructor only when every one is found; the
 * constructor just stores them. A missing ID stops the search and surfaces as a
 * NullPointerException that names it. A root that is not a ConstraintLayout, or a child of an
 * unexpected class, fails with a ClassCastException instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.ZennoRioView;
import com.obleza.liveroom.widgets.TwinkleImageView;

/**
 * Holds 72 references: the root plus 71 children. Seats 0 and 3 through 10 each have five views: a
 * plain image, gift count, user label, user name and volume. Seats 1 and 2 each have eight views:
 * background, container, gift count, user icon, user label, user name, video icon and volume. They
 * have no plain image field. Code that walks the seats must handle both shapes.
 */
public final class RoomSceneMovieWithoutCameraBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * toggling it can hide or show several children at once.
   */
  @NonNull
  public final Group zennoRioDelayGroup;

  @NonNull
  public final ZennoRioView zennoRioView;

  /**
   * The gift notice and gift panel mask are looked up like any other child, and this class
   * attaches no behaviour to them.
   */
  @NonNull
  public final LinearLayout giftNotice;

  @NonNull
  public final View giftPanelMask;

  /**
   * A Guideline draws nothing and only anchors constraints, so moving it shifts every view
   * constrained to it.
   */
  @NonNull
  public final Guideline guidelineH50;

  /**
   * This is the first of the five-view seat groups. The fields follow the same order as the
   * lookups in bind, which is why seat 10 comes before seat 1.
   */
  @NonNull
  public final ImageView micSeat0;

  @NonNull
  public final TextView micSeat0GiftCount;

  @NonNull
  public final ImageView micSeat0UserLabel;

  @NonNull
  public final TextView micSeat0UserName;

  /**
   * Each seat's volume view is a TwinkleImageView rather than a plain ImageView, so callers can
   * use that class's own methods without casting.
   */
  @NonNull
  public final TwinkleImageView micSeat0Volume;

  /**
   * Seat 10 sits between seat 0 and seat 1 in field, constructor and lookup order, so adding a
   * seat means editing all three lists consistently.
   */
  @NonNull
  public final ImageView micSeat10;

  @NonNull
  public final TextView micSeat10GiftCount;

  @NonNull
  public final ImageView micSeat10UserLabel;

  @NonNull
  public final TextView micSeat10UserName;

  @NonNull
  public final TwinkleImageView micSeat10Volume;

  /**
   * Seat 1 starts the eight-view pattern, which has a background View and a FrameLayout container
   * instead of a single ImageView.
   */
  @NonNull
  public final View micSeat1Bg;

  @NonNull
  public final FrameLayout micSeat1Container;

  @NonNull
  public final TextView micSeat1GiftCount;

  @NonNull
  public final ImageView micSeat1UserIcon;

  @NonNull
  public final ImageView micSeat1UserLabel;

  @NonNull
  public final TextView micSeat1UserName;

  @NonNull
  public final ImageView micSeat1VideoIcon;

  @NonNull
  public final TwinkleImageView micSeat1Volume;

  /**
   * Seat 2 mirrors seat 1 field for field. Any change to one of them usually needs a matching
   * change to the other.
   */
  @NonNull
  public final View micSeat2Bg;

  @NonNull
  public final FrameLayout micSeat2Container;

  @NonNull
  public final TextView micSeat2GiftCount;

  @NonNull
  public final ImageView micSeat2UserIcon;

  @NonNull
  public final ImageView micSeat2UserLabel;

  @NonNull
  public final TextView micSeat2UserName;

  @NonNull
  public final ImageView micSeat2VideoIcon;

  @NonNull
  public final TwinkleImageView micSeat2Volume;

  /**
   * Seats 3 through 9 go back to the five-view pattern used by seat 0 and seat 10.
   */
  @NonNull
  public final ImageView micSeat3;

  @NonNull
  public final TextView micSeat3GiftCount;

  @NonNull
  public final ImageView micSeat3UserLabel;

  @NonNull
  public final TextView micSeat3UserName;

  @NonNull
  public final TwinkleImageView micSeat3Volume;

  @NonNull
  public final ImageView micSeat4;

  @NonNull
  public final TextView micSeat4GiftCount;

  @NonNull
  public final ImageView micSeat4UserLabel;

  @NonNull
  public final TextView micSeat4UserName;

  @NonNull
  public final TwinkleImageView micSeat4Volume;

  @NonNull
  public final ImageView micSeat5;

  @NonNull
  public final TextView micSeat5GiftCount;

  @NonNull
  public final ImageView micSeat5UserLabel;

  @NonNull
  public final TextView micSeat5UserName;

  @NonNull
  public final TwinkleImageView micSeat5Volume;

  @NonNull
  public final ImageView micSeat6;

  @NonNull
  public final TextView micSeat6GiftCount;

  @NonNull
  public final ImageView micSeat6UserLabel;

  @NonNull
  public final TextView micSeat6UserName;

  @NonNull
  public final TwinkleImageView micSeat6Volume;

  @NonNull
  public final ImageView micSeat7;

  @NonNull
  public final TextView micSeat7GiftCount;

  @NonNull
  public final ImageView micSeat7UserLabel;

  @NonNull
  public final TextView micSeat7UserName;

  @NonNull
  public final TwinkleImageView micSeat7Volume;

  @NonNull
  public final ImageView micSeat8;

  @NonNull
  public final TextView micSeat8GiftCount;

  @NonNull
  public final ImageView micSeat8UserLabel;

  @NonNull
  public final TextView micSeat8UserName;

  @NonNull
  public final TwinkleImageView micSeat8Volume;

  @NonNull
  public final ImageView micSeat9;

  @NonNull
  public final TextView micSeat9GiftCount;

  @NonNull
  public final ImageView micSeat9UserLabel;

  @NonNull
  public final TextView micSeat9UserName;

  @NonNull
  public final TwinkleImageView micSeat9Volume;

  /**
   * A second Group. As with zennoRioDelayGroup, its visibility applies to whatever views it
   * references in the layout.
   */
  @NonNull
  public final Group micSeatUserNameGroup;

  /**
   * Both containers are typed as FrameLayout, so callers can add or remove child views without a
   * cast.
   */
  @NonNull
  public final FrameLayout movieContainer;

  @NonNull
  public final FrameLayout playContainer;

  /**
   * A RecyclerView shows nothing until a layout manager and an adapter are set. This binding sets
   * neither.
   */
  @NonNull
  public final RecyclerView publicScreen;

  /**
   * The last child in the lookup order. If bind gets past it, every required view was found.
   */
  @NonNull
  public final TextView topic;

  public RoomSceneMovieWithoutCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group zennoRioDelayGroup, @NonNull ZennoRioView zennoRioView,
      @NonNull LinearLayout giftNotice, @NonNull View giftPanelMask,
      @NonNull Guideline guidelineH50, @NonNull ImageView micSeat0,
      @NonNull TextView micSeat0GiftCount, @NonNull ImageView micSeat0UserLabel,
      @NonNull TextView micSeat0UserName, @NonNull TwinkleImageView micSeat0Volume,
      @NonNull ImageView micSeat10, @NonNull TextView micSeat10GiftCount,
      @NonNull ImageView micSeat10UserLabel, @NonNull TextView micSeat10UserName,
      @NonNull TwinkleImageView micSeat10Volume, @NonNull View micSeat1Bg,
      @NonNull FrameLayout micSeat1Container, @NonNull TextView micSeat1GiftCount,
      @NonNull ImageView micSeat1UserIcon, @NonNull ImageView micSeat1UserLabel,
      @NonNull TextView micSeat1UserName, @NonNull ImageView micSeat1VideoIcon,
      @NonNull TwinkleImageView micSeat1Volume, @NonNull View micSeat2Bg,
      @NonNull FrameLayout micSeat2Container, @NonNull TextView micSeat2GiftCount,
      @NonNull ImageView micSeat2UserIcon, @NonNull ImageView micSeat2UserLabel,
      @NonNull TextView micSeat2UserName, @NonNull ImageView micSeat2VideoIcon,
      @NonNull TwinkleImageView micSeat2Volume, @NonNull ImageView micSeat3,
      @NonNull TextView micSeat3GiftCount, @NonNull ImageView micSeat3UserLabel,
      @NonNull TextView micSeat3UserName, @NonNull TwinkleImageView micSeat3Volume,
      @NonNull ImageView micSeat4, @NonNull TextView micSeat4GiftCount,
      @NonNull ImageView micSeat4UserLabel, @NonNull TextView micSeat4UserName,
      @NonNull TwinkleImageView micSeat4Volume, @NonNull ImageView micSeat5,
      @NonNull TextView micSeat5GiftCount, @NonNull ImageView micSeat5UserLabel,
      @NonNull TextView micSeat5UserName, @NonNull TwinkleImageView micSeat5Volume,
      @NonNull ImageView micSeat6, @NonNull TextView micSeat6GiftCount,
      @NonNull ImageView micSeat6UserLabel, @NonNull TextView micSeat6UserName,
      @NonNull TwinkleImageView micSeat6Volume, @NonNull ImageView micSeat7,
      @NonNull TextView micSeat7GiftCount, @NonNull ImageView micSeat7UserLabel,
      @NonNull TextView micSeat7UserName, @NonNull TwinkleImageView micSeat7Volume,
      @NonNull ImageView micSeat8, @NonNull TextView micSeat8GiftCount,
      @NonNull ImageView micSeat8UserLabel, @NonNull TextView micSeat8UserName,
      @NonNull TwinkleImageView micSeat8Volume, @NonNull ImageView micSeat9,
      @NonNull TextView micSeat9GiftCount, @NonNull ImageView micSeat9UserLabel,
      @NonNull TextView micSeat9UserName, @NonNull TwinkleImageView micSeat9Volume,
      @NonNull Group micSeatUserNameGroup, @NonNull FrameLayout movieContainer,
      @NonNull FrameLayout playContainer, @NonNull RecyclerView publicScreen,
      @NonNull TextView topic) {
    // Plain assignments only. No listeners, adapters or visibility changes are applied here, so a
    // fresh binding leaves every view exactly as inflated.
    this.rootView = rootView;
    this.zennoRioDelayGroup = zennoRioDelayGroup;
    this.zennoRioView = zennoRioView;
    this.giftNotice = giftNotice;
    this.giftPanelMask = giftPanelMask;
    this.guidelineH50 = guidelineH50;
    this.micSeat0 = micSeat0;
    this.micSeat0GiftCount = micSeat0GiftCount;
    this.micSeat0UserLabel = micSeat0UserLabel;
    this.micSeat0UserName = micSeat0UserName;
    this.micSeat0Volume = micSeat0Volume;
    this.micSeat10 = micSeat10;
    this.micSeat10GiftCount = micSeat10GiftCount;
    this.micSeat10UserLabel = micSeat10UserLabel;
    this.micSeat10UserName = micSeat10UserName;
    this.micSeat10Volume = micSeat10Volume;
    this.micSeat1Bg = micSeat1Bg;
    this.micSeat1Container = micSeat1Container;
    this.micSeat1GiftCount = micSeat1GiftCount;
    this.micSeat1UserIcon = micSeat1UserIcon;
    this.micSeat1UserLabel = micSeat1UserLabel;
    this.micSeat1UserName = micSeat1UserName;
    this.micSeat1VideoIcon = micSeat1VideoIcon;
    this.micSeat1Volume = micSeat1Volume;
    this.micSeat2Bg = micSeat2Bg;
    this.micSeat2Container = micSeat2Container;
    this.micSeat2GiftCount = micSeat2GiftCount;
    this.micSeat2UserIcon = micSeat2UserIcon;
    this.micSeat2UserLabel = micSeat2UserLabel;
    this.micSeat2UserName = micSeat2UserName;
    this.micSeat2VideoIcon = micSeat2VideoIcon;
    this.micSeat2Volume = micSeat2Volume;
    this.micSeat3 = micSeat3;
    this.micSeat3GiftCount = micSeat3GiftCount;
    this.micSeat3UserLabel = micSeat3UserLabel;
    this.micSeat3UserName = micSeat3UserName;
    this.micSeat3Volume = micSeat3Volume;
    this.micSeat4 = micSeat4;
    this.micSeat4GiftCount = micSeat4GiftCount;
    this.micSeat4UserLabel = micSeat4UserLabel;
    this.micSeat4UserName = micSeat4UserName;
    this.micSeat4Volume = micSeat4Volume;
    this.micSeat5 = micSeat5;
    this.micSeat5GiftCount = micSeat5GiftCount;
    this.micSeat5UserLabel = micSeat5UserLabel;
    this.micSeat5UserName = micSeat5UserName;
    this.micSeat5Volume = micSeat5Volume;
    this.micSeat6 = micSeat6;
    this.micSeat6GiftCount = micSeat6GiftCount;
    this.micSeat6UserLabel = micSeat6UserLabel;
    this.micSeat6UserName = micSeat6UserName;
    this.micSeat6Volume = micSeat6Volume;
    this.micSeat7 = micSeat7;
    this.micSeat7GiftCount = micSeat7GiftCount;
    this.micSeat7UserLabel = micSeat7UserLabel;
    this.micSeat7UserName = micSeat7UserName;
    this.micSeat7Volume = micSeat7Volume;
    this.micSeat8 = micSeat8;
    this.micSeat8GiftCount = micSeat8GiftCount;
    this.micSeat8UserLabel = micSeat8UserLabel;
    this.micSeat8UserName = micSeat8UserName;
    this.micSeat8Volume = micSeat8Volume;
    this.micSeat9 = micSeat9;
    this.micSeat9GiftCount = micSeat9GiftCount;
    this.micSeat9UserLabel = micSeat9UserLabel;
    this.micSeat9UserName = micSeat9UserName;
    this.micSeat9Volume = micSeat9Volume;
    this.micSeatUserNameGroup = micSeatUserNameGroup;
    this.movieContainer = movieContainer;
    this.playContainer = playContainer;
    this.publicScreen = publicScreen;
    this.topic = topic;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without casting. Each call returns the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a root with no parent. The caller must put getRoot() into a hierarchy before the
   * views can be seen.
   */
  @NonNull
  public static RoomSceneMovieWithoutCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater turns none of the root's layout_* attributes into
    // LayoutParams. The root picks up its parameters only when something adds it later.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws a NullPointerException before any lookup runs.
   */
  @NonNull
  public static RoomSceneMovieWithoutCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. A non-null parent then only supplies matching
    // LayoutParams. Passing true would make inflate return the parent instead of the layout's
    // root, and bind would search the parent's whole tree.
    View root = inflater.inflate(R.layout.activity_room_scene_movie_without_camera, parent, false);
    // Attaching by hand keeps root as the inflated layout's own top view, so both branches hand
    // bind the same kind of view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing from the inflated layout, the NullPointerException from bind
    // propagates out of inflate. When attachToParent was true, root has already been added to
    // parent by then.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree holds all 71 IDs, usually the root of this
   * same layout. findViewById searches the view itself and its descendants. If an ID occurs more
   * than once, whichever match that search reaches first is bound.
   */
  @NonNull
  public static RoomSceneMovieWithoutCameraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; missingId then holds its ID name.
    String missingId;
    // The labelled block has only two exits. One is the return after the last lookup; the other is
    // a break that falls through to the throw below.
    missingId: {
      // The name is set before each lookup, so after a break it names the view that was just not
      // found. Setting it after the lookup would report the previous view instead.
      missingId = "zennoRioDelayGroup";
      // The typed local casts the result. If a view with this ID exists but has a different class,
      // the failure is a ClassCastException here, not the missing-view exception.
      Group zennoRioDelayGroup = rootView.findViewById(R.id.zennoRioDelayGroup);
      // A null result ends the whole search: later IDs are never looked up, so only the first
      // missing view is reported.
      if (zennoRioDelayGroup == null) {
        break missingId;
      }

      missingId = "zennoRioView";
      ZennoRioView zennoRioView = rootView.findViewById(R.id.zennoRioView);
      if (zennoRioView == null) {
        break missingId;
      }

      missingId = "giftNotice";
      LinearLayout giftNotice = rootView.findViewById(R.id.giftNotice);
      if (giftNotice == null) {
        break missingId;
      }

      missingId = "giftPanelMask";
      View giftPanelMask = rootView.findViewById(R.id.giftPanelMask);
      if (giftPanelMask == null) {
        break missingId;
      }

      missingId = "guidelineH50";
      Guideline guidelineH50 = rootView.findViewById(R.id.guidelineH50);
      if (guidelineH50 == null) {
        break missingId;
      }

      // Seat 0 is looked up as five separate IDs. Renaming any of them in the layout breaks the
      // binding at that step.
      missingId = "micSeat0";
      ImageView micSeat0 = rootView.findViewById(R.id.micSeat0);
      if (micSeat0 == null) {
        break missingId;
      }

      missingId = "micSeat0GiftCount";
      TextView micSeat0GiftCount = rootView.findViewById(R.id.micSeat0GiftCount);
      if (micSeat0GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat0UserLabel";
      ImageView micSeat0UserLabel = rootView.findViewById(R.id.micSeat0UserLabel);
      if (micSeat0UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat0UserName";
      TextView micSeat0UserName = rootView.findViewById(R.id.micSeat0UserName);
      if (micSeat0UserName == null) {
        break missingId;
      }

      missingId = "micSeat0Volume";
      TwinkleImageView micSeat0Volume = rootView.findViewById(R.id.micSeat0Volume);
      if (micSeat0Volume == null) {
        break missingId;
      }

      // Seat 10 is checked before seat 1. If both micSeat10 and micSeat1Bg were missing, the
      // message would name micSeat10.
      missingId = "micSeat10";
      ImageView micSeat10 = rootView.findViewById(R.id.micSeat10);
      if (micSeat10 == null) {
        break missingId;
      }

      missingId = "micSeat10GiftCount";
      TextView micSeat10GiftCount = rootView.findViewById(R.id.micSeat10GiftCount);
      if (micSeat10GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat10UserLabel";
      ImageView micSeat10UserLabel = rootView.findViewById(R.id.micSeat10UserLabel);
      if (micSeat10UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat10UserName";
      TextView micSeat10UserName = rootView.findViewById(R.id.micSeat10UserName);
      if (micSeat10UserName == null) {
        break missingId;
      }

      missingId = "micSeat10Volume";
      TwinkleImageView micSeat10Volume = rootView.findViewById(R.id.micSeat10Volume);
      if (micSeat10Volume == null) {
        break missingId;
      }

      // Seat 1's eight lookups begin with the background View. Because it is typed as View, it
      // never fails a cast; only its absence can stop the search.
      missingId = "micSeat1Bg";
      View micSeat1Bg = rootView.findViewById(R.id.micSeat1Bg);
      if (micSeat1Bg == null) {
        break missingId;
      }

      missingId = "micSeat1Container";
      FrameLayout micSeat1Container = rootView.findViewById(R.id.micSeat1Container);
      if (micSeat1Container == null) {
        break missingId;
      }

      missingId = "micSeat1GiftCount";
      TextView micSeat1GiftCount = rootView.findViewById(R.id.micSeat1GiftCount);
      if (micSeat1GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat1UserIcon";
      ImageView micSeat1UserIcon = rootView.findViewById(R.id.micSeat1UserIcon);
      if (micSeat1UserIcon == null) {
        break missingId;
      }

      missingId = "micSeat1UserLabel";
      ImageView micSeat1UserLabel = rootView.findViewById(R.id.micSeat1UserLabel);
      if (micSeat1UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat1UserName";
      TextView micSeat1UserName = rootView.findViewById(R.id.micSeat1UserName);
      if (micSeat1UserName == null) {
        break missingId;
      }

      missingId = "micSeat1VideoIcon";
      ImageView micSeat1VideoIcon = rootView.findViewById(R.id.micSeat1VideoIcon);
      if (micSeat1VideoIcon == null) {
        break missingId;
      }

      missingId = "micSeat1Volume";
      TwinkleImageView micSeat1Volume = rootView.findViewById(R.id.micSeat1Volume);
      if (micSeat1Volume == null) {
        break missingId;
      }

      // Seat 2 repeats seat 1's eight lookups in the same order.
      missingId = "micSeat2Bg";
      View micSeat2Bg = rootView.findViewById(R.id.micSeat2Bg);
      if (micSeat2Bg == null) {
        break missingId;
      }

      missingId = "micSeat2Container";
      FrameLayout micSeat2Container = rootView.findViewById(R.id.micSeat2Container);
      if (micSeat2Container == null) {
        break missingId;
      }

      missingId = "micSeat2GiftCount";
      TextView micSeat2GiftCount = rootView.findViewById(R.id.micSeat2GiftCount);
      if (micSeat2GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat2UserIcon";
      ImageView micSeat2UserIcon = rootView.findViewById(R.id.micSeat2UserIcon);
      if (micSeat2UserIcon == null) {
        break missingId;
      }

      missingId = "micSeat2UserLabel";
      ImageView micSeat2UserLabel = rootView.findViewById(R.id.micSeat2UserLabel);
      if (micSeat2UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat2UserName";
      TextView micSeat2UserName = rootView.findViewById(R.id.micSeat2UserName);
      if (micSeat2UserName == null) {
        break missingId;
      }

      missingId = "micSeat2VideoIcon";
      ImageView micSeat2VideoIcon = rootView.findViewById(R.id.micSeat2VideoIcon);
      if (micSeat2VideoIcon == null) {
        break missingId;
      }

      missingId = "micSeat2Volume";
      TwinkleImageView micSeat2Volume = rootView.findViewById(R.id.micSeat2Volume);
      if (micSeat2Volume == null) {
        break missingId;
      }

      // Seats 3 through 9 each use the same five lookups as seat 0. A missing micSeat3 stops the
      // search before any of seat 4's views are looked up.
      missingId = "micSeat3";
      ImageView micSeat3 = rootView.findViewById(R.id.micSeat3);
      if (micSeat3 == null) {
        break missingId;
      }

      missingId = "micSeat3GiftCount";
      TextView micSeat3GiftCount = rootView.findViewById(R.id.micSeat3GiftCount);
      if (micSeat3GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat3UserLabel";
      ImageView micSeat3UserLabel = rootView.findViewById(R.id.micSeat3UserLabel);
      if (micSeat3UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat3UserName";
      TextView micSeat3UserName = rootView.findViewById(R.id.micSeat3UserName);
      if (micSeat3UserName == null) {
        break missingId;
      }

      missingId = "micSeat3Volume";
      TwinkleImageView micSeat3Volume = rootView.findViewById(R.id.micSeat3Volume);
      if (micSeat3Volume == null) {
        break missingId;
      }

      missingId = "micSeat4";
      ImageView micSeat4 = rootView.findViewById(R.id.micSeat4);
      if (micSeat4 == null) {
        break missingId;
      }

      missingId = "micSeat4GiftCount";
      TextView micSeat4GiftCount = rootView.findViewById(R.id.micSeat4GiftCount);
      if (micSeat4GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat4UserLabel";
      ImageView micSeat4UserLabel = rootView.findViewById(R.id.micSeat4UserLabel);
      if (micSeat4UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat4UserName";
      TextView micSeat4UserName = rootView.findViewById(R.id.micSeat4UserName);
      if (micSeat4UserName == null) {
        break missingId;
      }

      missingId = "micSeat4Volume";
      TwinkleImageView micSeat4Volume = rootView.findViewById(R.id.micSeat4Volume);
      if (micSeat4Volume == null) {
        break missingId;
      }

      missingId = "micSeat5";
      ImageView micSeat5 = rootView.findViewById(R.id.micSeat5);
      if (micSeat5 == null) {
        break missingId;
      }

      missingId = "micSeat5GiftCount";
      TextView micSeat5GiftCount = rootView.findViewById(R.id.micSeat5GiftCount);
      if (micSeat5GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat5UserLabel";
      ImageView micSeat5UserLabel = rootView.findViewById(R.id.micSeat5UserLabel);
      if (micSeat5UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat5UserName";
      TextView micSeat5UserName = rootView.findViewById(R.id.micSeat5UserName);
      if (micSeat5UserName == null) {
        break missingId;
      }

      missingId = "micSeat5Volume";
      TwinkleImageView micSeat5Volume = rootView.findViewById(R.id.micSeat5Volume);
      if (micSeat5Volume == null) {
        break missingId;
      }

      missingId = "micSeat6";
      ImageView micSeat6 = rootView.findViewById(R.id.micSeat6);
      if (micSeat6 == null) {
        break missingId;
      }

      missingId = "micSeat6GiftCount";
      TextView micSeat6GiftCount = rootView.findViewById(R.id.micSeat6GiftCount);
      if (micSeat6GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat6UserLabel";
      ImageView micSeat6UserLabel = rootView.findViewById(R.id.micSeat6UserLabel);
      if (micSeat6UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat6UserName";
      TextView micSeat6UserName = rootView.findViewById(R.id.micSeat6UserName);
      if (micSeat6UserName == null) {
        break missingId;
      }

      missingId = "micSeat6Volume";
      TwinkleImageView micSeat6Volume = rootView.findViewById(R.id.micSeat6Volume);
      if (micSeat6Volume == null) {
        break missingId;
      }

      missingId = "micSeat7";
      ImageView micSeat7 = rootView.findViewById(R.id.micSeat7);
      if (micSeat7 == null) {
        break missingId;
      }

      missingId = "micSeat7GiftCount";
      TextView micSeat7GiftCount = rootView.findViewById(R.id.micSeat7GiftCount);
      if (micSeat7GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat7UserLabel";
      ImageView micSeat7UserLabel = rootView.findViewById(R.id.micSeat7UserLabel);
      if (micSeat7UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat7UserName";
      TextView micSeat7UserName = rootView.findViewById(R.id.micSeat7UserName);
      if (micSeat7UserName == null) {
        break missingId;
      }

      missingId = "micSeat7Volume";
      TwinkleImageView micSeat7Volume = rootView.findViewById(R.id.micSeat7Volume);
      if (micSeat7Volume == null) {
        break missingId;
      }

      missingId = "micSeat8";
      ImageView micSeat8 = rootView.findViewById(R.id.micSeat8);
      if (micSeat8 == null) {
        break missingId;
      }

      missingId = "micSeat8GiftCount";
      TextView micSeat8GiftCount = rootView.findViewById(R.id.micSeat8GiftCount);
      if (micSeat8GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat8UserLabel";
      ImageView micSeat8UserLabel = rootView.findViewById(R.id.micSeat8UserLabel);
      if (micSeat8UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat8UserName";
      TextView micSeat8UserName = rootView.findViewById(R.id.micSeat8UserName);
      if (micSeat8UserName == null) {
        break missingId;
      }

      missingId = "micSeat8Volume";
      TwinkleImageView micSeat8Volume = rootView.findViewById(R.id.micSeat8Volume);
      if (micSeat8Volume == null) {
        break missingId;
      }

      missingId = "micSeat9";
      ImageView micSeat9 = rootView.findViewById(R.id.micSeat9);
      if (micSeat9 == null) {
        break missingId;
      }

      missingId = "micSeat9GiftCount";
      TextView micSeat9GiftCount = rootView.findViewById(R.id.micSeat9GiftCount);
      if (micSeat9GiftCount == null) {
        break missingId;
      }

      missingId = "micSeat9UserLabel";
      ImageView micSeat9UserLabel = rootView.findViewById(R.id.micSeat9UserLabel);
      if (micSeat9UserLabel == null) {
        break missingId;
      }

      missingId = "micSeat9UserName";
      TextView micSeat9UserName = rootView.findViewById(R.id.micSeat9UserName);
      if (micSeat9UserName == null) {
        break missingId;
      }

      missingId = "micSeat9Volume";
      TwinkleImageView micSeat9Volume = rootView.findViewById(R.id.micSeat9Volume);
      if (micSeat9Volume == null) {
        break missingId;
      }

      // Finding a Group by ID only confirms that the helper exists. The views it references are
      // not checked here.
      missingId = "micSeatUserNameGroup";
      Group micSeatUserNameGroup = rootView.findViewById(R.id.micSeatUserNameGroup);
      if (micSeatUserNameGroup == null) {
        break missingId;
      }

      missingId = "movieContainer";
      FrameLayout movieContainer = rootView.findViewById(R.id.movieContainer);
      if (movieContainer == null) {
        break missingId;
      }

      missingId = "playContainer";
      FrameLayout playContainer = rootView.findViewById(R.id.playContainer);
      if (playContainer == null) {
        break missingId;
      }

      // A RecyclerView typed local. A different view class under this ID throws a
      // ClassCastException, as for the other typed lookups.
      missingId = "publicScreen";
      RecyclerView publicScreen = rootView.findViewById(R.id.publicScreen);
      if (publicScreen == null) {
        break missingId;
      }

      // This is the final check. Passing it means all 71 locals are non-null when the constructor
      // runs.
      missingId = "topic";
      TextView topic = rootView.findViewById(R.id.topic);
      if (topic == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after every child was found. A root of any other
      // class therefore passes all lookups and then fails here with a ClassCastException. The
      // argument order must match the constructor exactly.
      return new RoomSceneMovieWithoutCameraBinding((ConstraintLayout) rootView,
          zennoRioDelayGroup, zennoRioView, giftNotice, giftPanelMask, guidelineH50, micSeat0,
          micSeat0GiftCount, micSeat0UserLabel, micSeat0UserName, micSeat0Volume, micSeat10,
          micSeat10GiftCount, micSeat10UserLabel, micSeat10UserName, micSeat10Volume, micSeat1Bg,
          micSeat1Container, micSeat1GiftCount, micSeat1UserIcon, micSeat1UserLabel, micSeat1UserName,
          micSeat1VideoIcon, micSeat1Volume, micSeat2Bg, micSeat2Container, micSeat2GiftCount,
          micSeat2UserIcon, micSeat2UserLabel, micSeat2UserName, micSeat2VideoIcon, micSeat2Volume,
          micSeat3, micSeat3GiftCount, micSeat3UserLabel, micSeat3UserName, micSeat3Volume, micSeat4,
          micSeat4GiftCount, micSeat4UserLabel, micSeat4UserName, micSeat4Volume, micSeat5,
          micSeat5GiftCount, micSeat5UserLabel, micSeat5UserName, micSeat5Volume, micSeat6,
          micSeat6GiftCount, micSeat6UserLabel, micSeat6UserName, micSeat6Volume, micSeat7,
          micSeat7GiftCount, micSeat7UserLabel, micSeat7UserName, micSeat7Volume, micSeat8,
          micSeat8GiftCount, micSeat8UserLabel, micSeat8UserName, micSeat8Volume, micSeat9,
          micSeat9GiftCount, micSeat9UserLabel, micSeat9UserName, micSeat9Volume, micSeatUserNameGroup,
          movieContainer, playContainer, publicScreen, topic);
    }
    // Reached only through a break. The views found before it are dropped and no binding is made.
    // For example, if giftNotice and topic were both absent, the search stops at giftNotice and
    // the message reads "Missing required view with ID: giftNotice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
