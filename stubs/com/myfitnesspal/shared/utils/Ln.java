// Stand-in for the MyFitnessPal SDK's Ln: debug logging to android.util.Log.
package com.myfitnesspal.shared.utils;

import android.util.Log;

public final class Ln {

    private static final String TAG = "MyFitnessPal";

    private Ln() {
    }

    public static void d(Object message) {
        if (message instanceof Throwable) {
            Log.d(TAG, String.valueOf(message), (Throwable) message);
        } else {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
