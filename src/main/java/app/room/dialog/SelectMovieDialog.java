/*
 * Shows a bottom-sheet grid of movies or games for the given room play type, hands the tapped item
 * to a listener and then closes. More pages are fetched through the listener when the grid is
 * scrolled to its last item. loadNextPage sets the loading flag and shows the loading text. The
 * owner must answer with onPageLoaded or resetLoading to clear the flag; until then no further
 * page is requested.
 */
package app.room.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.PageInfo;
import com.obleza.liveroom.room.bean.RoomAttributesInfo;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import app.device.DensityUtils;
import recycler.selection.GridSpacingItemDecoration;
import app.room.adapter.MovieGameAdapter;

import java.util.List;

public class SelectMovieDialog extends NoTitleDialog implements ToolbarView.Listener, MovieGameAdapter.OnItemClickListener {

    public MovieGameAdapter adapter;
    public TextView loadingText;

    public Context context;

    public int type;
    public PageInfo pageInfo;

    /**
     * Guards against requesting the next page twice while one request is pending.
     */
    public boolean loading = false;

    public OnPageSelectListener listener;

    public String keyword;

    public interface OnPageSelectListener {
        void onPageLoad(int type, PageInfo pageInfo);
        void onItemSelected(Object item);
    }

    /**
     * The first page arrives with construction; pageInfo describes it and its hasNext decides
     * whether scrolling may fetch more.
     */
    public SelectMovieDialog(@NonNull Context context, int type, List dataList, PageInfo pageInfo, String keyword) {
        super(context);
        setContentView(R.layout.dialog_select_movie);
        this.context = context;
        this.type = type;
        this.pageInfo = pageInfo;
        this.keyword = keyword;
        // Full-width sheet docked at the bottom with a transparent background; this is skipped if
        // there is no window.
        Window w = getWindow();
        if (w != null) {
            // 更改当前window的属性
            w.setGravity(Gravity.BOTTOM); // 底部
            w.setBackgroundDrawable(null);
            w.setBackgroundDrawableResource(android.R.color.transparent);
            w.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams params = w.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽占满屏幕
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            w.setAttributes(params);
        }
        setupViews(dataList);
    }

    private void setupViews(List dataList) {
        loadingText = findViewById(R.id.loading);
        loadingText.setVisibility(View.INVISIBLE);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        ToolbarView toolbarView = findViewById(R.id.toolBarView);
        toolbarView.setModeAndListener(ToolbarView.MODE_TITLE, this);
        // The title follows the play type; any other type gets an empty title.
        if (type == RoomAttributesInfo.ROOM_PLAY_TYPE_MOVIE) {
            toolbarView.setTitle(R.string.room_select_movie_title);
        } else if (type == RoomAttributesInfo.ROOM_PLAY_TYPE_GAME){
            toolbarView.setTitle(R.string.room_select_game_title);
        } else {
            toolbarView.setTitle("");
        }
        toolbarView.applyTheme(R.color.white, 0, R.color.textTitle);
        toolbarView.setStatusBarVisibility(View.GONE);

        adapter = new MovieGameAdapter(dataList, keyword, type);
        adapter.setOnItemClickListener(this);

        // Two-column grid. GridLayoutManager extends LinearLayoutManager, so the end-of-list check
        // in the scroll listener applies to it.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp(10.0F), DensityUtils.dp(10.0F), true));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean scrollDown;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollDown = dx >= 0;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on each scroll state change, not on each pixel moved. If nothing is loading
                // and the last item is fully visible, the next page is requested when pageInfo
                // says one exists. With 20 items, position 19 fully visible triggers it.
                if (loading) return;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    if (lastItemPosition == (totalItemCount - 1)) {
                        //加载更多
                        if (pageInfo != null && pageInfo.hasNext()) {
                            loadNextPage(pageInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * The flag is set only when a listener exists, so without one nothing happens and loading
     * stays false.
     */
    public void loadNextPage(PageInfo nextPage) {
        if (loading) return;
        if (listener != null) {
            loading = true;
            listener.onPageLoad(type, nextPage);
            if (loadingText != null) {
                loadingText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Appends the page and stores its pageInfo, which decides whether scrolling fetches again.
     * Without an adapter, the items and pageInfo are dropped, but the loading state is still
     * cleared.
     */
    public void onPageLoaded(List dataList, PageInfo pageInfo) {
        if (adapter != null) {
            adapter.addItems(dataList);
            this.pageInfo = pageInfo;
        }
        loading = false;
        if (loadingText != null) {
            loadingText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackClick() {
        dismiss();
    }

    @Override
    public void onOptClick() {

    }

    public void setListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the loading state without adding items, so a later scroll to the end can request a
     * page again.
     */
    public void resetLoading() {
        loading = false;
        if (loadingText != null) {
            loadingText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reports the item and closes the sheet; this expects a listener to have been set.
     */
    @Override
    public void onItemClick(Object item) {
        listener.onItemSelected(item);
        dismiss();
    }

    /**
     * Static read access to the loading flag and the current page info.
     */
    public static boolean isLoading(SelectMovieDialog dialog) {
        return dialog.loading;
    }

    public static PageInfo getPageInfo(SelectMovieDialog dialog) {
        return dialog.pageInfo;
    }
}
