/*
 * Holds typed references to the views of the about-app layout: a RelativeLayout root with a
 * toolbar, a logo and five text views. Both inflate overloads build the layout and hand its root
 * to bind. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. Callers reach the child views through the
 * final fields and the top view through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AboutAppBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView activityAboutAgreement;

    @NonNull
    public final TextView activityAboutAppName;

    @NonNull
    public final TextView activityAboutCompany;

    @NonNull
    public final ImageView activityAboutLogo;

    @NonNull
    public final TextView activityAboutPolicy;

    @NonNull
    public final TextView activityAboutVersion;

    @NonNull
    public final ToolbarView toolBar;

    /**
     * Stores the given views without checking them; bind is the path that verifies each view
     * exists.
     */
    public AboutAppBinding(@NonNull RelativeLayout root,
                           @NonNull TextView activityAboutAgreement,
                           @NonNull TextView activityAboutAppName,
                           @NonNull TextView activityAboutCompany,
                           @NonNull ImageView activityAboutLogo,
                           @NonNull TextView activityAboutPolicy,
                           @NonNull TextView activityAboutVersion,
                           @NonNull ToolbarView toolBar) {
        this.root = root;
        this.activityAboutAgreement = activityAboutAgreement;
        this.activityAboutAppName = activityAboutAppName;
        this.activityAboutCompany = activityAboutCompany;
        this.activityAboutLogo = activityAboutLogo;
        this.activityAboutPolicy = activityAboutPolicy;
        this.activityAboutVersion = activityAboutVersion;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AboutAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes have no parent to build layout params
        // from, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attachToRoot is false even when attaching, so the returned view is the layout's own root
        // and not the parent; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_about_app, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutAppBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, and missingId is assigned only just before a break.
        int id;
        String missingId;
        // The labelled block works as an early exit: any failed lookup breaks past the constructor
        // call to the throw below, so only the first missing view is reported.
        missingId:
        {
            id = R.id.activityAboutAgreement;
            TextView activityAboutAgreement = rootView.findViewById(id);
            if (activityAboutAgreement == null) {
                missingId = "activityAboutAgreement";
                break missingId;
            }

            id = R.id.activityAboutAppName;
            TextView activityAboutAppName = rootView.findViewById(id);
            if (activityAboutAppName == null) {
                missingId = "activityAboutAppName";
                break missingId;
            }

            id = R.id.activityAboutCompany;
            TextView activityAboutCompany = rootView.findViewById(id);
            if (activityAboutCompany == null) {
                missingId = "activityAboutCompany";
                break missingId;
            }

            id = R.id.activityAboutLogo;
            ImageView activityAboutLogo = rootView.findViewById(id);
            if (activityAboutLogo == null) {
                missingId = "activityAboutLogo";
                break missingId;
            }

            id = R.id.activityAboutPolicy;
            TextView activityAboutPolicy = rootView.findViewById(id);
            if (activityAboutPolicy == null) {
                missingId = "activityAboutPolicy";
                break missingId;
            }

            id = R.id.activityAboutVersion;
            TextView activityAboutVersion = rootView.findViewById(id);
            if (activityAboutVersion == null) {
                missingId = "activityAboutVersion";
                break missingId;
            }

            id = R.id.toolBar;
            ToolbarView toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                missingId = "toolBar";
                break missingId;
            }

            // The cast assumes the bound view is the RelativeLayout root; any other type throws
            // ClassCastException.
            return new AboutAppBinding((RelativeLayout) rootView, activityAboutAgreement,
                    activityAboutAppName, activityAboutCompany, activityAboutLogo, activityAboutPolicy,
                    activityAboutVersion, toolBar);
        }
        // Reached only through a break, so missingId is always set; for example, a layout without
        // the logo reports activityAboutLogo.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
