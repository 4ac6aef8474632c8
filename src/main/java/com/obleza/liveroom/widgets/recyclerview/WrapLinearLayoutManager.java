/*
 * A LinearLayoutManager that swallows an IndexOutOfBoundsException thrown during a layout pass.
 * Its constructors only pass their arguments to the superclass, and onLayoutChildren is its single
 * change in behaviour.
 */
package com.obleza.liveroom.widgets.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the superclass throws partway through laying out children, that pass ends early and
        // the exception does not reach RecyclerView or crash the app.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only prints the stack trace; nothing is retried here.
            e.printStackTrace();
        }
    }
}
