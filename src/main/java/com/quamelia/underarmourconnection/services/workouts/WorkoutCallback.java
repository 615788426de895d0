/*
 * Receives a workout save's result: the endoMondoId string on success, otherwise an
 * UnderArmourError.
 */
package com.quamelia.underarmourconnection.services.workouts;

import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;

public interface WorkoutCallback {
    public void onWorkoutSaveSuccess(String endoMondoId);
    public void onWorkoutSaveError(UnderArmourError underArmourError);
}
