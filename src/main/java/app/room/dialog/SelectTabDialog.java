/*
 * Shows a bottom sheet fragment for picking a game (type 1) or a movie (type 2), grouped into
 * tabs. Once the view exists, it requests the tab list for that type. It then fills a ViewPager
 * with one ListFragment per tab and hands the first page's items straight to the first fragment,
 * while the other fragments are marked to load themselves. A tapped item reaches the
 * PlayTimeListener only while playing; in play-time mode 2 with no time left, the tap triggers the
 * buy callback instead.
 */
package app.room.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.GameListWithTabInfo;
import com.obleza.liveroom.bean.MovieListWithTabInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;
import com.obleza.liveroom.widgets.LoadingView;
import com.obleza.liveroom.widgets.customview.ToolbarView;

import app.cardlist.BaseFragment;
import app.cardlist.ListFragment;
import app.cardlist.TabPagerAdapter;
import app.device.DensityUtils;
import app.device.TimeFormatter;
import app.device.ToastUtils;

import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedList;
import java.util.List;

/**
 * 房间页面选游戏/影片
 */
public class SelectTabDialog extends DialogFragment implements  TabLayout.OnTabSelectedListener, ListFragment.ItemCallback, LoadingView.RefreshListener, View.OnClickListener {

    public Context context;
    public ViewPager viewPager;
    public LoadingView loadingView;
    public SlidingTabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    /**
     * Raw list holding the tab beans of whichever type was loaded. populateTabs casts each entry
     * according to type, so its elements must match type.
     */
    public List tabList = new LinkedList<>();
    public PlayTimeListener listener;

    public TextView playTimeText;
    public String dialogTitle;
    /**
     * Kept so a second tap does not stack another copy, and so onDestroyView can dismiss it.
     */
    public PlayTimeDescDialog timeOverDialog;

    /**
     * 1:游戏，2:影片
     *
     */
    public int type;
    public String roomId;
    public boolean playing;
    /**
     * Remaining play time in milliseconds. In mode 2, a value of zero or less blocks selection in
     * onItemClick.
     */
    public long playTimeMillis;

    /**
     * Mode 2 shows the play-time bar, makes the sheet taller and enforces the remaining time;
     * other values do none of these.
     */
    public int playTimeMode;
    public String extraInfo;

    /**
     * Both calls are kept so they can be cancelled in onDestroyView() and before a new request of
     * the same kind.
     */
    public retrofit2.Call<ApiResult<GameListWithTabInfo>> gameCall;
    public retrofit2.Call<ApiResult<MovieListWithTabInfo>> movieCall;

    /**
     * Only stores the settings that the lifecycle methods read later; views do not exist until
     * onViewCreated.
     */
    public SelectTabDialog(Context context, int type, String roomId, boolean playing, String extraInfo, int playTimeMode) {
        this.type = type;
        this.roomId = roomId;
        this.context = context;
        this.playing = playing;
        this.extraInfo = extraInfo;
        this.playTimeMode = playTimeMode;
    }

    /**
     * Leaves type at 0, which matches neither branch in onViewCreated or onRefresh, so no list is
     * requested.
     */
    public SelectTabDialog() {

    }


    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style and theme are in place before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.CustomDialog);
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // The window is anchored at the bottom with a fully transparent background (color 0), and
        // a tap outside closes the sheet.
        View view = inflater.inflate(R.layout.dialog_select_game, container);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(0));
            getDialog().setCanceledOnTouchOutside(true);
        }
        return view;
    }

    /**
     * Cancels both pending requests and closes the description dialog if it is still open, so
     * neither outlives the sheet's views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelRequest(gameCall);
        cancelRequest(movieCall);
        if (isTimeDialogShowing()) {
            timeOverDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Full screen width, with 80% of the screen height in mode 2 and 75% otherwise; on a
            // 2000 px tall screen that is 1600 or 1500 px.
            if (playTimeMode == 2) {
                getDialog().getWindow().setLayout(DensityUtils.getScreenWidth(), (int) (DensityUtils.getScreenHeight() * 0.8));
            } else {
                getDialog().getWindow().setLayout(DensityUtils.getScreenWidth(), (int) (DensityUtils.getScreenHeight() * 0.75));
            }
        }
    }

    /**
     * Retry from the loading view's error state reloads the list for the current type.
     */
    @Override
    public void onRefresh() {
        if (type == 1) {
            loadGameList();
        } else if (type == 2) {
            loadMovieList();
        }
    }

    /**
     * Taps are ignored when not playing. In mode 2 with no time left, the buy callback runs, a
     * toast explains, and the dialog stays open. Otherwise the item is reported and the dialog
     * closes.
     */
    @Override
    public void onItemClick(Object o) {
        if (playing) {
            if (playTimeMode == 2 && playTimeMillis <= 0) {
                if (listener != null) {
                    listener.onBuyClick();
                    ToastUtils.makeText(getContext(), R.string.play_time_over_dialog_text, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            if (listener != null) {
                listener.onSelected(o);
            }
            this.dismiss();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.viewPager);
        loadingView = view.findViewById(R.id.roomInfoNoNet);
        playTimeText = view.findViewById(R.id.playTime);
        view.findViewById(R.id.playTimeDesc).setOnClickListener(this);
        view.findViewById(R.id.playTimeBuy).setOnClickListener(this);
        // The adapter is attached empty here; populateTabs fills it and attaches it again once the
        // tab list arrives.
        pagerAdapter = new TabPagerAdapter(context, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setIndicatorColor(getResources().getColor(R.color.colorAccent));
        tabLayout.setIndicatorCornerRadius(DensityUtils.dpToPx(2f));
        tabLayout.setIndicatorWidth(DensityUtils.dpToPx(5f));
        tabLayout.setTabPadding(15f);
        tabLayout.setTextSelectColor(getResources().getColor(R.color.colorAccent));
        tabLayout.setTextUnselectColor(getResources().getColor(R.color.textTitle));
        ToolbarView toolbarView = view.findViewById(R.id.toolBarView);
        toolbarView.setModeAndListener(ToolbarView.MODE_TITLE, null);

        // Both the title and the request depend on type; any other value leaves the title unset
        // and loads nothing.
        if (type == 1) {
            toolbarView.setTitle(R.string.room_select_game_title);
            loadGameList();
        } else if (type == 2) {
            toolbarView.setTitle(R.string.room_select_movie_title);
            loadMovieList();
        }
        toolbarView.applyTheme(R.color.white, 0, R.color.textTitle);
        toolbarView.setStatusBarVisibility(View.GONE);
        loadingView.setOnRefreshListener(this);
        // Shows whatever time was set before the view existed, and setPlayTimeMillis updates it
        // afterwards. Milliseconds are divided by 1000 first, so 90500 ms is formatted as 90
        // seconds.
        playTimeText.setText(TimeFormatter.format(playTimeMillis / 1000));
        if (playTimeMode == 2) {
            view.findViewById(R.id.playTimeGroup).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.playTimeGroup).setVisibility(View.GONE);
        }
    }


    private void loadGameList() {
        // Shows the loading state and cancels any earlier game request, so only the latest
        // response builds the tabs.
        loadingView.setState(LoadingView.STATE_LOADING);
        cancelRequest(gameCall);
        gameCall = ApiClient.api().gameListWithTab(0, "");
        gameCall.enqueue(new ApiCallback<GameListWithTabInfo>() {
            @Override
            public void onSuccess(@androidx.annotation.NonNull ApiResult<GameListWithTabInfo> apiResult) {
                // The loading view is hidden before parsing. Any exception while reading the data
                // or building tabs is caught and printed.
                loadingView.setState(LoadingView.STATE_HIDDEN);
                try {
                    tabList = apiResult.getData().getTabList();
                    populateTabs(apiResult.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, @androidx.annotation.Nullable String msg) {
                loadingView.setState(LoadingView.STATE_ERROR);
                // A notice-toast status shows the server's own message; every other failure shows
                // the generic game-list error text.
                if (code == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(getContext(), R.string.request_error_game_info, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loadMovieList() {
        // Same flow as loadGameList, but for movies, using movieCall and the movie-list error
        // text.
        loadingView.setState(LoadingView.STATE_LOADING);
        cancelRequest(movieCall);
        movieCall = ApiClient.api().movieListWithTab(0, "");

        movieCall.enqueue(new ApiCallback<MovieListWithTabInfo>() {
            @Override
            public void onSuccess(@androidx.annotation.NonNull ApiResult<MovieListWithTabInfo> apiResult) {
                loadingView.setState(LoadingView.STATE_HIDDEN);
                try {
                    tabList = apiResult.getData().getTabList();
                    populateTabs(apiResult.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int code, @androidx.annotation.Nullable String msg) {
                loadingView.setState(LoadingView.STATE_ERROR);
                if (code == ApiResult.STATUS_NOTICE_TOAST) {
                    ToastUtils.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtils.makeText(getContext(), R.string.request_error_move_list, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setListener(PlayTimeListener listener) {
        this.listener = listener;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * onBuyClick comes from the buy button or from a tap with no play time left. onSelected
     * carries the tapped item as the list fragment passed it.
     */
    public interface PlayTimeListener {
        void onBuyClick();

        void onSelected(Object object);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Enlarges a text tab to 16 dp in the accent blue and marks the fragment at that position to
     * load its list.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView tabTextView = (TextView) customView;
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tabTextView.setTextColor(0xFF3866FF);
        }
        ((ListFragment) pagerAdapter.getFragment(tab.getPosition())).setNeedLoad(true);
    }

    /**
     * Restores a text tab to 14 dp, normal weight and dark gray.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView tabTextView = (TextView) customView;
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabTextView.setTextColor(0xFF222222);
        }
    }


    /**
     * Accepts null, so it can run before the first request of a kind has been made.
     */
    private void cancelRequest(retrofit2.Call call) {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Adds one ListFragment per tab, keyed by the tab key together with the type and room id, and
     * registers this dialog for its item taps. Every tab after the first is marked to load itself,
     * because the first is filled directly below from the response. Example: three tabs give
     * fragments 0 to 2, with 1 and 2 marked.
     */
    private void populateTabs(Object object) {
        for (int i = 0; i<tabList.size(); i++) {

            if (type == 1) {
                String key = ((GameListWithTabInfo.TabListBean) tabList.get(i)).getKey();
                String label = ((GameListWithTabInfo.TabListBean) tabList.get(i)).getLabel();
                pagerAdapter.addTabWithTitle(ListFragment.class, BaseFragment.createTabBundle(key, 1, roomId), label);
                ((ListFragment) pagerAdapter.getFragment(i)).setListener(this);
            } else if (type == 2) {
                String key = ((MovieListWithTabInfo.TabListBean) tabList.get(i)).getKey();
                String label = ((MovieListWithTabInfo.TabListBean) tabList.get(i)).getLabel();
                pagerAdapter.addTabWithTitle(ListFragment.class, BaseFragment.createTabBundle(key, 2, roomId), label);
                ((ListFragment) pagerAdapter.getFragment(i)).setListener(this);
            }

            if (i != 0) {
                ((ListFragment) pagerAdapter.getFragment(i)).setNeedLoad(true);
            }
        }
        // Re-attaching makes the pager pick up the new pages. The offscreen limit equals the page
        // count, so every tab's fragment stays alive once created.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(0);

        // The first tab's items and page arrive with the tab list, so fragment 0 gets them without
        // a request of its own.
        if (object instanceof GameListWithTabInfo) {
            ListFragment listFragment = (ListFragment) pagerAdapter.getFragment(0);
            GameListWithTabInfo data = (GameListWithTabInfo) object;
            listFragment.updateList(data.getGameList(), data.getPage());
        } else if (object instanceof MovieListWithTabInfo) {
            ListFragment listFragment = (ListFragment) pagerAdapter.getFragment(0);
            MovieListWithTabInfo data = (MovieListWithTabInfo) object;
            listFragment.updateList(data.getMovieList(), data.getPage());
        }
    }

    private boolean isTimeDialogShowing() {
        return timeOverDialog != null && timeOverDialog.isShowing();
    }

    /**
     * Routes the two play-time controls: the description control opens the info dialog, and the
     * buy control goes to the listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.playTimeDesc:
                showPlayTimeDialog();
                break;
            case R.id.playTimeBuy:
                if (listener != null) {
                    listener.onBuyClick();
                }
                break;
        }
    }

    private void showPlayTimeDialog() {
        // Does nothing while a description dialog is already open, so repeated taps show only one.
        if (isTimeDialogShowing()) {
            return;
        }
        timeOverDialog = new PlayTimeDescDialog(getContext(), dialogTitle);
        timeOverDialog.show();
    }

    /**
     * Can be called before the view exists; the value is stored and shown when onViewCreated runs.
     */
    public void setPlayTimeMillis(long playTimeMillis) {
        this.playTimeMillis = playTimeMillis;
        if (playTimeText != null) {
            playTimeText.setText(TimeFormatter.format(playTimeMillis / 1000));
        }
    }

}
