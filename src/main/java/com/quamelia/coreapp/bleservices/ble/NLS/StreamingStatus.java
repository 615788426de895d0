/*
 * Enum pairing streaming started and stopped with the integers 0 and 1, which getCmdVal returns.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

public enum StreamingStatus {
    STREAMING_HAS_STARTED(0),
    STREAMING_HAS_STOPPED(1);


    private int statusVal;

    StreamingStatus(int statusVal)
    {
        this.statusVal = statusVal;
    }

    public int getCmdVal()
    {
        return statusVal;
    }
}
