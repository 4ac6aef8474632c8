/*
 * Keeps direct references to the views of the movie-mode room layout so callers can reach them
 * without searching the view tree again. Callers start with one of the inflate overloads, which
 * build the tree from a layout resource, or with bind when they already hold a tree. Both paths
 * end in bind, which looks up each view by ID in a fixed order and passes the results to the
 * constructor. If any ID is absent, binding stops with a NullPointerException that names it, so
 * every instance that is returned has all of its fields set.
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
 * 房间内： 影院模式
 */
public final class RoomSceneMovieBinding implements ViewBinding {
  /**
   * Top of the bound tree, also returned by getRoot. bind casts the view it receives to this type,
   * so the layout's top element must be a ConstraintLayout or binding fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so setting
   * visibility on this field affects several sibling views at once, not one.
   */
  @NonNull
  public final Group zennoRioDelayGroup;

  /**
   * Held as the app's own widget class, so the view under this ID must be that class or a subclass
   * for bind's lookup to succeed.
   */
  @NonNull
  public final ZennoRioView zennoRioView;

  /**
   * Typed as LinearLayout, so the layout element under this ID must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout giftNotice;

  /**
   * Held as a plain View, so any view class works under this ID; only View methods are available
   * through this field.
   */
  @NonNull
  public final View giftPanelMask;

  /**
   * A ConstraintLayout Guideline is not drawn and serves as an anchor for other views'
   * constraints, so moving it at runtime shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineH50;

  /**
   * Seat 0 has five views: the seat image, gift count, user label, user name and a
   * TwinkleImageView for volume. Seats 3 to 10 follow the same pattern, while seats 1 and 2
   * differ.
   */
  @NonNull
  public final ImageView micSeat0;

  @NonNull
  public final TextView micSeat0GiftCount;

  @NonNull
  public final ImageView micSeat0UserLabel;

  @NonNull
  public final TextView micSeat0UserName;

  @NonNull
  public final TwinkleImageView micSeat0Volume;

  /**
   * Seat 10 uses the same five-view pattern as seat 0. Its fields and lookups are ordered by name,
   * so they come between seat 0 and seat 1 rather than after seat 9.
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
   * Seats 1 and 2 use eight views each instead of five: a background, a FrameLayout container, a
   * separate user icon and a video icon, plus the gift count, label, name and volume that the
   * other seats also have. Code that treats all seats the same must allow for this difference.
   */
  @NonNull
  public final View micSeat1Bg;

  /**
   * A FrameLayout, so callers can add child views into seat 1's area at runtime; the other seats
   * have no container field.
   */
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
   * Same eight-view pattern as seat 1, which makes seats 1 and 2 the only seats with a container,
   * user icon and video icon.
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
   * Seats 3 to 9 each repeat seat 0's five-view pattern: image, gift count, user label, user name
   * and volume.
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
   * Group over the seats' name views, so one visibility change can show or hide the names together
   * instead of touching each TextView.
   */
  @NonNull
  public final Group micSeatUserNameGroup;

  /**
   * FrameLayout, so content can be added to this area as child views at runtime.
   */
  @NonNull
  public final FrameLayout movieContainer;

  /**
   * A second FrameLayout that is separate from movieContainer, so each can hold or clear its own
   * children without affecting the other.
   */
  @NonNull
  public final FrameLayout playContainer;

  /**
   * RecyclerView, so it shows nothing until a caller attaches an adapter and a layout manager;
   * bind only finds it.
   */
  @NonNull
  public final RecyclerView publicScreen;

  /**
   * Last field. It is also the last view bind looks up, so a layout that lacks only this ID fails
   * after every other lookup has succeeded.
   */
  @NonNull
  public final TextView topic;

  /**
   * Stores the views as given and checks none of them. The non-null guarantee comes from bind,
   * which rejects any missing view before it calls this. The parameter order must match bind's
   * argument list exactly, because many parameters share a type, such as the runs of ImageView and
   * TextView seats. A swapped pair would still compile but would put the wrong view in a field.
   */
  public RoomSceneMovieBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group zennoRioDelayGroup, @NonNull ZennoRioView zennoRioView,
      @NonNull LinearLayout giftNotice, @NonNull View giftPanelMask, @NonNull Guideline guidelineH50,
      @NonNull ImageView micSeat0, @NonNull TextView micSeat0GiftCount,
      @NonNull ImageView micSeat0UserLabel, @NonNull TextView micSeat0UserName,
      @NonNull TwinkleImageView micSeat0Volume, @NonNull ImageView micSeat10,
      @NonNull TextView micSeat10GiftCount, @NonNull ImageView micSeat10UserLabel,
      @NonNull TextView micSeat10UserName, @NonNull TwinkleImageView micSeat10Volume,
      @NonNull View micSeat1Bg, @NonNull FrameLayout micSeat1Container,
      @NonNull TextView micSeat1GiftCount, @NonNull ImageView micSeat1UserIcon,
      @NonNull ImageView micSeat1UserLabel, @NonNull TextView micSeat1UserName,
      @NonNull ImageView micSeat1VideoIcon, @NonNull TwinkleImageView micSeat1Volume,
      @NonNull View micSeat2Bg, @NonNull FrameLayout micSeat2Container,
      @NonNull TextView micSeat2GiftCount, @NonNull ImageView micSeat2UserIcon,
      @NonNull ImageView micSeat2UserLabel, @NonNull TextView micSeat2UserName,
      @NonNull ImageView micSeat2VideoIcon, @NonNull TwinkleImageView micSeat2Volume,
      @NonNull ImageView micSeat3, @NonNull TextView micSeat3GiftCount,
      @NonNull ImageView micSeat3UserLabel, @NonNull TextView micSeat3UserName,
      @NonNull TwinkleImageView micSeat3Volume, @NonNull ImageView micSeat4,
      @NonNull TextView micSeat4GiftCount, @NonNull ImageView micSeat4UserLabel,
      @NonNull TextView micSeat4UserName, @NonNull TwinkleImageView micSeat4Volume,
      @NonNull ImageView micSeat5, @NonNull TextView micSeat5GiftCount,
      @NonNull ImageView micSeat5UserLabel, @NonNull TextView micSeat5UserName,
      @NonNull TwinkleImageView micSeat5Volume, @NonNull ImageView micSeat6,
      @NonNull TextView micSeat6GiftCount, @NonNull ImageView micSeat6UserLabel,
      @NonNull TextView micSeat6UserName, @NonNull TwinkleImageView micSeat6Volume,
      @NonNull ImageView micSeat7, @NonNull TextView micSeat7GiftCount,
      @NonNull ImageView micSeat7UserLabel, @NonNull TextView micSeat7UserName,
      @NonNull TwinkleImageView micSeat7Volume, @NonNull ImageView micSeat8,
      @NonNull TextView micSeat8GiftCount, @NonNull ImageView micSeat8UserLabel,
      @NonNull TextView micSeat8UserName, @NonNull TwinkleImageView micSeat8Volume,
      @NonNull ImageView micSeat9, @NonNull TextView micSeat9GiftCount,
      @NonNull ImageView micSeat9UserLabel, @NonNull TextView micSeat9UserName,
      @NonNull TwinkleImageView micSeat9Volume, @NonNull Group micSeatUserNameGroup,
      @NonNull FrameLayout movieContainer, @NonNull FrameLayout playContainer,
      @NonNull RecyclerView publicScreen, @NonNull TextView topic) {
    // Only assignments follow, in parameter order, so construction itself cannot fail once bind
    // has resolved every view.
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
   * Meets the ViewBinding contract by returning the stored root. The return type narrows View to
   * ConstraintLayout, which Java allows as a covariant return, so callers get ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object passed to the constructor, not a fresh lookup, so it stays the bound
    // root even if the tree is later changed.
    return rootView;
  }

  /**
   * Single-argument form for callers that have no container: the tree is built without a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static RoomSceneMovieBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false is valid because the three-argument form touches parent
    // only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null because addView is called on it directly. When it is false, parent may be null and
   * serves only during inflation.
   */
  @NonNull
  public static RoomSceneMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag even when the caller asked to attach. The parent goes to
    // LayoutInflater only so the new root gets layout params suited to it, and attaching is done
    // by hand below. With true, LayoutInflater.inflate would return the parent instead of the
    // inflated root, so bind would search the wrong tree and cast the parent.
    View root = inflater.inflate(R.layout.activity_room_scene_movie, parent, false);
    // Attaching by hand keeps root pointing at the inflated layout's own top view, whichever way
    // the flag is set.
    if (attachToParent) {
      // addView with no index appends root as the last child of parent, using the layout params
      // produced during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching. If a view is missing and bind throws, the root is already a
    // child of parent and stays there.
    return bind(root);
  }

  /**
   * Resolves each view from an existing tree. rootView must be the ConstraintLayout at the top of
   * the layout; otherwise the cast in the return statement throws ClassCastException. Each lookup
   * searches rootView and all of its descendants. If the tree holds two views with the same ID,
   * findViewById returns whichever it reaches first.
   */
  @NonNull
  public static RoomSceneMovieBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // Labeled block: each step records a name in missingId, then looks the view up, and a null
    // result breaks straight to the throw after the block. This skips the remaining lookups and
    // the constructor. The block always ends in the return, so the throw runs only after a break.
    missingId: {
      // The name is set before the lookup so that a break always reports the view whose search
      // just failed, not the one before it.
      missingId = "zennoRioDelayGroup";
      // findViewById is generic, so assigning to the declared type inserts a cast. A view that has
      // this ID but an incompatible class throws ClassCastException here rather than the
      // NullPointerException used for missing views.
      Group zennoRioDelayGroup = rootView.findViewById(R.id.zennoRioDelayGroup);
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

      // Seat lookups begin here. They follow name order, so micSeat0 is checked first and
      // micSeat10 before micSeat1Bg.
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

      // Because of name ordering, seat 10 is checked here. A layout missing both micSeat10 and
      // micSeat3 therefore reports micSeat10, though seat 3 comes first numerically.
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

      // Seat 1 starts with its background and container, views that seats 0 and 3 to 10 do not
      // have, so each extra view adds its own lookup and its own possible failure.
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

      // Seat 2 repeats seat 1's eight lookups in the same order: background, container, gift
      // count, icon, label, name, video icon and volume.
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

      // From seat 3 to seat 9 the five-view lookup pattern repeats without change. A new seat
      // would need its fields, constructor parameters, lookups and return argument added in
      // matching order.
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

      // A Group lookup fails like any other when the ID is absent, even though the Group draws
      // nothing itself.
      missingId = "micSeatUserNameGroup";
      Group micSeatUserNameGroup = rootView.findViewById(R.id.micSeatUserNameGroup);
      if (micSeatUserNameGroup == null) {
        break missingId;
      }

      // The two containers are looked up as FrameLayout, so a layout that uses another ViewGroup
      // under either ID fails with ClassCastException rather than a missing-view error.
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

      // Found only as a RecyclerView, so its adapter and layout manager stay as the layout left
      // them, which is usually none.
      missingId = "publicScreen";
      RecyclerView publicScreen = rootView.findViewById(R.id.publicScreen);
      if (publicScreen == null) {
        break missingId;
      }

      // Final lookup. Passing this check means every view resolved to a non-null reference of the
      // declared type.
      missingId = "topic";
      TextView topic = rootView.findViewById(R.id.topic);
      if (topic == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup has passed. A tree with
      // all the IDs but a different root type gets through every check and fails only at this
      // point, with ClassCastException instead of the missing-view message.
      return new RoomSceneMovieBinding((ConstraintLayout) rootView, zennoRioDelayGroup,
          zennoRioView, giftNotice, giftPanelMask, guidelineH50, micSeat0, micSeat0GiftCount,
          micSeat0UserLabel, micSeat0UserName, micSeat0Volume, micSeat10, micSeat10GiftCount,
          micSeat10UserLabel, micSeat10UserName, micSeat10Volume, micSeat1Bg, micSeat1Container,
          micSeat1GiftCount, micSeat1UserIcon, micSeat1UserLabel, micSeat1UserName, micSeat1VideoIcon,
          micSeat1Volume, micSeat2Bg, micSeat2Container, micSeat2GiftCount, micSeat2UserIcon,
          micSeat2UserLabel, micSeat2UserName, micSeat2VideoIcon, micSeat2Volume, micSeat3,
          micSeat3GiftCount, micSeat3UserLabel, micSeat3UserName, micSeat3Volume, micSeat4,
          micSeat4GiftCount, micSeat4UserLabel, micSeat4UserName, micSeat4Volume, micSeat5,
          micSeat5GiftCount, micSeat5UserLabel, micSeat5UserName, micSeat5Volume, micSeat6,
          micSeat6GiftCount, micSeat6UserLabel, micSeat6UserName, micSeat6Volume, micSeat7,
          micSeat7GiftCount, micSeat7UserLabel, micSeat7UserName, micSeat7Volume, micSeat8,
          micSeat8GiftCount, micSeat8UserLabel, micSeat8UserName, micSeat8Volume, micSeat9,
          micSeat9GiftCount, micSeat9UserLabel, micSeat9UserName, micSeat9Volume,
          micSeatUserNameGroup, movieContainer, playContainer, publicScreen, topic);
    }
    // Reached only through a break, so bind never returns null. When several views are missing,
    // only the first in lookup order is named. For example, if both zennoRioView and topic are
    // absent, the message is "Missing required view with ID: zennoRioView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
