/*
 * Binds the loading-indicator views of view_list_loading directly inside a parent supplied by the
 * caller. There is only one inflate overload, it takes a parent and it always attaches. The layout
 * content is added to the parent, and bind then searches the parent, so the binding's root is the
 * container the caller passed in rather than a view created from this layout. bind checks five
 * children in order and throws on the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

/**
 * <p>列表加载</p>
 */
public final class ViewListLoadingBinding implements ViewBinding {
    /**
     * Typed as plain View so bind can accept any container without a cast; after inflate it is the
     * caller's parent.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView swHint;

    @NonNull
    public final ImageView swImage;

    @NonNull
    public final LinearLayout swLayoutLoading;

    @NonNull
    public final TextView swName;

    @NonNull
    public final ProgressBar swProgressBar;

    public ViewListLoadingBinding(@NonNull View rootView, @NonNull TextView swHint,
            @NonNull ImageView swImage, @NonNull LinearLayout swLayoutLoading,
            @NonNull TextView swName, @NonNull ProgressBar swProgressBar) {
        this.rootView = rootView;
        this.swHint = swHint;
        this.swImage = swImage;
        this.swLayoutLoading = swLayoutLoading;
        this.swName = swName;
        this.swProgressBar = swProgressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewListLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Makes a null parent fail immediately with the message "parent", before any inflation,
        // since the @NonNull annotation alone does not stop it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent and no attach flag, the inflater adds the content to parent. Its
        // return value is ignored because the lookups run against parent itself.
        inflater.inflate(R.layout.view_list_loading, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewListLoadingBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "swHint";
            TextView swHint = rootView.findViewById(R.id.sw_hint);
            if (swHint == null) {
                break missingId;
            }

            missingId = "swImage";
            ImageView swImage = rootView.findViewById(R.id.sw_image);
            if (swImage == null) {
                break missingId;
            }

            missingId = "swLayoutLoading";
            LinearLayout swLayoutLoading = rootView.findViewById(R.id.sw_layout_loading);
            if (swLayoutLoading == null) {
                break missingId;
            }

            missingId = "swName";
            TextView swName = rootView.findViewById(R.id.sw_name);
            if (swName == null) {
                break missingId;
            }

            missingId = "swProgressBar";
            ProgressBar swProgressBar = rootView.findViewById(R.id.sw_progress_bar);
            if (swProgressBar == null) {
                break missingId;
            }

            // No cast is needed because rootView is stored as View, so unlike the other bindings
            // any root type is accepted.
            return new ViewListLoadingBinding(rootView, swHint, swImage, swLayoutLoading, swName,
                    swProgressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
