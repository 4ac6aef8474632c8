/*
 * Gives typed access to the room_gift_wall_item layout: a ConstraintLayout root with an icon
 * ImageView and two TextViews. The inflate overloads create the tree, add it to a parent on
 * request, and call bind. bind resolves the three children in order and either builds the binding
 * or throws a NullPointerException naming the first absent one.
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

public final class RoomGiftWallItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView giftWallItemIcon;

    @NonNull
    public final TextView giftWallItemName;

    @NonNull
    public final TextView giftWallItemNum;

    public RoomGiftWallItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView giftWallItemIcon, @NonNull TextView giftWallItemName,
            @NonNull TextView giftWallItemNum) {
        this.rootView = rootView;
        this.giftWallItemIcon = giftWallItemIcon;
        this.giftWallItemName = giftWallItemName;
        this.giftWallItemNum = giftWallItemNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomGiftWallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomGiftWallItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_gift_wall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomGiftWallItemBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        String idName;
        missingId: {
            idName = "giftWallItemIcon";
            // The resource ids use underscores, such as gift_wall_item_icon, while the fields and
            // error names use camelCase, so a failure message names the field and not the id in
            // the layout.
            ImageView giftWallItemIcon = rootView.findViewById(R.id.gift_wall_item_icon);
            if (giftWallItemIcon == null) {
                break missingId;
            }

            idName = "giftWallItemName";
            TextView giftWallItemName = rootView.findViewById(R.id.gift_wall_item_name);
            if (giftWallItemName == null) {
                break missingId;
            }

            idName = "giftWallItemNum";
            TextView giftWallItemNum = rootView.findViewById(R.id.gift_wall_item_num);
            if (giftWallItemNum == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root throws
            // ClassCastException here instead of the NullPointerException below.
            return new RoomGiftWallItemBinding((ConstraintLayout) rootView, giftWallItemIcon,
                    giftWallItemName, giftWallItemNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
