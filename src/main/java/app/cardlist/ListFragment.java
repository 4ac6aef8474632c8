/*
 * Fills one tab's two-column grid either from a page the parent dialog hands to updateList or from
 * its own requests in loadPage, which picks the game or movie endpoint by dialog type and ends in
 * onPageLoaded or onPageFailed. The loading flag is set before each request and cleared only in
 * those two callbacks, so it gates refresh, scroll paging and visibility loads alike. pageInfo
 * keeps the last page's paging state for the scroll listener, and taps go out through
 * ItemCallback.
 */
package app.cardlist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.GameListWithTabInfo;
import com.obleza.liveroom.bean.MovieListWithTabInfo;
import com.obleza.liveroom.bean.PageInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.LoadingView;

import app.device.DensityUtils;
import app.room.adapter.MovieGameAdapter;
import app.room.dialog.SelectTabDialog;
import app.ui.binding.GameListBinding;
import recycler.selection.GridSpacingItemDecoration;
import retrofit2.Call;

import java.util.LinkedList;
import java.util.List;

/**
 * One tab of the room's game or movie picker (SelectTabDialog). getTabId() is the tab key,
 * getDialogType() 1 lists games and 2 movies, getExtra() is the room id. The first tab is filled
 * by the dialog through updateList; the others load their own pages once shown.
 */
public class ListFragment extends BaseFragment implements LoadingView.OnRefreshListener,
        SwipeRefreshLayout.OnRefreshListener, MovieGameAdapter.OnItemClickListener {

    /**
     * Receives the item tapped in this tab; the dialog sets it through setListener, and a tap
     * while it is null is dropped.
     */
    public interface ItemCallback {
        void onItemClick(Object item);
    }

    public LoadingView loadingView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Created in initViews, so loadPage and its callbacks expect the view to exist; updateList
     * checks for null because the dialog can call it earlier.
     */
    public MovieGameAdapter adapter;
    public ItemCallback listener;
    /**
     * Items handed over by updateList before the view exists; the adapter starts from them.
     */
    public List items = new LinkedList();
    /**
     * Last page info from updateList or a loaded page; null, or one without a next page, stops
     * scroll paging.
     */
    public PageInfo pageInfo;
    /**
     * Set by the dialog for tabs it does not fill itself; page 0 loads when the tab is shown.
     */
    public boolean needLoad = false;
    /**
     * True from loadPage until onPageLoaded or onPageFailed runs, which blocks a second request.
     */
    public boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void initViews(View rootView) {
        GameListBinding binding = GameListBinding.bind(rootView);
        loadingView = binding.loading;
        refreshLayout = binding.swipeRefresh;
        recyclerView = binding.fragmentRecycler;

        // Both the loading view's retry and the swipe gesture land in onRefresh, which reloads
        // page 0.
        loadingView.setOnRefreshListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Built on the items list, so a page stored by updateList before the view existed is what
        // the grid shows first.
        adapter = new MovieGameAdapter(items, getCurrentId(), getDialogType());
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp(10.0F), DensityUtils.dp(10.0F), true));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging is checked only when the scroll settles and no request is running.
                if (loading || newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The next page is asked for once the last item is fully shown.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1
                        && pageInfo != null && pageInfo.hasNext()) {
                    loadPage(pageInfo.getNext());
                }
            }
        });
    }

    /**
     * What the room plays now, marked in the list: the dialog's extra info.
     */
    private String getCurrentId() {
        Fragment parent = getParentFragment();
        // Outside a SelectTabDialog the current id is the empty string.
        return parent instanceof SelectTabDialog ? ((SelectTabDialog) parent).extraInfo : "";
    }

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    public void setNeedLoad(boolean needLoad) {
        this.needLoad = needLoad;
    }

    /**
     * Shows a first page the dialog already has, so this tab needs no request of its own.
     */
    public void updateList(List list, PageInfo page) {
        // Clearing the flag keeps onVisible from requesting page 0 over the page just given.
        needLoad = false;
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        pageInfo = page;
        // Before initViews there is no adapter; the items wait in the list for it.
        if (adapter != null) {
            adapter.clearItems();
            adapter.addItems(items);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (needLoad) {
            // Cleared first so showing the tab again does not load again.
            needLoad = false;
            loadPage(0);
        }
    }

    @Override
    public void onRefresh() {
        // loadPage would return at once without stopping the spinner, so it is stopped here.
        if (loading) {
            refreshLayout.setRefreshing(false);
            return;
        }
        loadPage(0);
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        // Reconnecting reloads only a list that is still empty; shown items stay.
        if (connected && adapter != null && adapter.getItemCount() == 0) {
            loadPage(0);
        }
    }

    @Override
    public void onItemClick(Object item) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    /**
     * Page 0 replaces the list, later pages append. One request at a time.
     */
    public void loadPage(final int index) {
        if (loading) {
            return;
        }
        loading = true;
        // The full loading state is shown only for a first page into an empty grid; a refresh with
        // items keeps them and uses the swipe spinner.
        if (index == 0 && adapter.getItemCount() == 0) {
            loadingView.setState(LoadingView.STATE_LOADING);
        }
        // Type 1 takes the game endpoint; any other type takes the movie one.
        if (getDialogType() == 1) {
            Call<ApiResult<GameListWithTabInfo>> call = ApiClient.api().gameListWithTab(index, getTabId());
            call.enqueue(new ApiCallback<GameListWithTabInfo>() {
                @Override
                public void onSuccess(@NonNull ApiResult<GameListWithTabInfo> result) {
                    onPageLoaded(index, result.getData().getGameList(), result.getData().getPage());
                }

                @Override
                public void onFail(int code, @Nullable String msg) {
                    onPageFailed(index);
                }
            });
            // The call goes to BaseFragment's request tracking.
            addRequest(call);
        } else {
            Call<ApiResult<MovieListWithTabInfo>> call = ApiClient.api().movieListWithTab(index, getTabId());
            call.enqueue(new ApiCallback<MovieListWithTabInfo>() {
                @Override
                public void onSuccess(@NonNull ApiResult<MovieListWithTabInfo> result) {
                    onPageLoaded(index, result.getData().getMovieList(), result.getData().getPage());
                }

                @Override
                public void onFail(int code, @Nullable String msg) {
                    onPageFailed(index);
                }
            });
            addRequest(call);
        }
    }

    private void onPageLoaded(int index, List list, PageInfo page) {
        loading = false;
        refreshLayout.setRefreshing(false);
        // Page 0 replaces the grid; page 2, say, appends to what pages 0 and 1 showed.
        if (index == 0) {
            adapter.clearItems();
        }
        // A null list counts as empty, so pageInfo and the empty state still update.
        adapter.addItems(list != null ? list : new LinkedList());
        pageInfo = page;
        // An empty grid after the page shows the "nothing here" text as the error state.
        if (adapter.getItemCount() == 0) {
            loadingView.setState(LoadingView.STATE_ERROR, getString(R.string.data_nothing_here), "");
        } else {
            loadingView.setState(LoadingView.STATE_HIDDEN);
        }
    }

    private void onPageFailed(int index) {
        loading = false;
        refreshLayout.setRefreshing(false);
        // A failed later page keeps what is shown.
        if (index == 0 && adapter.getItemCount() == 0) {
            loadingView.setState(LoadingView.STATE_ERROR, getString(R.string.data_nothing_here), "");
        }
    }
}
