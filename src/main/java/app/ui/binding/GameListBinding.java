/*
 * Holds typed references to the views of the fragment_game_list layout, so callers reach the list,
 * loading indicator and refresh container without repeating lookups. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by ID in a fixed order.
 * It either builds the holder or throws an exception naming the first ID it could not find. The
 * constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.LoadingView;

public final class GameListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView fragmentRecycler;

    @NonNull
    public final LoadingView loading;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public GameListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fragmentRecycler,
            @NonNull LoadingView loading, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.fragmentRecycler = fragmentRecycler;
        this.loading = loading;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets the inflater use parent to build the root's layout params;
        // attaching happens separately below. So when attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameListBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is reassigned before every lookup, so a break leaves it naming exactly the
        // view that failed. For example, if there is no loading view, the message ends in
        // "loading" and swipeRefresh is never searched.
        missingId: {
            missingId = "fragmentRecycler";
            RecyclerView fragmentRecycler = rootView.findViewById(R.id.fragmentRecycler);
            if (fragmentRecycler == null) {
                break missingId;
            }

            missingId = "loading";
            LoadingView loading = rootView.findViewById(R.id.loading);
            if (loading == null) {
                break missingId;
            }

            missingId = "swipeRefresh";
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The cast assumes the inflated root is a FrameLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new GameListBinding((FrameLayout) rootView, fragmentRecycler, loading,
                    swipeRefresh);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
