/*
 * Shows a bottom sheet with a two-column grid of movies and pages more in as the user scrolls. The
 * constructor styles the window and builds the grid from the first list. A scroll listener asks
 * the MovieSelectListener for the next page number, and the host hands the results back through
 * refreshMovies, which appends them. Tapping a movie reports it to the listener and closes the
 * dialog, while the toolbar back button only closes it.
 */
package app.room.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.room.bean.MovieInfo;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import app.room.adapter.MovieListAdapter;
import app.device.DensityUtils;
import recycler.selection.GridSpacingItemDecoration;

import java.util.List;

/**
 * 选影片
 *
 */

public class MovieSelectDialog extends NoTitleDialog implements ToolbarView.Listener, MovieListAdapter.OnMovieClickListener {

    public Context context;
    public int sourceType;
    public String sourceKey;
    public MovieListAdapter movieAdapter;
    /**
     * Scroll bookkeeping: previousTotal is the item count already seen, so a load is armed only
     * once the list has grown past it.
     */
    public int visibleCount, totalCount, previousTotal = 0, firstVisible;
    public boolean isIdle = true;
    /**
     * Number of the last page asked for. It starts at 0 and is raised before each request, so the
     * first request asks for page 1.
     */
    public int page = 0;
    public MovieSelectListener listener;

    public MovieSelectDialog(@androidx.annotation.NonNull Context context, List<MovieInfo> movieList, int sourceType, String sourceKey) {
        super(context);
        setContentView(R.layout.dialog_select_movie);
        this.context = context;
        this.sourceType = sourceType;
        this.sourceKey = sourceKey;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            //设置显示动画
            window.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        this.initViews(movieList);
    }

    private void initViews(List<MovieInfo> movieList) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        ToolbarView toolbarView = findViewById(R.id.toolBarView);
        toolbarView.setModeAndListener(ToolbarView.MODE_TITLE, this);
        toolbarView.setTitle(R.string.room_select_movie_title);
        toolbarView.applyTheme(R.color.white, 0, R.color.textTitle);
        toolbarView.setStatusBarVisibility(View.GONE);

        movieAdapter = new MovieListAdapter(movieList, sourceKey);
        movieAdapter.setListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(movieAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleCount = recyclerView.getChildCount();
                totalCount = recyclerView.getLayoutManager().getItemCount();
                // The grid's manager is a GridLayoutManager, which extends LinearLayoutManager, so
                // this cast holds.
                firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // Arms a load when new items have arrived since the last check. Example: 20 items
                // at first with previousTotal 0 arms it and sets previousTotal to 20, and it
                // re-arms only after a page brings the count above 20.
                if (isIdle && totalCount > previousTotal) {
                    isIdle = false;
                    previousTotal = totalCount;
                }

                // Fires when the remaining unseen items fit in view. With 20 items, 6 children
                // attached and the first visible at 14, 20 - 6 <= 14 requests the next page, then
                // disarms until the list grows again.
                if (!isIdle && ((totalCount - visibleCount) <= firstVisible)) {
                    page++;
                    requestPage(page);
                    isIdle = true;
                }
            }
        });
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dpToPx(10), DensityUtils.dpToPx(10), false));
    }

    public void setListener(MovieSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Appends rather than replaces, so each page extends the grid and raises the item count that
     * re-arms the scroll check.
     */
    public void refreshMovies(List<MovieInfo> movieList) {
        if (movieAdapter != null) {
            movieAdapter.addMovies(movieList);
        }
    }

    @Override
    public void onBackClick() {
        this.dismiss();
    }

    @Override
    public void onMovieClick(MovieInfo movie) {
        listener.onMovieSelected(movie);
        this.dismiss();
    }

    @Override
    public void onOptClick() {

    }

    /**
     * Sends the page field, not the argument; the two hold the same value when called from the
     * scroll listener.
     */
    public void requestPage(int page) {
        if (listener != null) {
            listener.onPageNeeded(this.page);
        }
    }

    public interface MovieSelectListener {
        //选择电影
        void onMovieSelected(MovieInfo movie);
        //请求新页面
        void onPageNeeded(int page);
    }
}
