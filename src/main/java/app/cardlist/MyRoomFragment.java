/*
 * Shows the user's own room (icon, name and id fetched from the API) above a ViewPager of three
 * CardListFragment2 pages whose tabs are custom text views. The room is loaded lazily through
 * loadMyRoom, which runs on resume, when the network returns, on refreshCurrentTab, when "enter"
 * is tapped before the room has arrived, and when a local broadcast names the shown room's id. The
 * requesting flag keeps at most one such call in flight. Tab text is restyled by the selection
 * callbacks. The broadcast receiver is registered in initViews and unregistered in onDestroyView.
 */
package app.cardlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;
import com.obleza.liveroom.activity.SearchActivity;
import com.obleza.liveroom.bean.CardRoomInfo;
import com.obleza.liveroom.http.ApiCallback;
import com.obleza.liveroom.http.ApiClient;
import com.obleza.liveroom.http.ApiResult;

import app.device.DensityUtils;
import app.device.ToastUtils;
import app.image.ImageLoader;
import app.messaging.RoomEntryHelper;
import app.search.history.StatEvents;
import retrofit2.Call;

public class MyRoomFragment extends BaseTabFragment implements View.OnClickListener {

    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ImageView myRoomIcon;
    public TextView myRoomNameView;
    public TextView myRoomIdView;
    public CardRoomInfo myRoom;
    /**
     * True from just before a room request is enqueued until either callback runs; while set,
     * loadMyRoom returns at once.
     */
    public boolean requesting;
    /**
     * Set only when the receiver is registered, so a null value lets unregisterUpdateReceiver skip
     * views that never ran initViews.
     */
    public LocalBroadcastManager broadcastManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.search).setOnClickListener(this);

        // Push the title below the status bar
        TextView titleText = view.findViewById(R.id.titleText);
        ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
        // The status bar height is added to the existing margin only when the title sits in a
        // ConstraintLayout; any other parent leaves it unchanged.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).topMargin += DensityUtils.getStatusBarHeight();
        }

        myRoomIcon = view.findViewById(R.id.myRoomIcon);
        myRoomNameView = view.findViewById(R.id.myRoomName);
        myRoomIdView = view.findViewById(R.id.myRoomId);

        view.findViewById(R.id.enterMyRoom).setOnClickListener(this);

        pagerAdapter = new TabPagerAdapter(view.getContext(), getChildFragmentManager());
        pagerAdapter.addTab(CardListFragment2.class, createBundle(type, 2003));
        pagerAdapter.addTab(CardListFragment2.class, createBundle(type, 2004));
        pagerAdapter.addTab(CardListFragment2.class, createBundle(type, 2005));

        ViewPager pager = view.findViewById(R.id.viewPager);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        // A limit equal to the page count (3) keeps every page alive instead of recreating pages
        // as the user swipes.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());

        tabLayout = view.findViewById(R.id.tabLayout);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager creates the tabs from the adapter, so the addTab calls below must
        // come after it; before this, getTabAt returns null and addTab would skip the tab.
        tabLayout.setupWithViewPager(pager);

        // The fragment itself is the listener, so onTabSelected and onTabUnselected below restyle
        // the tab text and report page views.
        tabLayout.addOnTabSelectedListener(this);

        // The current item was just set to 0, so tab 0 gets the selected style and tabs 1 and 2
        // the unselected one.
        addTab(R.string.tab_room_recent, 0, pager.getCurrentItem());
        addTab(R.string.tab_room_collect, 1, pager.getCurrentItem());
        addTab(R.string.tab_room_manage, 2, pager.getCurrentItem());

        registerUpdateReceiver();
    }

    public void refreshCurrentTab() {
        if (myRoom == null) {
            loadMyRoom();
        }
        // The cast holds because all three pages are added as CardListFragment2.
        CardListFragment2 fragment = (CardListFragment2) pagerAdapter.getItem(tabLayout.getSelectedTabPosition());
        fragment.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        unregisterUpdateReceiver();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myRoom == null) {
            loadMyRoom();
        }
    }

    @Override
    public void onNetworkChanged(boolean networkAvailable) {
        if (networkAvailable && myRoom == null) {
            loadMyRoom();
        }
    }

    private void registerUpdateReceiver() {

        // Called from initViews, while the fragment is attached, so getContext() has a context to
        // return.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_LOCAL_BROADCAST_UPDATE_USER_INFO");
        broadcastManager.registerReceiver(updateReceiver, intentFilter);
    }

    private void unregisterUpdateReceiver() {
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(updateReceiver);
        }
    }

    // Reloads my room when the broadcast concerns the room shown here
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("ACTION_LOCAL_BROADCAST_UPDATE_USER_INFO".equals(action)) {
                String myRoomId = intent.getStringExtra("roomId");
                // The id is compared against myRoom's id, so a broadcast arriving before the room
                // loads is ignored; onResume loads it later. Example: extra "42" with myRoom id
                // "42" reloads, while a different or missing extra does nothing, because
                // equals(null) is false.
                if (myRoom != null && myRoom.getId() != null && myRoom.getId().equals(myRoomId)) {
                    loadMyRoom();
                }
            }
        }
    };

    private void enterMyRoom() {
        // With no room loaded yet, the tap only starts a load, and the user has to tap again once
        // it arrives.
        if (myRoom == null) {
            loadMyRoom();
            return;
        }
        // When the permission check fails, the room is joined only from onRequestPermissionsResult
        // for request code 22.
        if (RoomEntryHelper.hasAllPermissions(this)) {
            RoomEntryHelper.joinRoom(getActivity(), myRoom.getId(), "", null, myRoom, getType());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The join uses the same arguments as enterMyRoom. Denied permissions only show a short
        // toast.
        if (requestCode == 22) {
            if (RoomEntryHelper.verifyGrantResults(grantResults)) {
                RoomEntryHelper.joinRoom(getActivity(), myRoom.getId(), "", null, myRoom, getType());
            } else {
                ToastUtils.makeText(getContext(), R.string.room_enter_permission_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void loadMyRoom() {
        // A second trigger that arrives while a request is running is dropped, not queued.
        if (requesting) {
            return;
        }
        requesting = true;
        Call<ApiResult<CardRoomInfo>> call = ApiClient.api().myRoom();
        call.enqueue(new ApiCallback<CardRoomInfo>() {
            @Override
            public void onFail(int code, @Nullable String message) {
                // Clearing the flag on failure lets the next resume, network change or tap retry.
                requesting = false;
            }

            @Override
            public void onSuccess(@NonNull ApiResult<CardRoomInfo> result) {
                // When the response has no data, myRoom stays null, the header keeps its previous
                // content, and later triggers retry the load.
                myRoom = result.getData();
                if (myRoom != null) {
                    // The cover shows a placeholder drawable while loading, with corners rounded
                    // to 10dp converted to pixels.
                    ImageLoader.loadPlaceholderRoundedRadius(getContext(), myRoom.getIcon(), myRoomIcon, R.drawable.def_room_cover, DensityUtils.dp2px(10.0F));
                    myRoomNameView.setText(myRoom.getName());
                    // The id is passed as the format argument of the card_room_id string.
                    myRoomIdView.setText(getString(R.string.card_room_id, myRoom.getId()));
                }
                requesting = false;
            }
        });
        addRequest(call);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.enterMyRoom) {
            enterMyRoom();
        } else if (v.getId() == R.id.search) {
            // The search screen opens only while the fragment is attached to an activity.
            if (getActivity() != null) {
                SearchActivity.start(getContext(), 2002);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView instanceof TextView) {
            TextView tabText = (TextView) tabView;
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabText.setTextColor(0xFF222222);
        }

        // Reports a page view using the type of the fragment at the selected position.
        StatEvents.PageBrowseEvents.pageBrowseCurrent(pagerAdapter.getItem(tab.getPosition()).getType());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView instanceof TextView) {
            TextView tabText = (TextView) tabView;
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabText.setTextColor(0xFF999999);
        }
    }

    /**
     * Replaces the view of a tab that setupWithViewPager already created with a styled TextView;
     * it adds no tab. Example: addTab(tab_room_collect, 1, 0) gives tab 1 16dp grey text, because
     * 1 differs from 0.
     */
    private void addTab(int titleRes, int tabPosition, int currentPosition) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        if (tab != null) {
            TextView tabText = new TextView(getContext());
            tabText.setText(titleRes);
            tabText.setGravity(Gravity.BOTTOM);
            tabText.setPadding(DensityUtils.dp2px(10.0F), 0, DensityUtils.dp2px(10.0F), 0);
            // These styles match the ones onTabSelected and onTabUnselected apply, so the first
            // render and later switches look the same.
            if (currentPosition == tabPosition) {
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabText.setTextColor(0xFF222222);
            } else {
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tabText.setTextColor(0xFF999999);
            }
            // The view fills the tab, and with bottom gravity the text sits on the tab's bottom
            // edge, with 10dp of padding on each side.
            tabText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tab.setCustomView(tabText);
        }
    }

}
