/*
 * Persists one workout as a Realm object together with per-user bookkeeping. It holds a long
 * primary key, the owning user's number, a record id and the workout's original date split into
 * six indexed integer parts. It also holds a link to a RealmWorkout and, for each of two external
 * services, a sync flag plus a required id string. The full timestamp is kept separately as epoch
 * milliseconds and exposed through Joda DateTime accessors. The nested Fields class names the
 * stored fields as strings so queries can refer to them by name, and each string must match its
 * field exactly.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import org.joda.time.DateTime;

public class RealmFitServiceWorkout extends RealmObject {

    /**
     * Realm keeps at most one object per key value, and an unset long defaults to 0, so callers
     * must assign distinct identifiers before saving.
     */
    @PrimaryKey
    private long uniqueIdentifier;

    private boolean isSynchronizedWithMFP;

    private boolean isSynchronizedWithNativeFitService;

    /**
     * Indexed fields speed equality queries on them at some cost to write speed and file size.
     */
    @Index
    private int userNumber;

    @Index
    private int workoutRecordId;

    /**
     * These six date-part integers are set only through their own setters and are not computed
     * from workoutDate, so callers fill them separately from the timestamp.
     */
    @Index
    private int workoutOriginalSecond;

    @Index
    private int workoutOriginalMinute;

    @Index
    private int workoutOriginalHour;

    @Index
    private int workoutOriginalDay;

    @Index
    private int workoutOriginalMonth;

    @Index
    private int workoutOriginalYear;

    private RealmWorkout workout;

    @Required
    private String nativeFitServiceId;

    @Required
    private String mfpID;

    /**
     * Epoch milliseconds, because Realm cannot store a Joda DateTime directly; stays 0 until set.
     */
    private long workoutDate;


    /**
     * Rebuilds a DateTime from the stored milliseconds in the JVM default time zone; an unset
     * field yields the epoch instant.
     */
    public DateTime getWorkoutDate() {
        return new DateTime(workoutDate);
    }


    /**
     * Keeps only the instant, because getMillis drops the zone, so a DateTime set in one zone
     * comes back in the default zone at the same instant. A null argument throws
     * NullPointerException.
     */
    public void setWorkoutDate(DateTime workoutDate) {
        this.workoutDate = workoutDate.getMillis();
    }


    public int getWorkoutRecordId() {
        return workoutRecordId;
    }


    public void setWorkoutRecordId(int workoutRecordId) {
        this.workoutRecordId = workoutRecordId;
    }



    public boolean isSynchronizedWithNativeFitService()
    {
        return isSynchronizedWithNativeFitService;
    }

    public void setIsSynchronizedWithNativeFitService(boolean synchronizedWithNativeFitService) {
        this.isSynchronizedWithNativeFitService = synchronizedWithNativeFitService;
    }


    public String getNativeFitServiceId() {
        return nativeFitServiceId;
    }


    public void setNativeFitServiceId(String nativeFitServiceId) {
        this.nativeFitServiceId = nativeFitServiceId;
    }

    public boolean isSynchronizedWithMFP()
    {
        return isSynchronizedWithMFP;
    }
    public void setSynchronizedWithMFP(boolean mfpSync)
    {
        this.isSynchronizedWithMFP = mfpSync;
    }

    public String getMfpID()
    {
        return mfpID;
    }

    public void setMfpID(String mfpId)
    {
        this.mfpID = mfpId;
    }


    public int getUserNumber()
    {
        return userNumber;
    }


    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public int getWorkoutOriginalDay()
    {
        return workoutOriginalDay;
    }

    public void setWorkoutOriginalDay(int workoutOriginalDay)
    {
        this.workoutOriginalDay = workoutOriginalDay;
    }

    public int getWorkoutOriginalHour()
    {
        return workoutOriginalHour;
    }

    public void setWorkoutOriginalHour(int workoutOriginalHour)
    {
        this.workoutOriginalHour = workoutOriginalHour;
    }


    public int getWorkoutOriginalMinute()
    {
        return workoutOriginalMinute;
    }


    public void setWorkoutOriginalMinute(int workoutOriginalMinute)
    {
        this.workoutOriginalMinute = workoutOriginalMinute;
    }

    public int getWorkoutOriginalMonth()
    {
        return workoutOriginalMonth;
    }

    public void setWorkoutOriginalMonth(int workoutOriginalMonth)
    {
        this.workoutOriginalMonth = workoutOriginalMonth;
    }


    public int getWorkoutOrignalYear()
    {
        return workoutOriginalYear;
    }


    public void setWorkoutOrignalYear(int workoutOriginalYear)
    {
        this.workoutOriginalYear = workoutOriginalYear;
    }

    public RealmWorkout getWorkout()
    {
        return workout;
    }


    public void setWorkout(RealmWorkout workout)
    {
        this.workout = workout;
    }

    /**
     * The accessor names differ from the field name, but queries still use the field name held in
     * WORKOUT_ORIGINAL_SECOND.
     */
    public int getOriginalSecond()
    {
        return workoutOriginalSecond;
    }

    public void setOriginalSecond(int originalSecond)
    {
        this.workoutOriginalSecond = originalSecond;
    }

    public long getUniqueIdentifier()
    {
        return uniqueIdentifier;
    }


    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    /**
     * String names of the persisted fields; IS_SYNCHRONIZED_WITH_GOOGLE_FIT holds the name of the
     * native fit-service sync flag. Renaming a field without updating its string here breaks any
     * query that uses the string.
     */
    public static class Fields
    {
        public static final String USER_NUMBER = "userNumber";
        public static final String IS_SYNCHRONIZED_WITH_MFP = "isSynchronizedWithMFP";
        public static final String IS_SYNCHRONIZED_WITH_GOOGLE_FIT =  "isSynchronizedWithNativeFitService";
        public static final String UNIQUE_ID = "uniqueIdentifier";
        public static final String WORKOUT = "workout";
        public static final String WORKOUT_RECORD_ID = "workoutRecordId";
        public static final String WORKOUT_ORIGINAL_SECOND ="workoutOriginalSecond";
        public static final String WORKOUT_ORIGINAL_MINUTE = "workoutOriginalMinute";
        public static final String WORKOUT_ORIGINAL_HOUR = "workoutOriginalHour";
        public static final String WORKOUT_ORIGINAL_DAY = "workoutOriginalDay";
        public static final String WORKOUT_ORIGINAL_MONTH = "workoutOriginalMonth";
        public static final String WORKOUT_ORIGINAL_YEAR = "workoutOriginalYear";
        public static final String WORKOUT_DATE = "workoutDate";
    }
}
