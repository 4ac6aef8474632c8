/*
 * Gives typed access to the views of the view_scene_switch layout. Unlike an inflate that returns
 * a detached root, inflate here always adds the layout to the caller's parent and then binds
 * against that parent, so the holder's root is the parent itself. bind resolves seventeen required
 * children in a fixed order and throws NullPointerException naming the first one it cannot find;
 * all results land in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

/**
 *
 * @description: 场景切换
 */
public final class ViewSceneSwitchBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind; after inflate it is the
   * parent given to inflate.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View chatSceneBg;

  @NonNull
  public final View chatSceneEmpty;

  @NonNull
  public final ImageView chatSceneIcon;

  @NonNull
  public final ImageView chatSceneIconSwitch;

  @NonNull
  public final TextView chatSceneName;

  @NonNull
  public final View currentSceneBg;

  @NonNull
  public final Placeholder currentScenePlaceholder;

  @NonNull
  public final View gameSceneBg;

  @NonNull
  public final View gameSceneEmpty;

  @NonNull
  public final ImageView gameSceneIcon;

  @NonNull
  public final ImageView gameSceneIconSwitch;

  @NonNull
  public final TextView gameSceneName;

  /**
   * Bound from R.id.moveSceneName, so this spelling must match the id in the layout.
   */
  @NonNull
  public final TextView moveSceneName;

  @NonNull
  public final View movieSceneBg;

  @NonNull
  public final View movieSceneEmpty;

  @NonNull
  public final ImageView movieSceneIcon;

  @NonNull
  public final ImageView movieSceneIconSwitch;

  /**
   * Takes the root followed by the seventeen children in lookup order; bind passes them
   * positionally, so argument order must stay in step with it.
   */
  public ViewSceneSwitchBinding(@NonNull View rootView, @NonNull View chatSceneBg,
      @NonNull View chatSceneEmpty, @NonNull ImageView chatSceneIcon,
      @NonNull ImageView chatSceneIconSwitch, @NonNull TextView chatSceneName,
      @NonNull View currentSceneBg, @NonNull Placeholder currentScenePlaceholder,
      @NonNull View gameSceneBg, @NonNull View gameSceneEmpty, @NonNull ImageView gameSceneIcon,
      @NonNull ImageView gameSceneIconSwitch, @NonNull TextView gameSceneName,
      @NonNull TextView moveSceneName, @NonNull View movieSceneBg, @NonNull View movieSceneEmpty,
      @NonNull ImageView movieSceneIcon, @NonNull ImageView movieSceneIconSwitch) {
    this.rootView = rootView;
    this.chatSceneBg = chatSceneBg;
    this.chatSceneEmpty = chatSceneEmpty;
    this.chatSceneIcon = chatSceneIcon;
    this.chatSceneIconSwitch = chatSceneIconSwitch;
    this.chatSceneName = chatSceneName;
    this.currentSceneBg = currentSceneBg;
    this.currentScenePlaceholder = currentScenePlaceholder;
    this.gameSceneBg = gameSceneBg;
    this.gameSceneEmpty = gameSceneEmpty;
    this.gameSceneIcon = gameSceneIcon;
    this.gameSceneIconSwitch = gameSceneIconSwitch;
    this.gameSceneName = gameSceneName;
    this.moveSceneName = moveSceneName;
    this.movieSceneBg = movieSceneBg;
    this.movieSceneEmpty = movieSceneEmpty;
    this.movieSceneIcon = movieSceneIcon;
    this.movieSceneIconSwitch = movieSceneIconSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout is always attached, so a parent is required.
   */
  @NonNull
  public static ViewSceneSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // with a clear message instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is
    // ignored because binding uses parent directly.
    inflater.inflate(R.layout.view_scene_switch, parent);
    // bind searches parent and everything under it, so a child that parent already held with one
    // of these ids could be matched before the newly added views.
    return bind(parent);
  }

  @NonNull
  public static ViewSceneSwitchBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step records the id and its name before the lookup, so a break reports the exact view;
    // the order runs chat, currentScene, game, moveSceneName, then movie views.
    missingId: {
      id = R.id.chatSceneBg;
      missingId = "chatSceneBg";
      View chatSceneBg = rootView.findViewById(id);
      if (chatSceneBg == null) {
        break missingId;
      }

      id = R.id.chatSceneEmpty;
      missingId = "chatSceneEmpty";
      View chatSceneEmpty = rootView.findViewById(id);
      if (chatSceneEmpty == null) {
        break missingId;
      }

      id = R.id.chatSceneIcon;
      missingId = "chatSceneIcon";
      ImageView chatSceneIcon = rootView.findViewById(id);
      if (chatSceneIcon == null) {
        break missingId;
      }

      id = R.id.chatSceneIconSwitch;
      missingId = "chatSceneIconSwitch";
      ImageView chatSceneIconSwitch = rootView.findViewById(id);
      if (chatSceneIconSwitch == null) {
        break missingId;
      }

      id = R.id.chatSceneName;
      missingId = "chatSceneName";
      TextView chatSceneName = rootView.findViewById(id);
      if (chatSceneName == null) {
        break missingId;
      }

      id = R.id.currentSceneBg;
      missingId = "currentSceneBg";
      View currentSceneBg = rootView.findViewById(id);
      if (currentSceneBg == null) {
        break missingId;
      }

      // Typed lookup: a view with this id that is not a Placeholder throws ClassCastException here
      // instead of returning null.
      id = R.id.currentScenePlaceholder;
      missingId = "currentScenePlaceholder";
      Placeholder currentScenePlaceholder = rootView.findViewById(id);
      if (currentScenePlaceholder == null) {
        break missingId;
      }

      id = R.id.gameSceneBg;
      missingId = "gameSceneBg";
      View gameSceneBg = rootView.findViewById(id);
      if (gameSceneBg == null) {
        break missingId;
      }

      id = R.id.gameSceneEmpty;
      missingId = "gameSceneEmpty";
      View gameSceneEmpty = rootView.findViewById(id);
      if (gameSceneEmpty == null) {
        break missingId;
      }

      id = R.id.gameSceneIcon;
      missingId = "gameSceneIcon";
      ImageView gameSceneIcon = rootView.findViewById(id);
      if (gameSceneIcon == null) {
        break missingId;
      }

      id = R.id.gameSceneIconSwitch;
      missingId = "gameSceneIconSwitch";
      ImageView gameSceneIconSwitch = rootView.findViewById(id);
      if (gameSceneIconSwitch == null) {
        break missingId;
      }

      id = R.id.gameSceneName;
      missingId = "gameSceneName";
      TextView gameSceneName = rootView.findViewById(id);
      if (gameSceneName == null) {
        break missingId;
      }

      // moveSceneName comes between the game and movie views in lookup order, so it is reported
      // before any missing movie view.
      id = R.id.moveSceneName;
      missingId = "moveSceneName";
      TextView moveSceneName = rootView.findViewById(id);
      if (moveSceneName == null) {
        break missingId;
      }

      id = R.id.movieSceneBg;
      missingId = "movieSceneBg";
      View movieSceneBg = rootView.findViewById(id);
      if (movieSceneBg == null) {
        break missingId;
      }

      id = R.id.movieSceneEmpty;
      missingId = "movieSceneEmpty";
      View movieSceneEmpty = rootView.findViewById(id);
      if (movieSceneEmpty == null) {
        break missingId;
      }

      id = R.id.movieSceneIcon;
      missingId = "movieSceneIcon";
      ImageView movieSceneIcon = rootView.findViewById(id);
      if (movieSceneIcon == null) {
        break missingId;
      }

      id = R.id.movieSceneIconSwitch;
      missingId = "movieSceneIconSwitch";
      ImageView movieSceneIconSwitch = rootView.findViewById(id);
      if (movieSceneIconSwitch == null) {
        break missingId;
      }

      // rootView is passed as given, without a cast, so bind accepts a root of any View type.
      return new ViewSceneSwitchBinding(rootView, chatSceneBg, chatSceneEmpty, chatSceneIcon,
          chatSceneIconSwitch, chatSceneName, currentSceneBg, currentScenePlaceholder, gameSceneBg,
          gameSceneEmpty, gameSceneIcon, gameSceneIconSwitch, gameSceneName, moveSceneName,
          movieSceneBg, movieSceneEmpty, movieSceneIcon, movieSceneIconSwitch);
    }
    // Example: a parent with every view but movieSceneIconSwitch gets through sixteen lookups and
    // throws "Missing required view with ID: movieSceneIconSwitch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
