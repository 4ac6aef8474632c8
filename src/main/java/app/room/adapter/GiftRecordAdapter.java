/*
 * Lists gift records, each row showing the sender's head image, name and send time, a receiver
 * label, and the gift's image, name and count. setGifts replaces the records, while appendGifts
 * adds to the end and announces only the new range. The mode chosen with setMode decides whether
 * the receiver label shows the receiver's nickname or a fixed string. Taps on the sender image,
 * sender name or receiver label pass that user to an OnGiftUserClickListener.
 */
package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.GiftRecordInfo;
import com.obleza.liveroom.room.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordAdapter extends RecyclerView.Adapter<GiftRecordAdapter.GiftRecordViewHolder> {
    /**
     * Receiver mode shows each record's receiver nickname. Any other mode value, including
     * MODE_SELF, shows the fixed receiver string.
     */
    public static final int MODE_RECEIVER = 1;
    public static final int MODE_SELF = 2;

    public List<GiftRecordInfo> gifts = new ArrayList<GiftRecordInfo>();
    public int mode = MODE_RECEIVER;
    public OnGiftUserClickListener listener;

    public void setGifts(List<GiftRecordInfo> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);

        this.notifyDataSetChanged();
    }

    /**
     * The range starts at the old size. With 10 records and 5 appended, the size becomes 15 and
     * rows 10 to 14 are reported as inserted, so existing rows are not redrawn.
     */
    public void appendGifts(List<GiftRecordInfo> gifts) {
        this.gifts.addAll(gifts);
        this.notifyItemRangeInserted(this.gifts.size() - gifts.size(), gifts.size());
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @NonNull
    @Override
    public GiftRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftRecordViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.dialog_room_gift_record_item, parent, false));
    }

    /**
     * This only stores the mode. Rows already on screen keep their receiver text until they are
     * bound again, for example after setGifts.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(@NonNull GiftRecordViewHolder holder, int position) {
        // Any exception while binding, such as a record with no send user, is printed. The
        // row is then cleared.
        try {
            // info is final so the click handlers below capture this row's record.
            final GiftRecordInfo info = gifts.get(position);
            ImageLoader.loadBitmapWithPlaceholder(holder.sendIcon.getContext(), info.getSendUser().getIcon(), holder.sendIcon,
                    R.drawable.room_ic_def_head_icon);
            holder.sendName.setText(info.getSendUser().getNickName());
            holder.sendTime.setText(info.getSendTime());
            if (this.mode == MODE_RECEIVER) {
                holder.receiveName.setText(info.getReceiveUser().getNickName());
            } else {
                holder.receiveName.setText(R.string.gift_receiver_is_me);
            }

            ImageLoader.loadBitmap(holder.giftIcon.getContext(), info.getGiftIcon(), holder.giftIcon);
            holder.giftName.setText(info.getGiftName());
            holder.giftNum.setText(holder.giftNum.getContext().getString(R.string.room_gift_record_num, info.getGiftNum()));
            // Handlers are reattached on every bind because holders are reused. Each reads
            // listener at tap time, so setListener takes effect without a rebind.
            holder.sendIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onUserClick(info.getSendUser());
                }
            });
            holder.sendName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onUserClick(info.getSendUser());

                }
            });

            holder.receiveName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onUserClick(info.getReceiveUser());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Every view and handler is reset so a reused holder shows neither the previous row's
            // content nor its click targets.
            holder.sendIcon.setImageResource(R.drawable.room_ic_def_head_icon);
            holder.giftIcon.setImageDrawable(null);
            holder.sendName.setText("");
            holder.sendTime.setText("");
            holder.receiveName.setText("");
            holder.giftName.setText("");
            holder.giftNum.setText("");
            holder.sendIcon.setOnClickListener(null);
            holder.sendName.setOnClickListener(null);
            holder.receiveName.setOnClickListener(null);
        }
    }

    public void setListener(OnGiftUserClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the seven row views, looked up once when the row is created.
     */
    public static class GiftRecordViewHolder extends RecyclerView.ViewHolder {
        public final ImageView sendIcon;
        public final TextView sendName;
        public final TextView sendTime;
        public final TextView receiveName;
        public final ImageView giftIcon;
        public final TextView giftName;
        public final TextView giftNum;

        public GiftRecordViewHolder(View itemView) {
            super(itemView);
            sendIcon = itemView.findViewById(R.id.sendUserIcon);
            sendName = itemView.findViewById(R.id.sendUserName);
            sendTime = itemView.findViewById(R.id.sendTime);
            receiveName = itemView.findViewById(R.id.receiveUserName);
            giftIcon = itemView.findViewById(R.id.giftIcon);
            giftName = itemView.findViewById(R.id.giftName);
            giftNum = itemView.findViewById(R.id.giftNum);
        }
    }

    /**
     * Receives the sender for taps on the sender image or name, and the receiver for taps on the
     * receiver label, even in self mode.
     */
    public interface OnGiftUserClickListener {
        void onUserClick(UserInfo userInfo);
    }
}
