/*
 * Wraps the loading_dialog_layout tree, whose RelativeLayout root is the only view this binding
 * references. Creating it means inflating that layout or passing an existing root to bind, which
 * performs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public LoadingDialogBinding(@NonNull RelativeLayout layout) {
        this.rootView = layout;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by addView when requested,
        // which needs a non-null parent.
        View view = inflater.inflate(R.layout.loading_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // No child ids are checked. A null root gives a NullPointerException with the message
        // "rootView", and a root that is not a RelativeLayout gives a ClassCastException.
        if (rootView != null) {
            return new LoadingDialogBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
