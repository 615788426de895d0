/*
 * Applies one selection drawable, loaded once in the constructor, to every day of the calendar as
 * the look used when a day is selected.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.quamelia.coreapp.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Decorator que pinta la selección de un día en el calendario.
 *
 */
public class SelectionDecorator implements DayViewDecorator {

    private final Drawable drawable;

    public SelectionDecorator(Context context) {
        // The context is dereferenced directly here, so it must not be null.
        drawable = context.getResources().getDrawable(R.drawable.journal_calendar_selection_selector);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Returning true for every day makes the selector apply across the whole month view.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
