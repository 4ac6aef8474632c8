/*
 * Applies each added ViewPager2 page transformer to every page in insertion order, so a property
 * set by two of them ends with the later one's value.
 */
package app.live.base.widget.transform;

import android.view.View;

import androidx.annotation.NonNull;

import com.obleza.liveroom.widgets.viewpager2.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs several page transformers on each page, in the order they were added.
 */
public class PageTransformerGroup implements ViewPager2.PageTransformer {

    private final List<ViewPager2.PageTransformer> transformers = new ArrayList<>();

    public void addTransformer(ViewPager2.PageTransformer transformer) {
        transformers.add(transformer);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // An empty group leaves pages untouched.
        for (ViewPager2.PageTransformer transformer : transformers) {
            transformer.transformPage(page, position);
        }
    }
}
