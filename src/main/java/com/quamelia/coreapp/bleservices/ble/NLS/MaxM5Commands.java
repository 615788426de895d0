/*
 * Byte codes for console commands, one constant per command; the values run from 0x01 to 0x0C,
 * with gaps at 0x04, 0x0A and 0x0B.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

public class MaxM5Commands {
     //Commands:
    public static final byte M5_CMD_GET_SYSTEM_DATA = 0x01;
    public static final byte M5_CMD_GET_USER_DATA = 0x02;
    public static final byte M5_CMD_GET_WORKOUT_RECORD = 0x03;
    public static final byte M5_CMD_GET_BLE = 0x05;
    public static final byte M5_CMD_GIVEUP_BLE_ACCESS = 0x06;
    public static final byte M5_CMD_GET_PROGRAM_DATA = 0x07;
    public static final byte M5_CMD_GET_STATUS = 0x08;
    public static final byte M5_CMD_SET_DATE_TIME = 0x09;
    public static final byte M5_CMD_CLEAR_STATUS = 0x0C;
}
