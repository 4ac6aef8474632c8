/*
 * Pager adapter over a list of tab entries, each holding a fragment class, its arguments, an
 * optional title and the fragment instance built for it. The constructor installs the
 * BaseFragment-only factory on the manager, so fragments the pager creates and fragments the
 * manager restores are both built through it. getItem builds a page lazily from its entry.
 * instantiateItem and destroyItem keep each entry's cached instance in step with what the pager
 * holds. Tabs are positional: insertTab shifts later entries, and every position lookup indexes
 * the list directly.
 */
package app.cardlist;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private FragmentFactory factory;
    private ArrayList<TabInfo2> pages = new ArrayList<>();

    /**
     * One tab: the class and Bundle used to build its fragment, the title the pager shows, and the
     * instance currently cached for it.
     */
    public static class TabInfo2 {

        Class<? extends BaseFragment> fragmentClass;
        Bundle args;
        BaseFragment fragment;
        String title;

        TabInfo2(Class<? extends BaseFragment> fragmentClass, Bundle args) {
            this.fragmentClass = fragmentClass;
            this.args = args;
        }

        TabInfo2(Class<? extends BaseFragment> fragmentClass, Bundle args, String title) {
            this.fragmentClass = fragmentClass;
            this.args = args;
            this.title = title;
        }
    }

    public TabPagerAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager) {
        // With this behaviour only the current page reaches onResume, which is what calls
        // BaseFragment.onVisible.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.factory = new FragmentFactory();
        this.context = context;
        // The manager uses this factory when it recreates fragments from saved state, so those are
        // also checked to be BaseFragment subclasses.
        fragmentManager.setFragmentFactory(this.factory);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        // A fragment restored from saved state never passes through getItem, so keep it here too.
        pages.get(position).fragment = (BaseFragment) object;
        return object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        // Dropping the cached fragment makes getItem(position) build a new instance with the same args
        // next time.
        pages.get(position).fragment = null;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Null for tabs added through addTab or insertTab.
        return pages.get(position).title;
    }

    public void addTab(Class<? extends BaseFragment> fragmentClass, Bundle args) {
        TabInfo2 info = new TabInfo2(fragmentClass, args);
        pages.add(info);
    }

    public void addTabWithTitle(Class<? extends BaseFragment> fragmentClass, Bundle args, String title) {
        TabInfo2 info = new TabInfo2(fragmentClass, args, title);
        pages.add(info);
    }

    public void insertTab(Class<? extends BaseFragment> fragmentClass, Bundle args, int index) {
        TabInfo2 info = new TabInfo2(fragmentClass, args);
        // index must be from 0 to the tab count, or ArrayList throws IndexOutOfBoundsException;
        // tabs at and after index move up by one.
        pages.add(index, info);
    }

    @NonNull
    @Override
    public BaseFragment getItem(int position) {
        TabInfo2 tabInfo = pages.get(position);
        BaseFragment fragment = tabInfo.fragment;
        if (fragment == null) {
            // The factory throws Fragment.InstantiationException when the class is not a
            // BaseFragment subclass.
            fragment = factory.instantiate(context.getClassLoader(), tabInfo.fragmentClass.getName());
            fragment.setArguments(tabInfo.args);
            tabInfo.fragment = fragment;
        }
        return fragment;
    }

    /**
     * The fragment shown (or to be shown) at position, the same instance getItem returns.
     */
    public BaseFragment getFragment(int position) {
        // Builds and caches a new instance when none is cached, just as getItem does.
        return getItem(position);
    }
}
