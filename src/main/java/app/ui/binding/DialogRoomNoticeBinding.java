/*
 * Binds the dialog_room_notice layout: a LinearLayout root with title and text TextViews, a
 * CheckBox, confirm and cancel TextViews, and a divider View. inflate builds the root detached,
 * optionally attaches it, and hands it to bind. bind resolves six children in a fixed order and
 * constructs the binding only if all are present; otherwise it throws, naming the first missing
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class DialogRoomNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnDivider;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final CheckBox noticeCb;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Views arrive positionally; five of the six are TextView-compatible, so the argument order in
   * bind must match this parameter order exactly.
   */
  public DialogRoomNoticeBinding(@NonNull LinearLayout rootView, @NonNull View btnDivider,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull CheckBox noticeCb,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.cancel = cancel;
    this.confirm = confirm;
    this.noticeCb = noticeCb;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomNoticeBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup, so a failed lookup can report it.
    String missingId;
    // Each miss breaks straight to the throw, so later lookups never run; e.g. if confirm and
    // title are both absent, only "confirm" is reported.
    missingId: {
      missingId = "btnDivider";
      // The message uses the field name, not the resource id: a missing btn_divider is reported as
      // "btnDivider", and notice_cb as "noticeCb".
      View btnDivider = rootView.findViewById(R.id.btn_divider);
      if (btnDivider == null) {
        break missingId;
      }

      missingId = "cancel";
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "confirm";
      TextView confirm = rootView.findViewById(R.id.confirm);
      if (confirm == null) {
        break missingId;
      }

      missingId = "noticeCb";
      CheckBox noticeCb = rootView.findViewById(R.id.notice_cb);
      if (noticeCb == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(androidx.media.R.id.text);
      if (text == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(androidx.media.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogRoomNoticeBinding((LinearLayout) rootView, btnDivider, cancel, confirm,
          noticeCb, text, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
