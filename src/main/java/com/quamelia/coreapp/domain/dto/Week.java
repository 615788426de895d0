/*
 * Holds one week of workout statistics: five integer totals, a start and end DateTime, the list of
 * that week's Workout objects, three award flags and an InitialDay value. The full constructor
 * fills everything except uniqueIdentifier, which only its setter changes; the empty constructor
 * leaves every reference null, every number 0 and every flag false. Nothing here computes the
 * totals or the awards from the workouts, so they stay exactly as given.
 */
package com.quamelia.coreapp.domain.dto;

import java.util.List;

import org.joda.time.DateTime;

public class Week {


    public static final String TOTAL_CALORIES = "total_calories";
    public static final String TOTAL_TIME = "total_time";
    public static final String TOTAL_RESISTANCE = "total_resistance";
    public static final String TOTAL_WORKOUTS = "total_workouts";

    /**
     * Not set by either constructor, so it stays 0 until setUniqueIdentifier is called.
     */
    private long uniqueIdentifier;


    private int totalCalories;
    private int totalTime;
    /**
     * totalPower is the one total with no matching name constant above.
     */
    private int totalPower;
    private int totalWorkouts;
    private int totalResistance;
    private DateTime startDate;
    private DateTime endDate;
    private List<Workout> workouts;
    private boolean isAwardedWithHighestPowerPerWeek;
    private boolean isAwardedWithMostWorkoutsPerWeek;
    private boolean isAwardedWithThreeOrMoreWorkoutsPerWeek;
    private InitialDay initialDay;

    public Week() {
    }

    /**
     * Parameter order differs from field order: the three-or-more award comes before the
     * most-workouts award here, so a caller passing (true, false) in those two slots sets
     * isAwardedWithThreeOrMoreWorkoutsPerWeek true and isAwardedWithMostWorkoutsPerWeek false.
     */
    public Week(int totalCalories,
                int totalTime,
                int totalPower,
                int totalWorkouts,
                int totalResistance,
                DateTime startDate,
                DateTime endDate,
                List<Workout> workouts,
                boolean isAwardedWithHighestPowerPerWeek,
                boolean isAwardedWithThreeOrMoreWorkoutsPerWeek,
                boolean isAwardedWithMostWorkoutsPerWeek,
                InitialDay initialDay) {
        this.totalCalories = totalCalories;
        this.totalTime = totalTime;
        this.totalPower = totalPower;
        this.totalWorkouts = totalWorkouts;
        this.totalResistance = totalResistance;
        // Dates are taken as given; this class never checks that startDate precedes endDate.
        this.startDate = startDate;
        this.endDate = endDate;
        // Keeps the caller's list reference, not a copy, so later changes to that list show up in
        // this Week, and getWorkouts hands out the same list.
        this.workouts = workouts;
        this.isAwardedWithHighestPowerPerWeek = isAwardedWithHighestPowerPerWeek;
        this.isAwardedWithMostWorkoutsPerWeek = isAwardedWithMostWorkoutsPerWeek;
        this.isAwardedWithThreeOrMoreWorkoutsPerWeek = isAwardedWithThreeOrMoreWorkoutsPerWeek;
        this.initialDay = initialDay;
    }

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalPower() {
        return totalPower;
    }

    public void setTotalPower(int totalPower) {
        this.totalPower = totalPower;
    }

    public int getTotalWorkouts() {
        return totalWorkouts;
    }

    public void setTotalWorkouts(int totalWorkouts) {
        this.totalWorkouts = totalWorkouts;
    }

    public int getTotalResistance() {
        return totalResistance;
    }

    public void setTotalResistance(int totalResistance) {
        this.totalResistance = totalResistance;
    }

    public DateTime getStartDate() {
        return this.startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getEndDate() {
        return this.endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public List<Workout> getWorkouts() {
        return workouts;
    }

    public void setWorkouts(List<Workout> workouts) {
        this.workouts = workouts;
    }

    /**
     * Award getters keep the field names; the matching setters below drop the leading "is", as in
     * setAwardedWithMostWorkoutsPerWeek.
     */
    public boolean isAwardedWithMostWorkoutsPerWeek() {
        return isAwardedWithMostWorkoutsPerWeek;
    }

    public boolean isAwardedWithThreeOrMoreWorkoutsPerWeek() {
        return isAwardedWithThreeOrMoreWorkoutsPerWeek;
    }

    public boolean isAwardedWithHighestPowerPerWeek() {
        return isAwardedWithHighestPowerPerWeek;
    }

    public void setAwardedWithMostWorkoutsPerWeek(boolean awardedWithMostWorkoutsPerWeek) {
        this.isAwardedWithMostWorkoutsPerWeek = awardedWithMostWorkoutsPerWeek;
    }

    public void setAwardedWithThreeOrMoreWorkoutsPerWeek(boolean awardedWithThreeOrMoreWorkoutsPerWeek) {
        this.isAwardedWithThreeOrMoreWorkoutsPerWeek = awardedWithThreeOrMoreWorkoutsPerWeek;
    }

    public void setAwardedWithHighestPowerPerWeek(boolean awardedWithHighestPowerPerWeek) {
        this.isAwardedWithHighestPowerPerWeek = awardedWithHighestPowerPerWeek;
    }

    /**
     * Last stored field; set by the full constructor or this setter, and otherwise null.
     */
    public InitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(InitialDay initialDay) {
        this.initialDay = initialDay;
    }
}
