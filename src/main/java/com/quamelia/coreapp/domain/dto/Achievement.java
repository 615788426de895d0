/*
 * Plain data holder tying a user to one goal: its GoalType, the target value, the value reached
 * and the date it was reached, plus an InitialDay. It has no logic of its own; callers fill every
 * field through setters, and unset fields stay 0 or null.
 */
package com.quamelia.coreapp.domain.dto;

import org.joda.time.DateTime;

public class Achievement {

    private long uniqueIdentifier;
    private User user;
    /**
     * The field is named type, but its accessors are getGoalType and setGoalType.
     */
    private GoalType type;
    /**
     * goalAchievementValue is the value attained and goalValue the target; nothing here compares
     * them or checks ranges.
     */
    private int goalAchievementValue;
    private int goalValue;
    private DateTime goalAchievementDate;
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

    public GoalType getGoalType() {
        return type;
    }

    public void setGoalType(GoalType goalType) {
        this.type = goalType;
    }

    public int getGoalAchievementValue() {
        return goalAchievementValue;
    }

    public void setGoalAchievementValue(int goalAchievementValue) {
        this.goalAchievementValue = goalAchievementValue;
    }

    public DateTime getGoalAchievementDate() {
        return goalAchievementDate;
    }

    public void setGoalAchievementDate(DateTime goalAchievementDate) {
        this.goalAchievementDate = goalAchievementDate;
    }

    public InitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(InitialDay initialDay) {
        this.initialDay = initialDay;
    }

    public int getGoalValue() {
        return goalValue;
    }

    public void setGoalValue(int goalValue) {
        this.goalValue = goalValue;
    }
}
