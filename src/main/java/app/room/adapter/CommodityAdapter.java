/*
 * Shows purchasable items in a RecyclerView, each with an optional label, a coin amount and a
 * display price. The caller supplies the list through setCommodities, which redraws every row. The
 * caller may also register a listener that is told the row position and item when a row is tapped.
 * Selection is only reflected from each item's isSelected flag; this adapter itself does not
 * change that flag.
 */
package app.room.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.CommodityInfo;

import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnCommodityClickListener listener;
    public List<CommodityInfo> commodities;
    public Context context;

    public void setListener(OnCommodityClickListener listener) {
        this.listener = listener;
    }

    public CommodityAdapter(Context context) {
        this.context = context;
    }

    public List<CommodityInfo> getCommodities() {
        return commodities;
    }

    @Override
    public int getItemCount() {
        // A null list before setCommodities gives zero rows, so rows are bound only once a list
        // has been set.
        return commodities == null ? 0 : commodities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CommodityInfo commodityInfo = commodities.get(position);
        // An exception while filling the texts, such as a failed cast, is printed and skipped, so
        // the row still gets its selected state and click handler below.
        try {
            CommodityViewHolder commodityViewHolder = (CommodityViewHolder) holder;
            // An empty or null label hides the view; because holders are recycled, the other
            // branch must set it back to VISIBLE.
            if (TextUtils.isEmpty(commodityInfo.getLabel())) {
                commodityViewHolder.label.setVisibility(View.GONE);
            } else {
                commodityViewHolder.label.setVisibility(View.VISIBLE);
                commodityViewHolder.label.setText(commodityInfo.getLabel());
            }
            commodityViewHolder.coins.setText(String.valueOf(commodityInfo.getCoins()));
            commodityViewHolder.price.setText(commodityInfo.getShowPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setSelected(commodityInfo.isSelected());
        // The click reports the position as it was at bind time and passes true as the selected
        // flag; a listener set later reaches only rows bound after it.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onCommodityClick(position, commodityInfo, true));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_commodity_item, parent, false);
        return new CommodityViewHolder(view);
    }

    public void setCommodities(List<CommodityInfo> commodities) {
        this.commodities = commodities;
        notifyDataSetChanged();
    }

    public interface OnCommodityClickListener {
        void onCommodityClick(int position, CommodityInfo commodityInfo, boolean selected);
    }


    public static class CommodityViewHolder extends RecyclerView.ViewHolder {

        public View itemBg;

        public TextView label;
        public TextView coins;
        public TextView price;

        public CommodityViewHolder(View itemView) {
            super(itemView);
            itemBg = itemView.findViewById(R.id.itemBg);
            label = itemView.findViewById(R.id.label);
            coins = itemView.findViewById(R.id.coins);
            price = itemView.findViewById(R.id.price);
        }

    }
}
