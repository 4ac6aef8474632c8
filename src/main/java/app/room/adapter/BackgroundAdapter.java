/*
 * Lists room backgrounds with a cover, name and checkmark, and tracks a single selected index.
 * setData turns the selected url into an index and reloads everything. A click moves the selection
 * with targeted item changes carrying payloadKey, which the payload-aware onBindViewHolder turns
 * into a checkmark-only rebind, so covers are not reloaded. Every click, including one on the item
 * already selected, reports that item's url to the listener.
 */
package app.room.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.RoomBackgroundInfo;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    /**
     * Marker sent with notifyItemChanged; when it arrives as the first payload, only the checkmark
     * is refreshed.
     */
    public final String payloadKey = "payload_select_change";
    public OnBackgroundSelectListener listener;
    public List<RoomBackgroundInfo> backgrounds;
    /**
     * Index into backgrounds of the checked item, or -1 when nothing is checked.
     */
    public int selectedPosition;

    public BackgroundAdapter() {
        backgrounds = new ArrayList<>();
        selectedPosition = -1;
    }

    /**
     * 设置点击监听器
     */
    public void setOnSelectListener(OnBackgroundSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return backgrounds == null ? 0 : backgrounds.size();
    }

    /**
     * 设置数据
     *
     * @param items    背景
     * @param selected 当前选中的背景url
     */
    public void setData(List<RoomBackgroundInfo> items, String selected) {
        // Selection is matched by url and the first match wins. A null or empty selected, or a url
        // not found in items, leaves nothing checked.
        selectedPosition = -1;
        // items must not be null, because both the loop and addAll read it.
        if (!TextUtils.isEmpty(selected)) {
            for (int i = 0; i < items.size(); i++) {
                if (selected.equals(items.get(i).getUrl())) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not show until setData runs again.
        backgrounds.clear();
        backgrounds.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.select_background_item, parent, false);
        return new BackgroundViewHolder(view);
    }

    /**
     * 点击不刷新所有
     */
    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is examined. An empty payload list or any other payload falls
        // through to the full bind, which also reloads the cover.
        if (payloads.size() > 0 && payloadKey.equals(payloads.get(0))) {
            holder.bindSelection(position, selectedPosition);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, int position) {
        RoomBackgroundInfo info = backgrounds.get(position);
        holder.bind(info, position, selectedPosition);
        // position is captured when the listener is built. Payload-only rebinds keep the listener
        // from the last full bind, which is correct because these rebinds do not move items.
        holder.itemView.setOnClickListener(view -> {
            // Example: with item 2 selected, tapping item 5 unchecks 2, checks 5 and sets
            // selectedPosition to 5. Tapping 5 again sends no changes but still calls the
            // listener.
            if (selectedPosition != position) {
                // Skipped when it is -1, since there is no checked row to clear and -1 is not a
                // valid adapter position.
                if (selectedPosition >= 0) {
                    notifyItemChanged(selectedPosition, payloadKey);
                }
                selectedPosition = position;
                notifyItemChanged(position, payloadKey);
            }

            if (listener != null) {
                listener.onBackgroundSelected(info.getUrl());
            }
        });
    }

    public interface OnBackgroundSelectListener {
        void onBackgroundSelected(String backgroundUrl);
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public ImageView selectIcon;
        public TextView name;

        public BackgroundViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.select_item_img);
            selectIcon = view.findViewById(R.id.select_item_sure);
            name = view.findViewById(R.id.select_item_tv);
        }

        /**
         * Full bind: it loads the cover and sets the checkmark both ways, so a recycled holder
         * never keeps an old checkmark.
         */
        public void bind(RoomBackgroundInfo info, int position, int selectPosition) {
            ImageLoader.loadImage(cover.getContext(), info.getUrl(), cover);
            name.setText(info.getName());
            if (position == selectPosition) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Same checkmark logic as bind but without the image load; payload rebinds use it.
         */
        public void bindSelection(int position, int selectPosition) {
            if (position == selectPosition) {
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                selectIcon.setVisibility(View.GONE);
            }
        }
    }
}
