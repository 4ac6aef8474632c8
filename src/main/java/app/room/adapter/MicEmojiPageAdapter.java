/*
 * Pages emoji lists. Each page row hosts a nested five-column RecyclerView backed by a
 * MicEmojiAdapter. A page holder creates its inner adapter on the first bind and reuses it
 * afterwards by swapping the list and notifying. The one click listener given to the constructor
 * passes to every page holder and on to each inner adapter.
 */
package app.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DensityUtils;
import recycler.selection.GridSpacingItemDecoration;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.MicEmojiInfo;

import java.util.List;

public class MicEmojiPageAdapter extends RecyclerView.Adapter {

    /**
     * Each outer index is one page, and its inner list holds that page's emojis.
     */
    private List<List<MicEmojiInfo>> pages;
    private MicEmojiAdapter.OnMicEmojiClickListener listener;

    public MicEmojiPageAdapter(List<List<MicEmojiInfo>> pages, MicEmojiAdapter.OnMicEmojiClickListener listener) {
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MicEmojiPageViewHolder pageViewHolder = (MicEmojiPageViewHolder) holder;
        pageViewHolder.bind(pages.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 用于创建ViewHolder
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View pageView = inflater.inflate(R.layout.dialog_room_mic_emoji_page, parent, false);
        return new MicEmojiPageViewHolder(pageView, listener);
    }

    class MicEmojiPageViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        MicEmojiAdapter.OnMicEmojiClickListener listener;

        public MicEmojiPageViewHolder(@NonNull View itemView, MicEmojiAdapter.OnMicEmojiClickListener listener) {
            super(itemView);
            this.listener = listener;
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The decoration is added in the holder constructor, which runs once per holder, so
            // rebinding a recycled page does not stack up decorations.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 0, DensityUtils.dp(5.0F), false));
            GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 5);
            recyclerView.setLayoutManager(layoutManager);
        }

        void bind(List<MicEmojiInfo> emojis) {
            // On the first bind the listener is set before setAdapter, so it is already in place
            // when the inner holders are created.
            if (recyclerView.getAdapter() == null) {
                MicEmojiAdapter adapter = new MicEmojiAdapter(emojis);
                adapter.setListener(listener);
                recyclerView.setAdapter(adapter);
            } else {
                MicEmojiAdapter adapter = (MicEmojiAdapter) recyclerView.getAdapter();
                // setEmojis does not notify by itself, so the next line is needed to redraw the
                // recycled page.
                adapter.setEmojis(emojis);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
