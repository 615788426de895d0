/*
 * Paints the selected day with a red circle when that day has workouts and a light grey circle
 * otherwise. Callers supply the date and the workout flag through the two setters, and the
 * calendar then asks shouldDecorate for each day and decorate for the match. Both setters should
 * therefore be called before the calendar re-runs its decorators, or the old date or colour is
 * shown.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.quamelia.coreapp.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * Decorator que realiza el dibujo de día seleccionado del calendario.
 * Permite pintar de 2 colores distintos:
 * 1. Rojo si contiene un workout
 * 2. Gris claro si no contiene un workout
 */
public class SelectedDayDecorator implements DayViewDecorator {

    private final Drawable withWorkoutsDrawable;
    private final Drawable withoutWorkoutsDrawable;
    private DateTime selectedDate;
    private boolean selectedDateHaveWorkouts;

    public SelectedDayDecorator(Context context) {

        // With a null context both drawables stay null, and decorate then leaves the day's
        // background untouched.
        this.withWorkoutsDrawable = context != null
                ? context.getResources().getDrawable(R.drawable.journal_calendar_red_circle)
                : null;

        this.withoutWorkoutsDrawable = context != null
                ? context.getResources().getDrawable(R.drawable.journal_calendar_ligth_grey_circle)
                : null;
    }

    public void setSelectedDate(DateTime date) {
        // Passing null clears the selection, because shouldDecorate then returns false for every
        // day.
        this.selectedDate = date;
    }

    /**
     * Indica si en la fecha seleccionada hay workouts o no.
     *
     * @param selectedDateHaveWorkouts
     */
    public void setSelectedDateHaveWorkouts(boolean selectedDateHaveWorkouts) {
        this.selectedDateHaveWorkouts = selectedDateHaveWorkouts;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Compares year and day-of-year of the Joda date with the cell's Calendar fields; both
        // numbering schemes start at 1 for the first day of the year, so the values line up
        // directly.
        return selectedDate != null &&
                (day.getCalendar().get(Calendar.DAY_OF_YEAR) == this.selectedDate.getDayOfYear() &&
                        day.getCalendar().get(Calendar.YEAR) == this.selectedDate.getYear());

    }

    @Override
    public void decorate(DayViewFacade view) {
        // Both drawables are required; if either is missing, no background is set at all.
        if (withoutWorkoutsDrawable != null && withWorkoutsDrawable != null) {
            if (selectedDateHaveWorkouts) {
                view.setBackgroundDrawable(withWorkoutsDrawable);
            } else {
                view.setBackgroundDrawable(withoutWorkoutsDrawable);
            }
        }

    }
}
