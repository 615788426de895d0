/*
 * Holds one workout's record: identifiers, a date, the owning user, date and time parts reported
 * by the console, totals and averages, interval and body-position times, and status flags, all set
 * and read through plain accessors that neither validate nor derive anything. The class implements
 * Android's Parcelable so a Workout can be passed between components. writeToParcel emits the
 * fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them back
 * in exactly that sequence. The awards list is the only field left out of the parcel.
 */
package com.quamelia.coreapp.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * Value Object class for a workout and its attributes
 */
public class Workout implements Parcelable {

    /**
     * Held as a long, unlike the int record and program ids; it is the first value written to and
     * read from the parcel, so it must stay first on both sides.
     */
    private long uniqueIdentifier;

    /**
     * Both this and finishTime are Joda DateTime values, which are immutable, so handing out the
     * stored reference from a getter lets no caller change the workout's time.
     */
    private DateTime date;
    /**
     * Parceled as a nested Parcelable, so User must itself implement Parcelable for writeToParcel
     * to work.
     */
    private User user;

    private int recordID;

    /**
     * Together with the five fields below, this keeps the console's date and time as separate
     * ints; nothing in this class checks their ranges or combines them into date, so any value a
     * caller sets is kept unchanged.
     */
    private int programID;
    private int dayFromConsole;
    private int monthFromConsole;
    private int yearFromConsole;
    private int secondsFromConsole;
    private int minutesFromConsole;
    private int hoursFromConsole;
    private DateTime finishTime;
    private int elapsedTime;
    private int calories;
    private int avgHeartRate;
    private int avgHeartRateMeasurementTime;
    private int avgResistance;
    /**
     * This flag and dateValid are set only by callers; dateValid is not computed from date or the
     * console fields here. Each is parceled as a single byte.
     */
    private boolean completed;
    private boolean dateValid;
    /**
     * The only double in the class, and it occupies two slots in the parcel layout, one after the
     * first block of averages and one after totalIntervals.
     */
    private double avgCalorieBurnRatePerMinute;
    /**
     * Not written to the parcel, so a Workout rebuilt from a Parcel has null here even when the
     * sender held awards; code that receives a parceled workout must handle a null list.
     */
    private ArrayList<Award> awardsList;
    private int avgLateralWidth;
    private int avgPower;
    private int avgRPM;
    private int deltaTime;
    private int timeInForwardedDirection;
    private int timeInLowerBodyPosition;
    private int timeInReverseDirection;
    private int timeInTotalBodyPosition;
    private int timeInUpperBodyPosition;
    private int totalIntervals;

    private int completedIntervals;
    private int highestBurnRate;
    private int fitnessTestError;
    private int intervalAvgBurnRate;
    private int intervalDone;
    private int maxPower;
    private int maxRpm;
    private int averageIntensity;
    private int afterBurnAchieved;
    private int afterBurnTime;
    private int consoleResetFlag;
    private int maxHeartRate;

    /**
     * Read and written through isIsenabled and setIsenabled rather than the usual bean names, and
     * parceled as the final byte.
     */
    private boolean isEnabled;



    /**
     * Leaves every int at 0, every boolean false and every reference, including awardsList, null
     * until setters are called; the Parcel constructor is the other way to build an instance.
     */
    public Workout() {
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    /**
     * Public string keys for other code; nothing in this class reads them, and their values mix
     * snake_case and camelCase, so the exact literal must be used wherever a key is matched.
     */
    public static final String WORKOUT = "workout";
    public static final String TOTAL_CALORIES = "total_calories";
    public static final String AVG_RESISTANCE = "avg_resistance";
    public static final String AVG_CALORIE_BURN_RATE_PER_MINUTE = "avg_calorie_burn_rate_per_minute";
    public static final String ELAPSED_TIME = "elapsedTime";
    public static final String AVG_POWER = "avgPower";
    public static final String AVG_RPM = "avgRPM";
    public static final String DATE = "date";

    public DateTime getDate() {
        return date;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getRecordId() {
        return recordID;
    }

    public void setRecordId(int recordID) {
        this.recordID = recordID;
    }

    public int getProgramID() {
        return programID;
    }

    public void setProgramID(int programID) {
        this.programID = programID;
    }

    public int getDayFromConsole() {
        return dayFromConsole;
    }

    public void setDayFromConsole(int dayFromConsole) {
        this.dayFromConsole = dayFromConsole;
    }

    public int getMonthFromConsole() {
        return monthFromConsole;
    }

    public void setMonthFromConsole(int monthFromConsole) {
        this.monthFromConsole = monthFromConsole;
    }

    public int getYearFromConsole() {
        return yearFromConsole;
    }

    public void setYearFromConsole(int yearFromConsole) {
        this.yearFromConsole = yearFromConsole;
    }

    public int getSecondsFromConsole() {
        return secondsFromConsole;
    }

    public void setSecondsFromConsole(int secondsFromConsole) {
        this.secondsFromConsole = secondsFromConsole;
    }

    public int getMinutesFromConsole() {
        return minutesFromConsole;
    }

    public void setMinutesFromConsole(int minutesFromConsole) {
        this.minutesFromConsole = minutesFromConsole;
    }

    public int getHoursFromConsole() {
        return hoursFromConsole;
    }

    public void setHoursFromConsole(int hoursFromConsole) {
        this.hoursFromConsole = hoursFromConsole;
    }

    public DateTime getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(DateTime finishTime) {
        this.finishTime = finishTime;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getAvgHeartRateMeasurementTime() {
        return avgHeartRateMeasurementTime;
    }

    public void setAvgHeartRateMeasurementTime(int avgHeartRateMeasurementTime) {
        this.avgHeartRateMeasurementTime = avgHeartRateMeasurementTime;
    }

    public int getAvgResistance() {
        return avgResistance;
    }

    public int getAvgLateralWidth() {
        return avgLateralWidth;
    }

    public int getAvgPower() {
        return avgPower;
    }

    public int getAvgRPM() {
        return avgRPM;
    }

    public int getDeltaTime() {
        return deltaTime;
    }

    public int getTimeInForwardedDirection() {
        return timeInForwardedDirection;
    }

    public int getTimeInLowerBodyPosition() {
        return timeInLowerBodyPosition;
    }

    public int getTimeInReverseDirection() {
        return timeInReverseDirection;
    }

    public int getTimeInTotalBodyPosition() {
        return timeInTotalBodyPosition;
    }

    public int getTimeInUpperBodyPosition() {
        return timeInUpperBodyPosition;
    }

    public int getTotalIntervals() {
        return totalIntervals;
    }


    public void setAvgResistance(int avgResistance) {
        this.avgResistance = avgResistance;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isDateValid() {
        return dateValid;
    }

    public void setDateValid(boolean dateValid) {
        this.dateValid = dateValid;
    }

    public double getAvgCalorieBurnRatePerMinute() {
        return avgCalorieBurnRatePerMinute;
    }

    public void setAvgCalorieBurnRatePerMinute(double avgCalorieBurnRatePerMinute) {
        this.avgCalorieBurnRatePerMinute = avgCalorieBurnRatePerMinute;
    }

    /**
     * Returns the list object this workout holds, so adding to or removing from it changes the
     * workout itself; it is null if never set or after unparceling.
     */
    public ArrayList<Award> getAwardsList() {
        return awardsList;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here.
     */
    public void setAwardsList(ArrayList<Award> awardsList) {
        this.awardsList = awardsList;
    }

    public void setAvgLateralWidth(int avgLateralWidth) {
        this.avgLateralWidth = avgLateralWidth;
    }

    public void setAvgPower(int avgPower) {
        this.avgPower = avgPower;
    }

    public void setAvgRPM(int avgRPM) {
        this.avgRPM = avgRPM;
    }

    public void setDeltaTime(int deltaTime) {
        this.deltaTime = deltaTime;
    }

    public void setTimeInForwardedDirection(int timeInForwardedDirection) {
        this.timeInForwardedDirection = timeInForwardedDirection;
    }

    public void setTimeInLowerBodyPosition(int timeInLowerBodyPosition) {
        this.timeInLowerBodyPosition = timeInLowerBodyPosition;
    }

    public void setTimeInReverseDirection(int timeInReverseDirection) {
        this.timeInReverseDirection = timeInReverseDirection;
    }

    public void setTimeInTotalBodyPosition(int timeInTotalBodyPosition) {
        this.timeInTotalBodyPosition = timeInTotalBodyPosition;
    }

    public void setTimeInUpperBodyPosition(int timeInUpperBodyPosition) {
        this.timeInUpperBodyPosition = timeInUpperBodyPosition;
    }

    public void setTotalIntervals(int totalIntervals) {
        this.totalIntervals = totalIntervals;
    }

    public int getCompletedIntervals() {
        return completedIntervals;
    }

    public void setCompletedIntervals(int completedIntervals) {
        this.completedIntervals = completedIntervals;
    }

    public int getHighestBurnRate() {
        return highestBurnRate;
    }

    public int getFitnessTestError() {
        return fitnessTestError;
    }

    public int getIntervalAvgBurnRate() {
        return intervalAvgBurnRate;
    }

    public int getIntervalDone() {
        return intervalDone;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public int getMaxRpm() {
        return maxRpm;
    }

    public int getAverageIntensity() {
        return averageIntensity;
    }

    public int getAfterBurnAchieved() {
        return afterBurnAchieved;
    }

    public int getAfterBurnTime() {
        return afterBurnTime;
    }

    public int getConsoleResetFlag() {
        return consoleResetFlag;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }


    public void setHighestBurnRate(int highestBurnRate) {
        this.highestBurnRate = highestBurnRate;
    }

    public void setFitnessTestError(int fitnessTestError) {
        this.fitnessTestError = fitnessTestError;
    }

    public void setIntervalAvgBurnRate(int intervalAvgBurnRate) {
        this.intervalAvgBurnRate = intervalAvgBurnRate;
    }

    public void setIntervalDone(int intervalDone) {
        this.intervalDone = intervalDone;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public void setMaxRpm(int maxRpm) {
        this.maxRpm = maxRpm;
    }

    public void setAverageIntensity(int averageIntensity) {
        this.averageIntensity = averageIntensity;
    }

    public void setAfterBurnAchieved(int afterBurnAchieved) {
        this.afterBurnAchieved = afterBurnAchieved;
    }

    public void setAfterBurnTime(int afterBurnTime) {
        this.afterBurnTime = afterBurnTime;
    }

    public void setConsoleResetFlag(int consoleResetFlag) {
        this.consoleResetFlag = consoleResetFlag;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public boolean isIsenabled() {
        return isEnabled;
    }

    public void setIsenabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling a Workout, so the name and
     * the public static final modifiers must stay as they are.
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

    /**
     * Reads values in the same order and with the same types that writeToParcel writes them. A
     * parcel carries no field names, so adding, removing or reordering a field on one side only
     * would shift every later value into the wrong field.
     */
    protected Workout(Parcel in) {
        uniqueIdentifier = in.readLong();
        recordID = in.readInt();
        programID = in.readInt();
        // readSerializable returns Object, so the cast assumes writeToParcel put a DateTime in
        // this slot.
        date = (DateTime) in.readSerializable();
        // The class loader lets the reader instantiate the User class whose name writeParcelable
        // recorded.
        user = in.readParcelable(User.class.getClassLoader());
        dayFromConsole = in.readInt();
        monthFromConsole = in.readInt();
        yearFromConsole = in.readInt();
        secondsFromConsole = in.readInt();
        minutesFromConsole = in.readInt();
        hoursFromConsole = in.readInt();
        finishTime = (DateTime) in.readSerializable();
        elapsedTime = in.readInt();
        calories = in.readInt();
        avgHeartRate = in.readInt();
        avgHeartRateMeasurementTime = in.readInt();
        avgResistance = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        completed = in.readByte() != 0;
        dateValid = in.readByte() != 0;
        avgCalorieBurnRatePerMinute = in.readDouble();
        // Awards are not carried through the parcel
        awardsList = null;
        avgLateralWidth = in.readInt();
        avgPower = in.readInt();
        avgRPM = in.readInt();
        deltaTime = in.readInt();
        timeInForwardedDirection = in.readInt();
        timeInLowerBodyPosition = in.readInt();
        timeInReverseDirection = in.readInt();
        timeInTotalBodyPosition = in.readInt();
        timeInUpperBodyPosition = in.readInt();
        totalIntervals = in.readInt();
        // This second slot holds the same double written after totalIntervals; reading it again
        // keeps the following ints aligned and overwrites the earlier read with the same value.
        avgCalorieBurnRatePerMinute = in.readDouble();
        completedIntervals = in.readInt();
        highestBurnRate = in.readInt();
        fitnessTestError = in.readInt();
        intervalAvgBurnRate = in.readInt();
        intervalDone = in.readInt();
        maxPower = in.readInt();
        maxRpm = in.readInt();
        averageIntensity = in.readInt();
        afterBurnAchieved = in.readInt();
        afterBurnTime = in.readInt();
        consoleResetFlag = in.readInt();
        maxHeartRate = in.readInt();
        isEnabled = in.readByte() != 0;
    }

    /**
     * Returning 0 flags no special contents, such as file descriptors, in this object's parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uniqueIdentifier);
        dest.writeInt(recordID);
        dest.writeInt(programID);
        dest.writeSerializable(date);
        // The user goes in as a nested Parcelable and is read back by readParcelable with User's
        // class loader.
        dest.writeParcelable(user, 1);
        dest.writeInt(dayFromConsole);
        dest.writeInt(monthFromConsole);
        dest.writeInt(yearFromConsole);
        dest.writeInt(secondsFromConsole);
        dest.writeInt(minutesFromConsole);
        dest.writeInt(hoursFromConsole);
        dest.writeSerializable(finishTime);
        dest.writeInt(elapsedTime);
        dest.writeInt(calories);
        dest.writeInt(avgHeartRate);
        dest.writeInt(avgHeartRateMeasurementTime);
        dest.writeInt(avgResistance);
        // Booleans become one byte each, 1 for true and 0 for false, and are matched by the
        // readByte() != 0 checks in the constructor.
        dest.writeByte((byte) (completed ? 1 : 0));
        dest.writeByte((byte) (dateValid ? 1 : 0));
        dest.writeDouble(avgCalorieBurnRatePerMinute);
        dest.writeInt(avgLateralWidth);
        dest.writeInt(avgPower);
        dest.writeInt(avgRPM);
        dest.writeInt(deltaTime);
        dest.writeInt(timeInForwardedDirection);
        dest.writeInt(timeInLowerBodyPosition);
        dest.writeInt(timeInReverseDirection);
        dest.writeInt(timeInTotalBodyPosition);
        dest.writeInt(timeInUpperBodyPosition);
        dest.writeInt(totalIntervals);
        // Writes avgCalorieBurnRatePerMinute a second time; the constructor consumes this slot
        // too, so dropping it from only one side would misread every field from completedIntervals
        // onward.
        dest.writeDouble(avgCalorieBurnRatePerMinute);
        dest.writeInt(completedIntervals);
        dest.writeInt(highestBurnRate);
        dest.writeInt(fitnessTestError);
        dest.writeInt(intervalAvgBurnRate);
        dest.writeInt(intervalDone);
        dest.writeInt(maxPower);
        dest.writeInt(maxRpm);
        dest.writeInt(averageIntensity);
        dest.writeInt(afterBurnAchieved);
        dest.writeInt(afterBurnTime);
        dest.writeInt(consoleResetFlag);
        dest.writeInt(maxHeartRate);
        // The last slot; any field added to the parcel must be appended in the same position in
        // both this method and the Parcel constructor.
        dest.writeByte((byte) (isEnabled ? 1 : 0));
    }


}
