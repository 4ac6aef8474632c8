/*
 * Shows a paged list of room cards whose source is picked by getType(): createRequest maps each
 * type value to one API list call, and the same value also picks the layout, item spacing, search
 * button and analytics events. Loading starts from onResume, retry, pull-to-refresh, a network
 * change or an exit-room broadcast. loadPage and fetchFirstPage share the isLoading flag, so a
 * second list request is dropped while one is pending. The pageInfo from the last response drives
 * the footer and whether scrolling to the bottom fetches more. Tapping a card can show a
 * mobile-data notice, then checks four runtime permissions and calls enterRoom, which may ask for
 * a password before starting RoomActivity.
 */
package app.cardlist;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.RoomActivity;
import com.obleza.liveroom.activity.SearchActivity;
import com.obleza.liveroom.bean.CardInfo;
import com.obleza.liveroom.bean.CardListPage;
import com.obleza.liveroom.bean.CardRoomInfo;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.bean.PageInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiNoData;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.RoomConnectInfo;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.recyclerview.WrapLinearLayoutManager;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import app.room.card.CardAdapter;
import app.room.card.CardViewHolder;
import app.room.dialog.NoticeDialog;
import app.room.dialog.PasswordDialog;
import app.messaging.RoomEntryHelper;
import app.device.AppPrefs;
import app.device.DensityUtils;
import app.device.NetworkUtils;
import app.device.ToastUtils;
import app.device.UserSession;
import app.search.history.RoomAccessEvents;
import app.search.history.SearchEvents;
import app.ui.binding.FragmentHallBinding;
import recycler.selection.EdgeSpacingItemDecoration;

import retrofit2.Call;

import java.util.List;

/**
 * Serves as the loading view's retry listener, the swipe layout's refresh listener and the
 * adapter's card click listener, so all three routes come back into this fragment.
 */
public class RoomSearchFragment extends SearchListFragment implements LoadingView.RefreshListener, SwipeRefreshLayout.OnRefreshListener, CardViewHolder.CardActionListener {

    public static final String TAG = "CardListFragment";
    public LoadingView loadingView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public WrapLinearLayoutManager layoutManager;
    public CardAdapter adapter;

    /**
     * The same code is passed to every permission request and matched again in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 22;
    /**
     * Order matters: onRoomClicked checks indexes 0 to 3 one at a time, and
     * onRequestPermissionsResult expects grantResults with the same four entries in the same
     * order.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Paging state from the latest successful non-empty response; while null, hasNextPage is false
     * and loadNextPage does nothing.
     */
    public PageInfo pageInfo;
    /**
     * Set just before a list request is enqueued and cleared on every callback path and when
     * createRequest returns null; the scroll listener also ignores idle events while it is set.
     */
    public boolean isLoading = false;
    /**
     * Stays false until the first onResume, so autoRefresh does nothing before then; onResume also
     * uses it to detect its first run.
     */
    public boolean isAutoRefreshEnabled = false;
    /**
     * When true at onResume it forces a reload of page 0 even after the first resume; onResume
     * sets it back to false.
     */
    public boolean hasLoadedOnce = false;
    /**
     * Both edges start at -1, so the first idle scroll reports the whole visible range.
     */
    public int firstVisiblePosition = -1;
    public int lastVisiblePosition = -1;
    /**
     * Wall-clock milliseconds of the last successful first-page load, written only for type 2001.
     */
    public long lastRefreshTime = 0;

    public LocalBroadcastManager localBroadcastManager;
    /**
     * Created with no Looper argument, so it posts to the thread that built the fragment; it runs
     * the delayed refresh after leaving a room and the delayed keyboard hide.
     */
    public Handler handler = new Handler();

    /**
     * Remembered before the permission checks so onRequestPermissionsResult can enter the room
     * that was tapped.
     */
    public CardRoomInfo selectedRoom;
    public String roomId;

    /**
     * Must run before any loading: loadPage, fetchFirstPage and the receiver all use the views and
     * adapter set here, and the receiver registered here is unregistered in onDestroyView.
     */
    @Override
    public void initViews(View view) {
        loadingView = view.findViewById(R.id.loading);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.fragmentRecycler);

        loadingView.setOnRefreshListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        adapter = createAdapter();
        adapter.setClickListener(this);
        layoutManager = new WrapLinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 15dp padding on the left and right only; top and bottom stay 0.
        recyclerView.setPadding(
                DensityUtils.dp(15),
                0,
                DensityUtils.dp(15),
                0
        );
        recyclerView.addItemDecoration(createItemDecoration());
        recyclerView.setAdapter(adapter);

        registerReceiver();
        addScrollListener();
        // Only the hall layout chosen in getLayoutId has a search view, so the binding is limited
        // to type 2001, and the search screen gets the same type.
        if (getType() == 2001) {
            FragmentHallBinding.bind(view).search.setOnClickListener(v -> SearchActivity.start(getContext(), getType()));
        }
    }

    private CardAdapter createAdapter() {
        CardAdapter cardAdapter = new CardAdapter(getContext(), getFrom(), getType(), getExtra());
        // Stable ids let RecyclerView match items by id across the notifyDataSetChanged calls made
        // after each page.
        cardAdapter.setHasStableIds(true);
        return cardAdapter;
    }

    /**
     * Type 2001 gets 12dp spacing with 3, types 2003 to 2005 get 15dp with 3, and every other
     * type, including 3006, gets 15dp with the boolean constructor.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        switch (getType()) {
            case 2001:
                return new EdgeSpacingItemDecoration(DensityUtils.dp(12), 3);
            case 2003:
            case 2004:
            case 2005:
                return new EdgeSpacingItemDecoration(DensityUtils.dp(15), 3);
            default:
                return new EdgeSpacingItemDecoration(DensityUtils.dp(15), true);
        }
    }

    @Override
    public int getLayoutId() {
        // the hall shows its title and search above the list
        return getType() == 2001 ? R.layout.fragment_hall : R.layout.fragment_card_list;
    }

    /**
     * Retries only when the list is empty, so getting the network back never wipes cards already
     * shown.
     */
    @Override
    public void onNetworkChanged(boolean available) {
        if (available && adapter.getItemCount() == 0) {
            onRetry();
        }
    }

    /**
     * Pull-to-refresh and autoRefresh both land here; unlike onRetry it keeps the full-screen
     * loading view out of it and stops the swipe spinner itself.
     */
    @Override
    public void onRefresh() {
        fetchFirstPage();
    }

    @Override
    public void onRetry() {
        loadPage(0);
    }

    /**
     * Reloads page 0 behind the swipe spinner. Unlike loadPage(0) it never shows the loading or
     * error state: a null list keeps the old cards, while an empty list clears the adapter. The
     * spinner is turned off on every path, including when another load is already running.
     */
    private void fetchFirstPage() {
        if (isLoading) {
            refreshLayout.setRefreshing(false);
            return;
        }
        isLoading = true;
        Call<ApiResult<CardListPage>> call = createRequest(0);
        if (call == null) {
            isLoading = false;
            refreshLayout.setRefreshing(false);
            return;
        }
        call.enqueue(new ApiCallback<CardListPage>() {

            @Override
            public void onFail(int code, @Nullable String msg) {
                isLoading = false;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(@NonNull ApiResult<CardListPage> result) {
                refreshLayout.setRefreshing(false);
                isLoading = false;
                CardListPage page = result.getData();
                List<CardInfo> cardList = page.getCardList();
                if (cardList == null) {
                    return;
                }
                adapter.clearCards();
                adapter.addCards(cardList);
                adapter.notifyDataSetChanged();
                // The one-pixel smooth scroll goes through the scroll listener, setting
                // isScrollingDown and, once idle, running the bottom-of-list check against the new
                // cards.
                recyclerView.smoothScrollBy(0, 1);
                loadingView.setState(LoadingView.STATE_HIDDEN);

                pageInfo = page.getPage();
                // Footer rule: a count under 10 hides the footer; otherwise the loading text shows
                // if the server reports a next page, else the end text. For example 8 items hide
                // it, and 20 items with hasNext true show the loading text.
                if (adapter.getItemCount() < 10) {
                    hideFooter();
                } else {
                    if (hasNextPage()) {
                        showLoadingFooter();
                    } else {
                        showEndFooter();
                    }
                }
            }
        });
        addRequest(call);
    }

    /**
     * Requests the page number the server sent as next; before the first successful response it
     * does nothing.
     */
    private void loadNextPage() {
        if (pageInfo == null) {
            return;
        }
        loadPage(pageInfo.getNext());
    }

    /**
     * Page 0 replaces the list and reports a null, empty or failed result through the loading
     * view's error state; later pages append, and failures or empty results on them change nothing
     * on screen. A call made while a request is pending is dropped, not queued.
     */
    public void loadPage(final int page) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The full-screen loading state shows for page 0, or for a later page only when the
        // loading view is already on screen.
        if (isFirstPage(page) || loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setState(LoadingView.STATE_LOADING);
        }

        Call<ApiResult<CardListPage>> call = createRequest(page);
        // createRequest returns null for any type outside its switch; page 0 then shows the empty
        // message instead of a spinner that never ends.
        if (call == null) {
            isLoading = false;
            if (isFirstPage(page)) {
                Resources res = getResources();
                loadingView.setState(
                        LoadingView.STATE_ERROR,
                        res.getString(R.string.data_nothing_here),
                        ""
                );
            }
            return;
        }
        call.enqueue(new ApiCallback<CardListPage>() {
            @Override
            public void onFail(int code, @Nullable String msg) {
                isLoading = false;
                if (isFirstPage(page)) {
                    Resources res = getResources();
                    loadingView.setState(
                            LoadingView.STATE_ERROR,
                            res.getString(R.string.data_nothing_here),
                            ""
                    );

                    // For type 3006 a failed first page calls searchKeywordResult, while a
                    // successful one calls searchKeywordSubmit further down, both with getExtra().
                    if (getType() == 3006) {
                        SearchEvents.searchKeywordResult(getExtra());
                    }
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<CardListPage> result) {
                isLoading = false;
                CardListPage cardPage = result.getData();
                List<CardInfo> cardList = cardPage.getCardList();
                // A null or empty list returns before pageInfo is updated, so hasNextPage keeps
                // its previous answer and the footer stays as it was.
                if (cardList == null || cardList.size() == 0) {
                    if (isFirstPage(page)) {
                        loadingView.setState(
                                LoadingView.STATE_ERROR,
                                getString(R.string.data_nothing_here),
                                ""
                        );
                    }
                    return;
                }
                if (isFirstPage(page)) {
                    adapter.clearCards();
                    adapter.addCards(cardList);
                    adapter.notifyDataSetChanged();
                    recyclerView.smoothScrollBy(0, 1);
                    loadingView.setState(LoadingView.STATE_HIDDEN);

                    if (getType() == 2001) {
                        lastRefreshTime = System.currentTimeMillis();
                    }

                    if (getType() == 3006) {
                        SearchEvents.searchKeywordSubmit(getExtra());
                    }
                } else {
                    // Later pages are added after the cards already shown, with no scroll nudge or
                    // loading-view change.
                    adapter.addCards(cardList);
                    adapter.notifyDataSetChanged();
                }

                pageInfo = cardPage.getPage();
                // Same footer rule as fetchFirstPage, counted over the whole adapter: a first page
                // of 8 plus a second page of 6 gives 14, so a footer appears.
                if (adapter.getItemCount() < 10) {
                    hideFooter();
                } else {
                    if (hasNextPage()) {
                        showLoadingFooter();
                    } else {
                        showEndFooter();
                    }
                }
            }
        });
        addRequest(call);
    }

    /**
     * Loads the next page when a scroll settles with the last item fully visible and the last
     * movement not upward, then updates the tracked visible range.
     */
    private void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Set from dy, so any scroll with no upward movement counts; a dy of zero passes.
            private boolean isScrollingDown;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                isScrollingDown = dy >= 0;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // While a list request runs, idle events are ignored completely, so
                // handleScrollState also skips those settles and the stored range can lag.
                if (isLoading) {
                    return;
                }
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                // Layout managers that are not LinearLayoutManager skip both the paging check and
                // the range tracking.
                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager lln = (LinearLayoutManager) lm;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // With 20 items this passes only when index 19 is completely visible; a
                        // last card cut off at the edge does not trigger loading.
                        if (lln.findLastCompletelyVisibleItemPosition() == lln.getItemCount() - 1
                                && isScrollingDown) {
                            if (hasNextPage()) {
                                loadNextPage();
                            }
                        }
                        handleScrollState(recyclerView, newState);
                    }
                }
            }
        });
    }

    /**
     * Works out which positions came into view since the last idle state. If one edge is
     * unchanged, only the new part is reported: first fixed and last going from 9 to 12 gives 10
     * to 12, and first going from 5 to 3 with last fixed gives 3 to 4. If both edges moved, the
     * whole range is reported; if neither moved, nothing is. The stored edges are then updated.
     */
    private void handleScrollState(RecyclerView recyclerView, int newState) {
        if (layoutManager == null) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (firstVisiblePosition == first || lastVisiblePosition == last) {
            if (firstVisiblePosition == first && last > lastVisiblePosition) {
                onVisibleRangeChanged(lastVisiblePosition + 1, last);
            } else if (firstVisiblePosition > first) {
                onVisibleRangeChanged(first, firstVisiblePosition - 1);
            }
        } else {
            onVisibleRangeChanged(first, last);
        }
        firstVisiblePosition = first;
        lastVisiblePosition = last;
    }

    private void onVisibleRangeChanged(int first, int last) {

    }

    /**
     * Page 0 is always the first page; later numbers come from pageInfo.getNext().
     */
    private boolean isFirstPage(int page) {
        return page == 0;
    }

    private boolean hasNextPage() {
        if (pageInfo == null) {
            return false;
        }
        return pageInfo.hasNext();
    }

    /**
     * All three footer helpers do nothing once the fragment is detached, since getResources and
     * the adapter update need an attached fragment, and a queued response can arrive after
     * detaching.
     */
    private void showEndFooter() {
        if (isAdded()) {
            adapter.showLoading(getResources().getString(R.string.data_reach_end));
        }
    }

    private void showLoadingFooter() {
        if (isAdded()) {
            adapter.showLoading(getResources().getString(R.string.data_loading));
        }
    }

    private void hideFooter() {
        if (isAdded()) {
            adapter.hideLoading();
        }
    }

    /**
     * Empties the list without fetching; pageInfo, footer state and the loading view stay as they
     * were.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.clearCards();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs an attached fragment for getContext(); the matching unregister is in onDestroyView.
     */
    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_LOCAL_BROADCAST_EXIT_ROOM");
        localBroadcastManager.registerReceiver(roomReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Null when initViews never ran, in which case there is nothing to unregister.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(roomReceiver);
        }
        super.onDestroyView();
    }

    // Refreshes the room lists after the user has left a room
    public BroadcastReceiver roomReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only types 2001, 2003, 2004 and 2005 react; type 3006 and any other type ignore the
            // broadcast. The refresh runs one second later on handler.
            if (getType() == 2001 ||
                    getType() == 2004 ||
                    getType() == 2003 ||
                    getType() == 2005) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoRefresh();
                    }
                }, 1000);
            }
        }
    };

    /**
     * Turns the spinner on at once and calls onRefresh 500ms later. It is skipped while a load
     * runs, while the spinner already shows, or before the first onResume. Because fetchFirstPage
     * checks isLoading again, a load that starts in the 500ms gap just turns the spinner off.
     */
    public void autoRefresh() {
        if (!isLoading && !refreshLayout.isRefreshing() && isAutoRefreshEnabled) {
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 500);
            refreshLayout.setRefreshing(true);
        }
    }


    /**
     * Example: on the first resume both flags are false, so page 0 loads and isAutoRefreshEnabled
     * becomes true. On the next resume, with hasLoadedOnce false, nothing loads unless
     * hasLoadedOnce was set true in between.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isAutoRefreshEnabled || hasLoadedOnce) {
            isAutoRefreshEnabled = true;
            hasLoadedOnce = false;
            loadPage(0);
        }
    }

    /**
     * Maps the list type to its endpoint: 2001 roomList, 2003 recentRoomList, 2004
     * collectRoomList, 2005 manageRoomList, and 3006 searchRoom with getExtra(). Any other type
     * returns null, which the callers handle as no data.
     */
    private Call<ApiResult<CardListPage>> createRequest(final int page) {
        switch (getType()) {
            case 2001:
                return ApiClient.api().roomList(page);
            case 2003:
                return ApiClient.api().recentRoomList(page);
            case 2004:
                return ApiClient.api().collectRoomList(page);
            case 2005:
                return ApiClient.api().manageRoomList(page);
            case 3006:
                return ApiClient.api().searchRoom(getExtra(), page);
        }
        return null;
    }


    /**
     * The card's action button always leads to the cancel-collect confirmation; nothing is sent
     * until the user confirms.
     */
    @Override
    public void onActionClicked(@NonNull String roomId, @NonNull String roomName) {
        showCancelCollectDialog(roomId, roomName);
    }

    private void showCancelCollectDialog(final String roomId, String roomName) {
        final NoticeDialog d = new NoticeDialog(getActivity());
        d.setTitle(R.string.dialog_title_notice);
        // The room name is filled into the formatted notice string.
        d.setMessage(getResources().getString(R.string.room_un_collect_notice, roomName));
        d.setCancelButton(R.string.cancel, v -> d.dismiss());
        d.setConfirmButton(R.string.sure, v -> {
            cancelCollect(roomId);
            d.dismiss();
        });
        d.show();
    }

    /**
     * Shows a progress dialog that blocks the back key, then calls cancelCollect. On success it
     * reloads page 0 through fetchFirstPage, so the list changes without the full-screen loading
     * state. A STATUS_NOTICE_TOAST failure shows the server's message, and any other code shows a
     * generic error.
     */
    private void cancelCollect(String roomId) {
        final LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setLoadingText(getResources().getString(R.string.room_un_collecting))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setShowTime(1L)
                .setRepeatCount(1)
                .show();
        ApiClient.api().cancelCollect(roomId).enqueue(new ApiCallback<ApiNoData>() {

            @Override
            public void onFail(int code, @Nullable String msg) {
                loadingDialog.close();
                switch (code) {
                    case ApiResult.STATUS_NOTICE_TOAST:
                        ToastUtils.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        ToastUtils.makeText(getActivity(), R.string.room_un_collect_error, Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<ApiNoData> result) {
                loadingDialog.close();
                fetchFirstPage();
                ToastUtils.makeText(getActivity(), R.string.room_un_collect_success, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On network type 2 with the data notice pref on, the notice dialog takes over the whole flow.
     * Otherwise the room is stored and the four permissions are checked in order; the first
     * missing one requests all four and returns, and entry resumes in onRequestPermissionsResult.
     */
    @Override
    public void onRoomClicked(@NonNull CardRoomInfo roomInfo) {
        final int netType = NetworkUtils.getNetworkType(getContext());
        if (netType == 2 && AppPrefs.isNetDataNoticeOn(getContext())) {
            showNetworkNoticeDialog(roomInfo);
        } else {
            this.roomId = roomInfo.getId();
            this.selectedRoom = roomInfo;
            if (!checkPermission(PERMISSIONS[0], REQUEST_CODE_PERMISSIONS)) {
                return;
            }
            if (!checkPermission(PERMISSIONS[1], REQUEST_CODE_PERMISSIONS)) {
                return;
            }
            if (!checkPermission(PERMISSIONS[2], REQUEST_CODE_PERMISSIONS)) {
                return;
            }
            if (!checkPermission(PERMISSIONS[3], REQUEST_CODE_PERMISSIONS)) {
                return;
            }

            // The first attempt goes out with an empty password and no dialog; enterRoom asks for
            // a password only if the server demands one.
            enterRoom(roomId, "", null, selectedRoom);
        }
    }

    /**
     * A ticked checkbox turns the notice pref off on confirm, and an unticked one turns it on.
     * Confirm then runs the same permission chain, where && stops at the first missing permission
     * after its request has fired. Cancel drops the click, and back cannot close the dialog.
     */
    private void showNetworkNoticeDialog(CardRoomInfo roomInfo) {
        final NoticeDialog d = new NoticeDialog(getActivity());
        d.setTitle(R.string.dialog_title_notice);
        d.setMessage(R.string.dialog_notice_net_data);
        d.setCancelable(false);
        d.setCheckBoxVisible(true);
        d.setCancelButton(R.string.cancel, v -> d.dismiss());
        d.setConfirmButton(R.string.sure, v -> {
            if (d.isChecked()) {
                AppPrefs.setNetDataNoticeOn(getActivity(), false);
            } else {
                AppPrefs.setNetDataNoticeOn(getActivity(), true);
            }
            roomId = roomInfo.getId();
            selectedRoom = roomInfo;
            if (checkPermission(PERMISSIONS[0], REQUEST_CODE_PERMISSIONS)
                    && checkPermission(PERMISSIONS[1], REQUEST_CODE_PERMISSIONS)
                    && checkPermission(PERMISSIONS[2], REQUEST_CODE_PERMISSIONS)
                    && checkPermission(PERMISSIONS[3], REQUEST_CODE_PERMISSIONS)) {
                enterRoom(roomId, "", null, selectedRoom);
            }
            d.dismiss();
        });
        d.show();
    }

    /**
     * Each submitted password goes to enterRoom together with this dialog, so enterRoom can reset
     * it on a wrong password or dismiss it on success.
     */
    private void showInputDialog(final String roomId, CardRoomInfo roomInfo) {
        final PasswordDialog d = new PasswordDialog(getActivity());
        d.setCanceledOnTouchOutside(true);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The keyboard is hidden 300ms after the dialog closes, whether it was dismissed
                // by the user or by a successful entry.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RoomEntryHelper.hideSoftInput(getActivity());
                    }
                }, 300);
            }
        });
        d.setOnPasswordListener(new PasswordDialog.OnPasswordInputListener() {

            @Override
            public void onPasswordInput(String password) {
                enterRoom(roomId, password, d, roomInfo);
            }
        });
        d.show();
    }


    /**
     * Below API 23 it returns true. On newer versions a missing permission requests the whole
     * PERMISSIONS array, not just the one checked, and returns false.
     */
    private boolean checkPermission(String permission, int requestCode) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(PERMISSIONS, requestCode);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Enters the room only when the result has all four entries and each is granted; any other
        // length, such as an empty result from an interrupted request, does nothing.
        if (requestCode == REQUEST_CODE_PERMISSIONS && grantResults.length == PERMISSIONS.length) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[2] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                enterRoom(roomId, "", null, selectedRoom);
            } else {
                ToastUtils.makeText(getContext(), R.string.room_enter_permission_denied, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Shows a back-blocking progress dialog, then calls enterRoom. dialog is the open password
     * dialog when the call comes from it, and null on the first attempt.
     */
    private void enterRoom(final String roomId, final String password, PasswordDialog dialog, CardRoomInfo roomInfo) {
        final LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setLoadingText(getResources().getString(R.string.room_enter_loading))
                .setInterceptBack(true)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                .closeSuccessAnim()
                .setShowTime(1L)
                .setRepeatCount(1)
                .show();
        ApiClient.api().enterRoom(roomId, password).enqueue(new ApiCallback<RoomConnectInfo>() {

            @Override
            public void onFail(int code, @Nullable String msg) {
                loadingDialog.close();
                switch (code) {
                    case ApiResult.STATUS_NOTICE_DIALOG:
                        final NoticeDialog d = new NoticeDialog(getContext());
                        d.setTitle(R.string.dialog_title_notice);
                        d.setMessage(msg);
                        d.setConfirmButton(R.string.dialog_i_know, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                d.dismiss();
                            }
                        });
                        d.show();
                        break;
                    case ApiResult.STATUS_LACK_PASSWORD:
                        // ask for the room password
                        if (dialog == null || !dialog.isShowing()) {
                            showInputDialog(roomId, roomInfo);
                        }
                        break;
                    // A wrong password resets the open dialog for another try and shows the
                    // server's message.
                    case ApiResult.STATUS_PASSWORD_ERROR:
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.reset();
                            }
                        }
                        ToastUtils.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        break;
                    // default comes before the last case, but Java matches case labels first, so
                    // STATUS_NOTICE_TOAST still reaches its own branch.
                    default:
                        ToastUtils.makeText(getActivity(), R.string.room_enter_error, Toast.LENGTH_SHORT).show();
                        break;
                    case ApiResult.STATUS_NOTICE_TOAST:
                        ToastUtils.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<RoomConnectInfo> result) {
                loadingDialog.close();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                RoomConnectInfo roomConnectInfo = result.getData();
                LoginInfo loginInfo = UserSession.getInstance().getLoginInfo();
                final UserInfo user = new UserInfo();
                // The session user id must be a decimal integer string, as Integer.parseInt throws
                // NumberFormatException on anything else.
                user.setId(Integer.parseInt(UserSession.getInstance().getUserId()));
                user.setNickName(loginInfo.getNickName());
                user.setIcon(loginInfo.getIcon());
                user.setSex(loginInfo.getSex());

                // RoomActivity gets the id used to enter, and the access event takes roomInfo's
                // name, id, play type, card id and position, plus the list type.
                RoomActivity.start(getActivity(), roomId, roomConnectInfo, user);
                RoomAccessEvents.roomAccessEnter(roomInfo.getName(), roomInfo.getId(), String.valueOf(roomInfo.getPlayType()),
                        roomInfo.getCardId(), roomInfo.getCardPosition(), getType());
            }
        });
    }


}
