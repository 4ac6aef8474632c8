/*
 * Holds typed references to the views of the dialog_people_list layout: a LinearLayout root with a
 * RecyclerView and a ToolbarView. Both inflate overloads inflate the layout and pass the new root
 * to bind. bind looks up each child by id in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws, naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class DialogPeopleListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogPeopleListRecycle;

  @NonNull
  public final ToolbarView dialogPeopleListToolbar;

  /**
   * Stores the given views without checks; bind calls this only after confirming both children are
   * non-null.
   */
  public DialogPeopleListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogPeopleListRecycle,
      @NonNull ToolbarView dialogPeopleListToolbar) {
    this.rootView = rootView;
    this.dialogPeopleListRecycle = dialogPeopleListRecycle;
    this.dialogPeopleListToolbar = dialogPeopleListToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root itself comes back and parent only supplies layout
    // params; attaching happens by hand below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_people_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeopleListBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup, so a failed lookup can report it.
    String missingId;
    // A break leaves this labeled block, skips the return and reaches the throw with missingId
    // set; e.g. a missing toolbar yields "Missing required view with ID: dialogPeopleListToolbar".
    missingId: {
      missingId = "dialogPeopleListRecycle";
      RecyclerView dialogPeopleListRecycle = rootView.findViewById(R.id.dialogPeopleListRecycle);
      if (dialogPeopleListRecycle == null) {
        break missingId;
      }

      missingId = "dialogPeopleListToolbar";
      ToolbarView dialogPeopleListToolbar = rootView.findViewById(R.id.dialogPeopleListToolbar);
      if (dialogPeopleListToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPeopleListBinding((LinearLayout) rootView, dialogPeopleListRecycle,
          dialogPeopleListToolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
