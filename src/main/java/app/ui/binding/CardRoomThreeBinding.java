/*
 * Holds typed references to the views of the card_room_three_3 layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand its root to bind. bind
 * looks up every child id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first field whose view was not found. Fields ending in 1, 2 or 3
 * come from ids with the same suffix, so the layout repeats one set of view kinds three times,
 * plus a single title.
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
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.DrawableTextView;

public final class CardRoomThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three Group fields are the first lookups in bind. A ConstraintLayout Group is a helper
   * that applies visibility changes to the views it references.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final ImageView hostIcon1;

  @NonNull
  public final ImageView hostIcon2;

  @NonNull
  public final ImageView hostIcon3;

  @NonNull
  public final TextView hostName1;

  @NonNull
  public final TextView hostName2;

  @NonNull
  public final TextView hostName3;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView lock1;

  @NonNull
  public final ImageView lock2;

  @NonNull
  public final ImageView lock3;

  @NonNull
  public final ImageView mask1;

  @NonNull
  public final ImageView mask2;

  @NonNull
  public final ImageView mask3;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  /**
   * DrawableTextView is a project widget. findViewById's generic result is assigned straight to
   * this type, so a view of another class under this id makes bind fail with ClassCastException.
   */
  @NonNull
  public final DrawableTextView onlineUsers1;

  @NonNull
  public final DrawableTextView onlineUsers2;

  @NonNull
  public final DrawableTextView onlineUsers3;

  @NonNull
  public final DrawableTextView playType1;

  @NonNull
  public final DrawableTextView playType2;

  @NonNull
  public final DrawableTextView playType3;

  /**
   * The only field without a numeric suffix. Its id is read from androidx.media.R rather than the
   * app's R class.
   */
  @NonNull
  public final TextView title;

  /**
   * Stores the views as given, in the same order as the fields are declared. bind is the caller
   * shown here, and it passes only views it has already checked for null.
   */
  public CardRoomThreeBinding(@NonNull ConstraintLayout rootView, @NonNull Group group1,
      @NonNull Group group2, @NonNull Group group3, @NonNull ImageView hostIcon1,
      @NonNull ImageView hostIcon2, @NonNull ImageView hostIcon3, @NonNull TextView hostName1,
      @NonNull TextView hostName2, @NonNull TextView hostName3, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView lock1,
      @NonNull ImageView lock2, @NonNull ImageView lock3, @NonNull ImageView mask1,
      @NonNull ImageView mask2, @NonNull ImageView mask3, @NonNull TextView name1,
      @NonNull TextView name2, @NonNull TextView name3, @NonNull DrawableTextView onlineUsers1,
      @NonNull DrawableTextView onlineUsers2, @NonNull DrawableTextView onlineUsers3,
      @NonNull DrawableTextView playType1, @NonNull DrawableTextView playType2,
      @NonNull DrawableTextView playType3, @NonNull TextView title) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.hostIcon1 = hostIcon1;
    this.hostIcon2 = hostIcon2;
    this.hostIcon3 = hostIcon3;
    this.hostName1 = hostName1;
    this.hostName2 = hostName2;
    this.hostName3 = hostName3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.lock1 = lock1;
    this.lock2 = lock2;
    this.lock3 = lock3;
    this.mask1 = mask1;
    this.mask2 = mask2;
    this.mask3 = mask3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.onlineUsers1 = onlineUsers1;
    this.onlineUsers2 = onlineUsers2;
    this.onlineUsers3 = onlineUsers3;
    this.playType1 = playType1;
    this.playType2 = playType2;
    this.playType3 = playType3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CardRoomThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so no parent supplies layout params for the root and the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRoomThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind expects. A non-null parent only lends the root its layout
    // params.
    View root = inflater.inflate(R.layout.card_room_three_3, parent, false);
    // Attaching needs a non-null parent. attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRoomThreeBinding bind(@NonNull View rootView) {
    // Assigned on every path that breaks out of the labeled block, so the throw below never reads
    // it unset.
    String missingId;
    // Every lookup is followed by a null check that breaks out of this block, so reaching the
    // return means all 28 child views were found. The order of checks decides which name is
    // reported when several are absent: with both group2 and title missing, the message names
    // group2.
    missingId: {
      // findViewById searches rootView and all its descendants, so a view with this id nested at
      // any depth passes.
      Group group1 = rootView.findViewById(R.id.group1);
      if (group1 == null) {
        missingId = "group1";
        break missingId;
      }

      Group group2 = rootView.findViewById(R.id.group2);
      if (group2 == null) {
        missingId = "group2";
        break missingId;
      }

      Group group3 = rootView.findViewById(R.id.group3);
      if (group3 == null) {
        missingId = "group3";
        break missingId;
      }

      ImageView hostIcon1 = rootView.findViewById(R.id.hostIcon1);
      if (hostIcon1 == null) {
        missingId = "hostIcon1";
        break missingId;
      }

      ImageView hostIcon2 = rootView.findViewById(R.id.hostIcon2);
      if (hostIcon2 == null) {
        missingId = "hostIcon2";
        break missingId;
      }

      ImageView hostIcon3 = rootView.findViewById(R.id.hostIcon3);
      if (hostIcon3 == null) {
        missingId = "hostIcon3";
        break missingId;
      }

      TextView hostName1 = rootView.findViewById(R.id.hostName1);
      if (hostName1 == null) {
        missingId = "hostName1";
        break missingId;
      }

      TextView hostName2 = rootView.findViewById(R.id.hostName2);
      if (hostName2 == null) {
        missingId = "hostName2";
        break missingId;
      }

      TextView hostName3 = rootView.findViewById(R.id.hostName3);
      if (hostName3 == null) {
        missingId = "hostName3";
        break missingId;
      }

      ImageView icon1 = rootView.findViewById(R.id.icon1);
      if (icon1 == null) {
        missingId = "icon1";
        break missingId;
      }

      ImageView icon2 = rootView.findViewById(R.id.icon2);
      if (icon2 == null) {
        missingId = "icon2";
        break missingId;
      }

      ImageView icon3 = rootView.findViewById(R.id.icon3);
      if (icon3 == null) {
        missingId = "icon3";
        break missingId;
      }

      ImageView lock1 = rootView.findViewById(R.id.lock1);
      if (lock1 == null) {
        missingId = "lock1";
        break missingId;
      }

      ImageView lock2 = rootView.findViewById(R.id.lock2);
      if (lock2 == null) {
        missingId = "lock2";
        break missingId;
      }

      ImageView lock3 = rootView.findViewById(R.id.lock3);
      if (lock3 == null) {
        missingId = "lock3";
        break missingId;
      }

      ImageView mask1 = rootView.findViewById(R.id.mask1);
      if (mask1 == null) {
        missingId = "mask1";
        break missingId;
      }

      ImageView mask2 = rootView.findViewById(R.id.mask2);
      if (mask2 == null) {
        missingId = "mask2";
        break missingId;
      }

      ImageView mask3 = rootView.findViewById(R.id.mask3);
      if (mask3 == null) {
        missingId = "mask3";
        break missingId;
      }

      TextView name1 = rootView.findViewById(R.id.name1);
      if (name1 == null) {
        missingId = "name1";
        break missingId;
      }

      TextView name2 = rootView.findViewById(R.id.name2);
      if (name2 == null) {
        missingId = "name2";
        break missingId;
      }

      TextView name3 = rootView.findViewById(R.id.name3);
      if (name3 == null) {
        missingId = "name3";
        break missingId;
      }

      DrawableTextView onlineUsers1 = rootView.findViewById(R.id.onlineUsers1);
      if (onlineUsers1 == null) {
        missingId = "onlineUsers1";
        break missingId;
      }

      DrawableTextView onlineUsers2 = rootView.findViewById(R.id.onlineUsers2);
      if (onlineUsers2 == null) {
        missingId = "onlineUsers2";
        break missingId;
      }

      DrawableTextView onlineUsers3 = rootView.findViewById(R.id.onlineUsers3);
      if (onlineUsers3 == null) {
        missingId = "onlineUsers3";
        break missingId;
      }

      DrawableTextView playType1 = rootView.findViewById(R.id.playType1);
      if (playType1 == null) {
        missingId = "playType1";
        break missingId;
      }

      DrawableTextView playType2 = rootView.findViewById(R.id.playType2);
      if (playType2 == null) {
        missingId = "playType2";
        break missingId;
      }

      DrawableTextView playType3 = rootView.findViewById(R.id.playType3);
      if (playType3 == null) {
        missingId = "playType3";
        break missingId;
      }

      // Unlike the other lookups, this id comes from androidx.media.R instead of the app's R
      // class.
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // The root cast runs only after all 28 children are found. It throws ClassCastException if
      // the bound view is not a ConstraintLayout.
      return new CardRoomThreeBinding((ConstraintLayout) rootView, group1, group2, group3, hostIcon1,
          hostIcon2, hostIcon3, hostName1, hostName2, hostName3, icon1, icon2, icon3, lock1, lock2,
          lock3, mask1, mask2, mask3, name1, name2, name3, onlineUsers1, onlineUsers2, onlineUsers3,
          playType1, playType2, playType3, title);
    }
    // Reached only through a break. The message carries the field name, for example "Missing
    // required view with ID: lock2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
