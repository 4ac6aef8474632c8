/*
 * Binds a gift list into a selectable panel and tracks one selected adapter position, so the same
 * gift repeated at another loop index is not highlighted. select() repaints the old row with the
 * unselected payload, stores the new position and notifies it with the selected payload. The
 * payload bind only swaps colors, while the full bind loads text, icon and click handler and
 * derives the highlight from selectedPosition. Icon clicks go to an optional listener together
 * with the adapter position and the gift.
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
import com.obleza.liveroom.bean.GiftInfo;

import java.util.List;

/**
 * Gift panel adapter. In loop mode with a non-empty list it reports Integer.MAX_VALUE items and maps each adapter
 * position onto the gift list by modulo, so the list seems to scroll without end.
 */
public class GiftPanelAdapter extends RecyclerView.Adapter<GiftPanelAdapter.GiftViewHolder> {

    /**
     * Payload strings sent through notifyItemChanged; the partial bind matches them with equals,
     * so any other value leaves the row as it is.
     */
    public static final String PAYLOAD_SELECTED = "updateSelected";
    public static final String PAYLOAD_UNSELECTED = "updateUnselected";

    private final List<GiftInfo> gifts;
    private final boolean infiniteLoop;
    /**
     * Applied as both width and height of the icon in every view holder this adapter creates.
     */
    private final int itemSize;

    public GiftPanelAdapter(@NonNull List<GiftInfo> gifts, boolean infiniteLoop, int itemSize) {
        this.gifts = gifts;
        this.infiniteLoop = infiniteLoop;
        this.itemSize = itemSize;
    }

    /**
     * Maps an adapter position to a gift index, for example position 12 with 5 gifts gives 2. It
     * needs a non-empty list, because integer modulo by zero throws.
     */
    private int toRealPosition(int position) {
        return position % gifts.size();
    }

    /**
     * Returns the real number of gifts, unlike getItemCount, which reports Integer.MAX_VALUE in
     * loop mode.
     */
    public int getGiftCount() {
        return gifts.size();
    }

    public void clearSelection() {
        // A value of -1 means nothing is selected. Otherwise the highlighted row is repainted
        // through the unselected payload, and the field is then reset.
        if (selectedPosition >= 0 && selectedPosition <= getItemCount() - 1) {
            notifyItemChanged(selectedPosition, PAYLOAD_UNSELECTED);
            selectedPosition = -1;
        }
    }

    public GiftInfo getItem(int position) {
        return gifts.get(toRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // An empty list reports 0 even in loop mode, so toRealPosition is never reached with a
        // size of zero.
        return infiniteLoop && !gifts.isEmpty() ? Integer.MAX_VALUE : gifts.size();
    }

    private OnGiftClickListener listener;

    public void setListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new GiftViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.room_gift_panel_item, parent, false), itemSize);
    }


    /**
     * Holds an adapter position, not a gift index; -1 means no selection.
     */
    private int selectedPosition = -1;

    public void select(int position) {
        // Selecting the current valid position again still runs clearSelection, so that row gets
        // both payloads, and because the partial bind keeps only the last one, it ends up
        // selected.
        if (selectedPosition == position) {
            // 没有正常选中
            if (position < 0 || position > getItemCount() - 1) {
                return;
            }
        }
        clearSelection();
        selectedPosition = position;
        // A non-null payload makes RecyclerView call the three-argument bind, so only the colors
        // change.
        notifyItemChanged(position, PAYLOAD_SELECTED);
    }

    /**
     * Partial bind looks only at the latest payload. It recolors the name and background without
     * reloading the icon or rebinding the click. An unknown payload changes nothing.
     */
    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // For example, the queue [updateUnselected, updateSelected] paints the row as
            // selected.
            Object latest = payloads.get(payloads.size() - 1);
            if (PAYLOAD_SELECTED.equals(latest)) {
                holder.nameView.setTextColor(0xffffdd1c);
                holder.iconBgView.setImageResource(R.drawable.room_bg_gift_item_select);
            } else if (PAYLOAD_UNSELECTED.equals(latest)) {
                holder.nameView.setTextColor(0xffffffff);
                holder.iconBgView.setImageResource(R.drawable.room_bg_gift_item);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final GiftViewHolder holder, final int position) {
        // The full bind resets every view, because a recycled holder may still show another gift.
        final GiftInfo gift = gifts.get(toRealPosition(position));
        holder.nameView.setText(gift.getName());
        holder.priceView.setText(String.valueOf(gift.getCoins()));
        ImageLoader.loadBitmap(holder.iconView.getContext(), gift.getIcon(), holder.iconView);
        // The position and gift are captured at bind time. The listener field is read at click
        // time, so a later setListener call still takes effect.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder, position, gift);
                }
            }
        });

        // These colors and backgrounds must match the ones in the payload bind, or a row would
        // look different after a full rebind.
        if (selectedPosition == position) {
            holder.nameView.setTextColor(0xffffdd1c);
            holder.iconBgView.setImageResource(R.drawable.room_bg_gift_item_select);
        } else {
            holder.nameView.setTextColor(0xffffffff);
            holder.iconBgView.setImageResource(R.drawable.room_bg_gift_item);
        }
    }

    public interface OnGiftClickListener {
        void onItemClick(GiftViewHolder holder, int position, GiftInfo gift);
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView priceView;
        final ImageView iconBgView;
        final ImageView iconView;

        public GiftViewHolder(View itemView, int itemSize) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icon);

            // 调整图标大小
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;

            iconBgView = itemView.findViewById(R.id.iconBg);
            nameView = itemView.findViewById(R.id.name);
            priceView = itemView.findViewById(R.id.price);
        }
    }
}
