/*
 * Holds integer constants for the NLS console. The values 500 to 503 serve as codes, while the
 * rest are byte positions, a record length and bit masks for reading acknowledgement and status
 * bytes.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

public class NLSDeviceConstants {

    public static final int USER_NUMBER= 500;

    public static final int CONSOLE_STATE = 501;
    public static final int CONSOLE_CONNECTABLE = 502;
    public static final int CONSOLE_BUSY = 503;
    public static final int NLS_CONSOLE_ACK_RECORD_LEN = 4;
    public static final int NLS_CONSOLE_ACK_CMD_LOCATION = 1;
    public static final int NLS_CONSOLE_ACK_CMD_STATUS = 2;
    public static final int NLS_CONSOLE_ACK_CMD_STATUS_MASK = 1;
    public static final int NLS_CONSOLE_ACK_SEQUENCE_LOCATION = 0;
    public static final int NLS_CONSOLE_STATUS_BYTE_LOCATION = 6;
    /**
     * 0x40 and 0x80 are single bits, so busy and connectable are tested independently; 0xF0 keeps
     * the upper four bits.
     */
    public static final int NLS_CONSOLE_BUSY_MASK = 0x40;
    public static final int NLS_CONSOLE_CONNECTABLE_MASK = 0x80;
    public static final int NLS_CONSOLE_CONNECTABLE_LOCATION = 7;
    /**
     * 0x03 keeps the low two bits, while the M7 mask 0x0F keeps the low four.
     */
    public static final int NLS_CONSOLE_USER_NUMBER_MASK = 0x03;
    public static final int NLS_CONSOLE_STATE_MASK = 0xF0;



    public static final int NLS_M7_USER_NUMBER_MASK = 0x0F;
}
