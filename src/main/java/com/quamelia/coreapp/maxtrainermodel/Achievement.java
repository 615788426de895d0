package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.joda.time.DateTime;

/**
 * A training goal the user reached, dated by the workout that reached it.
 */
@DatabaseTable(tableName = "achievement")
public class Achievement {

    public static final String ID_FIELD_NAME = "id";
    public static final String GOAL_TYPE = "goal_type";
    public static final String USER = "user";
    public static final String GOAL_ACHIEVED_VALUE = "goal_achieved_value";
    public static final String GOAL_ACHIEVEMENT_DATE = "goal_achievement_date";

    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    @DatabaseField(columnName = GOAL_TYPE)
    private GoalType mGoalType;

    /**
     * Only the user's id is stored in this column.
     */
    @DatabaseField(columnName = USER, foreign = true)
    private User mUser;

    /**
     * The goal as the user entered it, e.g. "500" calories or a duration string.
     */
    @DatabaseField(columnName = GOAL_ACHIEVED_VALUE)
    private String mGoalAchievedValue;

    @DatabaseField(columnName = GOAL_ACHIEVEMENT_DATE)
    private DateTime mGoalAchievementDate;

    public Achievement() {
        //empty constructor for ormlite
    }

    public void setmGoalType(GoalType mGoalType) {
        this.mGoalType = mGoalType;
    }

    public void setmUser(User mUser) {
        this.mUser = mUser;
    }

    public void setmGoalAchievedValue(String mGoalAchievedValue) {
        this.mGoalAchievedValue = mGoalAchievedValue;
    }

    public void setmGoalAchievementDate(DateTime mGoalAchievementDate) {
        this.mGoalAchievementDate = mGoalAchievementDate;
    }
}
