/*
 * Plain mutable goal record with no validation: setters just assign and getters return what was
 * stored. Fields start at Java defaults, so a new Goal has uniqueIdentifier 0, value and
 * accumulatedGoalValue 0, isAchieved false, and null references. A goal that should get an id from
 * the repository therefore needs -1 or lower set explicitly.
 */
package com.quamelia.coreapp.domain.dto;

import org.joda.time.DateTime;

/**
 * A user's goal over one week, for one goal type and one week start day. A uniqueIdentifier of -1
 * or lower asks the repository to assign the next free id when the goal is added.
 */
public class Goal {

    private long uniqueIdentifier;
    private User user;
    private GoalType type;
    /**
     * Joda DateTime values are immutable, so a caller cannot later change the stored start or end
     * through its own reference.
     */
    private DateTime startDate;
    private DateTime endDate;
    private int value;
    private int accumulatedGoalValue;
    /**
     * Stored independently, not computed from value and accumulatedGoalValue; callers must keep it
     * consistent themselves.
     */
    private boolean isAchieved;
    /**
     * The setter stores the given reference without copying it, so later changes made to that
     * InitialDay object show up through this goal.
     */
    private InitialDay initialDay;

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public GoalType getType() {
        return type;
    }

    public void setType(GoalType type) {
        this.type = type;
    }

    public DateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate;
    }

    public DateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getAccumulatedGoalValue() {
        return accumulatedGoalValue;
    }

    public void setAccumulatedGoalValue(int accumulatedGoalValue) {
        this.accumulatedGoalValue = accumulatedGoalValue;
    }

    public boolean isAchieved() {
        return isAchieved;
    }

    /**
     * The setter is named setIsAchieved while the getter is isAchieved, an asymmetric pair to keep
     * in mind when renaming.
     */
    public void setIsAchieved(boolean isAchieved) {
        this.isAchieved = isAchieved;
    }

    public InitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(InitialDay initialDay) {
        this.initialDay = initialDay;
    }
}
