package com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/**
 * Linear layout manager whose smooth scrolls go through its own scroller, so each scroll target
 * snaps to the top of the list.
 */
public class MyCustomLayoutManager extends LinearLayoutManager {
    private static final float MILLISECONDS_PER_INCH = 50f;
    private LinearSmoothScroller smoothScroller;

    public MyCustomLayoutManager(Context context) {
        super(context);
        smoothScroller = newSmoothScroller(context);
    }

    private LinearSmoothScroller newSmoothScroller(Context context) {
        return new LinearSmoothScroller(context) {
            //This controls the direction in which smoothScroll looks
            //for your view
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return MyCustomLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Speed follows screen density at 50 ms per inch. For example, at 400 dpi one
                // pixel takes 0.125 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // The target row ends up aligned with the top edge rather than the nearest edge.
                return SNAP_TO_START;
            }
        };
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A running scroller is replaced by a new one, which startSmoothScroll stops without the
        // idle state that recyclerView.stopScroll() would send to the scroll listeners.
        if (smoothScroller.isRunning()) {
            smoothScroller = newSmoothScroller(recyclerView.getContext());
        }
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
