/*
 * ORMLite entity for a weekly goal of the old app; it has getters only, so every field comes from
 * a loaded row. A reader gets the goal kind, its target as stored text, an int total and the
 * goal's start and end dates. Because mGoalValue is a string, the reader must parse it according
 * to the goal type before doing any arithmetic with it.
 */
package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * A weekly goal of the old app, valid from start_date to end_date.
 */
@DatabaseTable(tableName = "training_goal")
public class TrainingGoal {

    public static final String ID_FIELD_NAME = "id";
    public static final String GOAL_TYPE = "goal_type";
    public static final String GOAL_VALUE = "goal_value";
    public static final String ACCUMULATED_GOAL_VALUE = "accumulated_goal_value";
    public static final String START_DATE = "start_date";
    public static final String END_DATE = "end_date";

    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    @DatabaseField(columnName = GOAL_TYPE)
    private GoalType mGoalType;

    /**
     * A number for calorie and workout-count goals, a duration string for time goals.
     */
    @DatabaseField(columnName = GOAL_VALUE)
    private String mGoalValue;

    /**
     * Stored as an int, unlike mGoalValue, so it can be used directly in arithmetic without
     * parsing.
     */
    @DatabaseField(columnName = ACCUMULATED_GOAL_VALUE)
    private int mAccumulatedGoalValue;

    /**
     * Read back by ORMLite as a Joda DateTime; null if the column was empty.
     */
    @DatabaseField(columnName = START_DATE)
    private DateTime mStartDate;

    @DatabaseField(columnName = END_DATE)
    private DateTime mEndDate;

    public TrainingGoal() {
        //empty constructor for ormlite
    }

    public GoalType getmGoalType() {
        return mGoalType;
    }

    /**
     * Returned unparsed; for example "500" for a calorie goal, while a time goal holds a duration
     * string.
     */
    public String getmGoalValue() {
        return mGoalValue;
    }

    public int getmAccumulatedGoalValue() {
        return mAccumulatedGoalValue;
    }

    public DateTime getmStartDate() {
        return mStartDate;
    }

    public DateTime getmEndDate() {
        return mEndDate;
    }
}
