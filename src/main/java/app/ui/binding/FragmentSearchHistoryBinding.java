/*
 * Holds the views of the fragment_search_history layout: a ConstraintLayout root containing a
 * clear ImageView, a RecyclerView list and a title TextView. Both inflate overloads route through
 * bind, which resolves the three children in field order and stops at the first id it cannot find.
 * The binding only stores the views; it sets no adapter or layout manager on the RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class FragmentSearchHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView historyClear;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView historyTitle;

    public FragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView historyClear, @NonNull RecyclerView historyList,
            @NonNull TextView historyTitle) {
        this.rootView = rootView;
        this.historyClear = historyClear;
        this.historyList = historyList;
        this.historyTitle = historyTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the root is added by hand afterwards, so
        // bind receives the ConstraintLayout itself.
        View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        String idName;
        missingId: {
            idName = "historyClear";
            ImageView historyClear = rootView.findViewById(R.id.historyClear);
            if (historyClear == null) {
                break missingId;
            }

            idName = "historyList";
            RecyclerView historyList = rootView.findViewById(R.id.historyList);
            if (historyList == null) {
                break missingId;
            }

            idName = "historyTitle";
            TextView historyTitle = rootView.findViewById(R.id.historyTitle);
            if (historyTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentSearchHistoryBinding((ConstraintLayout) rootView, historyClear,
                    historyList, historyTitle);
        }
        // idName holds the last name assigned before the break; for example, it is "historyList"
        // when the RecyclerView is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
