package com.quamelia.coreapp.maxtrainermodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The console user this phone was paired with in the old app. Workouts point at it through their
 * "user" column.
 */
@DatabaseTable(tableName = "user")
public class User {

    public static final String ID_FIELD_NAME = "id";
    public static final String USER_MAX_TRAINER_INDEX = "user_max_trainer_index";
    public static final String NUMBER_OF_WORKOUT_RECORDS = "number_of_workout_records";
    public static final String AGE = "age";
    public static final String WEIGHT = "weight";

    @DatabaseField(columnName = ID_FIELD_NAME, generatedId = true)
    private int mId;

    /**
     * User slot on the console, 1 to 4.
     */
    @DatabaseField(columnName = USER_MAX_TRAINER_INDEX)
    private int mUserMaxTrainerIndex;

    @DatabaseField(columnName = NUMBER_OF_WORKOUT_RECORDS)
    private int mNumberOfWorkoutRecords;

    @DatabaseField(columnName = AGE)
    private int mAge;

    @DatabaseField(columnName = WEIGHT)
    private float mWeight;

    public User() {
        //empty constructor for ormlite
    }

    public int getUserMaxTrainerIndex() {
        return mUserMaxTrainerIndex;
    }

    public int getmNumberOfWorkoutRecords() {
        return mNumberOfWorkoutRecords;
    }

    public int getAge() {
        return mAge;
    }

    public float getWeight() {
        return mWeight;
    }
}
