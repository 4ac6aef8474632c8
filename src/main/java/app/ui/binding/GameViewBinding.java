/*
 * Wraps the view_game layout: a FrameLayout root holding a GameWebView and a progress overlay made
 * of a container, a bar and a text view. inflate builds the tree unattached, adds it to the parent
 * only when asked, and then calls bind. bind resolves the four children by id in a fixed order. It
 * returns an instance only when all four are found, and every field is final and non-null from
 * then on.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.web.GameWebView;

public final class GameViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final GameWebView gameWebView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final TextView progressDesc;

    public GameViewBinding(@NonNull FrameLayout rootView, @NonNull GameWebView gameWebView,
            @NonNull ProgressBar progressBar, @NonNull FrameLayout progressContainer,
            @NonNull TextView progressDesc) {
        this.rootView = rootView;
        this.gameWebView = gameWebView;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressDesc = progressDesc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false). The root comes back unattached, and without a
        // parent its XML layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToParent false means parent only supplies layout params; the single
        // addView below does the attaching, so the view is never added twice. A true flag with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingName;
        // The lookups run in a fixed order. If progressBar and progressDesc are both absent, the
        // message names progressBar because it is checked first.
        missingId: {
            id = R.id.gameWebView;
            missingName = "gameWebView";
            // Each lookup assigns to a concrete type, so an id placed on a widget of another type
            // throws ClassCastException at this assignment instead of the missing-view error.
            GameWebView gameWebView = rootView.findViewById(id);
            if (gameWebView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            missingName = "progressBar";
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            missingName = "progressContainer";
            FrameLayout progressContainer = rootView.findViewById(id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.progressDesc;
            missingName = "progressDesc";
            TextView progressDesc = rootView.findViewById(id);
            if (progressDesc == null) {
                break missingId;
            }

            // rootView must be a FrameLayout. Otherwise this cast throws ClassCastException even
            // after all four lookups have succeeded.
            return new GameViewBinding((FrameLayout) rootView, gameWebView, progressBar,
                    progressContainer, progressDesc);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
