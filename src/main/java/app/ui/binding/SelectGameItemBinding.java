/*
 * Binds the views of one game-selection item under a ConstraintLayout root: a title text, an inner
 * ConstraintLayout, a bottom background view, an image, a name text and a MoviePlayingIcon.
 * inflate builds the item layout and passes it to bind. bind requires each of the six children by
 * id in field order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.MoviePlayingIcon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SelectGameItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView movieIsPlayingTotTitle;

    @NonNull
    public final ConstraintLayout relativeLayout;

    /**
     * Plain View type, so any view with this id passes the lookup.
     */
    @NonNull
    public final View selectItemBottomBg;

    @NonNull
    public final ImageView selectItemImg;

    @NonNull
    public final TextView selectItemName;

    /**
     * Custom view class; bind only checks that it exists and stores it.
     */
    @NonNull
    public final MoviePlayingIcon selectItemPlayingIcon;

    /**
     * Stores the references unchecked; only bind enforces that each one exists.
     */
    public SelectGameItemBinding(@NonNull ConstraintLayout root, @NonNull TextView movieIsPlayingTotTitle,
                                 @NonNull ConstraintLayout relativeLayout, @NonNull View selectItemBottomBg,
                                 @NonNull ImageView selectItemImg, @NonNull TextView selectItemName,
                                 @NonNull MoviePlayingIcon selectItemPlayingIcon) {
        this.root = root;
        this.movieIsPlayingTotTitle = movieIsPlayingTotTitle;
        this.relativeLayout = relativeLayout;
        this.selectItemBottomBg = selectItemBottomBg;
        this.selectItemImg = selectItemImg;
        this.selectItemName = selectItemName;
        this.selectItemPlayingIcon = selectItemPlayingIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectGameItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView below does the attaching, so the item root is what gets
        // returned.
        View root = inflater.inflate(R.layout.select_game_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectGameItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // A failed lookup assigns missingId and breaks, skipping the later lookups and the
        // constructor.
        missingId:
        {
            // Ids in this layout are snake case, while the name reported on failure is the
            // camelCase field name; for example, a missing select_item_img reports selectItemImg.
            id = R.id.movie_is_playing_tot_title;
            TextView movieIsPlayingTotTitle = rootView.findViewById(id);
            if (movieIsPlayingTotTitle == null) {
                missingId = "movieIsPlayingTotTitle";
                break missingId;
            }

            id = R.id.relativeLayout;
            ConstraintLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                missingId = "relativeLayout";
                break missingId;
            }

            id = R.id.select_item_bottom_bg;
            View selectItemBottomBg = rootView.findViewById(id);
            if (selectItemBottomBg == null) {
                missingId = "selectItemBottomBg";
                break missingId;
            }

            id = R.id.select_item_img;
            ImageView selectItemImg = rootView.findViewById(id);
            if (selectItemImg == null) {
                missingId = "selectItemImg";
                break missingId;
            }

            id = R.id.select_item_name;
            TextView selectItemName = rootView.findViewById(id);
            if (selectItemName == null) {
                missingId = "selectItemName";
                break missingId;
            }

            id = R.id.select_item_playing_icon;
            MoviePlayingIcon selectItemPlayingIcon = rootView.findViewById(id);
            if (selectItemPlayingIcon == null) {
                missingId = "selectItemPlayingIcon";
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout.
            return new SelectGameItemBinding((ConstraintLayout) rootView, movieIsPlayingTotTitle,
                    relativeLayout, selectItemBottomBg, selectItemImg, selectItemName,
                    selectItemPlayingIcon);
        }
        // Only reached through a break, so the message always names one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
