/*
 * Binds the activity_gallery layout, whose root is a LinearLayout, to typed references for its
 * seven required children. inflate creates the tree from the layout resource and always ends in
 * bind. bind resolves each child by id in a fixed order and either returns a binding holding seven
 * non-null views from that one tree or throws, naming the first absent one. getRoot exposes the
 * LinearLayout itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class GalleryActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView bootomDivider;
    @NonNull
    public final RelativeLayout bootomLayout;
    @NonNull
    public final TextView currentDirText;
    @NonNull
    public final TextView dirHint;
    @NonNull
    public final TextView otherDirText;
    @NonNull
    public final GridView pictureGridview;
    @NonNull
    public final ToolbarView toolbar;

    /**
     * Stores the arguments unchecked. Only bind ensures they are non-null and share the given
     * root.
     */
    public GalleryActivityBinding(@NonNull LinearLayout layout, @NonNull ImageView bootomDivider, @NonNull RelativeLayout bootomLayout, @NonNull TextView currentDirText, @NonNull TextView dirHint, @NonNull TextView otherDirText, @NonNull GridView pictureGridview, @NonNull ToolbarView toolbar) {
        this.rootView = layout;
        this.bootomDivider = bootomDivider;
        this.bootomLayout = bootomLayout;
        this.currentDirText = currentDirText;
        this.dirHint = dirHint;
        this.otherDirText = otherDirText;
        this.pictureGridview = pictureGridview;
        this.toolbar = toolbar;
    }

    @NonNull
    public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The root therefore gets no layout params from
        // a container, and the caller must add the returned root to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent for its layout params but is attached only by
        // the explicit addView below. With attachToParent true, a null parent makes that call
        // fail.
        View view = inflater.inflate(R.layout.activity_gallery, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GalleryActivityBinding bind(@NonNull View rootView) {
        // The message uses the field name, not the resource id. A missing R.id.bootom_divider is
        // reported as "Missing required view with ID: bootomDivider".
        String missingId = "bootomDivider";
        ImageView bootomDivider = (ImageView) rootView.findViewById(R.id.bootom_divider);
        // Lookups stop at the first null. If both dir_hint and toolbar are absent, only dirHint is
        // reported, because the toolbar is never searched.
        if (bootomDivider != null) {
            missingId = "bootomLayout";
            RelativeLayout bootomLayout = (RelativeLayout) rootView.findViewById(R.id.bootom_layout);
            if (bootomLayout != null) {
                missingId = "currentDirText";
                TextView currentDirText = (TextView) rootView.findViewById(R.id.current_dir_text);
                if (currentDirText != null) {
                    missingId = "dirHint";
                    TextView dirHint = (TextView) rootView.findViewById(R.id.dir_hint);
                    if (dirHint != null) {
                        missingId = "otherDirText";
                        TextView otherDirText = (TextView) rootView.findViewById(R.id.other_dir_text);
                        if (otherDirText != null) {
                            missingId = "pictureGridview";
                            GridView pictureGridview = (GridView) rootView.findViewById(R.id.picture_gridview);
                            if (pictureGridview != null) {
                                missingId = "toolbar";
                                ToolbarView toolbar = (ToolbarView) rootView.findViewById(R.id.toolbar);
                                if (toolbar != null) {
                                    // Reached only after all seven lookups succeed. The cast
                                    // requires the root passed in to be a LinearLayout.
                                    return new GalleryActivityBinding((LinearLayout) rootView, bootomDivider, bootomLayout, currentDirText, dirHint, otherDirText, pictureGridview, toolbar);
                                }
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
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
