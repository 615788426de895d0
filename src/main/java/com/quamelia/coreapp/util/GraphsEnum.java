/*
 * Gives each of the seven journal graphs a fixed index into the graph row list and the chart
 * config list.
 */
package com.quamelia.coreapp.util;

public enum GraphsEnum {
    TOTAL_CALORIES(0),
    TOTAL_TIME(1),
    AVG_RESISTANCE_LEVEL(2),
    AVG_CALORIE_BURN_PER_MINUTE(3),
    AVG_HEART_RATE(4),
    AVG_RPM(5),
    AVG_POWER(6);

    private final int mIndex;

    private GraphsEnum(int index) {
        mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }
}
