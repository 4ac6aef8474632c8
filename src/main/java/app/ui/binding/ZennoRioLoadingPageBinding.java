/*
 * Collects ten views of the cloud_game_loading_page layout into one binding: images, texts, a
 * custom loading view and a ConstraintLayout Group. Unlike the other bindings, the layout is
 * inflated straight into a required parent, and that parent becomes rootView, so the binding wraps
 * the caller's container rather than a new root. bind takes a plain View and casts nothing, so it
 * can also wrap a tree built elsewhere. It resolves the children in field order and throws on the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ZennoRioLoadingView;

public final class ZennoRioLoadingPageBinding implements ViewBinding {
    /**
     * After inflate, this holds the parent ViewGroup passed in and not a view from the layout
     * file, so getRoot returns the caller's container.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView zennoRioBgView;

    @NonNull
    public final TextView zennoRioLoadingErrorBtn;

    @NonNull
    public final TextView zennoRioLoadingErrorDesc;

    @NonNull
    public final TextView zennoRioLoadingFailDesc;

    @NonNull
    public final ImageView zennoRioLoadingFailPeople;

    /**
     * A ConstraintLayout Group references other views by id, and setting its visibility applies to
     * all of them.
     */
    @NonNull
    public final Group zennoRioLoadingGroup;

    @NonNull
    public final ImageView zennoRioLoadingIcon;

    @NonNull
    public final ImageView zennoRioLoadingPeople;

    @NonNull
    public final ZennoRioLoadingView zennoRioLoadingView;

    @NonNull
    public final ImageView zennoRioLoadingViewShadow;

    public ZennoRioLoadingPageBinding(@NonNull View rootView, @NonNull ImageView zennoRioBgView,
            @NonNull TextView zennoRioLoadingErrorBtn, @NonNull TextView zennoRioLoadingErrorDesc,
            @NonNull TextView zennoRioLoadingFailDesc, @NonNull ImageView zennoRioLoadingFailPeople,
            @NonNull Group zennoRioLoadingGroup, @NonNull ImageView zennoRioLoadingIcon,
            @NonNull ImageView zennoRioLoadingPeople, @NonNull ZennoRioLoadingView zennoRioLoadingView,
            @NonNull ImageView zennoRioLoadingViewShadow) {
        this.rootView = rootView;
        this.zennoRioBgView = zennoRioBgView;
        this.zennoRioLoadingErrorBtn = zennoRioLoadingErrorBtn;
        this.zennoRioLoadingErrorDesc = zennoRioLoadingErrorDesc;
        this.zennoRioLoadingFailDesc = zennoRioLoadingFailDesc;
        this.zennoRioLoadingFailPeople = zennoRioLoadingFailPeople;
        this.zennoRioLoadingGroup = zennoRioLoadingGroup;
        this.zennoRioLoadingIcon = zennoRioLoadingIcon;
        this.zennoRioLoadingPeople = zennoRioLoadingPeople;
        this.zennoRioLoadingView = zennoRioLoadingView;
        this.zennoRioLoadingViewShadow = zennoRioLoadingViewShadow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only this overload exists, because the layout is always inflated into root; there is no
     * detached form and no attachToParent flag.
     */
    @NonNull
    public static ZennoRioLoadingPageBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root) {
        // This explicit check makes a null parent fail here with the message "parent" rather than
        // inside the inflater.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to root when root is non-null and returns root, so the
        // inflated children now sit inside it and the return value is not needed.
        inflater.inflate(R.layout.cloud_game_loading_page, root);
        // bind receives root, so the ten lookups search the whole container and not only the views
        // just inflated.
        return bind(root);
    }

    @NonNull
    public static ZennoRioLoadingPageBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        String idName;
        missingId: {
            idName = "zennoRioBgView";
            // Lookups run in field order; when several views are absent, the error names the
            // earliest, for example zennoRioBgView before zennoRioLoadingErrorBtn.
            ImageView zennoRioBgView = rootView.findViewById(R.id.zennoRioBgView);
            if (zennoRioBgView == null) {
                break missingId;
            }

            idName = "zennoRioLoadingErrorBtn";
            TextView zennoRioLoadingErrorBtn = rootView.findViewById(R.id.zennoRioLoadingErrorBtn);
            if (zennoRioLoadingErrorBtn == null) {
                break missingId;
            }

            idName = "zennoRioLoadingErrorDesc";
            TextView zennoRioLoadingErrorDesc = rootView.findViewById(R.id.zennoRioLoadingErrorDesc);
            if (zennoRioLoadingErrorDesc == null) {
                break missingId;
            }

            idName = "zennoRioLoadingFailDesc";
            TextView zennoRioLoadingFailDesc = rootView.findViewById(R.id.zennoRioLoadingFailDesc);
            if (zennoRioLoadingFailDesc == null) {
                break missingId;
            }

            idName = "zennoRioLoadingFailPeople";
            ImageView zennoRioLoadingFailPeople = rootView.findViewById(R.id.zennoRioLoadingFailPeople);
            if (zennoRioLoadingFailPeople == null) {
                break missingId;
            }

            idName = "zennoRioLoadingGroup";
            Group zennoRioLoadingGroup = rootView.findViewById(R.id.zennoRioLoadingGroup);
            if (zennoRioLoadingGroup == null) {
                break missingId;
            }

            idName = "zennoRioLoadingIcon";
            ImageView zennoRioLoadingIcon = rootView.findViewById(R.id.zennoRioLoadingIcon);
            if (zennoRioLoadingIcon == null) {
                break missingId;
            }

            idName = "zennoRioLoadingPeople";
            ImageView zennoRioLoadingPeople = rootView.findViewById(R.id.zennoRioLoadingPeople);
            if (zennoRioLoadingPeople == null) {
                break missingId;
            }

            idName = "zennoRioLoadingView";
            ZennoRioLoadingView zennoRioLoadingView = rootView.findViewById(R.id.zennoRioLoadingView);
            if (zennoRioLoadingView == null) {
                break missingId;
            }

            idName = "zennoRioLoadingViewShadow";
            ImageView zennoRioLoadingViewShadow = rootView.findViewById(R.id.zennoRioLoadingViewShadow);
            if (zennoRioLoadingViewShadow == null) {
                break missingId;
            }

            // No cast is applied, so any View type may serve as the root; every view passed is
            // non-null because each lookup above either found its view or broke out.
            return new ZennoRioLoadingPageBinding(rootView, zennoRioBgView,
                    zennoRioLoadingErrorBtn, zennoRioLoadingErrorDesc, zennoRioLoadingFailDesc,
                    zennoRioLoadingFailPeople, zennoRioLoadingGroup, zennoRioLoadingIcon,
                    zennoRioLoadingPeople, zennoRioLoadingView, zennoRioLoadingViewShadow);
        }
        // Reached only through a break. The message ends with the field name, e.g. "Missing
        // required view with ID: zennoRioLoadingGroup".
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
