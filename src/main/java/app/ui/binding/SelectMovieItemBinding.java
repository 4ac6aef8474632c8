/*
 * Binds six child views under a ConstraintLayout root, among them a ConstraintLayout found by the
 * relativeLayout ID and a MoviePlayingIcon view. inflate creates the tree and calls bind, which
 * finds each child by ID in field order and only then builds the binding. The first missing child
 * aborts with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.MoviePlayingIcon;

public final class SelectMovieItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView movieIsPlayingTotTitle;

  /**
   * Assigned in bind from the view with the relativeLayout ID. That view must be a
   * ConstraintLayout, or the assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final View selectItemBottomBg;

  @NonNull
  public final ImageView selectItemImg;

  @NonNull
  public final TextView selectItemName;

  @NonNull
  public final MoviePlayingIcon selectItemPlayingIcon;

  /**
   * Stores the arguments unchecked; bind is the path that guarantees each one was found.
   */
  public SelectMovieItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView movieIsPlayingTotTitle, @NonNull ConstraintLayout relativeLayout,
      @NonNull View selectItemBottomBg, @NonNull ImageView selectItemImg,
      @NonNull TextView selectItemName, @NonNull MoviePlayingIcon selectItemPlayingIcon) {
    this.rootView = rootView;
    this.movieIsPlayingTotTitle = movieIsPlayingTotTitle;
    this.relativeLayout = relativeLayout;
    this.selectItemBottomBg = selectItemBottomBg;
    this.selectItemImg = selectItemImg;
    this.selectItemName = selectItemName;
    this.selectItemPlayingIcon = selectItemPlayingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMovieItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMovieItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. addView attaches the root when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.select_movie_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMovieItemBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by name.
    String missingId;
    // Example: for a tree with movie_is_playing_tot_title and relativeLayout but no
    // select_item_bottom_bg, the block breaks with missingId "selectItemBottomBg", the camel-case
    // form of that ID, and the three later lookups are skipped.
    missingId: {
      missingId = "movieIsPlayingTotTitle";
      TextView movieIsPlayingTotTitle = rootView.findViewById(R.id.movie_is_playing_tot_title);
      if (movieIsPlayingTotTitle == null) {
        break missingId;
      }

      missingId = "relativeLayout";
      ConstraintLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      missingId = "selectItemBottomBg";
      View selectItemBottomBg = rootView.findViewById(R.id.select_item_bottom_bg);
      if (selectItemBottomBg == null) {
        break missingId;
      }

      missingId = "selectItemImg";
      ImageView selectItemImg = rootView.findViewById(R.id.select_item_img);
      if (selectItemImg == null) {
        break missingId;
      }

      missingId = "selectItemName";
      TextView selectItemName = rootView.findViewById(R.id.select_item_name);
      if (selectItemName == null) {
        break missingId;
      }

      missingId = "selectItemPlayingIcon";
      MoviePlayingIcon selectItemPlayingIcon = rootView.findViewById(R.id.select_item_playing_icon);
      if (selectItemPlayingIcon == null) {
        break missingId;
      }

      // The root cast comes after all six lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SelectMovieItemBinding((ConstraintLayout) rootView, movieIsPlayingTotTitle,
          relativeLayout, selectItemBottomBg, selectItemImg, selectItemName, selectItemPlayingIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
