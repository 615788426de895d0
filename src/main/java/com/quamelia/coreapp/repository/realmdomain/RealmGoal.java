/*
 * Persists a user goal as a Realm object with a long primary key and links to the owning
 * RealmUser, its RealmGoalType and a RealmInitialDay. It also holds start and end instants stored
 * as epoch milliseconds behind Joda DateTime accessors, a target value, an accumulated value and
 * an achieved flag. The Fields class gives string names for queries, and three of them are link
 * paths that reach into the linked objects' own fields.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.joda.time.DateTime;

public class RealmGoal extends RealmObject {

    @PrimaryKey
    private long uniqueIdentifier;
    private RealmUser user;
    private RealmGoalType type;
    /**
     * Epoch milliseconds; the getters and setters convert to and from DateTime in the default
     * zone, and a null DateTime passed to a setter throws NullPointerException.
     */
    private long startDate;
    private long endDate;
    private int value;
    private int accumulatedGoalValue;
    private boolean isAchieved;
    private RealmInitialDay initialDay;

    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public RealmUser getUser() {
        return user;
    }

    public void setUser(RealmUser user) {
        this.user = user;
    }

    public RealmGoalType getType() {
        return type;
    }

    public void setType(RealmGoalType type) {
        this.type = type;
    }

    public DateTime getStartDate() {
        return new DateTime(startDate);
    }

    public void setStartDate(DateTime startDate) {
        this.startDate = startDate.getMillis();
    }

    public DateTime getEndDate() {
        return new DateTime(endDate);
    }

    public void setEndDate(DateTime endDate) {
        this.endDate = endDate.getMillis();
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

    public boolean isIsAchieved() {
        return isAchieved;
    }

    public void setIsAchieved(boolean isAchieved) {
        this.isAchieved = isAchieved;
    }

    public RealmInitialDay getInitialDay() {
        return initialDay;
    }

    public void setInitialDay(RealmInitialDay initialDay) {
        this.initialDay = initialDay;
    }

    /**
     * GOAL_TYPE, INITIAL_DAY and USER are dotted link paths: "type.type" matches goals whose
     * linked RealmGoalType has a given type number, and "user.index" matches on the linked
     * RealmUser's index.
     */
    public class Fields {

        public static final String GOAL_TYPE = "type.type";

        public static final String INITIAL_DAY = "initialDay.type";

        public static final String USER = "user.index";

        public static final String UNIQUE_ID = "uniqueIdentifier";

        public static final String START_DATE = "startDate";

        public static final String END_DATE = "endDate";

        public static final String IS_ACHIEVED = "isAchieved";
    }

}
