/*
 * Holds the journal graphs screen state in a ViewModel so it outlives configuration changes. It
 * has two lazily created Boolean LiveData triggers, one timeline position each for week, month and
 * year, and a sparse array of graph row items for each period. It also stores a config-visibility
 * flag and three restore-last-position flags. It runs no logic: callers set the values and read
 * them back.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.SparseArray;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;

public class JournalGraphsViewModel extends ViewModel {

    /**
     * Both triggers stay null until their getter first runs; after that, every getter call returns
     * the same instance, so all observers share it.
     */
    private MutableLiveData<Boolean> mGraphsChangesTrigger;
    private MutableLiveData<Boolean> mGraphsInitialDayChangesTrigger;

    /**
     * Each position starts at -1, a value no ViewPager page index takes, so callers can tell that
     * no position has been stored yet.
     */
    private int WeekTimeLinePosition = -1;
    private int monthTimeLinePosition = -1;
    private int yearTimeLinePosition = -1;

    /**
     * The getters return these arrays themselves, not copies, so callers fill them in place and
     * the contents persist in the ViewModel.
     */
    private SparseArray<GraphRowItemParent> weekSparseItems = new SparseArray<>();
    private SparseArray<GraphRowItemParent> monthSparseItems = new SparseArray<>();
    private SparseArray<GraphRowItemParent> yearSparseItems = new SparseArray<>();

    private boolean graphsConfigVisible;

    /**
     * Three separate per-period flags, all false by default, each set and read through its own
     * accessor pair.
     */
    private boolean restoreLastMonthPosition, restoreLastWeekPosition, restoreLastYearPosition;

    public MutableLiveData<Boolean> getGraphsChangesTrigger() {
        if (mGraphsChangesTrigger == null) mGraphsChangesTrigger = new MutableLiveData<>();
        return mGraphsChangesTrigger;
    }

    public MutableLiveData<Boolean> getGraphsInitialDayChangesTrigger() {
        if (mGraphsInitialDayChangesTrigger == null)
            mGraphsInitialDayChangesTrigger = new MutableLiveData<>();
        return mGraphsInitialDayChangesTrigger;
    }

    public int getWeekTimeLinePosition() {
        return WeekTimeLinePosition;
    }

    public void setWeekTimeLinePosition(int weekTimeLinePosition) {
        WeekTimeLinePosition = weekTimeLinePosition;
    }

    public int getMonthTimeLinePosition() {
        return monthTimeLinePosition;
    }

    public void setMonthTimeLinePosition(int monthTimeLinePosition) {
        this.monthTimeLinePosition = monthTimeLinePosition;
    }

    public int getYearTimeLinePosition() {
        return yearTimeLinePosition;
    }

    public void setYearTimeLinePosition(int yearTimeLinePosition) {
        this.yearTimeLinePosition = yearTimeLinePosition;
    }

    public SparseArray<GraphRowItemParent> getMonthSparseItems() {
        return monthSparseItems;
    }

    public SparseArray<GraphRowItemParent> getWeekSparseItems() {
        return weekSparseItems;
    }

    public SparseArray<GraphRowItemParent> getYearSparseItems() {
        return yearSparseItems;
    }

    public boolean isGraphsConfigVisible() {
        return graphsConfigVisible;
    }

    public void setGraphsConfigVisible(boolean graphsConfigVisible) {
        this.graphsConfigVisible = graphsConfigVisible;
    }

    public boolean isRestoreLastMonthPosition() {
        return restoreLastMonthPosition;
    }

    public void setRestoreLastMonthPosition(boolean restoreLastMonthPosition) {
        this.restoreLastMonthPosition = restoreLastMonthPosition;
    }

    public boolean isRestoreLastWeekPosition() {
        return restoreLastWeekPosition;
    }

    public void setRestoreLastWeekPosition(boolean restoreLastWeekPosition) {
        this.restoreLastWeekPosition = restoreLastWeekPosition;
    }

    public boolean isRestoreLastYearPosition() {
        return restoreLastYearPosition;
    }

    public void setRestoreLastYearPosition(boolean restoreLastYearPosition) {
        this.restoreLastYearPosition = restoreLastYearPosition;
    }

}
