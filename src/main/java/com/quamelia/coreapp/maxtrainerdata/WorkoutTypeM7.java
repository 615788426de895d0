/*
 * Lists M7 workout programs, whose codes are not contiguous (1, 4, 11, 14, 24 and 31 to 36), and
 * maps a raw code to a localized program name. The static lookup compares the code with each
 * constant's toInt and reads the matching string resource through the supplied Context, so a null
 * Context fails with a NullPointerException.
 */
package com.quamelia.coreapp.maxtrainerdata;

import android.content.Context;

import com.quamelia.coreapp.R;

/**
 * Enum type of workout.
 */
public enum WorkoutTypeM7 {
    PROGRAM_SEVEN_MIN_INTERVAL(31),
    PROGRAM_FOURTEEN_MIN_INTERVAL(32),
    PROGRAM_TWENTY_ONE_MIN_INTERVAL(33),
    PROGRAM_POWER_INTERVAL(34),
    PROGRAM_CALORIE_GOAL(4),
    PROGRAM_STEADY_PACE(35),
    PROGRAM_CALORIE_BURN(14),
    PROGRAM_FAT_BURN(11),
    PROGRAM_STAIRS(36),
    PROGRAM_MANUAL(1),
    PROGRAM_FITNESS_TEST(24);

    private final int mCode;

    WorkoutTypeM7(int code) {
        mCode = code;
    }

    public int toInt() {
        return mCode;
    }

    /**
     * Manual (1) is tested explicitly, so the final else covers both the fitness test code 24 and
     * every unmatched value: for example, 99 or 0 returns the fitness test name rather than an
     * error.
     */
    public static String getWorkoutTypeM7AsString(int workoutTypeM7, Context context){
        // The codes are all distinct, so the order of these checks does not change the result.
        if(WorkoutTypeM7.PROGRAM_SEVEN_MIN_INTERVAL.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_seven_min_interval);
        else if(WorkoutTypeM7.PROGRAM_FOURTEEN_MIN_INTERVAL.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_fourteen_min_interval);
        else if(WorkoutTypeM7.PROGRAM_TWENTY_ONE_MIN_INTERVAL.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_twenty_min_interval);
        else if(WorkoutTypeM7.PROGRAM_POWER_INTERVAL.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_power_interval);
        else if(WorkoutTypeM7.PROGRAM_CALORIE_GOAL.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_calorie_goal);
        else if(WorkoutTypeM7.PROGRAM_STEADY_PACE.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_steady_pace);
        else if(WorkoutTypeM7.PROGRAM_CALORIE_BURN.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_calorie_burn);
        else if(WorkoutTypeM7.PROGRAM_FAT_BURN.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_fat_burn);
        else if(WorkoutTypeM7.PROGRAM_STAIRS.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_stairs);
        else if(WorkoutTypeM7.PROGRAM_MANUAL.toInt() == workoutTypeM7)
            return context.getString(R.string.program_m7_manual);
        else
            return context.getString(R.string.program_m7_fitness_test);
    }
}
