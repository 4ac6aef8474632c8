/*
 * Binds the game_opt_list layout: a TextView for the no-data state, a RecyclerView and a
 * ToolbarView under a RelativeLayout root. inflate produces the tree and delegates to bind. bind
 * resolves the three children in declaration order, stops at the first missing one and throws with
 * its name; otherwise it wraps them in an instance whose fields stay fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class GameOptListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView dialogOptListNoData;

  @NonNull
  public final RecyclerView dialogOptListRecycle;

  @NonNull
  public final ToolbarView toolBarView;

  public GameOptListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogOptListNoData, @NonNull RecyclerView dialogOptListRecycle,
      @NonNull ToolbarView toolBarView) {
    this.rootView = rootView;
    this.dialogOptListNoData = dialogOptListNoData;
    this.dialogOptListRecycle = dialogOptListRecycle;
    this.toolBarView = toolBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameOptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameOptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_opt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameOptListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported below.
    String missingId;
    missingId: {
      missingId = "dialogOptListNoData";
      TextView dialogOptListNoData = rootView.findViewById(R.id.dialogOptListNoData);
      if (dialogOptListNoData == null) {
        break missingId;
      }

      missingId = "dialogOptListRecycle";
      RecyclerView dialogOptListRecycle = rootView.findViewById(R.id.dialogOptListRecycle);
      if (dialogOptListRecycle == null) {
        break missingId;
      }

      missingId = "toolBarView";
      ToolbarView toolBarView = rootView.findViewById(R.id.toolBarView);
      if (toolBarView == null) {
        break missingId;
      }

      // Runs only when all three views were found; casting to RelativeLayout throws if bind was
      // given a different root type.
      return new GameOptListBinding((RelativeLayout) rootView, dialogOptListNoData,
          dialogOptListRecycle, toolBarView);
    }
    // Example: a layout lacking dialogOptListRecycle produces a message ending in
    // dialogOptListRecycle, and toolBarView is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
