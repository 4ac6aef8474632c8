/*
 * Binds the two TextViews of the dialog_room_play_time_desc layout to fields under its
 * LinearLayout root. inflate creates the tree and calls bind. bind finds desc and then iKnown, and
 * throws NullPointerException naming whichever is absent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class DialogRoomPlayTimeDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView iKnown;

  public DialogRoomPlayTimeDescBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView iKnown) {
    this.rootView = rootView;
    this.desc = desc;
    this.iKnown = iKnown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPlayTimeDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPlayTimeDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_room_play_time_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPlayTimeDescBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported below.
    String missingId;
    missingId: {
      missingId = "desc";
      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        break missingId;
      }

      missingId = "iKnown";
      TextView iKnown = rootView.findViewById(R.id.iKnown);
      if (iKnown == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogRoomPlayTimeDescBinding((LinearLayout) rootView, desc, iKnown);
    }
    // If desc is missing, iKnown is never searched, so the message always names desc in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
