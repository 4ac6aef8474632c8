/*
 * Binds a people list row made of six child views under a ConstraintLayout root, one of them a
 * nested ConstraintLayout held as linearLayout. inflate builds the row from its layout resource,
 * optionally attaches it, and hands it to bind. bind resolves the six children in field order and
 * builds the binding only when none is null. Any missing child is reported by name through a
 * NullPointerException, so a binding that exists has every field set.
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

public final class PeopleListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed ConstraintLayout to match the view found under R.id.linearLayout; if the view under
     * that id is another type, the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final ImageView peoplelistHeadimg;

    @NonNull
    public final ImageView peoplelistIconFz;

    @NonNull
    public final TextView peoplelistName;

    @NonNull
    public final ImageView peoplelistSex;

    @NonNull
    public final TextView peoplelistTvNum;

    /**
     * Stores the seven views without checks; only bind makes sure they are non-null.
     */
    public PeopleListItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout linearLayout,
            @NonNull ImageView peoplelistHeadimg, @NonNull ImageView peoplelistIconFz,
            @NonNull TextView peoplelistName, @NonNull ImageView peoplelistSex,
            @NonNull TextView peoplelistTvNum) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.peoplelistHeadimg = peoplelistHeadimg;
        this.peoplelistIconFz = peoplelistIconFz;
        this.peoplelistName = peoplelistName;
        this.peoplelistSex = peoplelistSex;
        this.peoplelistTvNum = peoplelistTvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PeopleListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeopleListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is the row itself even when a parent is
        // given for layout parameters.
        View root = inflater.inflate(R.layout.people_list_item, parent, false);
        // When attachToParent is true, parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeopleListItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the name of the first missing one ends up in the exception.
        String missingId;
        // For example, if peoplelist_name is missing, the linearLayout, headimg and icon lookups
        // succeed, missingId becomes "peoplelistName" and the throw reports it; the later lookups
        // are never attempted.
        missingId: {
            missingId = "linearLayout";
            ConstraintLayout linearLayout = rootView.findViewById(R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }

            missingId = "peoplelistHeadimg";
            ImageView peoplelistHeadimg = rootView.findViewById(R.id.peoplelist_headimg);
            if (peoplelistHeadimg == null) {
                break missingId;
            }

            missingId = "peoplelistIconFz";
            ImageView peoplelistIconFz = rootView.findViewById(R.id.peoplelist_icon_fz);
            if (peoplelistIconFz == null) {
                break missingId;
            }

            missingId = "peoplelistName";
            TextView peoplelistName = rootView.findViewById(R.id.peoplelist_name);
            if (peoplelistName == null) {
                break missingId;
            }

            missingId = "peoplelistSex";
            ImageView peoplelistSex = rootView.findViewById(R.id.peoplelist_sex);
            if (peoplelistSex == null) {
                break missingId;
            }

            missingId = "peoplelistTvNum";
            TextView peoplelistTvNum = rootView.findViewById(R.id.peoplelist_tv_num);
            if (peoplelistTvNum == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the row's top view is a ConstraintLayout.
            return new PeopleListItemBinding((ConstraintLayout) rootView, linearLayout,
                    peoplelistHeadimg, peoplelistIconFz, peoplelistName, peoplelistSex,
                    peoplelistTvNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
