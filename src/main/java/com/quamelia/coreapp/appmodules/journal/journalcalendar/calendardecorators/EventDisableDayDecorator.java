/*
 * Disables calendar days that fall after the moment this decorator was built, so those days cannot
 * be picked.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

/**
 * Decorator que realiza la acción de deshabilitar los días fuera del rango actual (días futuros).
 *
 */
public class EventDisableDayDecorator implements DayViewDecorator {
    private final Calendar calendarInstance;

    public EventDisableDayDecorator() {
        calendarInstance = Calendar.getInstance();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Strictly later than the constructor's snapshot; the snapshot is never refreshed, so the
        // boundary stays fixed for this instance's whole life.
        return day.getCalendar().after(this.calendarInstance);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setDaysDisabled(true);
    }
}
