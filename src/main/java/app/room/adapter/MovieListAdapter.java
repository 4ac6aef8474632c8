/*
 * Lists movies in a RecyclerView with a cover, a name and a playing marker, and reports row taps
 * to a listener. The adapter keeps its own list, filled by copying the constructor list and
 * extended by addMovies, which redraws every row. The URL of the movie now playing is handed to
 * each holder when the holder is created. A row shows the animated icon and playing tag only when
 * its movie's URL equals that URL.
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
import com.obleza.liveroom.room.bean.MovieInfo;
import com.obleza.liveroom.widgets.customview.MoviePlayingIcon;

import app.device.DensityUtils;
import app.image.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class MovieListAdapter extends RecyclerView.Adapter<MovieListAdapter.MovieViewHolder> {

    /**
     * The constructor and addMovies copy elements into this list, so later changes to the caller's
     * list do not show here.
     */
    public List<MovieInfo> movies = new LinkedList<>();
    public String playingUrl;
    public OnMovieClickListener listener;

    public void setListener(OnMovieClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return movies == null ? 0 : movies.size();
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_movie_item, parent, false);
        // The holder keeps playingUrl as it is at this moment; holders created earlier keep the
        // value they were given.
        return new MovieViewHolder(view, playingUrl);
    }

    public void addMovies(List<MovieInfo> movieInfo) {
        movies.addAll(movieInfo);
        notifyDataSetChanged();
    }

    public MovieListAdapter(List<MovieInfo> movies, String url) {
        this.movies.addAll(movies);
        this.playingUrl = url;
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, final int position) {
        holder.bind(movies.get(position));
        // The listener is read at click time, so one set after binding still gets clicks; the
        // movie is looked up by the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMovieClick(movies.get(position));
                }
            }
        });
    }

    public interface OnMovieClickListener {
        void onMovieClick(MovieInfo movieInfo);
    }


    public static class MovieViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public MoviePlayingIcon playingIcon;
        public TextView name;
        public TextView playingTag;
        public String itemUrl;

        public MovieViewHolder(View itemView, String itemUrl) {
            super(itemView);
            cover = itemView.findViewById(R.id.select_item_img);
            name = itemView.findViewById(R.id.select_item_name);
            playingIcon = itemView.findViewById(R.id.select_item_playing_icon);
            playingTag = itemView.findViewById(R.id.movie_is_playing_tot_title);
            this.itemUrl = itemUrl;
        }

        public void bind(MovieInfo movieInfo) {
            ImageLoader.loadRoundedPlaceholderDp(cover.getContext(), movieInfo.getCover(), cover, R.drawable.bg_select_movie_item_grey, DensityUtils.dpToPx(10.0F));
            name.setText(movieInfo.getName());

            // Both URLs must be non-empty to match, so two missing URLs do not mark a row as
            // playing; the else branch stops any animation a recycled holder was still running.
            if (!TextUtils.isEmpty(movieInfo.getUrl()) && !TextUtils.isEmpty(itemUrl) && movieInfo.getUrl().equals(itemUrl)) {
                playingIcon.setVisibility(View.VISIBLE);
                playingIcon.startAnimation();
                playingTag.setVisibility(View.VISIBLE);
            } else {
                playingIcon.setVisibility(View.GONE);
                playingIcon.stopAnimation();
                playingTag.setVisibility(View.GONE);
            }

        }
    }
}
