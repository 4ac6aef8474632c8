package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import f.b.h0;
import f.b.i0;
import f.d0.c_2;

/**
 * Holds the views of activity_about_app. bind fills every field, and none is null once the binding
 * is built.
 */
public final class AboutAppBinding implements c_2 {

    @h0
    public final RelativeLayout root;

    @h0
    public final TextView activityAboutAgreement;

    @h0
    public final TextView activityAboutAppName;

    @h0
    public final TextView activityAboutCompany;

    @h0
    public final ImageView activityAboutLogo;

    @h0
    public final TextView activityAboutPolicy;

    @h0
    public final TextView activityAboutVersion;

    @h0
    public final ToolbarView toolBar;

    public AboutAppBinding(@h0 RelativeLayout root,
                           @h0 TextView activityAboutAgreement,
                           @h0 TextView activityAboutAppName,
                           @h0 TextView activityAboutCompany,
                           @h0 ImageView activityAboutLogo,
                           @h0 TextView activityAboutPolicy,
                           @h0 TextView activityAboutVersion,
                           @h0 ToolbarView toolBar) {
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
    @h0
    public RelativeLayout a() {
        return root;
    }

    @h0
    public static AboutAppBinding inflate(@h0 LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @h0
    public static AboutAppBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup parent,
                                          boolean attachToParent) {
        // Inflates unattached and adds the root by hand, so bind gets the inflated root rather
        // than the parent. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @h0
    public static AboutAppBinding bind(@h0 View rootView) {
        // Views are looked up in field order. The first missing one breaks out of the labeled
        // block, and the throw below names it.
        int id;
        String missingId;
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

            // The root is cast to RelativeLayout, so a layout with another root type fails here
            // with ClassCastException.
            return new AboutAppBinding((RelativeLayout) rootView, activityAboutAgreement,
                    activityAboutAppName, activityAboutCompany, activityAboutLogo, activityAboutPolicy,
                    activityAboutVersion, toolBar);
        }
        // Only a break reaches this line, so missingId is always set here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
