/*
 * Binds the room_manage_item_layout, a RelativeLayout root with two TextViews and two ImageViews,
 * into one holder of final view fields. The inflate overloads inflate the layout without attaching
 * it, add the root to parent on request, and pass it to bind. bind looks up the four children in
 * field order. The first one not found is named in the thrown NullPointerException, and no binding
 * is built.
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

public final class RoomManageItemLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView roomManageItemChat;

    @NonNull
    public final ImageView roomManageItemHead;

    @NonNull
    public final TextView roomManageItemNickName;

    @NonNull
    public final ImageView roomManageItemSex;

    public RoomManageItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView roomManageItemChat, @NonNull ImageView roomManageItemHead,
            @NonNull TextView roomManageItemNickName, @NonNull ImageView roomManageItemSex) {
        this.rootView = rootView;
        this.roomManageItemChat = roomManageItemChat;
        this.roomManageItemHead = roomManageItemHead;
        this.roomManageItemNickName = roomManageItemNickName;
        this.roomManageItemSex = roomManageItemSex;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, which is why attachToParent must stay false here; otherwise the
        // overload below would call addView on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the RelativeLayout root that bind casts;
        // with attaching, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.room_manage_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomManageItemLayoutBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its name for the error message.
        String idName;
        missingId: {
            idName = "roomManageItemChat";
            // findViewById searches the whole subtree under rootView, so these views need not be
            // direct children of the RelativeLayout.
            TextView roomManageItemChat = rootView.findViewById(R.id.roomManageItemChat);
            if (roomManageItemChat == null) {
                break missingId;
            }

            idName = "roomManageItemHead";
            ImageView roomManageItemHead = rootView.findViewById(R.id.roomManageItemHead);
            if (roomManageItemHead == null) {
                break missingId;
            }

            idName = "roomManageItemNickName";
            TextView roomManageItemNickName = rootView.findViewById(R.id.roomManageItemNickName);
            if (roomManageItemNickName == null) {
                break missingId;
            }

            idName = "roomManageItemSex";
            ImageView roomManageItemSex = rootView.findViewById(R.id.roomManageItemSex);
            if (roomManageItemSex == null) {
                break missingId;
            }

            // Every view passed here is non-null, because each lookup above either succeeded or
            // broke out.
            return new RoomManageItemLayoutBinding((RelativeLayout) rootView, roomManageItemChat,
                    roomManageItemHead, roomManageItemNickName, roomManageItemSex);
        }
        // Example: with the head image missing, idName was last set to "roomManageItemHead",
        // giving "Missing required view with ID: roomManageItemHead".
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
