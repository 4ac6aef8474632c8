/*
 * Paged user search results shown in a RecyclerView. loadUsers fetches a page for the search term
 * held in extra: page 0 replaces the list and shows the loading or empty state, while later pages
 * append. The pull-to-refresh path is refreshUsers, which refetches page 0 but keeps the current
 * list when the reply is empty. A scroll listener asks for the next page once scrolling stops at
 * the last item. The shared loading flag keeps fetches from overlapping, and pageInfo from each
 * reply decides whether more pages exist and which footer hint appears. Tapping a user opens an
 * action dialog that can start a chat or a report.
 */
package app.cardlist;

import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.ChatActivity;
import com.obleza.liveroom.activity.ReportActivity;
import com.obleza.liveroom.bean.PageInfo;
import com.obleza.liveroom.bean.UserListPage;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.recyclerview.WrapLinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.DensityUtils;
import app.device.UserSession;
import app.room.dialog.MicSeatDialogFactory;
import app.room.dialog.UserCardDialogs;
import app.search.history.StatEvents;
import app.search.user.UserResultAdapter;
import app.search.user.UserViewHolder;
import recycler.selection.EdgeSpacingItemDecoration;

import java.util.List;

import retrofit2.Call;

public class UserSearchFragment extends BaseFragment
        implements LoadingView.RefreshListener,
        SwipeRefreshLayout.OnRefreshListener,
        UserViewHolder.UserClickListener {
    private static final String TAG = UserSearchFragment.class.getSimpleName();

    private LoadingView loadingView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private WrapLinearLayoutManager layoutManager;
    private UserResultAdapter adapter;

    private PageInfo pageInfo;
    /**
     * Guards against overlapping fetches: loadUsers and refreshUsers return early while it is
     * true, and each reply callback clears it.
     */
    private boolean loading = false;
    /**
     * onResume fetches page 0 only while hasLoaded is false or needReload is true, and that fetch resets
     * both.
     */
    private boolean hasLoaded = false;
    private boolean needReload = false;

    /**
     * Last visible range seen by updateVisibleRange; -1 before the first idle scroll, so the first
     * check reports the whole range.
     */
    private int firstVisible = -1;
    private int lastVisible = -1;

    private String searchKey;
    private Dialog actionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_card_list;
    }

    @Override
    public void initViews(View rootView) {
        rootView.setPadding(DensityUtils.dpToPx(15.0F), 0, DensityUtils.dpToPx(15.0F), 0);
        loadingView = rootView.findViewById(R.id.loading);
        refreshLayout = rootView.findViewById(R.id.swipeRefresh);
        recyclerView = rootView.findViewById(R.id.fragmentRecycler);

        loadingView.setOnRefreshListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // The adapter gets the from, type and extra values read from this fragment's arguments.
        adapter = createAdapter();
        adapter.setClickListener(this);
        layoutManager = new WrapLinearLayoutManager(rootView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(DensityUtils.dpToPx(10.0F), true));
        recyclerView.setAdapter(adapter);

        addScrollListener();
    }

    private UserResultAdapter createAdapter() {
        UserResultAdapter adapter = new UserResultAdapter(getContext(), getFrom(), getType(), getExtra());
        // Set before the adapter is attached to the RecyclerView on the lines below.
        adapter.setHasStableIds(true);
        return adapter;
    }

    private void resetFooter() {
        if (!isAdded()) {
            return;
        }
        adapter.removeFooter();
    }

    private boolean hasNextPage() {
        if (pageInfo == null) {
            return false;
        }
        return pageInfo.hasNext();
    }

    private void loadNextPage() {
        if (pageInfo == null) {
            return;
        }
        loadUsers(pageInfo.getNext());
    }

    private void refreshUsers() {
        // A pull while another fetch is running only stops the spinner; the running fetch is not
        // replaced.
        if (loading) {
            refreshLayout.setRefreshing(false);
            return;
        }
        loading = true;

        Call<ApiResult<UserListPage>> call = requestUsers(0);
        if (call == null) {
            loading = false;
            refreshLayout.setRefreshing(false);
            return;
        }

        call.enqueue(new ApiCallback<UserListPage>() {

            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                setLoading(UserSearchFragment.this, false);
                getRefreshLayout(UserSearchFragment.this).setRefreshing(false);
            }

            @Override
            public void onSuccess(@NonNull ApiResult<UserListPage> result) {
                getRefreshLayout(UserSearchFragment.this).setRefreshing(false);
                setLoading(UserSearchFragment.this, false);
                UserListPage page = result.getData();
                List<UserInfo> cards = page.getUserList();
                // An empty refresh reply leaves the current list and pageInfo as they are, unlike
                // loadUsers, which shows the empty state for page 0.
                if (cards == null || cards.size() == 0) {
                    return;
                }
                getAdapter(UserSearchFragment.this).clearUsers();
                getAdapter(UserSearchFragment.this).addUsers(cards);
                getAdapter(UserSearchFragment.this).notifyDataSetChanged();
                //触发滚动事件
                getRecyclerView(UserSearchFragment.this).smoothScrollBy(0, 1);
                getLoadingView(UserSearchFragment.this).setState(LoadingView.STATE_HIDDEN);
                // 更新页码
                setPageInfo(UserSearchFragment.this, page.getPage());
                // 若从服务端获取的列表数据少于请求的每页的数量, 则认为所有数据已经加载完毕
                if (getAdapter(UserSearchFragment.this).getItemCount() < PAGE_SIZE) {
                    // Same footer rule as in loadUsers: it compares the adapter's whole item count
                    // against PAGE_SIZE.
                    clearFooter(UserSearchFragment.this);
                } else if (canLoadMore(UserSearchFragment.this)) {
                    showLoadingFooter(UserSearchFragment.this);
                } else {
                    showEndFooter(UserSearchFragment.this);
                }
            }
        });
        // Tracked so onDestroy can cancel it if the fragment goes away before the reply arrives.
        addRequest(call);
    }

    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean scrollingDown;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                // While a fetch is running, scroll stops trigger neither a next page nor a range
                // update.
                if (isLoading(UserSearchFragment.this)) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // 0 is RecyclerView.SCROLL_STATE_IDLE, so these checks run only once a scroll
                    // has come to rest.
                    if (state == 0) {
                        int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        //Checked scrolling down, disable for scroll up event
                        boolean lastItemVisible = lastVisibleItemPosition == linearLayoutManager.getItemCount() - 1;
                        // The next page is requested only when the last item is fully visible, the
                        // last onScrolled moved down or not at all, and pageInfo reports a next
                        // page.
                        if (lastItemVisible && scrollingDown && canLoadMore(UserSearchFragment.this)) {
                            triggerLoadNext(UserSearchFragment.this);
                        }
                        handleScroll(UserSearchFragment.this, recyclerView, state);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A dy of 0 counts as down, so a scroll with no vertical movement still allows
                // loading more.
                scrollingDown = dy >= 0;
            }
        });
    }

    private void showEndHint() {
        if (!isAdded()) {
            return;
        }
        adapter.setKeyword(getResources().getString(R.string.data_reach_end));
    }

    private void showLoadingHint() {
        if (isAdded()) {
            adapter.setKeyword(getResources().getString(R.string.data_loading));
        }
    }

    /**
     * Empties the list without resetting pageInfo, hasLoaded or the loading view.
     */
    public void refreshAdapter() {
        if (adapter != null) {
           adapter.clearUsers();
           adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasLoaded || needReload) {
            // The flags are cleared before the fetch starts, so a failed fetch is not repeated on
            // the next resume.
            hasLoaded = true;
            needReload = false;
            loadUsers(0);
        }
    }

    @Override
    public void onNetworkChanged(boolean connected) {
        // Reloads only when the list is empty, so a reconnect keeps results that are already
        // shown.
        if (connected && adapter.getItemCount() == 0) {
            onReload();
        }
    }

    @Override
    public void onReload() {
        loadUsers(0);
    }

    @Override
    public void onRefresh() {
        refreshUsers();
    }

    private Call<ApiResult<UserListPage>> requestUsers(int page) {
        // extra is sent as the search term, together with the page number.
        return ApiClient.api().searchUser(getExtra(), page);
    }

    public void loadUsers(final int page) {
        // A call made while another fetch runs is dropped rather than queued.
        if (loading) {
            return;
        }

        // Show the loading state for the first page or while the loading view is visible.
        if (checkFirstPage(this, page) || loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setState(LoadingView.STATE_LOADING);
        }
        loading = true;
        // Build the search request for the requested page.
        Call<ApiResult<UserListPage>> call = requestUsers(page);
        if (call == null) {
            // With no call there is nothing to wait for, so loading is cleared at once and page 0
            // shows the empty state.
            loading = false;
            if (checkFirstPage(this, page)) {
                Resources resources = getResources();
                loadingView.setState(
                        LoadingView.STATE_ERROR,
                        resources.getString(R.string.data_nothing_here),
                        "");
            }
            return;
        }

        call.enqueue(new ApiCallback<UserListPage>() {

            @Override
            public void onFail(int errCode, @Nullable String errMsg) {
                setLoading(UserSearchFragment.this, false);
                // Only a failed first page changes the screen; a failed later page leaves the list
                // as it was, and scrolling to the end again retries it because loading is cleared.
                if (checkFirstPage(UserSearchFragment.this, page)) {
                    Resources resources = UserSearchFragment.this.getResources();
                    getLoadingView(UserSearchFragment.this).setState(
                            LoadingView.STATE_ERROR,
                            resources.getString(R.string.data_nothing_here),
                            "");
                    StatEvents.SearchEvents.searchKeywordResult(getExtra());
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<UserListPage> result) {
                setLoading(UserSearchFragment.this, false);
                UserListPage data = result.getData();
                List<UserInfo> users = data.getUserList();
                // An empty later page changes nothing: pageInfo and the footer keep their previous
                // state.
                if (users == null || users.size() == 0) {
                    if (checkFirstPage(UserSearchFragment.this, page)) {
                        getLoadingView(UserSearchFragment.this).setState(
                                LoadingView.STATE_ERROR,
                                UserSearchFragment.this.getString(R.string.data_nothing_here),
                                ""
                        );
                    }
                    return;
                }
                // Page 0 replaces whatever the list held, including results from an earlier search
                // term; later pages are appended.
                if (checkFirstPage(UserSearchFragment.this, page)) {
                    getAdapter(UserSearchFragment.this).clearUsers();
                    getAdapter(UserSearchFragment.this).addUsers(users);
                    getAdapter(UserSearchFragment.this).notifyDataSetChanged();
                    //触发滚动事件
                    getRecyclerView(UserSearchFragment.this).smoothScrollBy(0, 1);
                    getLoadingView(UserSearchFragment.this).setState(LoadingView.STATE_HIDDEN);
                    // 上报接口.
                    StatEvents.SearchEvents.searchKeywordSubmit(getExtra());
                } else {
                    getAdapter(UserSearchFragment.this).addUsers(users);
                    getAdapter(UserSearchFragment.this).notifyDataSetChanged();
                }
                // The reply's page info drives hasNextPage and the page number that loadNextPage
                // requests.
                setPageInfo(UserSearchFragment.this, data.getPage());
                // The count is the adapter's total, so a first page of 7 users gives 7 < 10 and
                // removes the footer; with 10 or more, the footer shows the loading hint if
                // pageInfo has a next page and the end hint if not.
                if (getAdapter(UserSearchFragment.this).getItemCount() < PAGE_SIZE) {
                    clearFooter(UserSearchFragment.this);
                } else if (canLoadMore(UserSearchFragment.this)) {
                    showLoadingFooter(UserSearchFragment.this);
                } else {
                    showEndFooter(UserSearchFragment.this);
                }
            }
        });
        addRequest(call);
    }

    private static final int PAGE_SIZE = 10;

    private void updateVisibleRange(RecyclerView recyclerView, int state) {

        if (layoutManager == null) {
            return;
        }

        // Compared against the range stored on the last idle scroll, and only the newly shown
        // positions go to onRangeChanged.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // All rebind if in different range, otherwise check incremental change.
        if (firstVisible == first || last == lastVisible) {
            //Check change from bottom.
            if (firstVisible == first && last > lastVisible) {
                // Example: a range of 0..5 followed by 0..7 reports 6..7.
                onRangeChanged(lastVisible + 1, last);
                firstVisible = first;
                lastVisible = last;
                return;
            }
            //Check change from top.
            if (firstVisible > first) {
                // Example: a range of 2..8 followed by 0..8 reports 0..1.
                onRangeChanged(first, firstVisible - 1);
            }
        } else {
            // Example: -1..-1 followed by 0..5, or 0..5 followed by 2..8, shares neither end, so
            // the whole new range is reported.
            onRangeChanged(first, last);
        }

        firstVisible = first;
        lastVisible = last;
    }

    /**
     * Does nothing in this class; it only receives the ranges computed by updateVisibleRange.
     */
    private void onRangeChanged(int first, int last) {
        // no-op
    }

    private boolean isFirstPage(int page) {
        return page == 0;
    }

    /**
     * Static entry point so the anonymous scroll listener can reach the private range tracking.
     */
    public static void handleScroll(UserSearchFragment fragment,
                                    RecyclerView recyclerView,
                                    int state) {
        fragment.updateVisibleRange(recyclerView, state);
    }

    @Override
    public void onUserClick(@NonNull UserInfo user) {
        // The dialog gets the session's own user and the tapped user, and its callback receives
        // the chosen option and a user info.
        actionDialog = UserCardDialogs.createDialog(
                getContext(),
                UserSession.getInstance().getUserInfo(),
                user,
                false,
                (opt, info) -> {
                    // The dialog is dismissed before the option is handled, whichever option was
                    // chosen.
                    if (getActionDialog(this) != null) {
                        getActionDialog(this).dismiss();
                    }
                    switch (opt) {
                        case MicSeatDialogFactory.OPT_SAY_HELLO:
                            ChatActivity.startWithUser(getContext(), user);
                            break;
                        case MicSeatDialogFactory.OPT_REPORT:
                            // 上报举报用户的点击事件.
                            StatEvents.ReportEvents.reportUser(String.valueOf(info.getId()));
                            ReportActivity.start(getContext(), 3007,
                                    String.valueOf(info.getId()), 2);
                            break;
                        default:
                            break;
                    }
                });
        actionDialog.show();
    }

    /**
     * The static accessors from here down let the anonymous callbacks and the scroll listener read
     * and change this fragment's private state through an explicit fragment reference.
     */
    public static boolean isLoading(UserSearchFragment fragment) {
        return fragment.loading;
    }

    public static boolean canLoadMore(UserSearchFragment fragment) {
        return fragment.hasNextPage();
    }

    public static boolean checkFirstPage(UserSearchFragment fragment, int page) {
        return fragment.isFirstPage(page);
    }

    public static void showLoadingFooter(UserSearchFragment fragment) {
        fragment.showLoadingHint();
    }

    public static void showEndFooter(UserSearchFragment fragment) {
        fragment.showEndHint();
    }

    /**
     * Returns the value it stored, so callers can use it inline.
     */
    public static boolean setLoading(UserSearchFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static PageInfo setPageInfo(UserSearchFragment fragment, PageInfo page) {
        fragment.pageInfo = page;
        return page;
    }

    public static SwipeRefreshLayout getRefreshLayout(UserSearchFragment fragment) {
        return fragment.refreshLayout;
    }

    public static LoadingView getLoadingView(UserSearchFragment fragment) {
        return fragment.loadingView;
    }

    public static RecyclerView getRecyclerView(UserSearchFragment fragment) {
        return fragment.recyclerView;
    }

    public static void triggerLoadNext(UserSearchFragment fragment) {
        fragment.loadNextPage();
    }

    public static void clearFooter(UserSearchFragment fragment) {
        fragment.resetFooter();
    }

    public static UserResultAdapter getAdapter(UserSearchFragment fragment) {
         return fragment.adapter;
    }

    public static Dialog getActionDialog(UserSearchFragment fragment) {
        return fragment.actionDialog;
    }
}
