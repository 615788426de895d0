/*
 * Maps a machine id and a program id to the string resource id that names the workout program.
 * getProgramNameId picks the M7 table when machineId is 0 and the M5 table otherwise. Each table
 * compares programId with the toInt() value of its WorkoutType constants, one after another. It
 * falls back to R.string.default_program_name when nothing matches, so the result is always a
 * usable R.string id.
 */
package com.quamelia.coreapp.util;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.maxtrainerdata.WorkoutTypeM5;
import com.quamelia.coreapp.maxtrainerdata.WorkoutTypeM7;

public class GetProgramNameHelper {

    /**
     * The return value is an R.string id, not text, and still has to be resolved through
     * resources. Only machineId chooses the table, so a programId is never looked up in both.
     */
    public static int getProgramNameId(int machineId, int programId) {
        int programNameId;

        // Machine id 0 is the M7, any other id is treated as M5
        if (machineId == 0) {
            programNameId = getM7ProgramName(programId);
        } else {
            programNameId = getM5ProgramName(programId);
        }

        return programNameId;
    }

    /**
     * The first matching branch wins. For example, a programId equal to PROGRAM_MANUAL.toInt()
     * fails eight comparisons before it returns program_m5_manual. Any id that matches no
     * constant, including a negative one, gets the default name.
     */
    private static int getM5ProgramName(int programId) {
        int programNameId;

        if (WorkoutTypeM5.PROGRAM_MAX_INTERVAL.toInt() == programId) {
            programNameId = R.string.program_m5_max_interval;
        } else if (WorkoutTypeM5.PROGRAM_FITNESS_TEST.toInt() == programId) {
            programNameId = R.string.program_m5_fitness_test;
        } else if (WorkoutTypeM5.PROGRAM_SMART_MAX.toInt() == programId) {
            programNameId = R.string.program_m5_smart_max;
        } else if (WorkoutTypeM5.PROGRAM_CALORIE_GOAL.toInt() == programId) {
            programNameId = R.string.program_m5_calorie_goal;
        } else if (WorkoutTypeM5.PROGRAM_STEADY_PACE.toInt() == programId) {
            programNameId = R.string.program_m5_steady_pace;
        } else if (WorkoutTypeM5.PROGRAM_CALORIE_BURN.toInt() == programId) {
            programNameId = R.string.program_m5_calorie_burn;
        } else if (WorkoutTypeM5.PROGRAM_FAT_BURN.toInt() == programId) {
            programNameId = R.string.program_m5_fat_burn;
        } else if (WorkoutTypeM5.PROGRAM_STAIRS.toInt() == programId) {
            programNameId = R.string.program_m5_stairs;
        } else if (WorkoutTypeM5.PROGRAM_MANUAL.toInt() == programId) {
            programNameId = R.string.program_m5_manual;
        } else {
            programNameId = R.string.default_program_name;
        }

        return programNameId;
    }

    /**
     * The M7 table has eleven branches against nine for M5, including the three timed interval
     * programs and the power interval. Fitness test is checked last here. Unmatched ids return the
     * same default resource as the M5 table.
     */
    private static int getM7ProgramName(int programId) {
        int programNameId;

        if (WorkoutTypeM7.PROGRAM_SEVEN_MIN_INTERVAL.toInt() == programId) {
            programNameId = R.string.program_m7_seven_min_interval;
        } else if (WorkoutTypeM7.PROGRAM_FOURTEEN_MIN_INTERVAL.toInt() == programId) {
            programNameId = R.string.program_m7_fourteen_min_interval;
        } else if (WorkoutTypeM7.PROGRAM_TWENTY_ONE_MIN_INTERVAL.toInt() == programId) {
            programNameId = R.string.program_m7_twenty_min_interval;
        } else if (WorkoutTypeM7.PROGRAM_POWER_INTERVAL.toInt() == programId) {
            programNameId = R.string.program_m7_power_interval;
        } else if (WorkoutTypeM7.PROGRAM_CALORIE_GOAL.toInt() == programId) {
            programNameId = R.string.program_m7_calorie_goal;
        } else if (WorkoutTypeM7.PROGRAM_STEADY_PACE.toInt() == programId) {
            programNameId = R.string.program_m7_steady_pace;
        } else if (WorkoutTypeM7.PROGRAM_CALORIE_BURN.toInt() == programId) {
            programNameId = R.string.program_m7_calorie_burn;
        } else if (WorkoutTypeM7.PROGRAM_FAT_BURN.toInt() == programId) {
            programNameId = R.string.program_m7_fat_burn;
        } else if (WorkoutTypeM7.PROGRAM_STAIRS.toInt() == programId) {
            programNameId = R.string.program_m7_stairs;
        } else if (WorkoutTypeM7.PROGRAM_MANUAL.toInt() == programId) {
            programNameId = R.string.program_m7_manual;
        } else if (WorkoutTypeM7.PROGRAM_FITNESS_TEST.toInt() == programId) {
            programNameId = R.string.program_m7_fitness_test;
        } else {
            programNameId = R.string.default_program_name;
        }

        return programNameId;
    }

}
