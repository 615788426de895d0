/*
 * Maps console state codes 0–4 to constants through a static table, and maps only the idle and
 * workout-active states to localized strings.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

import android.content.Context;
import android.util.Log;

import com.quamelia.coreapp.R;

import java.util.HashMap;
import java.util.Map;

public enum NLSConsoleStatus {

    UNKNOWN_STATE(0), IDLE(1), WORKOUT_ACTIVE(2), RESERVED(3), WORKOUT_RESULTS(4);


    // Lookup of status by its numeric value.
    private static Map map = new HashMap();

    static {
        for (NLSConsoleStatus temp : NLSConsoleStatus.values()) {
            map.put(temp.currentStatus, temp);
        }
    }

    private int currentStatus;

    NLSConsoleStatus(int value) {
        // All five declared values fall within 0–4, so none of them reaches the else branch.
        if (value >= 0 && value <= 4) {
            currentStatus = value;

        } else {
            Log.d("CONSOLE DEVICE STATUS", "BAD ENUM VALUE!!");
            currentStatus = 0;
        }
    }

    /**
     * It overloads Enum.valueOf(String); the int is boxed to match the Integer keys, and any code
     * outside 0–4 returns null.
     */
    public static NLSConsoleStatus valueOf(int currentStatus) {
        return (NLSConsoleStatus) map.get(currentStatus);
    }

    public int getStatusVal() {
        return currentStatus;
    }

    /**
     * It compares the raw code with IDLE (1) and WORKOUT_ACTIVE (2), so codes 0, 3 and 4 fall
     * through to the empty result.
     */
    public static String getConsoleStringValue(Context context, int mConsoleStatus) {
        if (mConsoleStatus == NLSConsoleStatus.IDLE.getStatusVal()) {
            return context.getString(R.string.connected_equipment_status_console_idle);
        } else if (mConsoleStatus == NLSConsoleStatus.WORKOUT_ACTIVE.getStatusVal()) {
            return context.getString(R.string.connected_equipment_status_workout_active);
        }
        return ""; // empty string for any other status
    }

}
