/*
 * Lists unit names as string constants whose values match their own names, grouped in pairs for
 * elapsed time, distance, energy and speed.
 */
package com.quamelia.underarmourconnection.services.workouts;

/**
 * This class contains a list of workout unit constants.
 */

public class WorkoutUnits {
    /**
     * Each pair gives two alternative units for the same measure, so a caller picks one constant
     * from a pair.
     */
    public static final String ELAPSED_TIME_SECONDS = "ELAPSED_TIME_SECONDS";
    public static final String ELAPSED_TIME_MINUTES = "ELAPSED_TIME_MINUTES";

    public static final String DISTANCE_MILES = "DISTANCE_MILES";
    public static final String DISTANCE_KM = "DISTANCE_KM";

    public static final String METABOLIC_ENERGY_JULES = "METABOLIC_ENERGY_JULES";
    public static final String METABOLIC_ENERGY_CALORIES = "METABOLIC_ENERGY_CALORIES";

    public static final String SPEED_MPH = "SPEED_MPH";
    public static final String SPEED_KPH = "SPEED_KPH";
}
