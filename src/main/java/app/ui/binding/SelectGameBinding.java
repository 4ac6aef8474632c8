/*
 * Binds the views of the game-selection dialog layout under a ConstraintLayout root: a toolbar, a
 * sliding tab strip with a ViewPager, a loading view, a Group and several play-time views. inflate
 * builds the layout and passes it to bind. bind looks up the ten children in field order and stops
 * at the first missing one with a NullPointerException naming it. Otherwise it returns a binding
 * that holds all of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SelectGameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as a plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View payTimeContainer;

    @NonNull
    public final TextView playTime;

    @NonNull
    public final TextView playTimeBuy;

    @NonNull
    public final TextView playTimeDesc;

    /**
     * A Group is a helper in the hierarchy, and bind finds and requires it like the other views.
     */
    @NonNull
    public final Group playTimeGroup;

    @NonNull
    public final TextView playTimeRemain;

    @NonNull
    public final LoadingView roomInfoNoNet;

    /**
     * The binding only stores the tab strip; it does not connect it to viewPager.
     */
    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ToolbarView toolBarView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the eleven references unchecked; only bind verifies that they exist.
     */
    public SelectGameBinding(@NonNull ConstraintLayout root, @NonNull View payTimeContainer,
                             @NonNull TextView playTime, @NonNull TextView playTimeBuy,
                             @NonNull TextView playTimeDesc, @NonNull Group playTimeGroup,
                             @NonNull TextView playTimeRemain, @NonNull LoadingView roomInfoNoNet,
                             @NonNull SlidingTabLayout tabLayout, @NonNull ToolbarView toolBarView,
                             @NonNull ViewPager viewPager) {
        this.root = root;
        this.payTimeContainer = payTimeContainer;
        this.playTime = playTime;
        this.playTimeBuy = playTimeBuy;
        this.playTimeDesc = playTimeDesc;
        this.playTimeGroup = playTimeGroup;
        this.playTimeRemain = playTimeRemain;
        this.roomInfoNoNet = roomInfoNoNet;
        this.tabLayout = tabLayout;
        this.toolBarView = toolBarView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SelectGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent shapes the root's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectGameBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the dialog root itself; attaching happens
        // through addView.
        View root = inflater.inflate(R.layout.dialog_select_game, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectGameBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Any failed lookup records its name and breaks to the throw, so later views are not
        // searched.
        missingId:
        {
            // Lookups run in field order, which decides which view gets reported when several are
            // absent.
            id = R.id.payTimeContainer;
            View payTimeContainer = rootView.findViewById(id);
            if (payTimeContainer == null) {
                missingId = "payTimeContainer";
                break missingId;
            }

            id = R.id.playTime;
            TextView playTime = rootView.findViewById(id);
            if (playTime == null) {
                missingId = "playTime";
                break missingId;
            }

            id = R.id.playTimeBuy;
            TextView playTimeBuy = rootView.findViewById(id);
            if (playTimeBuy == null) {
                missingId = "playTimeBuy";
                break missingId;
            }

            id = R.id.playTimeDesc;
            TextView playTimeDesc = rootView.findViewById(id);
            if (playTimeDesc == null) {
                missingId = "playTimeDesc";
                break missingId;
            }

            id = R.id.playTimeGroup;
            Group playTimeGroup = rootView.findViewById(id);
            if (playTimeGroup == null) {
                missingId = "playTimeGroup";
                break missingId;
            }

            id = R.id.playTimeRemain;
            TextView playTimeRemain = rootView.findViewById(id);
            if (playTimeRemain == null) {
                missingId = "playTimeRemain";
                break missingId;
            }

            id = R.id.roomInfoNoNet;
            LoadingView roomInfoNoNet = rootView.findViewById(id);
            if (roomInfoNoNet == null) {
                missingId = "roomInfoNoNet";
                break missingId;
            }

            // The generic findViewById takes its type from the variable, so a different view type
            // under this id throws ClassCastException here instead of reaching the null check.
            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                missingId = "tabLayout";
                break missingId;
            }

            id = R.id.toolBarView;
            ToolbarView toolBarView = rootView.findViewById(id);
            if (toolBarView == null) {
                missingId = "toolBarView";
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                missingId = "viewPager";
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new SelectGameBinding((ConstraintLayout) rootView, payTimeContainer, playTime,
                    playTimeBuy, playTimeDesc, playTimeGroup, playTimeRemain, roomInfoNoNet, tabLayout,
                    toolBarView, viewPager);
        }
        // Only a break gets here; for example, a layout without tabLayout yields "Missing required
        // view with ID: tabLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
