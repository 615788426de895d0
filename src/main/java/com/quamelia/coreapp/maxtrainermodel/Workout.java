/*
 * Holds one workout's summary figures as a persisted ORMLite row in the "new_workout" table that
 * can also be passed between Android components as a Parcelable. ORMLite fills the annotated
 * fields through the no-argument constructor, while the Parcel constructor and writeToParcel copy
 * the same scalar fields in one fixed order, which the two must keep in step. Only the ints and
 * the finish time travel through a Parcel; the workout date, the user link and the awards
 * collection do not, so a copy rebuilt from a Parcel has them null. The remaining members are
 * plain getters and setters over the fields.
 */
package com.quamelia.coreapp.maxtrainermodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Collection;

import org.joda.time.DateTime;

/**
 * The table name here is the only place the SQL table is named, so renaming the class does not
 * move the data but changing this string does.
 */
@DatabaseTable(tableName = "new_workout")
public class Workout implements Serializable, Parcelable {

    public static final String ID_FIELD_NAME = "id";

    public static final String RECORD_ID = "record_id";

    public static final String PROGRAM_ID = "program_id";

    public static final String WORKOUT_DATE = "workout_date";

    public static final String FINISH_TIME = "finish_time";

    public static final String ELAPSED_TIME = "elapsed_time";

    public static final String CALORIES = "calories";

    public static final String AVERAGE_HEART_RATE = "average_heart_rate";

    public static final String AVERAGE_HEART_RATE_MEASURED_TIME = "average_heart_rate_measured_time";

    public static final String AVERAGE_CALORIE_BURN_RATE = "average_calorie_burn_rate";

    public static final String FITNESS_TEST_ERROR = "fitness_test_error";

    public static final String HIGHEST_BURN_RATE = "highest_burn_rate";

    /**
     * The stored column name is the string value, not the constant's name, so queries must use
     * this constant rather than a spelled-out name.
     */
    public static final String INTERVAL_AVG_BURN_RATE = "internal_avg_burn_rate";

    public static final String INTERVAL_DONE = "interval_done";

    public static final String AVG_POWER = "avg_power";

    public static final String AVG_RESISTANCE = "avg_resistance";

    public static final String AVG_RPM = "avg_rpm";

    public static final String WORKOUT_COMPLETED = "workout_completed";

    public static final String MAX_HEART_RATE = "max_heart_rate";

    public static final String MAX_POWER = "max_power";

    public static final String MAX_RPM = "max_rpm";

    public static final String AVERAGE_INTENSITY = "average_intensity";

    public static final String AFTER_BURN_ACHIEVED = "after_burn_achieved";

    public static final String AFTER_BURN_TIME = "after_burn_time";

    public static final String DISTANCE = "distance";

    public static final String ORIGINAL_SECOND = "original_second";

    public static final String ORIGINAL_MINUTE = "original_minute";

    public static final String ORIGINAL_HOUR = "original_hour";

    public static final String ORIGINAL_DAY = "original_day";

    public static final String ORIGINAL_MONTH = "original_month";

    public static final String ORIGINAL_YEAR = "original_year";

    public static final String CONSOLE_RESET_FLAG = "console_reset_flag";

    public static final String USER = "user";

    public static final String AWARDS = "awards";

    public static final String WORKOUT = "workout";

    /**
     * The database assigns this value on insert and ORMLite writes it back into the object, so a
     * new Workout has 0 here until it has been created through a DAO.
     */
    @DatabaseField(generatedId = true, columnName = ID_FIELD_NAME)
    private int mId;

    @DatabaseField(columnName = RECORD_ID)
    private int mRecordId;

    @DatabaseField(columnName = PROGRAM_ID)
    private int mProgramId;

    /**
     * Persisted through ORMLite's Joda DateTime support but left out of the Parcel, so it survives
     * a database round trip and not a Parcel round trip.
     */
    @DatabaseField(columnName = WORKOUT_DATE)
    private DateTime mWorkoutDate;

    @DatabaseField(columnName = FINISH_TIME)
    private DateTime mFinishTime;

    @DatabaseField(columnName = ELAPSED_TIME)
    private int mElapsedTime;

    @DatabaseField(columnName = CALORIES)
    private int mCalories;

    @DatabaseField(columnName = AVERAGE_HEART_RATE)
    private int mAvgHeartRate;

    @DatabaseField(columnName = AVERAGE_HEART_RATE_MEASURED_TIME)
    private int mHeartRateMeasuredTime;

    @DatabaseField(columnName = AVERAGE_CALORIE_BURN_RATE)
    private int mAvgCalorieBurnRate;

    @DatabaseField(columnName = FITNESS_TEST_ERROR)
    private int mFitnessTestError;

    @DatabaseField(columnName = HIGHEST_BURN_RATE)
    private int mHighestBurnRate;

    @DatabaseField(columnName = INTERVAL_AVG_BURN_RATE)
    private int mIntervalAvgBurnRate;

    @DatabaseField(columnName = INTERVAL_DONE)
    private int mIntervalDone;

    @DatabaseField(columnName = AVG_POWER)
    private int mAvgPower;

    @DatabaseField(columnName = AVG_RESISTANCE)
    private int mAvgResistance;

    @DatabaseField(columnName = AVG_RPM)
    private int mAvgRPM;

    @DatabaseField(columnName = WORKOUT_COMPLETED)
    private int mWorkoutCompleted;

    @DatabaseField(columnName = MAX_HEART_RATE)
    private int mMaxHeartRate;

    @DatabaseField(columnName = MAX_POWER)
    private int mMaxPower;

    @DatabaseField(columnName = MAX_RPM)
    private int mMaxRPM;

    @DatabaseField(columnName = AVERAGE_INTENSITY)
    private int mAvergeIntensity;

    @DatabaseField(columnName = AFTER_BURN_ACHIEVED)
    private int mAfterBurnAchieved;

    @DatabaseField(columnName = AFTER_BURN_TIME)
    private int mAfterBurnTime;

    /**
     * The second, minute, hour, day, month and year are kept as six separate int columns rather
     * than one date value, and each is copied individually to and from the Parcel.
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

    @DatabaseField(columnName = CONSOLE_RESET_FLAG)
    private int mConsoleResetFlag;

    /**
     * As a foreign field only the User's id is stored in the "user" column; a Workout read from
     * the database holds a User object with just that id filled unless it is refreshed through its
     * own DAO.
     */
    @DatabaseField(columnName = USER, foreign = true)
    private User mUser;

    /**
     * Because eager is false, ORMLite supplies a lazy collection that queries the awards table
     * when iterated, so maxEagerLevel has no effect here; Award must carry a foreign field
     * pointing back to Workout for ORMLite to build this collection.
     */
    @ForeignCollectionField(columnName = AWARDS, eager = false, maxEagerLevel = 3)
    private Collection<Award> mAwards;

    /**
     * ORMLite builds instances through this constructor and then sets fields by reflection, so
     * every field starts at 0 or null until loaded.
     */
    public Workout() {
        //empty constructor for ormlite
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: 29 ints with one long, the
     * finish time, in ninth position; adding or moving a field in only one of the two methods
     * shifts every later value into the wrong field.
     */
    protected Workout(Parcel in) {
        mId = in.readInt();
        mRecordId = in.readInt();
        mProgramId = in.readInt();
        mElapsedTime = in.readInt();
        mCalories = in.readInt();
        mAvgHeartRate = in.readInt();
        mHeartRateMeasuredTime = in.readInt();
        mAvgCalorieBurnRate = in.readInt();
        // The long is epoch milliseconds, so the instant is preserved but the DateTime is rebuilt
        // in the default time zone, not the zone the original carried.
        mFinishTime = new DateTime(in.readLong());
        mFitnessTestError = in.readInt();
        mHighestBurnRate = in.readInt();
        mIntervalAvgBurnRate = in.readInt();
        mIntervalDone = in.readInt();
        mAvgPower = in.readInt();
        mAvgResistance = in.readInt();
        mAvgRPM = in.readInt();
        mWorkoutCompleted = in.readInt();
        mMaxHeartRate = in.readInt();
        mMaxPower = in.readInt();
        mMaxRPM = in.readInt();
        mAvergeIntensity = in.readInt();
        mAfterBurnAchieved = in.readInt();
        mAfterBurnTime = in.readInt();
        mOriginalSecond = in.readInt();
        mOriginalMinute = in.readInt();
        mOriginalHour = in.readInt();
        mOriginalDay = in.readInt();
        mOriginalMonth = in.readInt();
        mOriginalYear = in.readInt();
        mConsoleResetFlag = in.readInt();
        // Awards are not carried in the Parcel, so callers of a parceled copy see null here
        // instead of a collection, and the copy has no DAO connection to reload them lazily.
        mAwards = null;
    }

    @Override
    public int describeContents() {
        // Zero signals that the Parcel carries no file descriptors, which holds because only ints
        // and one long are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract read back by the Parcel constructor; mWorkoutDate
        // and mUser are not written, so they come back null.
        dest.writeInt(mId);
        dest.writeInt(mRecordId);
        dest.writeInt(mProgramId);
        dest.writeInt(mElapsedTime);
        dest.writeInt(mCalories);
        dest.writeInt(mAvgHeartRate);
        dest.writeInt(mHeartRateMeasuredTime);
        dest.writeInt(mAvgCalorieBurnRate);
        // mFinishTime must be set before parceling, since calling getMillis on a null reference
        // throws a NullPointerException and aborts the write.
        dest.writeLong(mFinishTime.getMillis());
        dest.writeInt(mFitnessTestError);
        dest.writeInt(mHighestBurnRate);
        dest.writeInt(mIntervalAvgBurnRate);
        dest.writeInt(mIntervalDone);
        dest.writeInt(mAvgPower);
        dest.writeInt(mAvgResistance);
        dest.writeInt(mAvgRPM);
        dest.writeInt(mWorkoutCompleted);
        dest.writeInt(mMaxHeartRate);
        dest.writeInt(mMaxPower);
        dest.writeInt(mMaxRPM);
        dest.writeInt(mAvergeIntensity);
        dest.writeInt(mAfterBurnAchieved);
        dest.writeInt(mAfterBurnTime);
        dest.writeInt(mOriginalSecond);
        dest.writeInt(mOriginalMinute);
        dest.writeInt(mOriginalHour);
        dest.writeInt(mOriginalDay);
        dest.writeInt(mOriginalMonth);
        dest.writeInt(mOriginalYear);
        dest.writeInt(mConsoleResetFlag);
    }

    /**
     * Android locates this static field by reflection to unparcel Workout objects, so it must stay
     * public, static and named CREATOR; newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<Workout> CREATOR = new Creator<Workout>() {
        @Override
        public Workout createFromParcel(Parcel in) {
            return new Workout(in);
        }

        @Override
        public Workout[] newArray(int size) {
            return new Workout[size];
        }
    };

    public int getmId() {
        return mId;
    }

    public int getmRecordId() {
        return mRecordId;
    }

    public int getmProgramId() {
        return mProgramId;
    }

    /**
     * Null for an object rebuilt from a Parcel, because the workout date is not written there.
     */
    public DateTime getmWorkoutDate() {
        return mWorkoutDate;
    }

    public DateTime getmFinishTime() {
        return mFinishTime;
    }

    public int getmElapsedTime() {
        return mElapsedTime;
    }

    public int getmCalories() {
        return mCalories;
    }

    public int getmAvgHeartRate() {
        return mAvgHeartRate;
    }

    public int getmHeartRateMeasuredTime() {
        return mHeartRateMeasuredTime;
    }

    public int getmAvgCalorieBurnRate() {
        return mAvgCalorieBurnRate;
    }

    public int getmFitnessTestError() {
        return mFitnessTestError;
    }

    public int getmHighestBurnRate() {
        return mHighestBurnRate;
    }

    public int getmIntervalAvgBurnRate() {
        return mIntervalAvgBurnRate;
    }

    public int getmIntervalDone() {
        return mIntervalDone;
    }

    public int getmAvgPower() {
        return mAvgPower;
    }

    public int getmAvgResistance() {
        return mAvgResistance;
    }

    public int getmAvgRPM() {
        return mAvgRPM;
    }

    public int getmWorkoutCompleted() {
        return mWorkoutCompleted;
    }

    public int getmMaxHeartRate() {
        return mMaxHeartRate;
    }

    public int getmMaxPower() {
        return mMaxPower;
    }

    public int getmMaxRPM() {
        return mMaxRPM;
    }

    public int getmAvergeIntensity() {
        return mAvergeIntensity;
    }

    public int getmAfterBurnAchieved() {
        return mAfterBurnAchieved;
    }

    public int getmAfterBurnTime() {
        return mAfterBurnTime;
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
     * For a row loaded by ORMLite this User normally has only its id populated; for a parceled
     * copy it is null.
     */
    public User getmUser() {
        return mUser;
    }

    /**
     * Returns ORMLite's lazy collection for a loaded row, which runs a query on iteration, or null
     * for a parceled copy or a freshly constructed object.
     */
    public Collection<Award> getmAwards() {
        return mAwards;
    }

    /**
     * Changing the id on a loaded object changes which row a later DAO update or delete targets.
     */
    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmRecordId(int mRecordId) {
        this.mRecordId = mRecordId;
    }

    public void setmProgramId(int mProgramId) {
        this.mProgramId = mProgramId;
    }

    public void setmWorkoutDate(DateTime mWorkoutDate) {
        this.mWorkoutDate = mWorkoutDate;
    }

    /**
     * Setting null here is allowed for storage but makes a later writeToParcel call fail.
     */
    public void setmFinishTime(DateTime mFinishTime) {
        this.mFinishTime = mFinishTime;
    }

    public void setmElapsedTime(int mElapsedTime) {
        this.mElapsedTime = mElapsedTime;
    }

    public void setmCalories(int mCalories) {
        this.mCalories = mCalories;
    }

    public void setmAvgHeartRate(int mAvgHeartRate) {
        this.mAvgHeartRate = mAvgHeartRate;
    }

    public void setmHeartRateMeasuredTime(int mHeartRateMeasuredTime) {
        this.mHeartRateMeasuredTime = mHeartRateMeasuredTime;
    }

    public void setmAvgCalorieBurnRate(int mAvgCalorieBurnRate) {
        this.mAvgCalorieBurnRate = mAvgCalorieBurnRate;
    }

    public void setmFitnessTestError(int mFitnessTestError) {
        this.mFitnessTestError = mFitnessTestError;
    }

    public void setmHighestBurnRate(int mHighestBurnRate) {
        this.mHighestBurnRate = mHighestBurnRate;
    }

    public void setmIntervalAvgBurnRate(int mIntervalAvgBurnRate) {
        this.mIntervalAvgBurnRate = mIntervalAvgBurnRate;
    }

    public void setmIntervalDone(int mIntervalDone) {
        this.mIntervalDone = mIntervalDone;
    }

    public void setmAvgPower(int mAvgPower) {
        this.mAvgPower = mAvgPower;
    }

    public void setmAvgResistance(int mAvgResistance) {
        this.mAvgResistance = mAvgResistance;
    }

    public void setmAvgRPM(int mAvgRPM) {
        this.mAvgRPM = mAvgRPM;
    }

    public void setmWorkoutCompleted(int mWorkoutCompleted) {
        this.mWorkoutCompleted = mWorkoutCompleted;
    }

    public void setmMaxHeartRate(int mMaxHeartRate) {
        this.mMaxHeartRate = mMaxHeartRate;
    }

    public void setmMaxPower(int mMaxPower) {
        this.mMaxPower = mMaxPower;
    }

    public void setmMaxRPM(int mMaxRPM) {
        this.mMaxRPM = mMaxRPM;
    }

    public void setmAvergeIntensity(int mAvergeIntensity) {
        this.mAvergeIntensity = mAvergeIntensity;
    }

    public void setmAfterBurnAchieved(int mAfterBurnAchieved) {
        this.mAfterBurnAchieved = mAfterBurnAchieved;
    }

    public void setmAfterBurnTime(int mAfterBurnTime) {
        this.mAfterBurnTime = mAfterBurnTime;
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

    public void setmUser(User mUser) {
        this.mUser = mUser;
    }

    /**
     * Replacing ORMLite's lazy collection with a plain one means later iteration no longer reads
     * from the database.
     */
    public void setmAwards(Collection<Award> mAwards) {
        this.mAwards = mAwards;
    }

    public int getmConsoleResetFlag() {
        return mConsoleResetFlag;
    }

    /**
     * This flag is both a persisted column and the last int written to and read from the Parcel,
     * so any new parceled field must be added after it in both methods together.
     */
    public void setmConsoleResetFlag(int mConsoleResetFlag) {
        this.mConsoleResetFlag = mConsoleResetFlag;
    }

}
