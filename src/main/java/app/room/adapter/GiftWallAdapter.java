/*
 * Shows gift-wall entries and grays out each gift whose count is zero. The mode chooses the item
 * layout when a holder is created and the count string when it is bound. The adapter keeps its own
 * LinkedList copy of the gifts, and replaceGifts refills that copy and refreshes every row.
 */
package app.room.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.GiftWallInfo;

import java.util.LinkedList;
import java.util.List;

public class GiftWallAdapter extends RecyclerView.Adapter<GiftWallAdapter.GiftWallViewHolder> {

    /**
     * MODE_ROOM selects the room layout and any other value selects the my-info layout. At bind
     * time MODE_MINE selects the mine count string and any other value selects the room string, so
     * mode 0 pairs the my-info layout with the room string.
     */
    public static final int MODE_MINE = 1;
    public static final int MODE_ROOM = 2;
    private Context context;
    /**
     * Both constructors create this list and later calls only change its contents, so the caller's
     * list is never held.
     */
    private List<GiftWallInfo.GiftListBean> gifts;
    private int mode;

    public interface OnGiftWallClickListener {
        void onGiftClick(GiftWallInfo.GiftListBean gift);
    }

    private OnGiftWallClickListener listener;

    public void setListener(OnGiftWallClickListener listener) {
        this.listener = listener;
    }

    /**
     * Leaves mode at 0 and the list empty. Content arrives later through replaceGifts.
     */
    public GiftWallAdapter(Context context) {
        this.gifts = new LinkedList<>();
        this.context = context;
    }

    public GiftWallAdapter(Context context, List<GiftWallInfo.GiftListBean> gifts, int mode) {
        // Copying means later edits to the caller's list do not show up until replaceGifts is
        // called.
        this.gifts = new LinkedList<>();
        this.gifts.addAll(gifts);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return gifts == null ? 0 : gifts.size();
    }

    /**
     * The argument must be non-null, because addAll on null throws after the list has already been
     * cleared.
     */
    public void replaceGifts(List<GiftWallInfo.GiftListBean> gifts) {
        this.gifts.clear();
        this.gifts.addAll(gifts);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GiftWallAdapter.GiftWallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View myInfoGiftWallItem = inflater.inflate(R.layout.my_info_gift_wall_item, parent, false);

        GiftWallViewHolder viewHolder = null;
        // Holders keep the mode they were created with, and bind uses it to pick the count string.
        if (mode == MODE_ROOM) {
            View roomGiftWallItem = inflater.inflate(R.layout.room_gift_wall_item, parent, false);
            viewHolder = new GiftWallViewHolder(roomGiftWallItem, mode);
        } else {
            viewHolder = new GiftWallViewHolder(myInfoGiftWallItem, mode);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GiftWallViewHolder holder, int position) {
        holder.bind(gifts.get(position));
    }

    public static class GiftWallViewHolder extends RecyclerView.ViewHolder {
        /**
         * Setting the saturation to 0 turns the icon into grayscale. Each holder builds its own
         * filter once.
         */
        ColorMatrixColorFilter grayFilter;
        TextView nameView;
        TextView numView;
        ImageView iconView;
        int mode;


        public GiftWallViewHolder(@NonNull View itemView, int mode) {
            super(itemView);
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.0F);
            grayFilter = new ColorMatrixColorFilter(colorMatrix);
            iconView = itemView.findViewById(R.id.gift_wall_item_icon);
            nameView = itemView.findViewById(R.id.gift_wall_item_name);
            numView = itemView.findViewById(R.id.gift_wall_item_num);
            this.mode = mode;
        }

        void bind(final GiftWallInfo.GiftListBean gift) {
            // gifts not yet received are shown in grayscale
            if (gift.getNum() == 0) {
                iconView.setColorFilter(grayFilter);
            } else {
                // Clearing the filter explicitly matters because holders are recycled, and
                // otherwise a received gift could stay gray.
                iconView.setColorFilter(null);
            }
            ImageLoader.loadRounded(iconView.getContext(), gift.getIcon(), iconView, 60);
            nameView.setText(gift.getName());
            numView.setText(gift.getNum() + "");
            // The count is formatted into a mode-specific resource string that takes the number as
            // its argument.
            if (mode == MODE_MINE) {
                numView.setText(nameView.getContext().getString(R.string.fragment_mine_item_gift_num, gift.getNum()));
            } else {
                numView.setText(nameView.getContext().getString(R.string.fragment_room_info_item_gift_num, gift.getNum()));
            }
        }

    }

}
