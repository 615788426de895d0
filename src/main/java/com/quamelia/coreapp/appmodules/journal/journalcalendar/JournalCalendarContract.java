/*
 * Declares the two sides of the journal calendar screen: the view calls that show workouts,
 * calendar date markers, selection and scrolling, and a single presenter call that loads the
 * workout list.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar;

import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.RowItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.List;

public interface JournalCalendarContract {

    interface View {

        void showEmptyWorkoutsScreen();

        void setCalendarDecoratorDateItems(List<CalendarDay> workoutDateList);

        void renderRowItems(List<RowItem> rowItems, boolean fromCache);

        void changeTextViewNoWorkoutVisibility(int visibility);

        void workoutListAdapterSetSelected();

        void removeSelectionFromCalendar();

        void setCalendarPagingEnabled(boolean isEnabled);

        void makeSmoothScroll(int position);
    }

    interface Presenter {

        void loadWorkoutsList();
    }
}
