/*
 * Binds a title bar layout whose views are inflated straight into an existing parent, so the
 * binding's root is that parent and not a view of its own. The one inflate overload requires a
 * parent, inflates the layout into it, and then calls bind on the parent. bind finds the twelve
 * children by id and builds the binding only when all are present. The first missing child is
 * reported by name through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class ViewTitlebarBinding implements ViewBinding {
    /**
     * Typed as plain View because bind stores whatever view it receives, with no cast.
     */
    @NonNull
    public final View root;

    /**
     * Typed LinearLayout though its id is iv_opt; the layout must declare a LinearLayout under
     * that id, or the assignment in bind fails.
     */
    @NonNull
    public final LinearLayout ivOpt;

    @NonNull
    public final RelativeLayout layoutBack;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RelativeLayout layoutToolbarTitle;

    @NonNull
    public final View statusbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleBack;

    @NonNull
    public final ImageView titleBackIcon;

    @NonNull
    public final TextView titleOpt;

    @NonNull
    public final ImageView titleOptIcon;

    @NonNull
    public final ImageView titleicon;

    @NonNull
    public final View toolbarDivider;

    /**
     * Stores the thirteen views without checks; bind is the path that makes sure none is null.
     */
    public ViewTitlebarBinding(@NonNull View root, @NonNull LinearLayout ivOpt,
            @NonNull RelativeLayout layoutBack, @NonNull LinearLayout layoutTitle,
            @NonNull RelativeLayout layoutToolbarTitle, @NonNull View statusbar,
            @NonNull TextView title, @NonNull TextView titleBack, @NonNull ImageView titleBackIcon,
            @NonNull TextView titleOpt, @NonNull ImageView titleOptIcon,
            @NonNull ImageView titleicon, @NonNull View toolbarDivider) {
        this.root = root;
        this.ivOpt = ivOpt;
        this.layoutBack = layoutBack;
        this.layoutTitle = layoutTitle;
        this.layoutToolbarTitle = layoutToolbarTitle;
        this.statusbar = statusbar;
        this.title = title;
        this.titleBack = titleBack;
        this.titleBackIcon = titleBackIcon;
        this.titleOpt = titleOpt;
        this.titleOptIcon = titleOptIcon;
        this.titleicon = titleicon;
        this.toolbarDivider = toolbarDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Unlike the other bindings, this one has no overload without a parent and no attach flag.
     */
    @NonNull
    public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent becomes both the inflation target and the binding root, so it is checked before
        // any inflation takes place.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
        // parent and returns parent.
        inflater.inflate(R.layout.view_titlebar, parent);
        // Runs on parent, so each lookup searches every view in parent, not only the ones just
        // inflated.
        return bind(parent);
    }

    @NonNull
    public static ViewTitlebarBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the name of the first missing one ends up in the exception.
        String missingId;
        // For example, if title_back_icon is absent, the first seven lookups succeed, missingId
        // stays "titleBackIcon" and the throw below reports it.
        missingId: {
            missingId = "ivOpt";
            LinearLayout ivOpt = rootView.findViewById(R.id.iv_opt);
            if (ivOpt == null) {
                break missingId;
            }

            missingId = "layoutBack";
            RelativeLayout layoutBack = rootView.findViewById(R.id.layout_back);
            if (layoutBack == null) {
                break missingId;
            }

            missingId = "layoutTitle";
            LinearLayout layoutTitle = rootView.findViewById(R.id.layout_title);
            if (layoutTitle == null) {
                break missingId;
            }

            missingId = "layoutToolbarTitle";
            RelativeLayout layoutToolbarTitle = rootView.findViewById(R.id.layout_toolbar_title);
            if (layoutToolbarTitle == null) {
                break missingId;
            }

            missingId = "statusbar";
            View statusbar = rootView.findViewById(R.id.statusbar);
            if (statusbar == null) {
                break missingId;
            }

            missingId = "title";
            // The title id comes from the androidx.media R class rather than the app's R, so the
            // title view in the layout must carry that id.
            TextView title = rootView.findViewById(androidx.media.R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "titleBack";
            TextView titleBack = rootView.findViewById(R.id.title_back);
            if (titleBack == null) {
                break missingId;
            }

            missingId = "titleBackIcon";
            ImageView titleBackIcon = rootView.findViewById(R.id.title_back_icon);
            if (titleBackIcon == null) {
                break missingId;
            }

            missingId = "titleOpt";
            TextView titleOpt = rootView.findViewById(R.id.title_opt);
            if (titleOpt == null) {
                break missingId;
            }

            missingId = "titleOptIcon";
            ImageView titleOptIcon = rootView.findViewById(R.id.title_opt_icon);
            if (titleOptIcon == null) {
                break missingId;
            }

            missingId = "titleicon";
            ImageView titleicon = rootView.findViewById(R.id.titleicon);
            if (titleicon == null) {
                break missingId;
            }

            missingId = "toolbarDivider";
            View toolbarDivider = rootView.findViewById(R.id.toolbar_divider);
            if (toolbarDivider == null) {
                break missingId;
            }

            // rootView is stored uncast as root, so any view type works as the root here.
            return new ViewTitlebarBinding(rootView, ivOpt, layoutBack, layoutTitle,
                    layoutToolbarTitle, statusbar, title, titleBack, titleBackIcon, titleOpt,
                    titleOptIcon, titleicon, toolbarDivider);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
