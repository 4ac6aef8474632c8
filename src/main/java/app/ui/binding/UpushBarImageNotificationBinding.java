/*
 * Wraps the upush_bar_image_notification layout in a holder exposing its LinearLayout root and one
 * ImageView. inflate creates the tree detached and may attach it, and bind resolves the image
 * before building the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class UpushBarImageNotificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView notificationBarImage;

    public UpushBarImageNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView notificationBarImage) {
        this.rootView = rootView;
        this.notificationBarImage = notificationBarImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpushBarImageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpushBarImageNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the parent only lends layout parameters; addView below does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.upush_bar_image_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpushBarImageNotificationBinding bind(@NonNull View rootView) {
        // findViewById returns null when no view in the tree has this id; that case becomes a
        // NullPointerException naming notificationBarImage.
        ImageView notificationBarImage = (ImageView) rootView.findViewById(R.id.notification_bar_image);
        if (notificationBarImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("notificationBarImage"));
        }

        // The root is cast to LinearLayout, so a layout whose root has another type throws
        // ClassCastException.
        return new UpushBarImageNotificationBinding((LinearLayout) rootView,
                notificationBarImage);
    }
}
