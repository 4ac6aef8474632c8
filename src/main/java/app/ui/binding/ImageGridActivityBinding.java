/*
 * Exposes the views of the activity_image_grid layout: a LinearLayout root with seven children,
 * including a RecyclerView, two RelativeLayouts, a nested LinearLayout and two TextViews. inflate
 * creates the tree, optionally adds it to a parent, and delegates to bind. bind resolves the seven
 * children by id in a fixed order and fails on the first missing one, putting its camelCase field
 * name in the message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class ImageGridActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnPreview;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final RelativeLayout footerBar;

    @NonNull
    public final RelativeLayout llDir;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final View topBar;

    @NonNull
    public final TextView tvDir;

    public ImageGridActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPreview,
            @NonNull LinearLayout content, @NonNull RelativeLayout footerBar,
            @NonNull RelativeLayout llDir, @NonNull RecyclerView recycler,
            @NonNull View topBar, @NonNull TextView tvDir) {
        this.rootView = rootView;
        this.btnPreview = btnPreview;
        this.content = content;
        this.footerBar = footerBar;
        this.llDir = llDir;
        this.recycler = recycler;
        this.topBar = topBar;
        this.tvDir = tvDir;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGridActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is unattached, with no parent to resolve the root's layout_* attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageGridActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent false keeps the add to one place, the addView below. A true flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageGridActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingName;
        missingId: {
            id = R.id.btn_preview;
            missingName = "btnPreview";
            TextView btnPreview = rootView.findViewById(id);
            if (btnPreview == null) {
                break missingId;
            }
            // The id is written fully qualified with the same R class the file imports, so it is
            // this layout's own content id and not the platform's android.R.id.content.
            id = com.obleza.liveroom.R.id.content;
            missingName = "content";
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.footer_bar;
            missingName = "footerBar";
            RelativeLayout footerBar = rootView.findViewById(id);
            if (footerBar == null) {
                break missingId;
            }

            id = R.id.ll_dir;
            missingName = "llDir";
            RelativeLayout llDir = rootView.findViewById(id);
            if (llDir == null) {
                break missingId;
            }

            id = R.id.recycler;
            missingName = "recycler";
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.top_bar;
            missingName = "topBar";
            // topBar is typed as plain View, so its id may sit on any widget. The concrete types
            // of the other lookups are enforced only by the implicit cast at each assignment.
            View topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_dir;
            missingName = "tvDir";
            TextView tvDir = rootView.findViewById(id);
            if (tvDir == null) {
                break missingId;
            }

            // rootView must be a LinearLayout. The content argument is also a LinearLayout, but it
            // is a separate child, not the root.
            return new ImageGridActivityBinding((LinearLayout) rootView, btnPreview, content,
                    footerBar, llDir, recycler, topBar, tvDir);
        }
        // The message carries the field name, not the XML id. For example, a missing R.id.ll_dir
        // is reported as "llDir".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
