/*
 * Plain int constants for reading console status and acknowledgement bytes: byte offsets, bit
 * masks, a shift and state codes, with no logic of their own.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

/**
 * * This class will be used for the parsing the information for console status.
 */
public class MaxM5BConstants {
    /**
     * Evaluates to 5000.
     */
    public static final int WORKOUT_WATCHDOG_TIME = (5* 1000);
    public static final int M5B_CONSOLE_CONNECTABLE_LOCATION = 7;
    public static final int M5B_CONSOLE_STATUS_BYTE_LOCATION = 6;
    /**
     * 0x80 keeps only the top bit of a byte, while the 0xf0 state mask keeps the upper four bits;
     * for example 0xA3 & 0x80 gives 0x80.
     */
    public static final int M5B_CONSOLE_CONNECTABLE_MASK = 0x80;
    public static final int M5B_CONSOLE_STATE_MASK = 0xf0;
    public static final int M5B_USER_NUMBER_MASK = 0x03;
    public static final int M5B_SEQUENCE_ID_SHIFT = 4;

    public static final int CONSOLE_STATUS_IDLE = 0x00;
    public static final int CONSOLE_STATUS_WORKOUT_ACTIVE = 0x01;
    public static final int CONSOLE_STATUS_WORKOUT_PAUSED = 0x02;
    public static final int CONSOLE_STATUS_WORKOUT_RESULTS = 0x03;

    public static final int M5B_ACK_CMD_LOCATION = 1;
    public static final int M5B_ACK_STATUS_LOCATION = 0;
    public static final int M5B_ACK_CMD_STATUS = 0x02;
    public static final int M5B_ACK_CMD_STATUS_MASK = 0x01;
    public static final int M5B_ACK_ERROR_MASK = 0x0f;

    /**
     * Each of these offsets is two less than its counterpart above: status 4 against 6,
     * connectable 5 against 7.
     */
    public static final int M5B_CONSOLE_STATUS_BYTE_LOCATION_API21 = 4;
    public static final int M5B_CONSOLE_CONNECTABLE_LOCATION_API21 = 5;

}
