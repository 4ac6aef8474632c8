/*
 * Binds the upush_notification layout, a RelativeLayout root, to six children: two ImageViews, two
 * TextViews and two nested RelativeLayouts. Both inflate overloads create the tree from the layout
 * resource and finish in bind. bind finds each child by id in a fixed order and returns a binding
 * holding all six, or throws naming the first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class UpushNotificationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView notificationLargeIcon1;
    @NonNull
    public final ImageView notificationLargeIcon2;
    @NonNull
    public final TextView notificationText;
    @NonNull
    public final TextView notificationTitle;
    @NonNull
    public final RelativeLayout upushNotification1;
    @NonNull
    public final RelativeLayout upushNotification2;

    /**
     * Assigns the views without checks. bind is the route that supplies six non-null views under
     * one root.
     */
    public UpushNotificationBinding(@NonNull RelativeLayout layout, @NonNull ImageView notificationLargeIcon1, @NonNull ImageView notificationLargeIcon2, @NonNull TextView notificationText, @NonNull TextView notificationTitle, @NonNull RelativeLayout upushNotification1, @NonNull RelativeLayout upushNotification2) {
        this.rootView = layout;
        this.notificationLargeIcon1 = notificationLargeIcon1;
        this.notificationLargeIcon2 = notificationLargeIcon2;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
        this.upushNotification1 = upushNotification1;
        this.upushNotification2 = upushNotification2;
    }

    @NonNull
    public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no container-derived layout params are
        // applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpushNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params, because attachToRoot is false. The
        // next step attaches the root when asked, and that needs parent to be non-null.
        View view = inflater.inflate(R.layout.upush_notification, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UpushNotificationBinding bind(@NonNull View rootView) {
        // Each assignment records the lookup about to run. If both icons are found but
        // R.id.notification_text is not, the exception says "Missing required view with ID:
        // notificationText".
        String missingId = "notificationLargeIcon1";
        // A view under this id that is not an ImageView throws ClassCastException rather than
        // being reported as missing.
        ImageView notificationLargeIcon1 = (ImageView) rootView.findViewById(R.id.notification_large_icon1);
        if (notificationLargeIcon1 != null) {
            missingId = "notificationLargeIcon2";
            ImageView notificationLargeIcon2 = (ImageView) rootView.findViewById(R.id.notification_large_icon2);
            if (notificationLargeIcon2 != null) {
                missingId = "notificationText";
                TextView notificationText = (TextView) rootView.findViewById(R.id.notification_text);
                if (notificationText != null) {
                    missingId = "notificationTitle";
                    TextView notificationTitle = (TextView) rootView.findViewById(R.id.notification_title);
                    if (notificationTitle != null) {
                        missingId = "upushNotification1";
                        // The nested containers are required like the leaf views. An absent
                        // upush_notification1 stops the search before upush_notification2 is
                        // tried.
                        RelativeLayout upushNotification1 = (RelativeLayout) rootView.findViewById(R.id.upush_notification1);
                        if (upushNotification1 != null) {
                            missingId = "upushNotification2";
                            RelativeLayout upushNotification2 = (RelativeLayout) rootView.findViewById(R.id.upush_notification2);
                            if (upushNotification2 != null) {
                                // All six children were found. The root itself must be a
                                // RelativeLayout for the cast to succeed.
                                return new UpushNotificationBinding((RelativeLayout) rootView, notificationLargeIcon1, notificationLargeIcon2, notificationText, notificationTitle, upushNotification1, upushNotification2);
                            }
                        }
                    }
                }
            }
        }
        // The message uses the field name, not the resource id. For example,
        // R.id.notification_large_icon2 missing is reported as notificationLargeIcon2.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
