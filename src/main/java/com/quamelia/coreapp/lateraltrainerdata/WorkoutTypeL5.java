/*
 * Gives workout programs integer codes 2 through 11, returned by toInt; a shared program can carry
 * another code here, as X mode interval is 2 versus 1 in WorkoutTypeL3.
 */
package com.quamelia.coreapp.lateraltrainerdata;

public enum WorkoutTypeL5
{
    PROGRAM_X_MODE_INTERVAL(2),
    PROGRAM_LATERAL_STRIND_INTERVAL(3),
    PROGRAM_THIGH_TONER_INTERVAL(4),
    PROGRAM_QUAD_POWER_INTERVAL(5),
    PROGRAM_TOTAL_BODY(06),
    PROGRAM_STAND_SQUAT(07),
    PROGRAM_DUAL_DIRECTION(8),
    PROGRAM_FAT_BURN(9),
    PROGRAM_CALORIE_GOAL(10),
    PROGRAM_PROGRAM_MANUAL(11);

    private final int mCode;

    WorkoutTypeL5(int code) {
        mCode = code;
    }

    public int toInt() {
        return mCode;
    }
}
