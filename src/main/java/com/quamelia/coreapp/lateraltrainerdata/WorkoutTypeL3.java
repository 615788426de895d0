/*
 * Gives each lateral trainer workout program a fixed integer code, returned by toInt; the codes
 * are 1 and 6 through 11.
 */
package com.quamelia.coreapp.lateraltrainerdata;

public enum  WorkoutTypeL3
{
    PROGRAM_X_MODE_INTERVAL(01),
    PROGRAM_TOTAL_BODY(06),
    PROGRAM_STAND_SQUAT(07),
    PROGRAM_DUAL_DIRECTION(8),
    PROGRAM_FAT_BURN(9),
    PROGRAM_CALORIE_GOAL(10),
    PROGRAM_PROGRAM_MANUAL(11);

    private final int mCode;

    WorkoutTypeL3(int code) {
        mCode = code;
    }

    public int toInt() {
        return mCode;
    }
}
