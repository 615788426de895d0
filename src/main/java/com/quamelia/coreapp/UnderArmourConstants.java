/*
 * Groups static string constants for a client key, client secret and a workout name.
 */
package com.quamelia.coreapp;

public class UnderArmourConstants
{
    public static final String CLIENT_KEY = "YOUR_CLIENT_KEY";
    public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    public static final String WORKOUT_NAME = "Bowflex MAX Trainer Workout";
}
