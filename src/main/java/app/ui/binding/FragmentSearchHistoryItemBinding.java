/*
 * Wraps one row of the fragment_search_history_item layout: a FrameLayout root with a single
 * TextView, historyKey. The inflate overloads inflate the row and pass it to bind, which finds
 * historyKey or throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class FragmentSearchHistoryItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView historyKey;

    public FragmentSearchHistoryItemBinding(@NonNull FrameLayout rootView,
            @NonNull TextView historyKey) {
        this.rootView = rootView;
        this.historyKey = historyKey;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is given, it only supplies layout parameters at this point; adding the row
        // is the separate step below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_search_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchHistoryItemBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        String idName;
        missingId: {
            idName = "historyKey";
            TextView historyKey = rootView.findViewById(R.id.historyKey);
            if (historyKey == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new FragmentSearchHistoryItemBinding((FrameLayout) rootView, historyKey);
        }
        // There is only one lookup, so this message always ends with historyKey.
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
