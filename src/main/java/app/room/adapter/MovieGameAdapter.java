/*
 * Lists either movies or games, chosen by type: 2 inflates the movie item layout and any other
 * value inflates the game layout. Items are held untyped. Each holder checks whether an item is a
 * MovieInfo or a GameInfo, binds its cover and name, and compares the item's identifier with
 * currentId to mark the one now playing. Movies are matched by url and games by their numeric id
 * as text. A click hands the raw item to the listener.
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
import com.obleza.liveroom.room.bean.GameInfo;
import com.obleza.liveroom.room.bean.MovieInfo;
import com.obleza.liveroom.widgets.customview.MoviePlayingIcon;

import app.image.ImageLoader;
import app.device.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class MovieGameAdapter extends RecyclerView.Adapter<MovieGameAdapter.ItemViewHolder> {
    /**
     * Decides only which layout onCreateViewHolder inflates; binding goes by each item's class,
     * not by type.
     */
    public int type;
    // 数据源
    public List items;
    /**
     * Identifier of the playing item, either a movie url or a game id as text, copied into each
     * holder when it is created.
     */
    public String currentId;
    public MovieGameAdapter.OnItemClickListener listener;

    public MovieGameAdapter(List items, String currentId, int type) {
        // The given items are copied into a new LinkedList, so the adapter does not share the
        // caller's list.
        this.items = new LinkedList();
        this.items.addAll(items);

        this.currentId = currentId;
        this.type = type;
    }

    /**
     * Clears without notifying; the RecyclerView is not told until addItems, which calls
     * notifyDataSetChanged, or another notify runs.
     */
    public void clearItems() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(MovieGameAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MovieGameAdapter.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if (type == 2) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.select_movie_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.select_game_item, parent, false);
        }
        // Each holder keeps the currentId value that was current when it was created.
        return new MovieGameAdapter.ItemViewHolder(itemView, currentId);
    }

    public void addItems(List items) {
        this.items.addAll(items);
        // Appends to the end and refreshes all rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final MovieGameAdapter.ItemViewHolder holder, final int position) {
        holder.bind(items.get(position));

        // 设置点击回调
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reads the item at the position captured during bind, looked up at click
                    // time.
                    listener.onItemClick(items.get(position));
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;

        public MoviePlayingIcon playingIcon;
        public TextView playingTitle;

        public String currentId;

        public ItemViewHolder(View itemView, String currentId) {
            super(itemView);

            cover = itemView.findViewById(R.id.select_item_img);
            name = itemView.findViewById(R.id.select_item_name);
            playingIcon = itemView.findViewById(R.id.select_item_playing_icon);
            playingTitle = itemView.findViewById(R.id.movie_is_playing_tot_title);

            this.currentId = currentId;
        }

        /**
         * An item of any other class is ignored, and the holder keeps whatever it showed before.
         */
        public void bind(Object item) {
            if (item instanceof MovieInfo) {
                MovieInfo movie = (MovieInfo) item;
                String coverUrl = movie.getCover();
                String name = movie.getName();
                String url = movie.getUrl();

                this.bindView(coverUrl, name, true, url);
            } else if (item instanceof GameInfo) {
                GameInfo game = (GameInfo) item;
                String coverUrl = game.getCover();
                String name = game.getName();
                // Game ids are turned into text, so id 12 becomes "12" and can be compared with
                // currentId the same way movie urls are.
                String id = String.valueOf(game.getId());

                this.bindView(coverUrl, name, false, id);
            }
        }

        private void bindView(String coverUrl, String name, boolean movie,  String id) {
            ImageLoader.loadWithPlaceholderRounded(cover.getContext(),
                    coverUrl, cover, R.drawable.bg_select_movie_item_grey, DensityUtils.dpToPx(6.0F));

            this.name.setText(name);

            // Both values must be non-empty and equal. A matching movie gets the animated icon and
            // the playing title, while a matching game gets only the title, with the icon hidden
            // and its animation stopped.
            if (!TextUtils.isEmpty(currentId)
                    && !TextUtils.isEmpty(id)
                    && currentId.equals(id)) {
                if (movie) {
                    // 当前影片正在播放
                    playingIcon.setVisibility(View.VISIBLE);
                    playingIcon.startAnimation();
                    playingTitle.setVisibility(View.VISIBLE);
                    playingTitle.setText(R.string.room_movie_playing);
                } else {
                    // 当前游戏正在进行中
                    playingIcon.setVisibility(View.GONE);
                    playingIcon.stopAnimation();
                    playingTitle.setVisibility(View.VISIBLE);
                    playingTitle.setText(R.string.room_game_playing);
                }
            } else {
                // The animation is stopped and the views hidden, so a recycled holder that last
                // showed the playing item does not keep animating.
                playingIcon.setVisibility(View.GONE);
                playingIcon.stopAnimation();
                playingTitle.setVisibility(View.GONE);
            }
        }
    }
}
