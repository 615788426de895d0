/*
 * Marks every day present in the given collection with a red ring drawable, answering the
 * calendar's per-day shouldDecorate question with a set lookup.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.quamelia.coreapp.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Decorator que muestra los días que tienen eventos (workouts) en la vista del calendario.
 *
 */
public class EventDecorator implements DayViewDecorator {

    private Context mContext;
    private HashSet<CalendarDay> dates;

    public EventDecorator(Collection<CalendarDay> dates, Context context) {
        this.mContext = context;
        // Copying into a new HashSet means later changes to the caller's collection do not change
        // which days are decorated.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The drawable is fetched from the context on every decorate call instead of being kept in
        // a field.
        view.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.journal_calendar_red_ring));
    }
}
