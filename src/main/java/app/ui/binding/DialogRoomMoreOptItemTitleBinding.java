/*
 * Binds the dialog_room_more_opt_item_title layout, whose root is itself a TextView, and exposes
 * that root as rootView alongside the title field. inflate produces the root, and bind looks up
 * title inside it before building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class DialogRoomMoreOptItemTitleBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView title;

    public DialogRoomMoreOptItemTitleBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomMoreOptItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomMoreOptItemTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_room_more_opt_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomMoreOptItemTitleBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        String idName;
        missingId: {
            idName = "title";
            // View.findViewById also tests the view it is called on, so when the root TextView
            // carries this id the lookup returns rootView itself and both fields point to one
            // view. The id comes from androidx.media.R.
            TextView title = rootView.findViewById(androidx.media.R.id.title);
            if (title == null) {
                break missingId;
            }

            // The cast needs the root to be a TextView.
            return new DialogRoomMoreOptItemTitleBinding((TextView) rootView, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
