/*
 * Holds the views of the activity_gift_record layout: a RelativeLayout root with a ToolbarView, a
 * TabLayout, a ViewPager and a LinearLayout containing two plain views. Callers can inflate the
 * layout, optionally adding it to a parent, or bind a tree that already exists. Both paths end in
 * bind, which finds the six children by id and throws NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class GiftRecordActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout tabLineLayout;

    @NonNull
    public final View tabLineLeft;

    @NonNull
    public final View tabLineRight;

    @NonNull
    public final ToolbarView toolBar;

    @NonNull
    public final ViewPager viewPager;

    public GiftRecordActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull LinearLayout tabLineLayout,
            @NonNull View tabLineLeft, @NonNull View tabLineRight,
            @NonNull ToolbarView toolBar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tabLineLayout = tabLineLayout;
        this.tabLineLeft = tabLineLeft;
        this.tabLineRight = tabLineRight;
        this.toolBar = toolBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is returned unattached, and its XML layout_* attributes are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent false means the parent only supplies layout params. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_gift_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftRecordActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingName;
        missingId: {
            id = R.id.tabLayout;
            missingName = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // Some ids here are snake_case while missingName is the camelCase field name. An error
            // therefore says "tabLineLayout", not the tab_line_layout id written in the XML.
            id = R.id.tab_line_layout;
            missingName = "tabLineLayout";
            LinearLayout tabLineLayout = rootView.findViewById(id);
            if (tabLineLayout == null) {
                break missingId;
            }

            id = R.id.tab_line_left;
            missingName = "tabLineLeft";
            // tabLineLeft and tabLineRight are typed only as View, so a widget of any type
            // carrying these ids passes the check.
            View tabLineLeft = rootView.findViewById(id);
            if (tabLineLeft == null) {
                break missingId;
            }

            id = R.id.tab_line_right;
            missingName = "tabLineRight";
            View tabLineRight = rootView.findViewById(id);
            if (tabLineRight == null) {
                break missingId;
            }

            id = R.id.toolBar;
            missingName = "toolBar";
            ToolbarView toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            missingName = "viewPager";
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Binding a tree whose root is another type ends in
            // ClassCastException after every lookup has succeeded.
            return new GiftRecordActivityBinding((RelativeLayout) rootView, tabLayout,
                    tabLineLayout, tabLineLeft, tabLineRight, toolBar, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
