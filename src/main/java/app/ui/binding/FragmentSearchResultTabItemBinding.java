/*
 * Binds the fragment_search_result_tab_item layout: a ConstraintLayout root holding an ImageView
 * named line and a TextView named name. Both inflate overloads inflate detached and pass the root
 * to bind. bind checks that both children exist before building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class FragmentSearchResultTabItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView name;

  /**
   * Performs no checks; bind supplies both views already confirmed non-null.
   */
  public FragmentSearchResultTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView line, @NonNull TextView name) {
    this.rootView = rootView;
    this.line = line;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search_result_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultTabItemBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup, so a failed lookup can report it.
    String missingId;
    // line is resolved before name, so if both are absent the message ends in "line"; only when
    // line exists can "name" be reported.
    missingId: {
      missingId = "line";
      ImageView line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "name";
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new FragmentSearchResultTabItemBinding((ConstraintLayout) rootView, line, name);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
