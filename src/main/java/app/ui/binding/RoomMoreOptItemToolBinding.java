/*
 * Binds the dialog_room_more_opt_item_tool layout: a LinearLayout root with an icon ImageView, a
 * title TextView and a toggleLabel TextView. The binding's class name differs from its layout
 * name. inflate creates the root detached, optionally attaches it, then bind resolves the three
 * children and either builds the binding or throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class RoomMoreOptItemToolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toggleLabel;

  /**
   * Views are taken positionally; title and toggleLabel are both TextViews, so swapping them in
   * bind's call would go unnoticed by the compiler.
   */
  public RoomMoreOptItemToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull TextView toggleLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.toggleLabel = toggleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMoreOptItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is left detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMoreOptItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_room_more_opt_item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMoreOptItemToolBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup, so a failed lookup can report it.
    String missingId;
    // icon and title are looked up by ids from androidx.media.R, and toggleLabel by the app's R; a
    // missing title with icon present reports "title".
    missingId: {
      missingId = "icon";
      ImageView icon = rootView.findViewById(androidx.media.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "toggleLabel";
      TextView toggleLabel = rootView.findViewById(R.id.toggleLabel);
      if (toggleLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RoomMoreOptItemToolBinding((LinearLayout) rootView, icon, title, toggleLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
