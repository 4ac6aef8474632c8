/*
 * Binds a popup layout whose root is a RecyclerView. It exposes the root and a RecyclerView found
 * by id, both reached through the inflate-then-bind path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class PopupRoomGiftMicSeatSelectBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    /**
     * Found under R.id.recyclerView. findViewById also matches the view it is called on, so if the
     * root itself carries that id, this field and root are the same object.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public PopupRoomGiftMicSeatSelectBinding(@NonNull RecyclerView root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static PopupRoomGiftMicSeatSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupRoomGiftMicSeatSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; parent, if given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.popup_room_gift_mic_seat_select, parent, false);
        // A true attachToParent requires a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupRoomGiftMicSeatSelectBinding bind(@NonNull View rootView) {
        // The required view is looked up; its name ends up in the exception if it is missing.
        String missingId;
        missingId: {
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a RecyclerView, or it throws
            // ClassCastException.
            return new PopupRoomGiftMicSeatSelectBinding((RecyclerView) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
