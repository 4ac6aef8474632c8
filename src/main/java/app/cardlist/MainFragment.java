/*
 * Builds the main screen from four child pages in a TabPagerAdapter, each given FROM_MAIN and its
 * own type code, and binds them to a TabLayout whose tabs get custom icon-and-label views.
 * Selection callbacks recolor the labels, and reselecting asks the hall list or my-room page to
 * refresh. The fragment watches unread messages from initViews until onDestroyView to drive the
 * message badge, and onResume recomputes the mine tab's dot from the login info.
 */
package app.cardlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;
import com.obleza.liveroom.bean.LoginInfo;
import com.obleza.liveroom.widgets.MViewPager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import app.device.UserSession;
import app.ui.binding.FragmentMainBinding;
import app.ui.binding.FragmentMainTabItemBinding;
import app.ui.binding.FragmentMainTabMessageBinding;
import app.ui.binding.MainTabMineBinding;

/**
 * The main screen's tabs: hall, my room, messages and mine. MViewPager does not swipe, so the tab
 * bar is the only way between pages, and only the current page is resumed.
 */
public class MainFragment extends BaseTabFragment implements ConversationManagerKit.MessageUnreadWatcher {

    /**
     * MainActivity's own type, passed to every page as its "from".
     */
    public static final int FROM_MAIN = 2000;

    /**
     * These positions match the addTab order in initViews; changing one means changing the other.
     */
    public static final int TAB_HALL = 0;
    public static final int TAB_MY_ROOM = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;

    public TabLayout tabLayout;
    public MViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public TextView unreadView;
    public View mineNoticeView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initViews(View rootView) {
        FragmentMainBinding binding = FragmentMainBinding.bind(rootView);
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;

        // Tab order sets the TAB_* indexes used below.
        pagerAdapter = new TabPagerAdapter(rootView.getContext(), getChildFragmentManager());
        // The second argument is each page's type: 2001 hall, 2002 my room, 2006 messages, 2007
        // mine.
        pagerAdapter.addTab(CardListFragment2.class, createBundle(FROM_MAIN, 2001));
        pagerAdapter.addTab(MyRoomFragment.class, createBundle(FROM_MAIN, 2002));
        pagerAdapter.addTab(MessageFragment.class, createBundle(FROM_MAIN, 2006));
        pagerAdapter.addTab(MineFragment.class, createBundle(FROM_MAIN, 2007));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(TAB_HALL);

        // Fixed mode with fill gravity makes the four tabs share the bar's width.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(viewPager);
        // This fragment handles selection for label colour and reselection for refresh.
        tabLayout.addOnTabSelectedListener(this);

        // The custom views must be set after setupWithViewPager, which creates the tabs.
        FragmentMainTabItemBinding hallTab = FragmentMainTabItemBinding.inflate(getLayoutInflater());
        // Message and mine use their own layouts because they carry the unread badge and the
        // notice dot.
        setupTab(TAB_HALL, hallTab.getRoot(), hallTab.icon, hallTab.name, R.drawable.ic_main_tab_hall, R.string.tab_hall);
        FragmentMainTabItemBinding roomTab = FragmentMainTabItemBinding.inflate(getLayoutInflater());
        setupTab(TAB_MY_ROOM, roomTab.getRoot(), roomTab.icon, roomTab.name, R.drawable.ic_main_tab_room, R.string.tab_my_room);
        FragmentMainTabMessageBinding messageTab = FragmentMainTabMessageBinding.inflate(getLayoutInflater());
        setupTab(TAB_MESSAGE, messageTab.getRoot(), messageTab.icon, messageTab.name, R.drawable.ic_main_tab_message, R.string.tab_message);
        MainTabMineBinding mineTab = MainTabMineBinding.inflate(getLayoutInflater());
        setupTab(TAB_MINE, mineTab.getRoot(), mineTab.icon, mineTab.name, R.drawable.ic_main_tab_mine, R.string.tab_mine);

        unreadView = messageTab.msgTotalUnread;
        unreadView.setVisibility(View.GONE);
        mineNoticeView = mineTab.ovalNotice;

        // Each registration here is paired with the removal in onDestroyView.
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    private void setupTab(int position, View tabView, ImageView icon, TextView name, int iconRes, int titleRes) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        icon.setImageResource(iconRes);
        name.setText(titleRes);
        // Only the current item, the hall at setup, starts in the accent colour; the selection
        // callbacks keep colours right afterwards.
        name.setTextColor(getResources().getColor(position == viewPager.getCurrentItem() ? R.color.colorAccent : R.color.textHint));
        tab.setCustomView(tabView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dot follows MineFragment's own dots: a missing phone, default user info or no real
        // name; coming back from those screens resumes this fragment too.
        if (UserSession.getInstance().isLoggedIn()) {
            // When logged out the dot keeps its last visibility.
            LoginInfo info = UserSession.getInstance().getLoginInfo();
            boolean notice = TextUtils.isEmpty(info.getPhoneNumber()) || info.isDefUserInfo()
                    || TextUtils.isEmpty(info.getRealIdcard());
            mineNoticeView.setVisibility(notice ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes, so no count reaches a destroyed badge.
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        super.onDestroyView();
    }

    @Override
    public void updateUnread(int count) {
        unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // A count of 0 hides the badge, 5 shows "5", 150 shows "99+".
        unreadView.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        setTabColor(tab, R.color.colorAccent);
    }

    @Override
    public void onTabUnselected(@NonNull TabLayout.Tab tab) {
        setTabColor(tab, R.color.textHint);
    }

    /**
     * Tapping the current tab again refreshes its list.
     */
    @Override
    public void onTabReselected(@NonNull TabLayout.Tab tab) {
        BaseFragment fragment = pagerAdapter.getFragment(tab.getPosition());
        // A page not yet added has no view to refresh, so nothing happens.
        if (!fragment.isAdded()) {
            return;
        }
        // Messages and mine have no reselect action.
        if (fragment instanceof CardListFragment2) {
            ((CardListFragment2) fragment).autoRefresh();
        } else if (fragment instanceof MyRoomFragment) {
            ((MyRoomFragment) fragment).refreshCurrentTab();
        }
    }

    private void setTabColor(TabLayout.Tab tab, int colorRes) {
        View tabView = tab.getCustomView();
        // Tabs without a custom view are skipped.
        if (tabView != null) {
            TextView name = tabView.findViewById(R.id.name);
            name.setTextColor(getResources().getColor(colorRes));
        }
    }
}
