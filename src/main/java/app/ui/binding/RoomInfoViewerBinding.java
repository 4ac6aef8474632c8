/*
 * Binds the dialog_room_info_opt_viewer layout, whose root is a ConstraintLayout, to six children
 * made of three ImageView and TextView pairs. Inflating goes through the layout resource and then
 * bind, which resolves the children by id in declaration order. bind yields a binding only if
 * every lookup succeeds and otherwise throws with the name of the first view missing.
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

public final class RoomInfoViewerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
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

    /**
     * Assigns the views unchecked. bind is the path that supplies non-null views from a single
     * tree.
     */
    public RoomInfoViewerBinding(@NonNull ConstraintLayout layout, @NonNull ImageView report, @NonNull TextView reportTitle, @NonNull ImageView sayHello, @NonNull TextView sayHelloTitle, @NonNull ImageView sendGift, @NonNull TextView sendGiftTitle) {
        this.rootView = layout;
        this.report = report;
        this.reportTitle = reportTitle;
        this.sayHello = sayHello;
        this.sayHelloTitle = sayHelloTitle;
        this.sendGift = sendGift;
        this.sendGiftTitle = sendGiftTitle;
    }

    @NonNull
    public static RoomInfoViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // The overload without a parent inflates standalone and leaves adding the root to some
        // container to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomInfoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent shape the root's layout
        // params. The explicit addView then attaches it only on request, and requires parent to be
        // non-null.
        View view = inflater.inflate(R.layout.dialog_room_info_opt_viewer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RoomInfoViewerBinding bind(@NonNull View rootView) {
        // missingId always holds the name of the lookup in progress. If report is found but
        // reportTitle is not, the message reads "Missing required view with ID: reportTitle", and
        // the remaining ids are not searched.
        String missingId = "report";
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
                        missingId = "sendGift";
                        ImageView sendGift = (ImageView) rootView.findViewById(R.id.sendGift);
                        if (sendGift != null) {
                            missingId = "sendGiftTitle";
                            TextView sendGiftTitle = (TextView) rootView.findViewById(R.id.sendGiftTitle);
                            if (sendGiftTitle != null) {
                                // All six views were found. The cast demands that the tree's root
                                // be a ConstraintLayout.
                                return new RoomInfoViewerBinding((ConstraintLayout) rootView, report, reportTitle, sayHello, sayHelloTitle, sendGift, sendGiftTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
