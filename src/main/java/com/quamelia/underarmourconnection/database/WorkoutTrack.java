/*
 * Maps one row of workout_track through ORMLite. Each field is bound to the column named by a
 * constant, and ORMLite builds rows with the no-argument constructor and fills the fields
 * directly. WorkoutService records an upload through the eleven-argument constructor. The getters
 * expose the console record id and the console's date and time fields, while machine type, console
 * user, Under Armour id and sync date are written but have no getters here. WorkoutTrackDaoHelper
 * uses the same constants to order by id and to filter by machine type and console user number.
 */
package com.quamelia.underarmourconnection.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * One workout already uploaded to Under Armour. A workout is known by its console record id and
 * the console's own date and time fields, for one machine type and console user.
 */
@DatabaseTable(tableName = "workout_track")
public class WorkoutTrack {

    /**
     * Column names used both in the annotations below and in WorkoutTrackDaoHelper's queries.
     * Changing a value renames the column, and an existing table only gets the new name when
     * UnderArmourDatabaseHelper's version rises and onUpgrade rebuilds the table.
     */
    public static final String ID_FIELD_NAME = "id";
    public static final String RECORD_ID = "record_id";
    public static final String ORIGINAL_SECOND = "original_second";
    public static final String ORIGINAL_MINUTE = "original_minute";
    public static final String ORIGINAL_HOUR = "original_hour";
    public static final String ORIGINAL_DAY = "original_day";
    public static final String ORIGINAL_MONTH = "original_month";
    public static final String ORIGINAL_YEAR = "original_year";
    public static final String MACHINE_TYPE = "machine_type";
    public static final String CONSOLE_USER_NUMBER = "console_user_number";
    public static final String UNDER_ARMOUR_WORKOUT_ID = "under_armour_workout_id";
    public static final String SYNC_DATE = "sync_date";

    /**
     * With generatedId, the database assigns the key on insert, so the key rises with each save.
     * getLastWorkoutTrack relies on the highest id being the row stored last.
     */
    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int id;

    /**
     * The console's own record number, stored as given. Together with the original_* fields, it
     * identifies a console workout; this row's id does not.
     */
    @DatabaseField(columnName = RECORD_ID)
    private int recordId;

    /**
     * The date and time parts as the console reported them, kept as six separate columns.
     * WorkoutService fills each from an ORIGINAL_* key through optInt, so an absent key stores 0.
     */
    @DatabaseField(columnName = ORIGINAL_SECOND)
    private int originalSecond;

    @DatabaseField(columnName = ORIGINAL_MINUTE)
    private int originalMinute;

    @DatabaseField(columnName = ORIGINAL_HOUR)
    private int originalHour;

    @DatabaseField(columnName = ORIGINAL_DAY)
    private int originalDay;

    @DatabaseField(columnName = ORIGINAL_MONTH)
    private int originalMonth;

    @DatabaseField(columnName = ORIGINAL_YEAR)
    private int originalYear;

    /**
     * Together with consoleUserNumber, this is the filter that getLastWorkoutTrack applies. It is
     * an empty string when the upload lacked MACHINE_TYPE.
     */
    @DatabaseField(columnName = MACHINE_TYPE)
    private String machineType;

    @DatabaseField(columnName = CONSOLE_USER_NUMBER)
    private int consoleUserNumber;

    /**
     * The id Under Armour gave the uploaded workout.
     */
    @DatabaseField(columnName = UNDER_ARMOUR_WORKOUT_ID)
    private String underArmourWorkoutId;

    /**
     * The device time when WorkoutService recorded the upload, not the time the workout started.
     */
    @DatabaseField(columnName = SYNC_DATE)
    private DateTime syncDate;

    public WorkoutTrack() {
        //empty constructor for ormlite
    }

    /**
     * This leaves id at 0 so that create lets the database assign it.
     */
    public WorkoutTrack(int recordId, int originalSecond, int originalMinute, int originalHour,
                        int originalDay, int originalMonth, int originalYear, String machineType,
                        int consoleUserNumber, String underArmourWorkoutId, DateTime syncDate) {
        this.recordId = recordId;
        this.originalSecond = originalSecond;
        this.originalMinute = originalMinute;
        this.originalHour = originalHour;
        this.originalDay = originalDay;
        this.originalMonth = originalMonth;
        this.originalYear = originalYear;
        this.machineType = machineType;
        this.consoleUserNumber = consoleUserNumber;
        this.underArmourWorkoutId = underArmourWorkoutId;
        this.syncDate = syncDate;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getOriginalSecond() {
        return originalSecond;
    }

    public int getOriginalMinute() {
        return originalMinute;
    }

    public int getOriginalHour() {
        return originalHour;
    }

    public int getOriginalDay() {
        return originalDay;
    }

    public int getOriginalMonth() {
        return originalMonth;
    }

    public int getOriginalYear() {
        return originalYear;
    }
}
