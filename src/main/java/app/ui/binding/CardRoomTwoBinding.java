/*
 * Holds typed references to the views of the card_room_two_2 layout, whose root is a
 * ConstraintLayout. It repeats one set of views twice, under ids ending in 1 and 2, and adds a
 * Guideline and a single title. The inflate overloads inflate the layout and pass its root to
 * bind. bind checks 20 child ids in a fixed order and throws a NullPointerException naming the
 * first missing field, or builds the binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.DrawableTextView;

public final class CardRoomTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  /**
   * A Guideline is a ConstraintLayout positioning helper. It is bound like the visible views, so
   * bind fails if the layout drops it.
   */
  @NonNull
  public final Guideline guidelineH50;

  @NonNull
  public final ImageView hostIcon1;

  @NonNull
  public final ImageView hostIcon2;

  @NonNull
  public final TextView hostName1;

  @NonNull
  public final TextView hostName2;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView lock1;

  @NonNull
  public final ImageView lock2;

  @NonNull
  public final ImageView mask1;

  @NonNull
  public final ImageView mask2;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  /**
   * findViewById's generic result is assigned straight to DrawableTextView, so a view of another
   * class under this id fails with ClassCastException.
   */
  @NonNull
  public final DrawableTextView onlineUsers1;

  @NonNull
  public final DrawableTextView onlineUsers2;

  @NonNull
  public final DrawableTextView playType1;

  @NonNull
  public final DrawableTextView playType2;

  /**
   * Its id is read from androidx.media.R rather than the app's R class.
   */
  @NonNull
  public final TextView title;

  /**
   * Arguments follow field declaration order. bind passes them only after checking each for null.
   */
  public CardRoomTwoBinding(@NonNull ConstraintLayout rootView, @NonNull Group group1,
      @NonNull Group group2, @NonNull Guideline guidelineH50, @NonNull ImageView hostIcon1,
      @NonNull ImageView hostIcon2, @NonNull TextView hostName1, @NonNull TextView hostName2,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView lock1,
      @NonNull ImageView lock2, @NonNull ImageView mask1, @NonNull ImageView mask2,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull DrawableTextView onlineUsers1,
      @NonNull DrawableTextView onlineUsers2, @NonNull DrawableTextView playType1,
      @NonNull DrawableTextView playType2, @NonNull TextView title) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.guidelineH50 = guidelineH50;
    this.hostIcon1 = hostIcon1;
    this.hostIcon2 = hostIcon2;
    this.hostName1 = hostName1;
    this.hostName2 = hostName2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.lock1 = lock1;
    this.lock2 = lock2;
    this.mask1 = mask1;
    this.mask2 = mask2;
    this.name1 = name1;
    this.name2 = name2;
    this.onlineUsers1 = onlineUsers1;
    this.onlineUsers2 = onlineUsers2;
    this.playType1 = playType1;
    this.playType2 = playType2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CardRoomTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent supplies layout params and nothing is attached, so the caller must place getRoot()
    // in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRoomTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root instead of parent. A non-null
    // parent only lends layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.card_room_two_2, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRoomTwoBinding bind(@NonNull View rootView) {
    // Java's definite-assignment rule ensures this is set on every path that reaches the throw.
    String missingId;
    // Each null check breaks out of this block, so the return runs only when all 20 children
    // exist. With hostIcon2 and mask1 both missing, the earlier check reports hostIcon2.
    missingId: {
      // findViewById searches rootView and its descendants at any depth.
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

      Guideline guidelineH50 = rootView.findViewById(R.id.guidelineH50);
      if (guidelineH50 == null) {
        missingId = "guidelineH50";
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

      // This id is read from androidx.media.R instead of the app's R class.
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout. This is checked
      // only after every child lookup has passed.
      return new CardRoomTwoBinding((ConstraintLayout) rootView, group1, group2, guidelineH50,
          hostIcon1, hostIcon2, hostName1, hostName2, icon1, icon2, lock1, lock2, mask1, mask2,
          name1, name2, onlineUsers1, onlineUsers2, playType1, playType2, title);
    }
    // The message uses the field name, for example "Missing required view with ID: guidelineH50".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
