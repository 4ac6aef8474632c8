/*
 * Binds the views of one gift-record row under a ConstraintLayout root: sender icon and name,
 * receiver name, gift icon, name and count, a send text view, a send time and a guideline. inflate
 * builds the layout and passes it to bind. bind resolves the nine children in field order and
 * throws a NullPointerException naming the first one that is missing. When all nine are found, it
 * returns a binding that holds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.obleza.liveroom.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GiftRecordItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView giftName;

    @NonNull
    public final TextView giftNum;

    /**
     * A Guideline is a view in the hierarchy, so bind looks it up and requires it like the visible
     * children.
     */
    @NonNull
    public final Guideline guidelineH70;

    @NonNull
    public final TextView receiveUserName;

    @NonNull
    public final TextView send;

    @NonNull
    public final TextView sendTime;

    @NonNull
    public final ImageView sendUserIcon;

    @NonNull
    public final TextView sendUserName;

    /**
     * Assigns the ten references as given and performs no null checks itself.
     */
    public GiftRecordItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView giftIcon,
                                 @NonNull TextView giftName, @NonNull TextView giftNum, @NonNull Guideline guidelineH70,
                                 @NonNull TextView receiveUserName, @NonNull TextView send,
                                 @NonNull TextView sendTime, @NonNull ImageView sendUserIcon,
                                 @NonNull TextView sendUserName) {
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
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GiftRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root that has no parent and no layout params taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GiftRecordItemBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; attaching is done by addView below, so the returned root is
        // the row and never the parent.
        View root = inflater.inflate(R.layout.dialog_room_gift_record_item, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attaching was requested with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GiftRecordItemBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each failed lookup stores its field name and breaks out of this block, skipping the
        // remaining lookups and the constructor.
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

            // The guideline is required too; a layout without it fails to bind.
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

            // The cast requires the bound view to be a ConstraintLayout.
            return new GiftRecordItemBinding((ConstraintLayout) rootView, giftIcon, giftName, giftNum,
                    guidelineH70, receiveUserName, send, sendTime, sendUserIcon, sendUserName);
        }
        // For a row lacking sendTime, the message ends with sendTime, and the two views after it
        // are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
