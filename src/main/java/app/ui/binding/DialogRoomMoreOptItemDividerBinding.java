/*
 * Wraps the single root View of the dialog_room_more_opt_item_divider layout. There are no child
 * views to find, so bind only checks the root for null and stores it, and the inflate overloads
 * feed it the freshly inflated view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class DialogRoomMoreOptItemDividerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public DialogRoomMoreOptItemDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomMoreOptItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomMoreOptItemDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_room_more_opt_item_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomMoreOptItemDividerBinding bind(@NonNull View rootView) {
        // No child lookup can fail here, so a null root is the only failure, reported as a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogRoomMoreOptItemDividerBinding(rootView);
    }
}
