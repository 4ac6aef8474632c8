package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.obleza.liveroom.R;

import f.b.h0;
import f.b.i0;
import f.d0.c_2;

/**
 * Holds the views of dialog_room_gift_record_item; all nine child views are required.
 */
public final class GiftRecordItemBinding implements c_2 {

    @h0
    public final ConstraintLayout root;

    @h0
    public final ImageView giftIcon;

    @h0
    public final TextView giftName;

    @h0
    public final TextView giftNum;

    @h0
    public final Guideline guidelineH70;

    @h0
    public final TextView receiveUserName;

    @h0
    public final TextView send;

    @h0
    public final TextView sendTime;

    @h0
    public final ImageView sendUserIcon;

    @h0
    public final TextView sendUserName;

    public GiftRecordItemBinding(@h0 ConstraintLayout root, @h0 ImageView giftIcon,
                                 @h0 TextView giftName, @h0 TextView giftNum, @h0 Guideline guidelineH70,
                                 @h0 TextView receiveUserName, @h0 TextView send,
                                 @h0 TextView sendTime, @h0 ImageView sendUserIcon,
                                 @h0 TextView sendUserName) {
        this.root = root;
        this.giftIcon = giftIcon;
        this.giftName = giftName;
        this.giftNum = giftNum;
        this.guidelineH70 = guidelineH70;
        this.receiveUserName = receiveUserName;
        this.send = send;
        this.sendTime = sendTime;
        this.sendUserIcon = sendUserIcon;
        this.sendUserName = sendUserName;
    }

    @Override
    @h0
    public ConstraintLayout a() {
        return root;
    }

    @h0
    public static GiftRecordItemBinding inflate(@h0 LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are ignored, so the caller must set the
        // size it needs.
        return inflate(inflater, null, false);
    }

    @h0
    public static GiftRecordItemBinding inflate(@h0 LayoutInflater inflater,
                                                @i0 ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams. The root is added afterwards, so bind always
        // receives the item root. Passing true for attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.dialog_room_gift_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @h0
    public static GiftRecordItemBinding bind(@h0 View rootView) {
        // Lookups run in field order and stop at the first missing view, so only one missing view
        // is reported at a time, even if several are gone.
        int id;
        String missingId;
        missingId:
        {
            id = R.id.giftIcon;
            ImageView giftIcon = rootView.findViewById(id);
            if (giftIcon == null) {
                missingId = "giftIcon";
                break missingId;
            }

            id = R.id.giftName;
            TextView giftName = rootView.findViewById(id);
            if (giftName == null) {
                missingId = "giftName";
                break missingId;
            }

            id = R.id.giftNum;
            TextView giftNum = rootView.findViewById(id);
            if (giftNum == null) {
                missingId = "giftNum";
                break missingId;
            }

            id = R.id.guidelineH70;
            Guideline guidelineH70 = rootView.findViewById(id);
            if (guidelineH70 == null) {
                missingId = "guidelineH70";
                break missingId;
            }

            id = R.id.receiveUserName;
            TextView receiveUserName = rootView.findViewById(id);
            if (receiveUserName == null) {
                missingId = "receiveUserName";
                break missingId;
            }

            id = R.id.send;
            TextView send = rootView.findViewById(id);
            if (send == null) {
                missingId = "send";
                break missingId;
            }

            id = R.id.sendTime;
            TextView sendTime = rootView.findViewById(id);
            if (sendTime == null) {
                missingId = "sendTime";
                break missingId;
            }

            id = R.id.sendUserIcon;
            ImageView sendUserIcon = rootView.findViewById(id);
            if (sendUserIcon == null) {
                missingId = "sendUserIcon";
                break missingId;
            }

            id = R.id.sendUserName;
            TextView sendUserName = rootView.findViewById(id);
            if (sendUserName == null) {
                missingId = "sendUserName";
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails the cast here.
            return new GiftRecordItemBinding((ConstraintLayout) rootView, giftIcon, giftName, giftNum,
                    guidelineH70, receiveUserName, send, sendTime, sendUserIcon, sendUserName);
        }
        // Only a break reaches this line, so missingId is always set. The message carries the
        // field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
