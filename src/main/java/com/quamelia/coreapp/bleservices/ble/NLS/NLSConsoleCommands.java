/*
 * Enum of console commands, each holding an int code returned by getCmdVal; the codes rise in
 * declaration order from 0x0B to 0x21.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

/**
 * This enum,has listed all the device commands.
 */
public enum NLSConsoleCommands {
    REQUEST_BLE_ACCESS(0x0B),
    GIVEUP_BLE_ACCESS(0x0C),
    GET_STATUS(0x0D),
    SET_DATE_TIME(0x11),
    CLEAR_NVM_FLAGS(0x12),
    GET_PRODUCT_DATA(0x15),
    GET_SYSTEM_DATA(0x17),
    GET_USER_DATA(0x18),
    GET_WORKOUT_DATA(0x19),
    STOP_WORKOUT_STREAMING(0x1e),
    START_WORKOUT_STREAMING(0x1f),
    GET_POWER_DATA(0x21);

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private int cmdVal;
    NLSConsoleCommands(int cmd) {
        cmdVal = cmd;
    }

    public int getCmdVal() {
        return cmdVal;
    }
}
