/*
 * Holds activity type identifiers as numeric strings rather than ints, so callers pass them as
 * text.
 */
package com.quamelia.underarmourconnection.services.workouts;

public class ActivityType {

    public static final String GENERIC = "1";

    /**
     * Values are not in numeric order, so look them up by name rather than by position.
     */
    public static final String MACHINE_WORKOUT = "14";
    public static final String TREADMILL_GENERAL = "262";
    public static final String ELLIPTICAL_MACHINE = "211";
    public static final String RECUMBENT_BIKE = "50";
    public static final String BOWFLEX_TREADCLIMBER = "226";

    public static final String STATIONARY_BIKE = "548";
    public static final String CARDIOVASCULAR_CIRCUIT_TRAINING = "542";
}
