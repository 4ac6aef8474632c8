/*
 * Binds a tab item layout made of an icon and a name label inside a ConstraintLayout. inflate
 * creates the layout without attaching it, optionally adds it to a parent, and then calls bind.
 * bind resolves both children and fails with a NullPointerException naming the first one that is
 * missing.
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

public final class FragmentMainTabItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    public FragmentMainTabItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
            @NonNull TextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from one and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainTabItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_tab_item, parent, false);
        // A true attachToParent needs a non-null parent, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainTabItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the name of the first missing one ends up in the exception.
        String missingId;
        missingId: {
            missingId = "icon";
            // The icon id comes from the androidx.media R class, not from the app's own R, so the
            // layout's icon must carry that same id for this lookup to succeed.
            ImageView icon = rootView.findViewById(androidx.media.R.id.icon);
            if (icon == null) {
                break missingId;
            }

            missingId = "name";
            TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the cast throws ClassCastException unless
            // the top view is a ConstraintLayout.
            return new FragmentMainTabItemBinding((ConstraintLayout) rootView, icon, name);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
