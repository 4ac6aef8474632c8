package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.MoviePlayingIcon;

import f.b.h0;
import f.b.i0;
import f.d0.c_2;

/**
 * Holds the views of select_game_item; all six child views are required.
 */
public final class SelectGameItemBinding implements c_2 {

    @h0
    public final ConstraintLayout root;

    @h0
    public final TextView movieIsPlayingTotTitle;

    /**
     * The view with id relativeLayout is a ConstraintLayout, and the field type must match the
     * layout tag.
     */
    @h0
    public final ConstraintLayout relativeLayout;

    @h0
    public final View selectItemBottomBg;

    @h0
    public final ImageView selectItemImg;

    @h0
    public final TextView selectItemName;

    @h0
    public final MoviePlayingIcon selectItemPlayingIcon;

    public SelectGameItemBinding(@h0 ConstraintLayout root, @h0 TextView movieIsPlayingTotTitle,
                                 @h0 ConstraintLayout relativeLayout, @h0 View selectItemBottomBg,
                                 @h0 ImageView selectItemImg, @h0 TextView selectItemName,
                                 @h0 MoviePlayingIcon selectItemPlayingIcon) {
        this.root = root;
        this.movieIsPlayingTotTitle = movieIsPlayingTotTitle;
        this.relativeLayout = relativeLayout;
        this.selectItemBottomBg = selectItemBottomBg;
        this.selectItemImg = selectItemImg;
        this.selectItemName = selectItemName;
        this.selectItemPlayingIcon = selectItemPlayingIcon;
    }

    @Override
    @h0
    public ConstraintLayout a() {
        return root;
    }

    @h0
    public static SelectGameItemBinding inflate(@h0 LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @h0
    public static SelectGameItemBinding inflate(@h0 LayoutInflater inflater,
                                                @i0 ViewGroup parent, boolean attachToParent) {
        // Adds the root after inflating, so bind sees the item root. The parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.select_game_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @h0
    public static SelectGameItemBinding bind(@h0 View rootView) {
        int id;
        String missingId;
        missingId:
        {
            // The ids here are snake_case, but failures report the field name, so
            // movie_is_playing_tot_title appears as "movieIsPlayingTotTitle".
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

            // rootView must be a ConstraintLayout; a different root type fails this cast.
            return new SelectGameItemBinding((ConstraintLayout) rootView, movieIsPlayingTotTitle,
                    relativeLayout, selectItemBottomBg, selectItemImg, selectItemName,
                    selectItemPlayingIcon);
        }
        // Only the first missing view in lookup order is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
