/*
 * Binds a TextView, a RecyclerView and a ToolbarView under a ConstraintLayout root. inflate
 * creates the tree and calls bind. bind finds the three children in that order and builds the
 * binding only if all exist; otherwise it throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class SelectMovieDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarView toolBarView;

  public SelectMovieDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loading,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarView toolBarView) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.toolBarView = toolBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMovieDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMovieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape the layout params. Attaching happens through addView when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMovieDialogBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first one missing is reported by name.
    String missingId;
    // A missing child ends the block early. Example: if recyclerView is absent, loading is found,
    // missingId becomes "recyclerView", and toolBarView is never looked up.
    missingId: {
      missingId = "loading";
      TextView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "toolBarView";
      ToolbarView toolBarView = rootView.findViewById(R.id.toolBarView);
      if (toolBarView == null) {
        break missingId;
      }

      // The root cast runs last, after the three lookups; a root of another type throws
      // ClassCastException here.
      return new SelectMovieDialogBinding((ConstraintLayout) rootView, loading, recyclerView,
          toolBarView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
