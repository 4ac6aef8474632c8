/*
 * Binds the four named views of the fragment_home layout, a button, an image and two text views,
 * into one immutable holder. Views are resolved in a fixed order and the first lookup that returns
 * null aborts with a NullPointerException naming it; otherwise all four are passed to the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

/**
 *
 * @description: 首页界面
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button enterRoomHost;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView userId;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button enterRoomHost,
      @NonNull ImageView headIcon, @NonNull TextView nickName, @NonNull TextView userId) {
    this.rootView = rootView;
    this.enterRoomHost = enterRoomHost;
    this.headIcon = headIcon;
    this.nickName = nickName;
    this.userId = userId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout's root here because the third argument is false; adding to parent
    // happens only when asked.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookup order is enterRoomHost, headIcon, nickName, userId; for example, if only nickName is
    // absent, the first two succeed and the error reads "Missing required view with ID: nickName".
    missingId: {
      id = R.id.enterRoomHost;
      missingId = "enterRoomHost";
      Button enterRoomHost = rootView.findViewById(id);
      if (enterRoomHost == null) {
        break missingId;
      }

      id = R.id.headIcon;
      missingId = "headIcon";
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.nickName;
      missingId = "nickName";
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.userId;
      missingId = "userId";
      TextView userId = rootView.findViewById(id);
      // A null here means no view with that id exists in rootView or any view below it, since
      // findViewById searches that whole subtree.
      if (userId == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws.
      return new FragmentHomeBinding((ConstraintLayout) rootView, enterRoomHost, headIcon,
          nickName, userId);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
