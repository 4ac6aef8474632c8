/*
 * Gives typed access to the more_menu_popwindow layout: a LinearLayout root with three
 * LinearLayout children, for exit, report and share. inflate builds the tree, attaches it only
 * when asked, and defers to bind. bind finds each child by id and throws NullPointerException
 * naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class MoreMenuPopwindowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout exitLayout;

    @NonNull
    public final LinearLayout reportLayout;

    @NonNull
    public final LinearLayout shareLayout;

    public MoreMenuPopwindowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout exitLayout, @NonNull LinearLayout reportLayout,
            @NonNull LinearLayout shareLayout) {
        this.rootView = rootView;
        this.exitLayout = exitLayout;
        this.reportLayout = reportLayout;
        this.shareLayout = shareLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent false means the parent only supplies layout params. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.more_menu_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreMenuPopwindowBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingName;
        missingId: {
            id = R.id.exitLayout;
            missingName = "exitLayout";
            // Each child is assigned to LinearLayout. Changing a child's widget type in the XML
            // makes its lookup throw ClassCastException rather than the missing-view error.
            LinearLayout exitLayout = rootView.findViewById(id);
            if (exitLayout == null) {
                break missingId;
            }

            id = R.id.reportLayout;
            missingName = "reportLayout";
            LinearLayout reportLayout = rootView.findViewById(id);
            if (reportLayout == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            missingName = "shareLayout";
            LinearLayout shareLayout = rootView.findViewById(id);
            if (shareLayout == null) {
                break missingId;
            }

            // All four arguments are LinearLayouts, so the compiler cannot catch a swapped order.
            // The order must stay exit, report, share, as in the constructor.
            return new MoreMenuPopwindowBinding((LinearLayout) rootView, exitLayout, reportLayout,
                    shareLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
