/*
 * Provides empty bodies for all three tab selection callbacks, so subclasses of the base fragment
 * override only the ones they need.
 */
package app.cardlist;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
