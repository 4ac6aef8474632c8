/*
 * Shows search results in two swipeable tabs, rooms at index 0 and users at index 1, held in a
 * ViewPager that is linked to a TabLayout with custom tab views. The current keyword is stored
 * here. setKeyword passes it only to the visible page. Switching tabs calls applyKeyword, which
 * gives the keyword to the newly shown page and reloads it from page 0, but only when that page
 * still holds a different keyword. initViews must run before setKeyword or refreshCurrentFragment,
 * because both read viewPager.
 */
package app.cardlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obleza.liveroom.R;

/**
 * 搜索结果
 */
public class SearchResultFragment extends BaseTabFragment {
    public static final String TAG = SearchResultFragment.class.getSimpleName();

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Cached in initViews from the adapter and used later to push keywords and trigger reloads.
     */
    public CardListFragment2 roomFragment;
    public UserSearchFragment userFragment;
    public String keyword;
    public TabPagerAdapter pagerAdapter;

    /**
     * Reloads the visible page from page 0. Index 0 means the room list; any other index is
     * treated as the user list.
     */
    public void refreshCurrentFragment() {
        int curIndex = viewPager.getCurrentItem();
        if (curIndex == 0) {
            roomFragment.refreshAdapter();
            roomFragment.loadPage(0);
        } else {
            userFragment.refreshAdapter();
            userFragment.loadUsers(0);
        }
    }

    /**
     * Puts a custom view on tab pos: title, colour and an underline image. The tab at curIndex
     * gets the accent colour and a visible line; the others get the hint colour and an invisible
     * line. Does nothing if the tab does not exist.
     */
    private void createTabView(int title, int pos, int curIndex) {
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
        if (tab != null) {
            View tabView = getLayoutInflater().inflate(R.layout.fragment_search_result_tab_item, null);
            TextView name = (TextView) tabView.findViewById(R.id.name);
            name.setText(title);
            ImageView line = (ImageView) tabView.findViewById(R.id.line);
            if (curIndex == pos) {
                //选中
                name.setTextColor(getResources().getColor(R.color.colorAccent));
                line.setVisibility(View.VISIBLE);
            } else {
                name.setTextColor(getResources().getColor(R.color.textHint));
                line.setVisibility(View.INVISIBLE);
            }
            tab.setCustomView(tabView);
        }
    }


    /**
     * Relies on the custom view that createTabView set on the tab. It highlights the tab, then
     * brings that page's results up to the stored keyword.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab){
        View tabView = tab.getCustomView();
        TextView name = (TextView) tabView.findViewById(R.id.name);
        name.setTextColor(getResources().getColor(R.color.colorAccent));

        ImageView line = (ImageView) tabView.findViewById(R.id.line);
        line.setVisibility(View.VISIBLE);

        applyKeyword(tab.getPosition());
    }

    /**
     * Reverses the highlight from onTabSelected. It does not reload any results.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab){
        View tabView = tab.getCustomView();
        TextView name = (TextView) tabView.findViewById(R.id.name);
        name.setTextColor(getResources().getColor(R.color.textHint));
        ImageView line = (ImageView) tabView.findViewById(R.id.line);
        line.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initViews(View rootView) {
        viewPager = rootView.findViewById(R.id.viewPager);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // tab 选项卡栏
        pagerAdapter = new TabPagerAdapter(rootView.getContext(), getChildFragmentManager());
        // Adding order fixes the indexes: 0 is CardListFragment2 and 1 is UserSearchFragment,
        // which every position check in this class assumes.
        pagerAdapter.addTab(CardListFragment2.class, BaseCardListFragment.createBundle(type, 3006));
        pagerAdapter.addTab(UserSearchFragment.class, BaseCardListFragment.createBundle(type, 3007));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The limit equals the page count (2), so ViewPager keeps both pages alive and the cached
        // fragment references stay attached.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        // 关联 tablayout
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(this);
        roomFragment = (CardListFragment2) pagerAdapter.getFragment(0);
        userFragment = (UserSearchFragment) pagerAdapter.getFragment(1);
        // Page 0 is current here, so the room tab starts highlighted and the user tab starts
        // greyed.
        createTabView(R.string.search_result_tab_room, 0, viewPager.getCurrentItem());
        createTabView(R.string.search_result_tab_user, 1, viewPager.getCurrentItem());
    }

    /**
     * Only stores the keyword and hands it to the visible page; it does not load anything.
     * refreshCurrentFragment is what reloads that page. The hidden page gets the keyword later
     * through applyKeyword when its tab is selected.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;

        if (viewPager.getCurrentItem() == 0) {
            if (roomFragment != null) {
                roomFragment.setExtra(keyword);
            }
        } else {
            if (userFragment != null) {
                userFragment.setExtra(keyword);
            }
        }
    }

    private void applyKeyword(int pos) {
        // An empty or null keyword leaves both pages untouched.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        if (pos == 0) {
            if (roomFragment != null) {
                // 如果前一个关键字不一样才刷新
                String extra = roomFragment.getExtra();
                // Example: extra "cat" and keyword "cat" means no reload. If extra is null or
                // "dog", the page gets "cat", its adapter is refreshed and page 0 is loaded.
                if (extra == null || !extra.equals(keyword)) {
                    roomFragment.setExtra(keyword);
                    roomFragment.refreshAdapter();
                    roomFragment.loadPage(0);
                }
            }
        } else if (pos == 1) {
            if (userFragment != null) {
                String extra = userFragment.getExtra();
                if (extra == null || !extra.equals(keyword)) {
                    userFragment.setExtra(keyword);
                    userFragment.refreshAdapter();
                    userFragment.loadUsers(0);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }
}
