package com.quamelia.coreapp.bleservices.ble.NLS;

/**
 * Enum to represent if the console is connectable by bluetooth or not.
 * CONSOLE_NOT_CONNECTABLE means the console can not be connected. CONSOLE_CONNECTABLE means console
 * can be connected.
 *
 */
public enum NLSConsoleConnectable {
    UNKNOWN_CONNECTABLE(0),
    CONSOLE_NOT_CONNECTABLE(1),
    CONSOLE_CONNECTABLE(2);

    /**
     * Codes equal the ordinals 0 to 2, with 0 meaning connectability is unknown.
     */
    private int connectStatus;
    NLSConsoleConnectable(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public int getConnectStatus() {
        return connectStatus;
    }
}
