/*
 * Maps workout phase codes 0–5 (get ready, work, rest, break, idle, summary) to constants through
 * a static table that is filled once when the class loads.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

import java.util.HashMap;
import java.util.Map;

public enum NLSConsoleWorkoutPhase {

    GET_READY(0), WORK(1), REST(2), BREAK(3), IDLE(4), SUMMARY(5);


    // Lookup of phase by its numeric value.
    private static Map map = new HashMap();

    static {
        for (NLSConsoleWorkoutPhase temp : NLSConsoleWorkoutPhase.values()) {
            map.put(temp.currentPhase, temp);
        }
    }


    private int currentPhase;


    NLSConsoleWorkoutPhase(int value) {
        currentPhase = value;
    }


    /**
     * It returns null for any code outside 0–5, because the map has no entry for it.
     */
    public static NLSConsoleWorkoutPhase valueOf(int currentPhase) {
        return (NLSConsoleWorkoutPhase) map.get(currentPhase);
    }

    public int getCmdVal() {
        return currentPhase;
    }

}
