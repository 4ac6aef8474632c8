/*
 * Wraps one item view built from my_info_gift_wall_item and exposes its icon, name and number
 * views as final fields. Callers either inflate a fresh item, optionally adding it to a parent, or
 * bind a view they already have. Both paths end in bind, which checks the three children in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obleza.liveroom.R;

public final class GiftWallItemBinding implements ViewBinding {
    /**
     * Root of the item and the same instance getRoot returns, so adding or removing it moves the
     * whole item along with all three child views.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView giftWallItemIcon;

    @NonNull
    public final TextView giftWallItemName;

    @NonNull
    public final TextView giftWallItemNum;

    public GiftWallItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView giftWallItemIcon, @NonNull TextView giftWallItemName,
            @NonNull TextView giftWallItemNum) {
        this.rootView = rootView;
        this.giftWallItemIcon = giftWallItemIcon;
        this.giftWallItemName = giftWallItemName;
        this.giftWallItemNum = giftWallItemNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftWallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // own layout_ attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftWallItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_info_gift_wall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftWallItemBinding bind(@NonNull View rootView) {
        String missingId;
        missingId: {
            missingId = "giftWallItemIcon";
            // findViewById searches rootView and all its descendants, so a matching ID anywhere in
            // the tree satisfies the check, not only a direct child.
            ImageView giftWallItemIcon = rootView.findViewById(R.id.gift_wall_item_icon);
            if (giftWallItemIcon == null) {
                break missingId;
            }

            missingId = "giftWallItemName";
            TextView giftWallItemName = rootView.findViewById(R.id.gift_wall_item_name);
            if (giftWallItemName == null) {
                break missingId;
            }

            missingId = "giftWallItemNum";
            TextView giftWallItemNum = rootView.findViewById(R.id.gift_wall_item_num);
            if (giftWallItemNum == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the root must be a RelativeLayout, or
            // this cast throws ClassCastException.
            return new GiftWallItemBinding((RelativeLayout) rootView, giftWallItemIcon,
                    giftWallItemName, giftWallItemNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
