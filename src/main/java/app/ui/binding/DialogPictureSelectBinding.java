/*
 * Binds the camera, cancel and gallery TextViews of the dialog_picture_select layout under a
 * LinearLayout root. inflate creates the root detached, optionally adds it to the parent, then
 * calls bind. bind resolves each child by id and fails on the first id it cannot find.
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

public final class DialogPictureSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView gallery;

  /**
   * Takes the three TextViews positionally; bind passes them in the order camera, cancel, gallery,
   * so swapping parameters here would silently swap same-typed views.
   */
  public DialogPictureSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull TextView cancel, @NonNull TextView gallery) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureSelectBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup, so a failed lookup can report it.
    String missingId;
    // Lookups run in the order camera, cancel, gallery and stop at the first miss, so with cancel
    // and gallery both absent the message names only "cancel".
    missingId: {
      missingId = "camera";
      TextView camera = rootView.findViewById(com.obleza.liveroom.R.id.camera);
      if (camera == null) {
        break missingId;
      }

      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "gallery";
      TextView gallery = rootView.findViewById(R.id.gallery);
      if (gallery == null) {
        break missingId;
      }

      // A non-LinearLayout root makes this cast throw ClassCastException.
      return new DialogPictureSelectBinding((LinearLayout) rootView, camera, cancel, gallery);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
