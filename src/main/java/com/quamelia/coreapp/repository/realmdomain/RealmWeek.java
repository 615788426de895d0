/*
 * Holds one week's workout summary as a Realm record: totals for calories, time, workouts and
 * resistance, start and end instants, an initial day, the week's workouts and two award flags.
 * Every public getter and setter goes through a realmGet$ or realmSet$ accessor instead of
 * touching a field directly. On a managed RealmObjectProxy subclass, those accessors can be
 * overridden so that reads and writes reach the stored record; on a plain unmanaged instance they
 * simply read and write the fields. Dates are stored as epoch milliseconds and converted to and
 * from Joda DateTime only in the public getters and setters.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmWeekRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.joda.time.DateTime;

public class RealmWeek extends RealmObject implements RealmWeekRealmProxyInterface {

    /**
     * Primary key, so two stored weeks cannot share a value; a new unmanaged instance starts at 0
     * until setUniqueIdentifier is called.
     */
    @PrimaryKey
    private long uniqueIdentifier;
    /**
     * Epoch milliseconds; a week that was never given a start keeps 0 here, which getStartDate
     * turns into the epoch instant rather than null.
     */
    private long startDate;
    private long endDate;
    private int totalCalories;
    private int totalTime;
    private int totalWorkouts;
    private int totalResistance;
    /**
     * Link to another Realm object; Fields.INITIAL_DAY queries through it to its type field.
     */
    private RealmInitialDay initialDay;
    /**
     * Stays null on an unmanaged instance until setWorkouts is called, so callers of getWorkouts
     * must handle null there.
     */
    private RealmList<RealmWorkout> workouts;
    private boolean isAwardedWithMostWorkoutsPerWeek;
    private boolean isAwardedWithThreeOrMoreWorkoutsPerWeek;

    public RealmWeek() {
        // Managed proxies need their Realm context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getUniqueIdentifier() {
        return realmGet$uniqueIdentifier();
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        realmSet$uniqueIdentifier(uniqueIdentifier);
    }

    public int getTotalCalories() {
        return realmGet$totalCalories();
    }

    public void setTotalCalories(int totalCalories) {
        realmSet$totalCalories(totalCalories);
    }

    public int getTotalTime() {
        return realmGet$totalTime();
    }

    public void setTotalTime(int totalTime) {
        realmSet$totalTime(totalTime);
    }

    public int getTotalWorkouts() {
        return realmGet$totalWorkouts();
    }

    public void setTotalWorkouts(int totalWorkouts) {
        realmSet$totalWorkouts(totalWorkouts);
    }

    public int getTotalResistance() {
        return realmGet$totalResistance();
    }

    public void setTotalResistance(int totalResistance) {
        realmSet$totalResistance(totalResistance);
    }

    /**
     * Builds a fresh DateTime on each call in the JVM default time zone; only the instant is
     * stored, so the zone given to setStartDate is not kept.
     */
    public DateTime getStartDate() {
        return new DateTime(realmGet$startDate());
    }

    /**
     * Keeps only date.getMillis(); a null date throws NullPointerException before anything is
     * written.
     */
    public void setStartDate(DateTime date) {
        realmSet$startDate(date.getMillis());
    }

    public DateTime getEndDate() {
        return new DateTime(realmGet$endDate());
    }

    /**
     * Stores the end instant the same way as the start; nothing here checks that it falls after
     * startDate.
     */
    public void setEndDate(DateTime date) {
        realmSet$endDate(date.getMillis());
    }

    /**
     * Hands out the stored list itself, so adding to or removing from it changes this week's
     * workouts directly.
     */
    public RealmList<RealmWorkout> getWorkouts() {
        return realmGet$workouts();
    }

    public void setWorkouts(RealmList<RealmWorkout> workouts) {
        realmSet$workouts(workouts);
    }

    public boolean isAwardedWithMostWorkoutsPerWeek() {
        return realmGet$isAwardedWithMostWorkoutsPerWeek();
    }

    public void setAwardedWithMostWorkoutsPerWeek(boolean awardedWithMostWorkoutsPerWeek) {
        realmSet$isAwardedWithMostWorkoutsPerWeek(awardedWithMostWorkoutsPerWeek);
    }

    public boolean isAwardedWithThreeOrMoreWorkoutsPerWeek() {
        return realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek();
    }

    public void setAwardedWithThreeOrMoreWorkoutsPerWeek(boolean awardedWithThreeOrMoreWorkoutsPerWeek) {
        realmSet$isAwardedWithThreeOrMoreWorkoutsPerWeek(awardedWithThreeOrMoreWorkoutsPerWeek);
    }

    public RealmInitialDay getInitialDay() {
        return realmGet$initialDay();
    }

    public void setInitialDay(RealmInitialDay initialDay) {
        realmSet$initialDay(initialDay);
    }

    /**
     * The realmGet$/realmSet$ accessors below are the only code that touches the fields, which
     * keeps every read and write on the path a managed proxy can intercept.
     */
    @Override
    public long realmGet$endDate() {
        return endDate;
    }

    @Override
    public RealmInitialDay realmGet$initialDay() {
        return initialDay;
    }

    @Override
    public boolean realmGet$isAwardedWithMostWorkoutsPerWeek() {
        return isAwardedWithMostWorkoutsPerWeek;
    }

    @Override
    public boolean realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek() {
        return isAwardedWithThreeOrMoreWorkoutsPerWeek;
    }

    @Override
    public long realmGet$startDate() {
        return startDate;
    }

    @Override
    public int realmGet$totalCalories() {
        return totalCalories;
    }

    @Override
    public int realmGet$totalResistance() {
        return totalResistance;
    }

    @Override
    public int realmGet$totalTime() {
        return totalTime;
    }

    @Override
    public int realmGet$totalWorkouts() {
        return totalWorkouts;
    }

    @Override
    public long realmGet$uniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * Declared with the raw RealmList type to match the proxy interface; getWorkouts returns it as
     * RealmList<RealmWorkout> through an unchecked conversion.
     */
    @Override
    public RealmList realmGet$workouts() {
        return workouts;
    }

    @Override
    public void realmSet$endDate(long endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$initialDay(RealmInitialDay initialDay) {
        this.initialDay = initialDay;
    }

    @Override
    public void realmSet$isAwardedWithMostWorkoutsPerWeek(boolean isAwardedWithMostWorkoutsPerWeek) {
        this.isAwardedWithMostWorkoutsPerWeek = isAwardedWithMostWorkoutsPerWeek;
    }

    @Override
    public void realmSet$isAwardedWithThreeOrMoreWorkoutsPerWeek(boolean isAwardedWithThreeOrMoreWorkoutsPerWeek) {
        this.isAwardedWithThreeOrMoreWorkoutsPerWeek = isAwardedWithThreeOrMoreWorkoutsPerWeek;
    }

    @Override
    public void realmSet$startDate(long startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$totalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    @Override
    public void realmSet$totalResistance(int totalResistance) {
        this.totalResistance = totalResistance;
    }

    @Override
    public void realmSet$totalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    @Override
    public void realmSet$totalWorkouts(int totalWorkouts) {
        this.totalWorkouts = totalWorkouts;
    }

    @Override
    public void realmSet$uniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    @Override
    public void realmSet$workouts(RealmList workouts) {
        this.workouts = workouts;
    }

    /**
     * Field-name strings for building queries, so a renamed field must be renamed here too. The
     * workouts list and the two award flags have no constant. INITIAL_DAY is a dotted path into
     * the linked object rather than a field of this class.
     */
    public class Fields {
        public static final String TOTAL_CALORIES = "totalCalories";
        public static final String TOTAL_TIME = "totalTime";
        public static final String TOTAL_WORKOUTS = "totalWorkouts";
        public static final String TOTAL_RESISTANCE = "totalResistance";
        public static final String START_DATE = "startDate";
        public static final String END_DATE = "endDate";
        public static final String INITIAL_DAY = "initialDay.type";
        public static final String UNIQUE_ID = "uniqueIdentifier";
    }
}
