/*
 * Binds the dialog_room_info_opt_host_offline layout, a ConstraintLayout root, to eight children
 * arranged as four pairs of an ImageView and the TextView titled for it. Both inflate overloads
 * end in bind, which searches the tree by id one pair at a time. bind returns a binding only when
 * all eight views are found and otherwise throws, naming the first one missing.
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

public final class RoomInfoHostOfflineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView disableChat;
    @NonNull
    public final TextView disableChatTitle;
    @NonNull
    public final ImageView report;
    @NonNull
    public final TextView reportTitle;
    @NonNull
    public final ImageView sayHello;
    @NonNull
    public final TextView sayHelloTitle;
    @NonNull
    public final ImageView setAdmin;
    @NonNull
    public final TextView setAdminTitle;

    /**
     * Keeps the views as passed with no checks. Through bind, each argument is a non-null view
     * found under the same root.
     */
    public RoomInfoHostOfflineBinding(@NonNull ConstraintLayout layout, @NonNull ImageView disableChat, @NonNull TextView disableChatTitle, @NonNull ImageView report, @NonNull TextView reportTitle, @NonNull ImageView sayHello, @NonNull TextView sayHelloTitle, @NonNull ImageView setAdmin, @NonNull TextView setAdminTitle) {
        this.rootView = layout;
        this.disableChat = disableChat;
        this.disableChatTitle = disableChatTitle;
        this.report = report;
        this.reportTitle = reportTitle;
        this.sayHello = sayHello;
        this.sayHelloTitle = sayHelloTitle;
        this.setAdmin = setAdmin;
        this.setAdminTitle = setAdminTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RoomInfoHostOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent with no attaching, so the root's own layout params
        // from the parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomInfoHostOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the inflater only borrows the
        // parent for layout params. The conditional addView then attaches it, which fails if
        // attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.dialog_room_info_opt_host_offline, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RoomInfoHostOfflineBinding bind(@NonNull View rootView) {
        // Each lookup first records the name it is about to search for. For example, with
        // disableChat, disableChatTitle and report present but reportTitle absent, the exception
        // says "Missing required view with ID: reportTitle".
        String missingId = "disableChat";
        // findViewById searches the root and its descendants. A view under this id that is not an
        // ImageView makes the cast throw ClassCastException rather than report a missing id.
        ImageView disableChat = (ImageView) rootView.findViewById(R.id.disableChat);
        if (disableChat != null) {
            missingId = "disableChatTitle";
            TextView disableChatTitle = (TextView) rootView.findViewById(R.id.disableChatTitle);
            if (disableChatTitle != null) {
                missingId = "report";
                ImageView report = (ImageView) rootView.findViewById(R.id.report);
                if (report != null) {
                    missingId = "reportTitle";
                    TextView reportTitle = (TextView) rootView.findViewById(R.id.reportTitle);
                    if (reportTitle != null) {
                        missingId = "sayHello";
                        ImageView sayHello = (ImageView) rootView.findViewById(R.id.sayHello);
                        if (sayHello != null) {
                            missingId = "sayHelloTitle";
                            TextView sayHelloTitle = (TextView) rootView.findViewById(R.id.sayHelloTitle);
                            if (sayHelloTitle != null) {
                                missingId = "setAdmin";
                                ImageView setAdmin = (ImageView) rootView.findViewById(R.id.setAdmin);
                                if (setAdmin != null) {
                                    missingId = "setAdminTitle";
                                    TextView setAdminTitle = (TextView) rootView.findViewById(R.id.setAdminTitle);
                                    if (setAdminTitle != null) {
                                        // The eighth lookup succeeded, so the root must now be a
                                        // ConstraintLayout for this cast to pass.
                                        return new RoomInfoHostOfflineBinding((ConstraintLayout) rootView, disableChat, disableChatTitle, report, reportTitle, sayHello, sayHelloTitle, setAdmin, setAdminTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
