/*
 * Binds the mine tab layout and keeps its FrameLayout root, an icon image, a name text and an
 * ovalNotice view. inflate builds the view tree and delegates to bind, which checks the three ids
 * in order and throws, naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class MainTabMineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * This is typed as a plain View, so bind needs no cast for it, and any widget with the id fits.
   */
  @NonNull
  public final View ovalNotice;

  public MainTabMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull View ovalNotice) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.ovalNotice = ovalNotice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root, not the parent. The root is added
    // afterwards only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_tab_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabMineBinding bind(@NonNull View rootView) {
    // Each lookup records its name first, so a break reports the missing view.
    String missingId;
    missingId: {
      missingId = "icon";
      // The icon id comes from the androidx.media R class, so the layout's icon view must carry
      // that id's value.
      ImageView icon = (ImageView) rootView.findViewById(androidx.media.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "ovalNotice";
      // The message uses the field name, not the resource name, so a missing view reports
      // "ovalNotice" rather than "oval_notice".
      View ovalNotice = rootView.findViewById(R.id.oval_notice);
      if (ovalNotice == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, otherwise ClassCastException is thrown.
      return new MainTabMineBinding((FrameLayout) rootView, icon, name, ovalNotice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
