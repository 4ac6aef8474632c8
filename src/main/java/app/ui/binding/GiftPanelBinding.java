/*
 * Binds the view_gift_panel layout, whose views are inflated straight into a container the caller
 * supplies rather than under a root of their own. inflate requires that container, attaches the
 * layout's views to it and hands the same container to bind, so rootView is the caller's parent
 * itself. bind resolves fourteen child views by id in a fixed order and throws
 * NullPointerException naming the first one absent. Once constructed, the instance only holds
 * final references and does not change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;
import com.obleza.liveroom.widgets.GifLineView;
import com.obleza.liveroom.widgets.GiftPanelBgView;
import com.obleza.liveroom.widgets.viewpager2.ViewPager2;

public final class GiftPanelBinding implements ViewBinding {
    /**
     * rootView is typed as plain View because it is whatever container went into inflate, or
     * whatever view went into bind. getRoot therefore returns that container, not a view created
     * from this layout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final GifLineView giftLine;

    @NonNull
    public final GiftPanelBgView giftPanelBg;

    @NonNull
    public final ViewPager2 giftViewPager;

    @NonNull
    public final TextView goldCoins;

    @NonNull
    public final ImageView goldCoinsIcon;

    @NonNull
    public final Guideline guidelineH50;

    @NonNull
    public final ImageView rechargeToUser;

    @NonNull
    public final TextView sendGiftNumToUser;

    @NonNull
    public final ImageView sendGiftTargetToUserArrow;

    @NonNull
    public final View sendGiftTargetToUserBg;

    @NonNull
    public final ImageView sendGiftTargetToUserIcon;

    @NonNull
    public final TextView sendGiftTargetToUserName;

    @NonNull
    public final TextView sendGiftTargetToUserTitle;

    @NonNull
    public final TextView sendToUser;

    public GiftPanelBinding(@NonNull View rootView, @NonNull GifLineView giftLine,
            @NonNull GiftPanelBgView giftPanelBg, @NonNull ViewPager2 giftViewPager,
            @NonNull TextView goldCoins, @NonNull ImageView goldCoinsIcon,
            @NonNull Guideline guidelineH50, @NonNull ImageView rechargeToUser,
            @NonNull TextView sendGiftNumToUser, @NonNull ImageView sendGiftTargetToUserArrow,
            @NonNull View sendGiftTargetToUserBg, @NonNull ImageView sendGiftTargetToUserIcon,
            @NonNull TextView sendGiftTargetToUserName,
            @NonNull TextView sendGiftTargetToUserTitle, @NonNull TextView sendToUser) {
        this.rootView = rootView;
        this.giftLine = giftLine;
        this.giftPanelBg = giftPanelBg;
        this.giftViewPager = giftViewPager;
        this.goldCoins = goldCoins;
        this.goldCoinsIcon = goldCoinsIcon;
        this.guidelineH50 = guidelineH50;
        this.rechargeToUser = rechargeToUser;
        this.sendGiftNumToUser = sendGiftNumToUser;
        this.sendGiftTargetToUserArrow = sendGiftTargetToUserArrow;
        this.sendGiftTargetToUserBg = sendGiftTargetToUserBg;
        this.sendGiftTargetToUserIcon = sendGiftTargetToUserIcon;
        this.sendGiftTargetToUserName = sendGiftTargetToUserName;
        this.sendGiftTargetToUserTitle = sendGiftTargetToUserTitle;
        this.sendToUser = sendToUser;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings, there is no unattached form. The container is mandatory, and the
     * layout's views are always added to it.
     */
    @NonNull
    public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // The explicit check makes a null container fail with the message "parent" before any
        // inflation; the NonNull annotation alone does not stop a Java caller from passing null.
        if (root == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the inflated views to root.
        // Calling this twice on one container adds a second set of children, and each lookup in
        // bind returns only the first match it finds.
        inflater.inflate(R.layout.view_gift_panel, root);
        // Lookups search the whole container, not just the newly inflated views. A view with one
        // of these ids that was already in the container could be matched instead of the new one.
        return bind(root);
    }

    @NonNull
    public static GiftPanelBinding bind(@NonNull View rootView) {
        // Leaves the block with the name of the first required view that is missing.
        int id;
        String missingName;
        missingId: {
            id = R.id.giftLine;
            missingName = "giftLine";
            GifLineView giftLine = rootView.findViewById(id);
            if (giftLine == null) {
                break missingId;
            }

            id = R.id.giftPanelBg;
            missingName = "giftPanelBg";
            GiftPanelBgView giftPanelBg = rootView.findViewById(id);
            if (giftPanelBg == null) {
                break missingId;
            }

            id = R.id.giftViewPager;
            missingName = "giftViewPager";
            ViewPager2 giftViewPager = rootView.findViewById(id);
            if (giftViewPager == null) {
                break missingId;
            }

            id = R.id.goldCoins;
            missingName = "goldCoins";
            TextView goldCoins = rootView.findViewById(id);
            if (goldCoins == null) {
                break missingId;
            }

            id = R.id.goldCoinsIcon;
            missingName = "goldCoinsIcon";
            ImageView goldCoinsIcon = rootView.findViewById(id);
            if (goldCoinsIcon == null) {
                break missingId;
            }

            // A Guideline draws nothing, yet it is still required here. Removing it from the
            // layout makes bind throw.
            id = R.id.guidelineH50;
            missingName = "guidelineH50";
            Guideline guidelineH50 = rootView.findViewById(id);
            if (guidelineH50 == null) {
                break missingId;
            }

            id = R.id.rechargeToUser;
            missingName = "rechargeToUser";
            ImageView rechargeToUser = rootView.findViewById(id);
            if (rechargeToUser == null) {
                break missingId;
            }

            id = R.id.sendGiftNumToUser;
            missingName = "sendGiftNumToUser";
            TextView sendGiftNumToUser = rootView.findViewById(id);
            if (sendGiftNumToUser == null) {
                break missingId;
            }

            id = R.id.sendGiftTargetToUserArrow;
            missingName = "sendGiftTargetToUserArrow";
            ImageView sendGiftTargetToUserArrow = rootView.findViewById(id);
            if (sendGiftTargetToUserArrow == null) {
                break missingId;
            }

            id = R.id.sendGiftTargetToUserBg;
            missingName = "sendGiftTargetToUserBg";
            // This is looked up as a plain View, so a widget of any type with this id passes. The
            // other lookups assign to concrete types, and a wrong type there throws
            // ClassCastException at the assignment.
            View sendGiftTargetToUserBg = rootView.findViewById(id);
            if (sendGiftTargetToUserBg == null) {
                break missingId;
            }

            id = R.id.sendGiftTargetToUserIcon;
            missingName = "sendGiftTargetToUserIcon";
            ImageView sendGiftTargetToUserIcon = rootView.findViewById(id);
            if (sendGiftTargetToUserIcon == null) {
                break missingId;
            }

            id = R.id.sendGiftTargetToUserName;
            missingName = "sendGiftTargetToUserName";
            TextView sendGiftTargetToUserName = rootView.findViewById(id);
            if (sendGiftTargetToUserName == null) {
                break missingId;
            }

            id = R.id.sendGiftTargetToUserTitle;
            missingName = "sendGiftTargetToUserTitle";
            TextView sendGiftTargetToUserTitle = rootView.findViewById(id);
            if (sendGiftTargetToUserTitle == null) {
                break missingId;
            }

            id = R.id.sendToUser;
            missingName = "sendToUser";
            TextView sendToUser = rootView.findViewById(id);
            if (sendToUser == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any View subclass is accepted as the root.
            // Several arguments share a type (five TextViews, four ImageViews), so a swapped order
            // would compile and must instead be checked against the constructor.
            return new GiftPanelBinding(rootView, giftLine, giftPanelBg, giftViewPager, goldCoins,
                    goldCoinsIcon, guidelineH50, rechargeToUser, sendGiftNumToUser,
                    sendGiftTargetToUserArrow, sendGiftTargetToUserBg, sendGiftTargetToUserIcon,
                    sendGiftTargetToUserName, sendGiftTargetToUserTitle, sendToUser);
        }
        // Control reaches this line only through a break. missingName holds the name set just
        // before the failed lookup: if giftLine through giftViewPager are found but goldCoins is
        // not, the message ends in "goldCoins".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
