/*
 * Holds references to the RecyclerView, LoadingView and SwipeRefreshLayout of the fragment_tab
 * layout, whose root is a FrameLayout. The inflate overloads create that tree and pass it to bind.
 * bind looks the three children up in order and constructs the binding once all of them are found.
 * bind can also be used alone for a view tree inflated elsewhere.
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

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentRecycler;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fragmentRecycler,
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
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no layout params derived from a parent for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root and not the parent; the explicit
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported below.
    String missingId;
    missingId: {
      missingId = "fragmentRecycler";
      RecyclerView fragmentRecycler = rootView.findViewById(R.id.fragment_recycler);
      if (fragmentRecycler == null) {
        break missingId;
      }

      missingId = "loading";
      LoadingView loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }

      // A failure here is reported as swipeRefreshLayout, which is neither the field name
      // swipeRefresh nor the resource name swipe_refresh_layout, so search for that exact string
      // when reading the error.
      missingId = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the FrameLayout cast fails if the root has
      // another type.
      return new FragmentTabBinding((FrameLayout) rootView, fragmentRecycler, loading,
          swipeRefresh);
    }
    // Only the first absent view in the order fragmentRecycler, loading, swipeRefreshLayout is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
