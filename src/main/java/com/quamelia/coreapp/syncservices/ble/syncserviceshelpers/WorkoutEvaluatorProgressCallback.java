/*
 * Callback reporting evaluation progress as a percentage, plus evaluated and total counts.
 */
package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers;

public interface WorkoutEvaluatorProgressCallback {

    void onProgressUpdate(final int percentage, final int evaluated,
                          final int total);
}
