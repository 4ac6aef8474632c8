/*
 * Binds the activity_select_background layout, exposing a RecyclerView and a ToolbarView under a
 * LinearLayout root. inflate creates the tree detached and may attach it. bind resolves both
 * children and builds the holder only when both exist; otherwise it throws with the first missing
 * name.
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

public final class SelectBackgroundBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarView toolBarView;

    public SelectBackgroundBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
                                   @NonNull ToolbarView toolBarView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolBarView = toolBarView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectBackgroundBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the parent, if any, only supplies layout parameters; attaching happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_select_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectBackgroundBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        missingId: {
            // recyclerView is checked first, so when both views are missing the message names
            // recyclerView.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                missingId = "recyclerView";
                break missingId;
            }

            // If a view with this id exists but is of another type, the cast to ToolbarView throws
            // ClassCastException, not the NullPointerException below.
            ToolbarView toolBarView = (ToolbarView) rootView.findViewById(R.id.toolBarView);
            if (toolBarView == null) {
                missingId = "toolBarView";
                break missingId;
            }

            return new SelectBackgroundBinding((LinearLayout) rootView, recyclerView, toolBarView);
        }
        // Reached only through a break, so missingId is set; a missing toolbar yields Missing
        // required view with ID: toolBarView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
