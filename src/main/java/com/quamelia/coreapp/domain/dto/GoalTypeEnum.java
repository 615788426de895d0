/*
 * Goal kinds, each with a fixed integer code from 0 to 2 returned by type().
 */
package com.quamelia.coreapp.domain.dto;

public enum GoalTypeEnum {

    TIME_PER_WORKOUT(0), WORKOUTS_PER_WEEK(1), CALORIES_PER_WORKOUT(2);

    int mType;

    GoalTypeEnum(int type) {
        mType = type;
    }

    public int type() {
        return mType;
    }
}
