/*
 * Binds the dialog_info_opt_out_room layout, a ConstraintLayout root holding two ImageView and
 * TextView pairs, into one object of typed view fields. Either inflate overload builds the tree
 * and passes its root to bind, and bind alone can wrap a tree inflated elsewhere. Lookups run in
 * field order, so when several ids are absent the error names the earliest of report, reportTitle,
 * sayHello and sayHelloTitle.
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

public final class DialogInfoOptOutRoomBinding implements ViewBinding {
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

    public DialogInfoOptOutRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView report, @NonNull TextView reportTitle, @NonNull ImageView sayHello,
            @NonNull TextView sayHelloTitle) {
        this.rootView = rootView;
        this.report = report;
        this.reportTitle = reportTitle;
        this.sayHello = sayHello;
        this.sayHelloTitle = sayHelloTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInfoOptOutRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout parameters;
        // use the three-argument form when the root will go into a known ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInfoOptOutRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false and attaching happens below, so the binding wraps the
        // layout root and not parent.
        View root = inflater.inflate(R.layout.dialog_info_opt_out_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInfoOptOutRoomBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        String idName;
        missingId: {
            idName = "report";
            ImageView report = rootView.findViewById(R.id.report);
            if (report == null) {
                break missingId;
            }

            idName = "reportTitle";
            TextView reportTitle = rootView.findViewById(R.id.reportTitle);
            if (reportTitle == null) {
                break missingId;
            }

            idName = "sayHello";
            ImageView sayHello = rootView.findViewById(R.id.sayHello);
            if (sayHello == null) {
                break missingId;
            }

            idName = "sayHelloTitle";
            TextView sayHelloTitle = rootView.findViewById(R.id.sayHelloTitle);
            if (sayHelloTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the cast needs the layout root to
            // be a ConstraintLayout.
            return new DialogInfoOptOutRoomBinding((ConstraintLayout) rootView, report, reportTitle,
                    sayHello, sayHelloTitle);
        }
        // Example: if reportTitle is absent, idName was last set to "reportTitle", and the message
        // is "Missing required view with ID: reportTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
