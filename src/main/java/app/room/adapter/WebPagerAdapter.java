/*
 * Pages a fixed list of web views in a ViewPager, with each page's key object being the view
 * itself. instantiateItem adds the stored view to the container and destroyItem removes it. The
 * same view objects are reused as pages scroll in and out.
 */
package app.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.obleza.liveroom.widgets.web.SimpleWebView;

import java.util.ArrayList;
import java.util.List;

public class WebPagerAdapter extends PagerAdapter {
    public final int pageLimit = 2;
    public List<SimpleWebView> pages = new ArrayList<>();
    public Context context;

    public WebPagerAdapter(Context context, List<SimpleWebView> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }
}
