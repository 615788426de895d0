/*
 * Lists M5 workout programs with integer codes 0 through 8 and turns a raw code into a localized
 * program name. Callers that hold only the int code use the static lookup, which tests each
 * constant's toInt in turn and reads the matching string resource through the given Context.
 */
package com.quamelia.coreapp.maxtrainerdata;

import android.content.Context;

import com.quamelia.coreapp.R;

/**
 * Enum type of workout.
 */

public enum WorkoutTypeM5 {
    PROGRAM_CALORIE_GOAL(0),
    /**
     * Leading-zero literals such as 01 are octal in Java, but 01 to 07 equal their decimal values.
     */
    PROGRAM_CALORIE_BURN(01),
    PROGRAM_FAT_BURN(02),
    PROGRAM_STAIRS(03),
    PROGRAM_SMART_MAX(04),
    PROGRAM_STEADY_PACE(05),
    PROGRAM_FITNESS_TEST(06),
    PROGRAM_MANUAL(07),
    PROGRAM_MAX_INTERVAL(8);


    private final int mCode;

    WorkoutTypeM5(int code) {
        mCode = code;
    }

    public int toInt() {
        return mCode;
    }

    /**
     * Compares the code with each constant in turn; a code no branch matches, such as 7 or 42,
     * falls to the final else and yields the manual program name.
     */
    public static String getWorkoutTypeM5AsString(int workoutTypeM5, Context context){

        if(WorkoutTypeM5.PROGRAM_MAX_INTERVAL.toInt()== workoutTypeM5)
            return context.getString(R.string.program_m5_max_interval);
        else if(WorkoutTypeM5.PROGRAM_FITNESS_TEST.toInt()== workoutTypeM5)
            return context.getString(R.string.program_m5_fitness_test);
        else if(WorkoutTypeM5.PROGRAM_SMART_MAX.toInt() == workoutTypeM5)
            return context.getString(R.string.program_m5_smart_max);
        else if(WorkoutTypeM5.PROGRAM_CALORIE_GOAL.toInt() == workoutTypeM5)
            return context.getString(R.string.program_m5_calorie_goal);
        else if(WorkoutTypeM5.PROGRAM_STEADY_PACE.toInt()== workoutTypeM5)
            return context.getString(R.string.program_m5_steady_pace);
        else if(WorkoutTypeM5.PROGRAM_CALORIE_BURN.toInt() == workoutTypeM5)
            return context.getString(R.string.program_m5_calorie_burn);
        else if(WorkoutTypeM5.PROGRAM_FAT_BURN.toInt() == workoutTypeM5)
            return context.getString(R.string.program_m5_fat_burn);
        else if(WorkoutTypeM5.PROGRAM_STAIRS.toInt() == workoutTypeM5)
            return context.getString(R.string.program_m5_stairs);
        else
            return context.getString(R.string.program_m5_manual);
    }
}
