/*
 * Shows a paged list of cards fetched through a request that each subclass builds in
 * createRequest, where offset 0 means the first page. Becoming visible, retrying, or regaining
 * network while the list is empty all call loadPage(0). Pull-to-refresh calls refreshData.
 * Stopping at the bottom after a downward drag loads pageInfo's next offset. The loading flag
 * links these paths: loadPage will not start while it is set, and the scroll listener ignores idle
 * events meanwhile. Each non-empty response replaces or appends cards, stores the new pageInfo and
 * chooses the footer.
 */
package app.cardlist;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.CardInfo;
import com.obleza.liveroom.bean.CardListPage;
import com.obleza.liveroom.bean.PageInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.recyclerview.WrapLinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.room.card.CardAdapter;
import app.device.DensityUtils;
import recycler.selection.EdgeSpacingItemDecoration;

import java.util.List;

import retrofit2.Call;

public abstract class CardListFragment extends BaseFragment
        implements LoadingView.OnRefreshListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = CardListFragment.class.getSimpleName();

    public LoadingView loadingView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public CardAdapter adapter;
    public PageInfo pageInfo;
    public String pendingKey;
    public WrapLinearLayoutManager layoutManager;
    public boolean loading = false;
    /**
     * Set on the first onVisible, so later visibility changes do not reload unless needRefresh is
     * true.
     */
    public boolean loaded = false;
    public boolean needRefresh = false;
    /**
     * Both hold -1 until the first idle scroll records a visible range; onScrollIdle compares
     * against them to find newly shown positions.
     */
    public int firstVisible = -1;
    public int lastVisible = -1;

    private CardAdapter createAdapter() {
        return new CardAdapter(getContext(), getFrom(), getType(), getExtra());
    }

    @Override
    public void initViews(View view) {

        loadingView = view.findViewById(R.id.loading);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.fragmentRecycler);

        loadingView.setOnRefreshListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        adapter = createAdapter();
        layoutManager = new WrapLinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Gives the list 15dp of side padding, and the decoration below spaces items by 10dp.
        recyclerView.setPadding(DensityUtils.dp2px(15.0F), 0, DensityUtils.dp2px(15.0F), 0);
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dp2px(10.0F), true));
        recyclerView.setAdapter(adapter);

        setupScrollListener();
    }

    @Override
    public void onRetry() {
        loadPage(0);
    }

    @Override
    public void onNetworkChanged(boolean availableNetwork) {
        // Reloads only an empty list, so a list already on screen is not replaced when the network
        // returns.
        if (availableNetwork && adapter.getItemCount() == 0) {
            onRetry();
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (!loaded || needRefresh) {
            loaded = true;
            needRefresh = false;
            loadPage(0);
        }
    }

    /**
     * Unlike loadPage, this does not check the loading flag or show the loading view. A failed or
     * empty response leaves the current cards in place, because cards are replaced only when the
     * new list has items.
     */
    private void refreshData() {
        loading = true;
        Call<ApiResult<CardListPage>> call = createRequest(0);
        // With no request to send, the pull-to-refresh spinner has to be stopped here, since no
        // callback will do it.
        if (call == null) {
            loading = false;
            refreshLayout.setRefreshing(false);
            return;
        }
        call.enqueue(new ApiCallback<CardListPage>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loading = false;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(@NonNull ApiResult<CardListPage> resp) {
                refreshLayout.setRefreshing(false);
                loading = false;
                CardListPage page = resp.getData();
                List<CardInfo> cardList = page.getCardList();
                if (cardList != null && cardList.size() != 0) {
                    adapter.clearCards();
                    adapter.addCards(cardList);
                    adapter.notifyDataSetChanged();
                    // The one-pixel smooth scroll makes the RecyclerView report scroll events, so
                    // the idle handler records the visible range of the new list.
                    recyclerView.smoothScrollBy(0, 1);
                    loadingView.setState(LoadingView.STATE_HIDDEN);
                    pageInfo = page.getPage();
                    // Under 10 items the footer is hidden even if more pages exist. For example, 6
                    // cards with pageInfo.hasNext() true shows no footer.
                    if (adapter.getItemCount() < 10) {
                        refreshFooter();
                    } else if (hasNextPage()) {
                        showLoadingFooter();
                    } else {
                        showEndFooter();
                    }
                }
            }
        });
        addRequest(call);
    }

    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Updated on every onScrolled call. A dy of 0 counts as forward, so a scroll with no
            // vertical movement does not block paging.
            private boolean scrolledForward;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While a request is in flight, idle events trigger neither another page load nor
                // a visible-range update.
                if (loading) {
                    return;
                }
                RecyclerView.LayoutManager lManager = recyclerView.getLayoutManager();
                if (lManager instanceof LinearLayoutManager) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) lManager;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastCompletePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                        int itemCount = layoutManager.getItemCount();
                        // A list last scrolled upward does not load the next page.
                        if (lastCompletePosition == (itemCount - 1) && scrolledForward && hasNextPage()) {
                            loadNextPage();
                        }
                        onScrollIdle(recyclerView, newState);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                scrolledForward = dy >= 0;
            }
        });
    }

    // Compares the visible range with the previous one and passes on the newly shown positions.
    private void onScrollIdle(RecyclerView rcv, int newState) {
        if (layoutManager == null) {
            return;
        }
        int newFirst = layoutManager.findFirstVisibleItemPosition();
        int newLast = layoutManager.findLastVisibleItemPosition();
        // Example starting from 0..4. If the new range is 0..6, the first test fails and the
        // second calls loadRange(5, 6). If it is 2..8, both ends changed, so loadRange(2, 8). On
        // the first idle after -1..-1, a range of 0..5 gives loadRange(0, 5).
        if (firstVisible != newFirst && newLast != lastVisible) {
            loadRange(newFirst, newLast);
        } else if (firstVisible == newFirst && newLast > lastVisible) {
            loadRange(lastVisible + 1, newLast);
        } else if (firstVisible > newFirst) {
            loadRange(newFirst, firstVisible - 1);
        }
        firstVisible = newFirst;
        lastVisible = newLast;
    }

    // Intentionally does nothing.
    private void loadRange(int firstVisible, int lastVisible) {

    }

    private void loadNextPage() {
        // pageInfo stays null until a response with at least one card arrives, so no next-page
        // load can happen before that.
        if (pageInfo == null) {
            return;
        }
        loadPage(pageInfo.getNext());
    }

    private void loadPage(final int offset) {
        if (loading) {
            return;
        }
        // Later pages show the spinner only when the loading view is still visible, for example
        // after the first page failed and the view shows its error state.
        if (isFirstPage(offset) || loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setState(LoadingView.STATE_LOADING);
        }
        loading = true;
        Call<ApiResult<CardListPage>> call = createRequest(offset);
        // A missing request shows the empty-state message only for the first page. For later pages
        // it just clears the flag, so a later scroll can try again.
        if (call == null) {
            loading = false;
            if (isFirstPage(offset)) {
                Resources resources = getResources();
                loadingView.setState(LoadingView.STATE_ERROR, resources.getString(R.string.data_nothing_here), "");
            }
            return;
        }
        call.enqueue(new ApiCallback<CardListPage>() {
            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                loading = false;
                // Clearing loading lets the next idle scroll at the bottom request the same offset
                // again. A failed later page leaves the list untouched.
                if (isFirstPage(offset)) {
                    Resources resources = getResources();
                    loadingView.setState(LoadingView.STATE_ERROR, resources.getString(R.string.data_nothing_here), "");
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<CardListPage> resp) {
                loading = false;
                CardListPage page = resp.getData();
                List<CardInfo> cardList = page.getCardList();
                if (cardList != null && cardList.size() != 0) {
                    // The first page replaces whatever the adapter held, while later pages are
                    // appended after the existing cards.
                    if (isFirstPage(offset)) {
                        adapter.clearCards();
                        adapter.addCards(cardList);
                        adapter.notifyDataSetChanged();
                        recyclerView.smoothScrollBy(0, 1);
                        loadingView.setState(LoadingView.STATE_HIDDEN);
                    } else {
                        adapter.addCards(cardList);
                        adapter.notifyDataSetChanged();
                    }
                    pageInfo = page.getPage();
                    if (adapter.getItemCount() < 10) {
                        refreshFooter();
                    } else if (hasNextPage()) {
                        showLoadingFooter();
                    } else {
                        showEndFooter();
                    }
                } else if (isFirstPage(offset)) {
                    loadingView.setState(LoadingView.STATE_ERROR, getString(R.string.data_nothing_here), "");
                }
            }
        });
        addRequest(call);
    }

    private boolean isFirstPage(int offset) {
        return offset == 0;
    }

    /**
     * Returns false before any page has loaded, which stops scroll paging and selects the end
     * footer only once pageInfo is set.
     */
    private boolean hasNextPage() {
        if (pageInfo == null) {
            return false;
        }
        return pageInfo.hasNext();
    }

    private void showLoadingFooter() {
        // getResources needs the fragment attached, and a response can arrive after it has been
        // detached. The same guard is used in the two footer methods below.
        if (isAdded()) {
            adapter.showLoading(getResources().getString(R.string.data_loading));
        }
    }

    private void showEndFooter() {
        if (isAdded()) {
            // The end-of-list text goes through the same showLoading footer call, only with a
            // different string.
            adapter.showLoading(getResources().getString(R.string.data_reach_end));
        }
    }

    private void refreshFooter() {
        if (isAdded()) {
            adapter.hideLoading();
        }
    }

    /**
     * Receives 0 or the value of pageInfo.getNext(). Returning null means there is nothing to
     * request, and every caller handles that by clearing the loading state.
     */
    public abstract Call<ApiResult<CardListPage>> createRequest(int page);
}
