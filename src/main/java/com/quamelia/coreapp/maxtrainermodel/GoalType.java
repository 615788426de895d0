package com.quamelia.coreapp.maxtrainermodel;

/**
 * Three goal kinds: calories or time per workout, and workouts per week.
 */
public enum GoalType {
    CALORIES_PER_WORKOUT,
    TIME_PER_WORKOUT,
    WORKOUTS_PER_WEEK
}
