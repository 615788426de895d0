/*
 * Holds one row of the journal workout list: a workout and three display flags. The list adapter
 * reads these flags to pick a layout with a date, show a bottom divider and highlight the selected
 * row. Every field starts as null or false until it is set.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter;

import com.quamelia.coreapp.domain.dto.Workout;

public class RowItem {

    private Workout workout;
    private boolean showDivider;
    private boolean showDate;
    private boolean isSelected;

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public Workout getWorkout() {
        return workout;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isShowDate() {
        return showDate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
