/*
 * Enum of four workout record states, each holding an integer from 0 to 3 in declaration order, so
 * getWorkoutRecordStatus returns the same number as the constant's ordinal.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

public enum  WorkoutRecordStates {
    WORKOUT_RECORD_STATE_IDLE(0),
    WORKOUT_RECORD_STATE_CLEAR_NVM(1),
    WORKOUT_RECORD_STATE_RETRIEVING(2),
    WORKOUT_RECORD_STATE_CHECK_NVM(3);

    private int workoutRecordStatus;
    WorkoutRecordStates(int workoutRecordStatus)
    {
        this.workoutRecordStatus = workoutRecordStatus;
    }

    public int getWorkoutRecordStatus()
    {
        return workoutRecordStatus;
    }
}
