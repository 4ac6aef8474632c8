/*
 * Binds the dialog_room_info_opt_host layout to a holder of twelve children, six ImageView and
 * TextView pairs, under a ConstraintLayout root. inflate builds the tree detached and may attach
 * it to a parent. bind then resolves every child, and it builds the holder only if all are found,
 * so callers never get a partly filled binding. The constructor only stores references, so code
 * that calls it directly must supply the views itself.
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

/**
 * Implements ViewBinding so getRoot returns the typed ConstraintLayout root; all fields are public
 * and final, so a reference cannot be swapped after construction.
 */
public final class RoomInfoOptHostDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView disableChat;

    @NonNull
    public final TextView disableChatTitle;

    @NonNull
    public final ImageView kick;

    @NonNull
    public final TextView kickTitle;

    @NonNull
    public final ImageView report;

    @NonNull
    public final TextView reportTitle;

    @NonNull
    public final ImageView sayHello;

    @NonNull
    public final TextView sayHelloTitle;

    @NonNull
    public final ImageView sendGift;

    @NonNull
    public final TextView sendGiftTitle;

    @NonNull
    public final ImageView setAdmin;

    @NonNull
    public final TextView setAdminTitle;

    /**
     * Stores the given views as they are, with no runtime null checks; the NonNull annotations are
     * only hints, so the guarantee that every field is set comes from bind.
     */
    public RoomInfoOptHostDialogBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView disableChat, @NonNull TextView disableChatTitle,
                                        @NonNull ImageView kick, @NonNull TextView kickTitle,
                                        @NonNull ImageView report, @NonNull TextView reportTitle,
                                        @NonNull ImageView sayHello, @NonNull TextView sayHelloTitle,
                                        @NonNull ImageView sendGift, @NonNull TextView sendGiftTitle,
                                        @NonNull ImageView setAdmin, @NonNull TextView setAdminTitle) {
        this.rootView = rootView;
        this.disableChat = disableChat;
        this.disableChatTitle = disableChatTitle;
        this.kick = kick;
        this.kickTitle = kickTitle;
        this.report = report;
        this.reportTitle = reportTitle;
        this.sayHello = sayHello;
        this.sayHelloTitle = sayHelloTitle;
        this.sendGift = sendGift;
        this.sendGiftTitle = sendGiftTitle;
        this.setAdmin = setAdmin;
        this.setAdminTitle = setAdminTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomInfoOptHostDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload with no parent, so the root gets no parent layout parameters and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomInfoOptHostDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; with attachToParent true the root is added by
        // addView, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_room_info_opt_host, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomInfoOptHostDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        String missingId;
        // The labelled block lets each failed lookup record its id and break straight to the
        // single throw below, skipping construction; reaching the return means all twelve lookups
        // succeeded.
        missingId: {
            // The order decides which view is named: if both disableChat and kick were absent, the
            // message would name disableChat because it is checked first.
            ImageView disableChat = (ImageView) rootView.findViewById(R.id.disableChat);
            if (disableChat == null) {
                missingId = "disableChat";
                break missingId;
            }

            TextView disableChatTitle = (TextView) rootView.findViewById(R.id.disableChatTitle);
            if (disableChatTitle == null) {
                missingId = "disableChatTitle";
                break missingId;
            }

            ImageView kick = (ImageView) rootView.findViewById(R.id.kick);
            if (kick == null) {
                missingId = "kick";
                break missingId;
            }

            TextView kickTitle = (TextView) rootView.findViewById(R.id.kickTitle);
            if (kickTitle == null) {
                missingId = "kickTitle";
                break missingId;
            }

            ImageView report = (ImageView) rootView.findViewById(R.id.report);
            if (report == null) {
                missingId = "report";
                break missingId;
            }

            TextView reportTitle = (TextView) rootView.findViewById(R.id.reportTitle);
            if (reportTitle == null) {
                missingId = "reportTitle";
                break missingId;
            }

            ImageView sayHello = (ImageView) rootView.findViewById(R.id.sayHello);
            if (sayHello == null) {
                missingId = "sayHello";
                break missingId;
            }

            TextView sayHelloTitle = (TextView) rootView.findViewById(R.id.sayHelloTitle);
            if (sayHelloTitle == null) {
                missingId = "sayHelloTitle";
                break missingId;
            }

            ImageView sendGift = (ImageView) rootView.findViewById(R.id.sendGift);
            if (sendGift == null) {
                missingId = "sendGift";
                break missingId;
            }

            TextView sendGiftTitle = (TextView) rootView.findViewById(R.id.sendGiftTitle);
            if (sendGiftTitle == null) {
                missingId = "sendGiftTitle";
                break missingId;
            }

            ImageView setAdmin = (ImageView) rootView.findViewById(R.id.setAdmin);
            if (setAdmin == null) {
                missingId = "setAdmin";
                break missingId;
            }

            TextView setAdminTitle = (TextView) rootView.findViewById(R.id.setAdminTitle);
            if (setAdminTitle == null) {
                missingId = "setAdminTitle";
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout whose root has another type fails
            // here with ClassCastException even though every child was found.
            return new RoomInfoOptHostDialogBinding((ConstraintLayout) rootView, disableChat,
                    disableChatTitle, kick, kickTitle, report, reportTitle, sayHello, sayHelloTitle,
                    sendGift, sendGiftTitle, setAdmin, setAdminTitle);
        }
        // Only a break reaches this line, so missingId is always set; for example, a missing
        // report view gives the message Missing required view with ID: report.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
