/*
 * Binds the dialog_welcome layout, a ConstraintLayout root, to six children: four TextViews and
 * two ImageViews. Inflating always passes the new tree to bind. bind resolves each child by id in
 * declaration order and returns the binding once all are found; otherwise it throws naming the
 * first missing one. getRoot hands back the ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class WelcomeDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView accept;
    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView refuse;
    @NonNull
    public final ImageView refuseIcon;
    @NonNull
    public final TextView title;

    /**
     * Keeps the views as given. Only bind ensures they are present and come from one tree.
     */
    public WelcomeDialogBinding(@NonNull ConstraintLayout layout, @NonNull TextView accept, @NonNull TextView content, @NonNull ImageView icon, @NonNull TextView refuse, @NonNull ImageView refuseIcon, @NonNull TextView title) {
        this.rootView = layout;
        this.accept = accept;
        this.content = content;
        this.icon = icon;
        this.refuse = refuse;
        this.refuseIcon = refuseIcon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WelcomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelcomeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for the root's layout params only, with attaching left to the addView
        // below. That call needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_welcome, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static WelcomeDialogBinding bind(@NonNull View rootView) {
        // missingId tracks the lookup in progress. If accept, content and icon are found but
        // R.id.refuse is absent, the message reads "Missing required view with ID: refuse", and
        // refuseIcon and title are not searched.
        String missingId = "accept";
        TextView accept = (TextView) rootView.findViewById(R.id.accept);
        if (accept != null) {
            missingId = "content";
            TextView content = (TextView) rootView.findViewById(R.id.content);
            if (content != null) {
                missingId = "icon";
                ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
                if (icon != null) {
                    missingId = "refuse";
                    TextView refuse = (TextView) rootView.findViewById(R.id.refuse);
                    if (refuse != null) {
                        missingId = "refuseIcon";
                        ImageView refuseIcon = (ImageView) rootView.findViewById(R.id.refuseIcon);
                        if (refuseIcon != null) {
                            missingId = "title";
                            TextView title = (TextView) rootView.findViewById(R.id.title);
                            if (title != null) {
                                // All six lookups succeeded. A root that is not a ConstraintLayout
                                // makes this cast throw ClassCastException.
                                return new WelcomeDialogBinding((ConstraintLayout) rootView, accept, content, icon, refuse, refuseIcon, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
