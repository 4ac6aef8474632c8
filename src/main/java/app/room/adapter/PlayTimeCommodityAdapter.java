/*
 * Lists play-time offers, each showing a duration, a real price and, when it is positive, an
 * original price. Selection comes from each item's isSelected flag and is applied with
 * View.setSelected. Clicks pass the position, the item and true to the listener, and this code
 * never changes the flags itself. setCommodities stores the caller's list by reference and
 * refreshes every row, and getCommodities returns that same list.
 */
package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.PlayTimeCommodityInfo;

import java.util.List;

public class PlayTimeCommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setCommodities is called; getItemCount reports 0 in that state.
     */
    private List<PlayTimeCommodityInfo.CommodityInfo> commodities;

    public interface OnCommodityClickListener {
        void onCommodityClick(int position, PlayTimeCommodityInfo.CommodityInfo commodityInfo, boolean selected);
    }

    private OnCommodityClickListener listener;

    public void setListener(OnCommodityClickListener listener) {
        this.listener = listener;
    }

    public List<PlayTimeCommodityInfo.CommodityInfo> getCommodities() {
        return commodities;
    }

    @Override
    public int getItemCount() {
        return commodities == null ? 0 : commodities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        PlayTimeCommodityInfo.CommodityInfo commodityInfo = commodities.get(position);
        // An exception in this block, such as a failed cast, is printed, and binding then goes on
        // with the selection state and click handler.
        try {
            CommodityViewHolder commodityHolder = (CommodityViewHolder) holder;
            commodityHolder.playTimeView.setText(commodityInfo.getShowPlayTime());
            commodityHolder.realCoinsView.setText(String.valueOf(commodityInfo.getRealCoins()));
            // A value of 0 or less hides both the label and the number. INVISIBLE keeps their
            // space, so all rows share the same layout.
            if (commodityInfo.getOriginalCoins() > 0) {
                commodityHolder.originalCoinsTitleView.setVisibility(View.VISIBLE);
                commodityHolder.originalCoinsView.setVisibility(View.VISIBLE);
                commodityHolder.originalCoinsView.setText(String.valueOf(commodityInfo.getOriginalCoins()));
            } else {
                commodityHolder.originalCoinsTitleView.setVisibility(View.INVISIBLE);
                commodityHolder.originalCoinsView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Applied on every bind so that a recycled row does not keep the previous item's selected
        // state.
        holder.itemView.setSelected(commodityInfo.isSelected());

        // The listener is read at bind time, so setListener only affects rows bound afterwards.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onCommodityClick(position, commodityInfo, true));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext()).inflate(R.layout.room_play_time_commodity_item, parent, false);
        return new CommodityViewHolder(itemView);
    }

    public void setCommodities(List<PlayTimeCommodityInfo.CommodityInfo> commodities) {
        this.commodities = commodities;
        notifyDataSetChanged();
    }

    public static class CommodityViewHolder extends RecyclerView.ViewHolder {
        View itemBgView;
        TextView playTimeView;
        TextView realCoinsView;
        TextView originalCoinsTitleView;
        TextView originalCoinsView;

        public CommodityViewHolder(View itemView) {
            super(itemView);
            itemBgView = itemView.findViewById(R.id.itemBg);
            playTimeView = itemView.findViewById(R.id.playTime);
            realCoinsView = itemView.findViewById(R.id.realCoins);
            originalCoinsTitleView = itemView.findViewById(R.id.originalCoinsTitle);
            originalCoinsView = itemView.findViewById(R.id.originalCoins);

        }
    }
}
