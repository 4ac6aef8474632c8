/*
 * Shows a bottom sheet of gift records, either everyone's or the current user's, loaded from the
 * API page by page. onCreate sets up the window, the list and a scroll listener, then loads page 0
 * of the all-records tab. When a scroll stops with the last item fully visible, loadNextPage
 * requests the page that pageInfo names. Every load goes through loadPage, which cancels the
 * previous Call, stores the new one in request, and updates the adapter, pageInfo and loading in
 * its callback. The title popup switches the tab and reloads from page 0, and tapping a sender
 * opens a user card.
 */
package app.room.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DensityUtils;
import app.device.FastClickUtils;
import app.device.UserSession;
import app.room.adapter.GiftRecordAdapter;

import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.GiftRecordInfo;
import com.obleza.liveroom.bean.GiftRecordListPage;
import com.obleza.liveroom.bean.PageInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.room.bean.UserInfo;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.recyclerview.WrapLinearLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;

/**
 * 礼物记录弹窗：可切换查看全部记录或自己的记录，滚动到底部时加载下一页
 */
public class GiftRecordDialog extends NoTitleDialog implements LoadingView.OnRefreshListener, GiftRecordAdapter.OnGiftUserClickListener {

    /**
     * Null until a first page loads with records, and again after one comes back empty. hasNext
     * and loadNextPage treat null as having no further pages.
     */
    private PageInfo pageInfo;
    /**
     * Set from the start of loadPage until its callback runs. While it is set, loadPage ignores
     * later pages and the bottom-of-list check does nothing.
     */
    private boolean loading = false;
    private LoadingView loadingView;
    private Group noDataGroup;
    private UserCardDialogs.UserCardListener listener;
    private UserInfo user;
    private List<UserInfo> users;
    private GiftRecordAdapter adapter;
    /**
     * The Call currently in flight, kept so that a newer load or dismiss can cancel it.
     */
    private Call<ApiResult<GiftRecordListPage>> request;
    private TextView titleView;
    private PopupWindow popupWindow;

    /**
     * Values used both for type and for the adapter's mode; TAB_ALL queries giftRecord, while
     * TAB_ME queries giftRecordMe with the session user's id.
     */
    public static final int TAB_ALL = 1;
    public static final int TAB_ME = 2;
    /**
     * The current tab, read by next-page loads from the scroll listener, by onRefresh and by the
     * popup's tab recolouring.
     */
    private int type;

    public GiftRecordDialog(@NonNull Context context, UserCardDialogs.UserCardListener listener, UserInfo user, List<UserInfo> users) {
        super(context);
        this.listener = listener;
        this.user = user;
        this.users = users;
    }

    @Override
    public void dismiss() {
        // Cancels any pending page request before the dialog goes away.
        cancelRequest(request);
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.dialog_room_gift_record, null);
        setContentView(view);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        final Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(null);
            window.setWindowAnimations(R.style.AnimBottomInOut);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height is fixed at seven times dp(72) plus dp(50). For example, if dp(72) were
            // 216 px and dp(50) were 150 px, the height would be 216 × 7 + 150 = 1662 px.
            params.height = DensityUtils.dp(72) * 7 + DensityUtils.dp(50);
            window.setAttributes(params);
        }

        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        loadingView = view.findViewById(R.id.loading);
        noDataGroup = view.findViewById(R.id.noDataNoticeLayout);
        ConstraintLayout topLayout = view.findViewById(R.id.gift_record_top_layout);
        // Tapping anywhere in the header opens the all/mine filter popup.
        topLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showFilterPopup();
            }
        });
        titleView = view.findViewById(R.id.title);
        loadingView.setOnRefreshListener(this);
        adapter = new GiftRecordAdapter();
        adapter.setListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the most recent scroll, so the bottom check fires only
            // after a downward or zero move and not after scrolling up.
            private boolean scrolledDown;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // No next page is requested while a load is running, so a single idle event cannot
                // queue a duplicate request.
                if (loading) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int lastItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        int itemCount = linearLayoutManager.getItemCount();
                        // This matches only when the very last item is fully visible; with 20
                        // items that is position 19. An empty list gives -1 on both sides, so in
                        // that case hasNext alone decides.
                        if (lastItemPosition == itemCount - 1 && scrolledDown) {
                            if (hasNext()) {
                                loadNextPage();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A dy above zero means scrolling toward the end of the list; a dy of zero also
                // counts as down.
                scrolledDown = dy >= 0;
            }
        });
        // Starts on the all-records tab and loads its first page as soon as the views exist.
        type = TAB_ALL;
        adapter.setMode(type);
        loadPage(0, type);
    }

    private boolean hasNext() {
        // Null means no page has loaded yet or the last first page came back empty, so there is
        // nothing further to fetch.
        if (pageInfo == null) {
            return false;
        }
        return pageInfo.hasNext();
    }

    private void loadNextPage() {
        if (pageInfo == null) {
            return;
        }
        loadPage(pageInfo.getNext(), type);
    }

    private void showFilterPopup(){
        // The popup is built once and then reused; only later openings recolour the tabs to mark
        // the current type.
        if(popupWindow == null){
            View popwindowView = getLayoutInflater().inflate(R.layout.gift_record_change_popwindow,null,false);

            TextView allTab = (TextView) popwindowView.findViewById(R.id.room_gift_record_all);
            TextView meTab = (TextView) popwindowView.findViewById(R.id.room_gift_record_me);
            allTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing the tab that is already shown skips the reload but still closes the
                    // popup.
                    if (type == TAB_ME){
                        titleView.setText(R.string.room_gift_record_all);
                        type = TAB_ALL;
                        adapter.setMode(type);
                        loadPage(0, type);
                    }
                    popupWindow.dismiss();
                }
            });
            meTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == TAB_ALL){
                        titleView.setText(R.string.room_gift_record_me);
                        type = TAB_ME;
                        adapter.setMode(type);
                        loadPage(0, type);
                    }
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(popwindowView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
            // The popup is anchored under the title, shifted horizontally by half the title width
            // minus dp(88) and raised by dp(10). For a 300 px title with dp(88) at 264 px, the x
            // offset is 150 − 264 = −114 px.
            popupWindow.showAsDropDown(titleView, titleView.getWidth() / 2 - DensityUtils.dp(88), DensityUtils.dp(-10), Gravity.CENTER_HORIZONTAL);
        }else {
            // The tab for the current type is drawn in color_3866FF and the other tab in
            // textTitle.
            if (type == TAB_ALL){
                TextView allTab = (TextView) popupWindow.getContentView().findViewById(R.id.room_gift_record_all);
                allTab.setTextColor(getContext().getResources().getColor(R.color.color_3866FF));
                TextView meTab = (TextView) popupWindow.getContentView().findViewById(R.id.room_gift_record_me);
                meTab.setTextColor(getContext().getResources().getColor(R.color.textTitle));
            }else{
                TextView allTab = (TextView) popupWindow.getContentView().findViewById(R.id.room_gift_record_all);
                allTab.setTextColor(getContext().getResources().getColor(R.color.textTitle));
                TextView meTab = (TextView) popupWindow.getContentView().findViewById(R.id.room_gift_record_me);
                meTab.setTextColor(getContext().getResources().getColor(R.color.color_3866FF));
            }
            popupWindow.showAsDropDown(titleView, titleView.getWidth() / 2 - DensityUtils.dp(88), DensityUtils.dp(-10), Gravity.CENTER_HORIZONTAL);
        }
    }
    @Override
    public void onRefresh() {
        loadPage(0, type);
    }

    private boolean isFirstPage(int page) {
        // Page numbers start at 0. The first page is the one that replaces the list and drives the
        // loading, error and no-data states.
        return page == 0;
    }

    /**
     * Page 0 replaces the list and any other page appends to it. Later-page calls made while a
     * load is running are dropped; a first-page call replaces the running load.
     */
    private void loadPage(int page, int type) {
        // A running load does not block a new first-page load, so switching tabs mid-load restarts
        // at page 0 of the new tab.
        if (loading && !isFirstPage(page)) {
            return;
        }
        loading = true;
        // A later page shows the loading state only if the loading view is already visible, so
        // appending a page does not cover the list already shown.
        if (isFirstPage(page) || loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setState(LoadingView.STATE_LOADING);
        }
        // The previous Call is cancelled before request is replaced, so only the newest Call is
        // kept.
        cancelRequest(request);
        if(type == TAB_ALL){
            request = ApiClient.api().giftRecord(page);
        }else{
            // The session user id is parsed as an int; a non-numeric id throws
            // NumberFormatException here, before any request is sent.
            int userId = Integer.parseInt(UserSession.getInstance().getUserId());
            request = ApiClient.api().giftRecordMe(page,userId);
        }
        request.enqueue(new ApiCallback<GiftRecordListPage>() {
            @Override
            public void onFail(int code, @Nullable String msg) {
                // Clearing loading lets the next scroll try again. pageInfo is left unchanged, so
                // a failed later page is requested again with the same number.
                loading = false;
                noDataGroup.setVisibility(View.GONE);
                // Only a failed first page replaces the list with the error state; a failed later
                // page keeps the rows already shown.
                if (isFirstPage(page)) {
                    loadingView.setState(LoadingView.STATE_ERROR, loadingView.getResources().getString(R.string.data_nothing_here), "");
                }
            }

            @Override
            public void onSuccess(@NonNull ApiResult<GiftRecordListPage> result) {
                loading = false;
                GiftRecordListPage data = result.getData();
                List<GiftRecordInfo> gifts = data.getGiftRecordList();
                // An empty first page clears the list, sets pageInfo to null so no next page is
                // requested, and shows the no-data notice. An empty later page returns without
                // touching the list or pageInfo.
                if (gifts == null || gifts.size() == 0) {
                    if(isFirstPage(page)) {
                            adapter.setGifts(new LinkedList<GiftRecordInfo>());
                            GiftRecordDialog.this.pageInfo = null;
                            loadingView.setState(LoadingView.STATE_HIDDEN);
                            noDataGroup.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (isFirstPage(page)) {
                    adapter.setGifts(gifts);
                    noDataGroup.setVisibility(View.GONE);
                    loadingView.setState(LoadingView.STATE_HIDDEN);
                }else{
                    adapter.appendGifts(gifts);
                }
                // pageInfo is taken from each non-empty response, so hasNext and getNext follow
                // the newest page. For example, if page 0 reports a next page of 1, scrolling to
                // the bottom requests page 1.
                GiftRecordDialog.this.pageInfo = data.getPage();
            }
        });
    }

    private void cancelRequest(Call request) {
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
    }

    @Override
    public void onUserClick(UserInfo user) {
        // Rapid repeat taps are ignored, so one tap opens a single card.
        if(FastClickUtils.isFastClick()){
            return;
        }

        // The card is built for the viewer this.user and the tapped sender, together with the
        // room's user list. The factory may return null, in which case nothing is shown.
        final Dialog dialog = UserCardDialogs.createDialogWithList(getContext(), this.user, user ,true , listener, users);
        if (dialog != null) {
            dialog.show();
        }
    }
}
