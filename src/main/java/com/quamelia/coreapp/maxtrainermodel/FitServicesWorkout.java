/*
 * ORMLite entity for one row of fit_services_workout. The public column-name constants are what
 * queries use, as FitServicesSyncDataHelper does when it matches on record id, user number and the
 * six original date fields. Setters exist only for the fields that identify a workout and for its
 * link. The sync flags, the remote ids and mId have getters only, so inside the shown code they
 * get values only when ORMLite loads a row. Rows built by FitServicesSyncDataHelper therefore
 * start with both flags false and both ids null.
 */
package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * One workout's sync state with Google Fit and MyFitnessPal. The record id, console user number and
 * the console's own date and time fields identify the workout even after its row in new_workout is
 * gone (the workout link is then null).
 */
@DatabaseTable(tableName = "fit_services_workout")
public class FitServicesWorkout {

    /**
     * The constant values are the column names themselves, so renaming one changes the column
     * ORMLite expects and an existing table would no longer match.
     */
    public static final String ID_FIELD_NAME = "id";
    public static final String WORKOUT_RECORD_ID = "workout_record_id";
    public static final String WORKOUT_DATE = "workout_date";
    public static final String MAX_TRAINER_USER_NUMBER = "max_trainer_user_number";
    public static final String IS_SYNCED_GOOGLE_FIT = "is_synced_google_fit";
    public static final String IS_SYNCED_MY_FITNESS_PAL = "is_synced_my_fitness_pal";
    public static final String GOOGLE_FIT_ID = "google_fit_id";
    public static final String MY_FITNESS_PAL_ID = "my_fitness_pal_id";
    public static final String ORIGINAL_SECOND = "original_second";
    public static final String ORIGINAL_MINUTE = "original_minute";
    public static final String ORIGINAL_HOUR = "original_hour";
    public static final String ORIGINAL_DAY = "original_day";
    public static final String ORIGINAL_MONTH = "original_month";
    public static final String ORIGINAL_YEAR = "original_year";
    public static final String WORKOUT = "workout";

    /**
     * Filled in by the database on create; it stays 0 on an object that has not been inserted.
     */
    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    /**
     * Not unique on its own: lookups combine it with the user number and the original date fields.
     */
    @DatabaseField(columnName = WORKOUT_RECORD_ID)
    private int mWorkoutRecordId;

    @DatabaseField(columnName = WORKOUT_DATE)
    private DateTime mWorkoutDate;

    /**
     * Part of every lookup, so the same record id stored under two console users gives two
     * separate rows.
     */
    @DatabaseField(columnName = MAX_TRAINER_USER_NUMBER)
    private int mMaxTrainerUserNumber;

    /**
     * Defaults to false and has no setter here, so only a loaded row can carry true.
     */
    @DatabaseField(columnName = IS_SYNCED_GOOGLE_FIT)
    private boolean mIsSyncedWithGoogleFit;

    @DatabaseField(columnName = IS_SYNCED_MY_FITNESS_PAL)
    private boolean mIsSyncedWithMyFitnessPal;

    /**
     * Null until the workout has been sent to that service.
     */
    @DatabaseField(columnName = GOOGLE_FIT_ID)
    private String mGoogleFitId;

    /**
     * Null until the workout has been sent to that service, like the Google Fit id.
     */
    @DatabaseField(columnName = MY_FITNESS_PAL_ID)
    private String mMyFitnessPalId;

    /**
     * The console's time is kept as six separate ints so that a match is a plain equality on
     * integer columns, with no comparison of DateTime values.
     */
    @DatabaseField(columnName = ORIGINAL_SECOND)
    private int mOriginalSecond;

    @DatabaseField(columnName = ORIGINAL_MINUTE)
    private int mOriginalMinute;

    @DatabaseField(columnName = ORIGINAL_HOUR)
    private int mOriginalHour;

    @DatabaseField(columnName = ORIGINAL_DAY)
    private int mOriginalDay;

    @DatabaseField(columnName = ORIGINAL_MONTH)
    private int mOriginalMonth;

    @DatabaseField(columnName = ORIGINAL_YEAR)
    private int mOriginalYear;

    /**
     * Only the workout's id is stored in this column.
     */
    @DatabaseField(columnName = WORKOUT, foreign = true)
    private Workout mWorkout;

    public FitServicesWorkout() {
        //empty constructor for ormlite
    }

    public int getmWorkoutRecordId() {
        return mWorkoutRecordId;
    }

    public DateTime getmWorkoutDate() {
        return mWorkoutDate;
    }

    public int getmMaxTrainerUserNumber() {
        return mMaxTrainerUserNumber;
    }

    /**
     * The getter prefixes follow the field names, so this is ismIsSyncedWithGoogleFit and not
     * isSyncedWithGoogleFit.
     */
    public boolean ismIsSyncedWithGoogleFit() {
        return mIsSyncedWithGoogleFit;
    }

    public boolean ismIsSyncedWithMyFitnessPal() {
        return mIsSyncedWithMyFitnessPal;
    }

    public String getmGoogleFitId() {
        return mGoogleFitId;
    }

    public String getmMyFitnessPalId() {
        return mMyFitnessPalId;
    }

    public int getmOriginalSecond() {
        return mOriginalSecond;
    }

    public int getmOriginalMinute() {
        return mOriginalMinute;
    }

    public int getmOriginalHour() {
        return mOriginalHour;
    }

    public int getmOriginalDay() {
        return mOriginalDay;
    }

    public int getmOriginalMonth() {
        return mOriginalMonth;
    }

    public int getmOriginalYear() {
        return mOriginalYear;
    }

    /**
     * The setters below assign without checks; range or consistency with the workout is up to the
     * caller.
     */
    public void setmWorkoutRecordId(int mWorkoutRecordId) {
        this.mWorkoutRecordId = mWorkoutRecordId;
    }

    public void setmWorkoutDate(DateTime mWorkoutDate) {
        this.mWorkoutDate = mWorkoutDate;
    }

    public void setmMaxTrainerUserNumber(int mMaxTrainerUserNumber) {
        this.mMaxTrainerUserNumber = mMaxTrainerUserNumber;
    }

    public void setmOriginalSecond(int mOriginalSecond) {
        this.mOriginalSecond = mOriginalSecond;
    }

    public void setmOriginalMinute(int mOriginalMinute) {
        this.mOriginalMinute = mOriginalMinute;
    }

    public void setmOriginalHour(int mOriginalHour) {
        this.mOriginalHour = mOriginalHour;
    }

    public void setmOriginalDay(int mOriginalDay) {
        this.mOriginalDay = mOriginalDay;
    }

    public void setmOriginalMonth(int mOriginalMonth) {
        this.mOriginalMonth = mOriginalMonth;
    }

    public void setmOriginalYear(int mOriginalYear) {
        this.mOriginalYear = mOriginalYear;
    }

    /**
     * Used both for new rows and to re-point an existing row at a newly stored workout; the sync
     * flags and remote ids are left as they were.
     */
    public void setmWorkout(Workout mWorkout) {
        this.mWorkout = mWorkout;
    }
}
