/*
 * Highlights today's cell in the calendar, choosing its drawable once in the constructor: a grey
 * circle with a red ring when today is among the given event dates, and a plain grey circle
 * otherwise. The calendar calls shouldDecorate for each visible day and decorate for the ones that
 * match.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.quamelia.coreapp.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;

/**
 * Decorator que realiza el dibujo del día actual dentro del calendario.
 *
 */
public class CurrentDayDecorator implements DayViewDecorator {

    /**
     * Snapshot of the current moment taken in the constructor; shouldDecorate compares each day
     * against this value rather than the clock at call time.
     */
    private final Calendar calendarInstance;
    private final Drawable drawable;

    public CurrentDayDecorator(Context ctx, Collection<CalendarDay> dates) {
        calendarInstance = Calendar.getInstance();

        // Copied into a set so the single lookup for today relies on CalendarDay equality (year,
        // month, day), ignoring duplicates in the input.
        HashSet<CalendarDay> hashSet = new HashSet<>(dates);

        if (hashSet.contains(CalendarDay.from(calendarInstance))) {

            this.drawable = ctx.getResources().getDrawable(R.drawable.journal_calendar_grey_cricle_red_ring);
        } else {

            this.drawable = ctx.getResources().getDrawable(R.drawable.journal_calendar_grey_cricle);
        }
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matching both year and day-of-year compares calendar dates only, so the hour of either
        // value never affects the result.
        return (calendarInstance.get(Calendar.YEAR) == day.getCalendar().get(Calendar.YEAR) &&
                calendarInstance.get(Calendar.DAY_OF_YEAR) == day.getCalendar().get(Calendar.DAY_OF_YEAR));
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(this.drawable);
    }

}
