package com.quamelia.coreapp.appmodules.journal.journalcalendar.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor.JournalCalendarInteractor;

import org.joda.time.DateTime;

/**
 * State of the journal calendar kept across configuration changes: the shown month, the selected
 * day and workout, the last loaded rows and the measured row heights. Scoped to the activity, so
 * the calendar fragment, its presenter and the workout list adapter share one instance.
 */
public class JournalCalendarViewModel extends ViewModel {

    /**
     * Type of the day the week starts on. The presenter sets it and the fragment observes it.
     */
    public MutableLiveData<Integer> initialDay = new MutableLiveData<>();

    /**
     * Month shown by the calendar. Null until the calendar reports its first month.
     */
    public CalendarDay monthDate;

    /**
     * Unique ids of the previously and currently selected workouts; -1 means none.
     */
    public long oldSelectedUniqueId = -1;
    public long newSelectedUniqueId = -1;

    /**
     * Day selected in the calendar, null when none, and whether that day has workouts.
     */
    public DateTime selectedDate;
    public boolean selectedDateHaveWorkout;

    /**
     * First completely visible position of the workout list, restored when the view comes back.
     */
    public int lastRecyclerViewVisiblePosition;

    /**
     * Measured heights, in pixels, of a workout row and of a workout row with its date header.
     */
    public int recyclerViewRowItemHeight;
    public int recyclerViewRowItemWithDateHeight;

    /**
     * Last interactor answer. Null until the first load finishes.
     */
    public JournalCalendarInteractor.ResponseValue responseValue;
}
