/*
 * Picks which journal calendar row to scroll to for a selected day: the row on that exact day, or
 * else the row whose workout date is nearest to it in whole days.
 */
package com.quamelia.coreapp.util;

import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.RowItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class JournalCalendarHelper {

    /**
     * Both dates are truncated to midnight, so time of day never changes the distance. A same-day
     * row returns at once. Otherwise the earliest row with the smallest distance wins ties, and an
     * empty list returns 0.
     */
    public static int getNearestDayWithAWorkoutPosition(List<RowItem> rows, CalendarDay day) {
        // This is the starting distance to beat. If every workout is 1000 or more days away, no
        // row replaces it and position stays 0.
        int minDateDiff = 1000;
        int position = 0;
        DateTime currentTime = new DateTime(day.getCalendar()).withTime(0, 0, 0, 0);
        DateTime workoutTime;
        int dateDiff;

        for (int i = 0; i < rows.size(); i++) {
            workoutTime = rows.get(i).getWorkout().getDate().withTime(0, 0, 0, 0);
            if (currentTime.isBefore(workoutTime)) {
                dateDiff = Days.daysBetween(currentTime, workoutTime).getDays();
            } else {
                dateDiff = Days.daysBetween(workoutTime, currentTime).getDays();
            }

            if (currentTime.getYear() == workoutTime.getYear()
                    && currentTime.getDayOfYear() == workoutTime.getDayOfYear()) {
                return i;
            }

            if (dateDiff < minDateDiff) {
                minDateDiff = dateDiff;
                position = i;
            }
        }

        return position;
    }

}
