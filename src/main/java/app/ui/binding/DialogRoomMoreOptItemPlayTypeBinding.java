/*
 * Gives typed access to the dialog_room_more_opt_item_play_type layout, a LinearLayout with one
 * ImageView and one TextView. The inflate overloads inflate the layout, add it to a parent on
 * request, and pass the root to bind. bind finds icon and then title, and either builds the
 * binding or throws naming the first view that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class DialogRoomMoreOptItemPlayTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public DialogRoomMoreOptItemPlayTypeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomMoreOptItemPlayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomMoreOptItemPlayTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so the root stays the inflated LinearLayout; if
        // attachToParent is true while parent is null, the addView below throws.
        View root = inflater.inflate(R.layout.dialog_room_more_opt_item_play_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomMoreOptItemPlayTypeBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        String idName;
        missingId: {
            idName = "icon";
            // Both ids come from androidx.media.R rather than the app's R class, so the layout's
            // views must use those id values.
            ImageView icon = rootView.findViewById(androidx.media.R.id.icon);
            if (icon == null) {
                break missingId;
            }

            idName = "title";
            TextView title = rootView.findViewById(androidx.media.R.id.title);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a root of another type
            // throws ClassCastException here.
            return new DialogRoomMoreOptItemPlayTypeBinding((LinearLayout) rootView, icon, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
