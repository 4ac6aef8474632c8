/*
 * Binds the views of the room_movie_view layout, built around a PLVideoView with three seek bars,
 * time labels, image buttons and two Groups. It has no root of its own. inflate adds the layout's
 * content to a caller-supplied parent and binds that parent, so rootView and getRoot both return
 * the parent container. bind resolves twenty-five views in declaration order and throws on the
 * first one missing, reporting it by field name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.pili.pldroid.player.widget.PLVideoView;
import com.obleza.liveroom.R;

public final class MovieViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was bound; bind applies no cast to it, so
   * any View type is accepted.
   */
  @NonNull
  public final View rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one shows or hides all its members together.
   */
  @NonNull
  public final Group mediaControllerLayout;

  @NonNull
  public final TextView movieViewIsLoading;

  @NonNull
  public final View movieViewShadowBottom;

  @NonNull
  public final View movieViewShadowTop;

  @NonNull
  public final ImageView movieViewVolumeBg;

  @NonNull
  public final ImageView movieViewVolumeIconCenter;

  @NonNull
  public final ImageView roomMovieAspect;

  @NonNull
  public final ImageView roomMovieBack;

  @NonNull
  public final ImageView roomMovieBg;

  @NonNull
  public final ImageView roomMovieChooseCenter;

  @NonNull
  public final ImageView roomMovieChooseRight;

  @NonNull
  public final TextView roomMovieCurrentTime;

  @NonNull
  public final TextView roomMovieDragCurrentTime;

  /**
   * Resolved as a ConstraintLayout, not a TextView, even though its neighbours in the drag-time
   * set are TextViews.
   */
  @NonNull
  public final ConstraintLayout roomMovieDragTime;

  @NonNull
  public final TextView roomMovieDragTotalTime;

  @NonNull
  public final TextView roomMovieEndTime;

  /**
   * One of three AppCompatSeekBar fields, alongside roomMovieSeekBar and roomMovieVolumeSeekBar;
   * each comes from its own id, so listeners must go on the right field.
   */
  @NonNull
  public final AppCompatSeekBar roomMovieLightSeekBar;

  @NonNull
  public final TextView roomMovieName;

  @NonNull
  public final TextView roomMovieNoContent;

  /**
   * Player widget from the com.pili.pldroid.player library; the binding holds only the reference
   * and does no player setup.
   */
  @NonNull
  public final PLVideoView roomMoviePlVideoView;

  @NonNull
  public final ImageView roomMoviePlay;

  @NonNull
  public final AppCompatSeekBar roomMovieSeekBar;

  @NonNull
  public final TextView roomMovieSync;

  @NonNull
  public final AppCompatSeekBar roomMovieVolumeSeekBar;

  /**
   * Second Group, separate from mediaControllerLayout; toggling one does not affect the other.
   */
  @NonNull
  public final Group volumeControllerLayout;

  /**
   * Parameters follow field order exactly, and bind passes them positionally, so reordering them
   * without changing the call would silently swap same-typed views such as the seek bars or the
   * ImageViews.
   */
  public MovieViewBinding(@NonNull View rootView, @NonNull Group mediaControllerLayout,
      @NonNull TextView movieViewIsLoading, @NonNull View movieViewShadowBottom,
      @NonNull View movieViewShadowTop, @NonNull ImageView movieViewVolumeBg,
      @NonNull ImageView movieViewVolumeIconCenter, @NonNull ImageView roomMovieAspect,
      @NonNull ImageView roomMovieBack, @NonNull ImageView roomMovieBg,
      @NonNull ImageView roomMovieChooseCenter, @NonNull ImageView roomMovieChooseRight,
      @NonNull TextView roomMovieCurrentTime, @NonNull TextView roomMovieDragCurrentTime,
      @NonNull ConstraintLayout roomMovieDragTime, @NonNull TextView roomMovieDragTotalTime,
      @NonNull TextView roomMovieEndTime, @NonNull AppCompatSeekBar roomMovieLightSeekBar,
      @NonNull TextView roomMovieName, @NonNull TextView roomMovieNoContent,
      @NonNull PLVideoView roomMoviePlVideoView, @NonNull ImageView roomMoviePlay,
      @NonNull AppCompatSeekBar roomMovieSeekBar, @NonNull TextView roomMovieSync,
      @NonNull AppCompatSeekBar roomMovieVolumeSeekBar, @NonNull Group volumeControllerLayout) {
    this.rootView = rootView;
    this.mediaControllerLayout = mediaControllerLayout;
    this.movieViewIsLoading = movieViewIsLoading;
    this.movieViewShadowBottom = movieViewShadowBottom;
    this.movieViewShadowTop = movieViewShadowTop;
    this.movieViewVolumeBg = movieViewVolumeBg;
    this.movieViewVolumeIconCenter = movieViewVolumeIconCenter;
    this.roomMovieAspect = roomMovieAspect;
    this.roomMovieBack = roomMovieBack;
    this.roomMovieBg = roomMovieBg;
    this.roomMovieChooseCenter = roomMovieChooseCenter;
    this.roomMovieChooseRight = roomMovieChooseRight;
    this.roomMovieCurrentTime = roomMovieCurrentTime;
    this.roomMovieDragCurrentTime = roomMovieDragCurrentTime;
    this.roomMovieDragTime = roomMovieDragTime;
    this.roomMovieDragTotalTime = roomMovieDragTotalTime;
    this.roomMovieEndTime = roomMovieEndTime;
    this.roomMovieLightSeekBar = roomMovieLightSeekBar;
    this.roomMovieName = roomMovieName;
    this.roomMovieNoContent = roomMovieNoContent;
    this.roomMoviePlVideoView = roomMoviePlVideoView;
    this.roomMoviePlay = roomMoviePlay;
    this.roomMovieSeekBar = roomMovieSeekBar;
    this.roomMovieSync = roomMovieSync;
    this.roomMovieVolumeSeekBar = roomMovieVolumeSeekBar;
    this.volumeControllerLayout = volumeControllerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated @NonNull but is still checked, failing with an NPE whose message is
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's content to parent and returns parent; the
    // return value is ignored because parent is bound directly next.
    inflater.inflate(R.layout.room_movie_view, parent);
    // findViewById searches parent and all its descendants, including any children parent held
    // before this inflation.
    return bind(parent);
  }

  /**
   * Can also be called directly on a container that already holds the room_movie_view children;
   * nothing is inflated here.
   */
  @NonNull
  public static MovieViewBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup, so a failed lookup can report it.
    String missingId;
    // All twenty-five lookups must succeed to reach the return; e.g. if only
    // volumeControllerLayout is absent, twenty-four lookups succeed, then the last one breaks and
    // the message ends in "volumeControllerLayout".
    missingId: {
      // missingId holds camelCase field names while ids are snake_case, so media_controller_layout
      // is reported as "mediaControllerLayout".
      missingId = "mediaControllerLayout";
      Group mediaControllerLayout = rootView.findViewById(R.id.media_controller_layout);
      if (mediaControllerLayout == null) {
        break missingId;
      }

      missingId = "movieViewIsLoading";
      TextView movieViewIsLoading = rootView.findViewById(R.id.movie_view_is_loading);
      if (movieViewIsLoading == null) {
        break missingId;
      }

      missingId = "movieViewShadowBottom";
      View movieViewShadowBottom = rootView.findViewById(R.id.movie_view_shadow_bottom);
      if (movieViewShadowBottom == null) {
        break missingId;
      }

      missingId = "movieViewShadowTop";
      View movieViewShadowTop = rootView.findViewById(R.id.movie_view_shadow_top);
      if (movieViewShadowTop == null) {
        break missingId;
      }

      missingId = "movieViewVolumeBg";
      ImageView movieViewVolumeBg = rootView.findViewById(R.id.movie_view_volume_bg);
      if (movieViewVolumeBg == null) {
        break missingId;
      }

      missingId = "movieViewVolumeIconCenter";
      ImageView movieViewVolumeIconCenter = rootView.findViewById(R.id.movie_view_volume_icon_center);
      if (movieViewVolumeIconCenter == null) {
        break missingId;
      }

      missingId = "roomMovieAspect";
      ImageView roomMovieAspect = rootView.findViewById(R.id.room_movie_aspect);
      if (roomMovieAspect == null) {
        break missingId;
      }

      missingId = "roomMovieBack";
      ImageView roomMovieBack = rootView.findViewById(R.id.room_movie_back);
      if (roomMovieBack == null) {
        break missingId;
      }

      missingId = "roomMovieBg";
      ImageView roomMovieBg = rootView.findViewById(R.id.room_movie_bg);
      if (roomMovieBg == null) {
        break missingId;
      }

      missingId = "roomMovieChooseCenter";
      ImageView roomMovieChooseCenter = rootView.findViewById(R.id.room_movie_choose_center);
      if (roomMovieChooseCenter == null) {
        break missingId;
      }

      missingId = "roomMovieChooseRight";
      ImageView roomMovieChooseRight = rootView.findViewById(R.id.room_movie_choose_right);
      if (roomMovieChooseRight == null) {
        break missingId;
      }

      missingId = "roomMovieCurrentTime";
      TextView roomMovieCurrentTime = rootView.findViewById(R.id.room_movie_current_time);
      if (roomMovieCurrentTime == null) {
        break missingId;
      }

      missingId = "roomMovieDragCurrentTime";
      TextView roomMovieDragCurrentTime = rootView.findViewById(R.id.room_movie_drag_current_time);
      if (roomMovieDragCurrentTime == null) {
        break missingId;
      }

      missingId = "roomMovieDragTime";
      // The generic findViewById result is cast to the declared type on assignment, so a view of
      // another type under this id throws ClassCastException here instead of reaching the null
      // check.
      ConstraintLayout roomMovieDragTime = rootView.findViewById(R.id.room_movie_drag_time);
      if (roomMovieDragTime == null) {
        break missingId;
      }

      missingId = "roomMovieDragTotalTime";
      TextView roomMovieDragTotalTime = rootView.findViewById(R.id.room_movie_drag_total_time);
      if (roomMovieDragTotalTime == null) {
        break missingId;
      }

      missingId = "roomMovieEndTime";
      TextView roomMovieEndTime = rootView.findViewById(R.id.room_movie_end_time);
      if (roomMovieEndTime == null) {
        break missingId;
      }

      missingId = "roomMovieLightSeekBar";
      AppCompatSeekBar roomMovieLightSeekBar = rootView.findViewById(R.id.room_movie_light_seek_bar);
      if (roomMovieLightSeekBar == null) {
        break missingId;
      }

      missingId = "roomMovieName";
      TextView roomMovieName = rootView.findViewById(R.id.room_movie_name);
      if (roomMovieName == null) {
        break missingId;
      }

      missingId = "roomMovieNoContent";
      TextView roomMovieNoContent = rootView.findViewById(R.id.room_movie_no_content);
      if (roomMovieNoContent == null) {
        break missingId;
      }

      missingId = "roomMoviePlVideoView";
      PLVideoView roomMoviePlVideoView = rootView.findViewById(R.id.room_movie_pl_video_view);
      if (roomMoviePlVideoView == null) {
        break missingId;
      }

      missingId = "roomMoviePlay";
      ImageView roomMoviePlay = rootView.findViewById(R.id.room_movie_play);
      if (roomMoviePlay == null) {
        break missingId;
      }

      missingId = "roomMovieSeekBar";
      AppCompatSeekBar roomMovieSeekBar = rootView.findViewById(R.id.room_movie_seek_bar);
      if (roomMovieSeekBar == null) {
        break missingId;
      }

      missingId = "roomMovieSync";
      TextView roomMovieSync = rootView.findViewById(R.id.room_movie_sync);
      if (roomMovieSync == null) {
        break missingId;
      }

      missingId = "roomMovieVolumeSeekBar";
      AppCompatSeekBar roomMovieVolumeSeekBar = rootView.findViewById(R.id.room_movie_volume_seek_bar);
      if (roomMovieVolumeSeekBar == null) {
        break missingId;
      }

      missingId = "volumeControllerLayout";
      Group volumeControllerLayout = rootView.findViewById(R.id.volume_controller_layout);
      if (volumeControllerLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; rootView is passed uncast.
      return new MovieViewBinding(rootView, mediaControllerLayout, movieViewIsLoading,
          movieViewShadowBottom, movieViewShadowTop, movieViewVolumeBg, movieViewVolumeIconCenter,
          roomMovieAspect, roomMovieBack, roomMovieBg, roomMovieChooseCenter, roomMovieChooseRight,
          roomMovieCurrentTime, roomMovieDragCurrentTime, roomMovieDragTime, roomMovieDragTotalTime,
          roomMovieEndTime, roomMovieLightSeekBar, roomMovieName, roomMovieNoContent,
          roomMoviePlVideoView, roomMoviePlay, roomMovieSeekBar, roomMovieSync, roomMovieVolumeSeekBar,
          volumeControllerLayout);
    }
    // Reached only through a break, with missingId naming the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
