package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An award won by one workout. Workout's awards collection is filled from the "workout" column.
 */
@DatabaseTable(tableName = "award")
public class Award {

    public static final String ID_FIELD_NAME = "id";
    public static final String AWARD_TYPE = "award_type";
    public static final String WORKOUT = "workout";

    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    /**
     * Refreshed on load, so the type's name is there when a workout's awards are iterated.
     */
    @DatabaseField(columnName = AWARD_TYPE, foreign = true, foreignAutoRefresh = true)
    private AwardType mAwardType;

    @DatabaseField(columnName = WORKOUT, foreign = true)
    private Workout mWorkout;

    public Award() {
        //empty constructor for ormlite
    }

    public AwardType getmAwardType() {
        return mAwardType;
    }
}
