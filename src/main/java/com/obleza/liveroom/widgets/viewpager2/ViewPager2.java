/*
 * Wraps a RecyclerView that uses a horizontal LinearLayoutManager and a PagerSnapHelper, and
 * tracks one selected position. Selection changes arrive by two paths: setCurrentItem selects at
 * once, and when a scroll goes idle the position of the snapped view is selected. Both paths go
 * through select, which notifies listeners only when the position actually changes. Scrolling,
 * layout and installing a transformer each call transformPages, which hands every attached child's
 * offset from the padded centre to the PageTransformer.
 */
package com.obleza.liveroom.widgets.viewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel's pager: a horizontal RecyclerView (child 0) whose items are the pages and snap
 * to its centre. Unlike androidx's ViewPager2 a page keeps its item size, so several show at once;
 * the caller pads the RecyclerView to centre one.
 */
public class ViewPager2 extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    /** position: the page's offset from the centre in page widths (0 centred, -1 one to the left). */
    public interface PageTransformer {
        void transformPage(@NonNull View page, float position);
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private PageTransformer pageTransformer;
    /**
     * Starts at 0, so a select(0) before any other change returns early and listeners never hear
     * about the first page.
     */
    private int currentItem;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Runs on every scroll frame, so pages are re-transformed continuously while they
                // move.
                transformPages();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // A drag or fling ends on the page the snap helper centred.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Can be null, for example when no child is laid out; then the selection stays
                    // as it was.
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        select(layoutManager.getPosition(snapView));
                    }
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Selects the page at once (listeners hear it now); smooth only changes how it scrolls there. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(item);
        } else {
            // Places the page's left edge at the list's padded start, with no extra offset.
            layoutManager.scrollToPositionWithOffset(item, 0);
        }
        // Selection happens before a smooth scroll finishes; when the scroll settles, the idle
        // callback selects the snapped page, which returns early if it is the same one.
        select(item);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setPageTransformer(PageTransformer transformer) {
        pageTransformer = transformer;
        transformPages();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        transformPages();
    }

    private void select(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        // Iterates over a copy, so a listener can add listeners during the callback without a
        // ConcurrentModificationException.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    private void transformPages() {
        if (pageTransformer == null) {
            return;
        }
        // Centre of the padded content area; for example, width 1000 with padding 300 on each side
        // gives (300 + 1000 - 300) / 2 = 500.
        float center = (recyclerView.getPaddingLeft() + recyclerView.getWidth() - recyclerView.getPaddingRight()) / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View page = recyclerView.getChildAt(i);
            int width = layoutManager.getDecoratedMeasuredWidth(page);
            // Skips children not yet measured, which would otherwise divide by zero below.
            if (width <= 0) {
                continue;
            }
            float pageCenter = (layoutManager.getDecoratedLeft(page) + layoutManager.getDecoratedRight(page)) / 2f;
            // A page 200 wide centred at 700, against a centre of 500, gets (700 - 500) / 200 = 1,
            // one page to the right.
            pageTransformer.transformPage(page, (pageCenter - center) / width);
        }
    }
}
