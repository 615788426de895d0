/*
 * Ties the fragment's fields to the views in its inflated layout, then releases them. The
 * constructor looks up each required id and fails with an exception if a view is missing or has
 * the wrong type. It also puts debouncing click listeners on the chart and the parent container,
 * both calling parentLayoutClick. unbind nulls the fields and removes the listeners.
 */
package com.quamelia.coreapp.appmodules.home.graphics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.quamelia.coreapp.R;

public class HomeGraphicFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are live; unbind uses it to detect a second call.
     */
    private HomeGraphicFragment target;

    /**
     * These two views are kept so unbind can remove the click listeners set on them.
     */
    private View caloriesChartView;
    private View parentContainerView;

    @UiThread
    public HomeGraphicFragment_ViewBinding(final HomeGraphicFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.calories_chart, "field 'mBarChart' and method 'parentLayoutClick'");
        target.mBarChart = Utils.castView(view, R.id.calories_chart, "field 'mBarChart'", BarChart.class);
        caloriesChartView = view;
        // A DebouncingOnClickListener ignores further clicks until the main thread has run a
        // pending post, so a fast double tap reaches parentLayoutClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.parentLayoutClick();
            }
        });
        target.mTextViewAverage = Utils.findRequiredViewAsType(source, R.id.average_text_view, "field 'mTextViewAverage'", TextView.class);
        target.mTextViewLastWeekCalories = Utils.findRequiredViewAsType(source, R.id.text_view_last_week_calories, "field 'mTextViewLastWeekCalories'", TextView.class);
        target.mTextViewThisWeekCalories = Utils.findRequiredViewAsType(source, R.id.text_view_this_week_calories, "field 'mTextViewThisWeekCalories'", TextView.class);
        target.mTextViewLastWorkout = Utils.findRequiredViewAsType(source, R.id.last_workout_text_view, "field 'mTextViewLastWorkout'", TextView.class);
        view = Utils.findRequiredView(source, R.id.parent_container, "method 'parentLayoutClick'");
        parentContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.parentLayoutClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGraphicFragment target = this.target;
        // Clearing target right after this check makes any later unbind throw instead of repeating
        // the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarChart = null;
        target.mTextViewAverage = null;
        target.mTextViewLastWeekCalories = null;
        target.mTextViewThisWeekCalories = null;
        target.mTextViewLastWorkout = null;

        // The listeners capture the fragment, so removing them stops the views from keeping it
        // reachable.
        caloriesChartView.setOnClickListener(null);
        caloriesChartView = null;
        parentContainerView.setOnClickListener(null);
        parentContainerView = null;
    }
}
