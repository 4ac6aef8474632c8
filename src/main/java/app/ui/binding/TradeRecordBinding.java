/*
 * Binds the activity_trade_record layout, a RelativeLayout root, to eleven required children,
 * including a TabLayout, a ViewPager, a ToolbarView and two plain views used as tab lines. Callers
 * inflate the layout or hand an existing tree to bind. bind looks every child up by id in a fixed
 * sequence and builds the binding only when all eleven are present, throwing on the first absence.
 * The binding keeps these references but adds no behaviour of its own.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.customview.ToolbarView;

public final class TradeRecordBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextView activityTradeCoinNum;
    @NonNull
    public final ImageView activityTradeHead;
    @NonNull
    public final TextView activityTradeId;
    @NonNull
    public final TextView activityTradeName;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout tabLineLayout;
    /**
     * Typed as plain View, so bind accepts any view class under this id without a cast.
     */
    @NonNull
    public final View tabLineLeft;
    @NonNull
    public final View tabLineRight;
    @NonNull
    public final ToolbarView toolBar;
    @NonNull
    public final RelativeLayout tradeTopLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the eleven views and the root as given. Only bind guarantees they are non-null and
     * found under the same root.
     */
    public TradeRecordBinding(@NonNull RelativeLayout layout, @NonNull TextView activityTradeCoinNum, @NonNull ImageView activityTradeHead, @NonNull TextView activityTradeId, @NonNull TextView activityTradeName, @NonNull TabLayout tabLayout, @NonNull LinearLayout tabLineLayout, @NonNull View tabLineLeft, @NonNull View tabLineRight, @NonNull ToolbarView toolBar, @NonNull RelativeLayout tradeTopLayout, @NonNull ViewPager viewPager) {
        this.rootView = layout;
        this.activityTradeCoinNum = activityTradeCoinNum;
        this.activityTradeHead = activityTradeHead;
        this.activityTradeId = activityTradeId;
        this.activityTradeName = activityTradeName;
        this.tabLayout = tabLayout;
        this.tabLineLayout = tabLineLayout;
        this.tabLineLeft = tabLineLeft;
        this.tabLineRight = tabLineRight;
        this.toolBar = toolBar;
        this.tradeTopLayout = tradeTopLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against a
        // container until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root gets matching layout params, but attachToRoot is false.
        // The root is attached by addView only when attachToParent is true, which requires a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_trade_record, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TradeRecordBinding bind(@NonNull View rootView) {
        // Before each lookup missingId is updated, so a null result reports that field's name. For
        // example, if the first five views are found but R.id.tab_line_layout is absent, the
        // message reads "Missing required view with ID: tabLineLayout".
        String missingId = "activityTradeCoinNum";
        // A view found under an id but of a different class makes the cast throw
        // ClassCastException instead of the missing-id exception.
        TextView activityTradeCoinNum = (TextView) rootView.findViewById(R.id.activity_trade_coin_num);
        if (activityTradeCoinNum != null) {
            missingId = "activityTradeHead";
            ImageView activityTradeHead = (ImageView) rootView.findViewById(R.id.activity_trade_head);
            if (activityTradeHead != null) {
                missingId = "activityTradeId";
                TextView activityTradeId = (TextView) rootView.findViewById(R.id.activity_trade_id);
                if (activityTradeId != null) {
                    missingId = "activityTradeName";
                    TextView activityTradeName = (TextView) rootView.findViewById(R.id.activity_trade_name);
                    if (activityTradeName != null) {
                        missingId = "tabLayout";
                        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
                        if (tabLayout != null) {
                            missingId = "tabLineLayout";
                            LinearLayout tabLineLayout = (LinearLayout) rootView.findViewById(R.id.tab_line_layout);
                            if (tabLineLayout != null) {
                                missingId = "tabLineLeft";
                                // Neither tab line is cast, so only its presence is checked here.
                                View tabLineLeft = rootView.findViewById(R.id.tab_line_left);
                                if (tabLineLeft != null) {
                                    missingId = "tabLineRight";
                                    View tabLineRight = rootView.findViewById(R.id.tab_line_right);
                                    if (tabLineRight != null) {
                                        missingId = "toolBar";
                                        // The field and id are toolBar here, in contrast with the
                                        // toolbar id used elsewhere. The reported name follows
                                        // this field.
                                        ToolbarView toolBar = (ToolbarView) rootView.findViewById(R.id.toolBar);
                                        if (toolBar != null) {
                                            missingId = "tradeTopLayout";
                                            RelativeLayout tradeTopLayout = (RelativeLayout) rootView.findViewById(R.id.trade_top_layout);
                                            if (tradeTopLayout != null) {
                                                missingId = "viewPager";
                                                ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
                                                if (viewPager != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // views. The root must be a RelativeLayout or this
                                                    // cast throws.
                                                    return new TradeRecordBinding((RelativeLayout) rootView, activityTradeCoinNum, activityTradeHead, activityTradeId, activityTradeName, tabLayout, tabLineLayout, tabLineLeft, tabLineRight, toolBar, tradeTopLayout, viewPager);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first null lookup only. Views after it in the sequence are never
        // searched, so several missing ids surface one at a time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
