/*
 * Pairs a month's start date with an int-keyed SparseArray of workout lists. Both are kept exactly
 * as passed to the constructor and are returned by the getters without copying.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.adapter;

import android.util.SparseArray;

import com.quamelia.coreapp.domain.dto.Workout;

import java.util.List;

import org.joda.time.DateTime;

public class ViewPagerRowItem {

    DateTime monthDateStart;
    SparseArray<List<Workout>> dayNumberAndWorkouts;

    public ViewPagerRowItem(DateTime monthDateStart, SparseArray<List<Workout>> dayNumberAndWorkouts) {
        this.monthDateStart = monthDateStart;
        this.dayNumberAndWorkouts = dayNumberAndWorkouts;
    }

    public DateTime getMonthDateStart() {
        return monthDateStart;
    }

    public SparseArray<List<Workout>> getDayNumberAndWorkouts() {
        return dayNumberAndWorkouts;
    }
}
