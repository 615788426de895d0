package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * A training week of the old app. Nothing is migrated from it; the new app rebuilds its weeks from
 * the workouts.
 */
@DatabaseTable(tableName = "week")
public class Week {

    public static final String ID_FIELD_NAME = "id";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";

    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    @DatabaseField(columnName = START_DATE)
    private DateTime mStartDate;

    @DatabaseField(columnName = END_DATE)
    private DateTime mEndDate;

    public Week() {
        //empty constructor for ormlite
    }
}
