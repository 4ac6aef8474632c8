/*
 * Binds the two text views of the gift-record change pop-up layout, whose root is a
 * RelativeLayout. The inflate overloads build the layout and pass it to bind. bind checks both
 * views in order and throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obleza.liveroom.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GiftRecordChangePopBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView roomGiftRecordAll;

    @NonNull
    public final TextView roomGiftRecordMe;

    public GiftRecordChangePopBinding(@NonNull RelativeLayout root, @NonNull TextView roomGiftRecordAll,
                                      @NonNull TextView roomGiftRecordMe) {
        this.root = root;
        this.roomGiftRecordAll = roomGiftRecordAll;
        this.roomGiftRecordMe = roomGiftRecordMe;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftRecordChangePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftRecordChangePopBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; when attaching is requested, addView does it, and that needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.gift_record_change_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftRecordChangePopBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId:
        {
            // Resource ids here are snake case, but the name reported on failure is the camelCase
            // field name.
            id = R.id.room_gift_record_all;
            TextView roomGiftRecordAll = rootView.findViewById(id);
            if (roomGiftRecordAll == null) {
                missingId = "roomGiftRecordAll";
                break missingId;
            }

            id = R.id.room_gift_record_me;
            TextView roomGiftRecordMe = rootView.findViewById(id);
            if (roomGiftRecordMe == null) {
                missingId = "roomGiftRecordMe";
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout.
            return new GiftRecordChangePopBinding((RelativeLayout) rootView, roomGiftRecordAll,
                    roomGiftRecordMe);
        }
        // Reached only after a failed lookup, so the message names exactly one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
