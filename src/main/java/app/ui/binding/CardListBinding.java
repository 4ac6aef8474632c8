/*
 * Gives typed access to the views of the fragment_card_list layout, whose FrameLayout root holds a
 * RecyclerView, a LoadingView and a SwipeRefreshLayout. Both inflate overloads build the tree from
 * that layout and pass it to bind. bind is the method here that finds the children, and it creates
 * the binding only when all three lookups succeed.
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

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView fragmentRecycler;
    @NonNull
    public final LoadingView loading;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public CardListBinding(@NonNull FrameLayout layout, @NonNull RecyclerView fragmentRecycler, @NonNull LoadingView loading, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = layout;
        this.fragmentRecycler = fragmentRecycler;
        this.loading = loading;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed while attachToRoot stays false, so the root can take layout params
        // from the parent without being attached yet. Attaching happens next, only when asked, and
        // then parent must not be null.
        View view = inflater.inflate(R.layout.fragment_card_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardListBinding bind(@NonNull View rootView) {
        // missingId is set before each lookup, so the exception names the first view not found.
        // For example, if the recycler and loading view are present but the swipeRefresh id is
        // absent, the message reads "Missing required view with ID: swipeRefresh".
        String missingId = "fragmentRecycler";
        RecyclerView fragmentRecycler = (RecyclerView) rootView.findViewById(R.id.fragmentRecycler);
        if (fragmentRecycler != null) {
            missingId = "loading";
            LoadingView loading = (LoadingView) rootView.findViewById(R.id.loading);
            if (loading != null) {
                missingId = "swipeRefresh";
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefresh);
                if (swipeRefresh != null) {
                    // The root is cast to FrameLayout, so binding a tree with any other root type
                    // throws ClassCastException here.
                    return new CardListBinding((FrameLayout) rootView, fragmentRecycler, loading, swipeRefresh);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
