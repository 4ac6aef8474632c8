package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obleza.liveroom.R;

import f.b.h0;
import f.b.i0;
import f.d0.c_2;

/**
 * Holds the two options of gift_record_change_popwindow; both are required.
 */
public final class GiftRecordChangePopBinding implements c_2 {
    @h0
    public final RelativeLayout root;

    @h0
    public final TextView roomGiftRecordAll;

    @h0
    public final TextView roomGiftRecordMe;

    public GiftRecordChangePopBinding(@h0 RelativeLayout root, @h0 TextView roomGiftRecordAll,
                                      @h0 TextView roomGiftRecordMe) {
        this.root = root;
        this.roomGiftRecordAll = roomGiftRecordAll;
        this.roomGiftRecordMe = roomGiftRecordMe;
    }

    @Override
    @h0
    public RelativeLayout a() {
        return root;
    }

    @h0
    public static GiftRecordChangePopBinding inflate(@h0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @h0
    public static GiftRecordChangePopBinding inflate(@h0 LayoutInflater inflater,
                                                     @i0 ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent by hand, so bind gets the popup root. The parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.gift_record_change_popwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @h0
    public static GiftRecordChangePopBinding bind(@h0 View rootView) {
        int id;
        String missingId;
        missingId:
        {
            // The resource ids are snake_case, but the error message uses the camelCase field
            // name: room_gift_record_all is reported as "roomGiftRecordAll".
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

            return new GiftRecordChangePopBinding((RelativeLayout) rootView, roomGiftRecordAll,
                    roomGiftRecordMe);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
