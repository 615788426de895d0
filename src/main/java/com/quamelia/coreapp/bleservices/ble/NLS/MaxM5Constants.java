/*
 * Byte and int constants for command and acknowledgement layout: field lengths, offsets into a
 * command, acknowledgement masks and shift, and the error codes.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

public class MaxM5Constants {

    //BLE  Constants 
    public static final int M5_UNIQUE_ID_LEN = 6;
    
    public static final int MAX_DATA_RECORD_LEN = 120;

    //ACK Definition 
    public static final byte M5_SEQUENCE_ID_SHIFT = 0x04;
    
    /**
     * 0x0F keeps the low four bits, so 0x35 masked gives 0x05.
     */
    public static final byte M5_ACK_ERROR_MASK = 0x0F;
     
    /**
     * 0x10 and 0x08 are single-bit masks (bits 4 and 3), so both can be tested in the same byte
     * independently.
     */
    public static final byte M5_CONSOLE_RESET_MASK = 0x10; 
    public static final byte M5_WORKOUT_RECORD_WRITTEN_MASK =0x08;
    
	/* Offset of User index in a command. */
	public static final byte M5_USER_INDEX_OFFSET_CMD = 1;
	
	/**
	 * Offsets 2 and 3 are the two bytes directly after the user index at offset 1.
	 */
	public static final byte M5_USER_WO_REC_NUM_OFFSET_1 = 2;
	
	public static final byte M5_USER_WO_REC_NUM_OFFSET_2 = 3;
		
	//ACK Definition 
	public static final byte M5_ACK_STATUS_LOCATION = 0x00; 
	public static final byte M5_ACK_CMD_LOCATION = 0x01; 
	
	
    //ACK Error Code
	public static final byte M5_ACK_ERROR_CONSOLE_IS_BUSY = 0x01;
	/**
	 * The error codes run from 0x01 to 0x07 with no gaps, and none of them uses 0x00.
	 */
	public static final byte M5_ACK_ERROR_WORKOUT_RECORD_DOES_NOT_EXIST = 0x02;
	public static final byte M5_ACK_ERROR_INVALID_DATE = 0x03;
	public static final byte M5_ACK_NVM_ERROR = 0x04;
	public static final byte M5_ACK_USER_DOES_NOT_EXISTS_ERROR = 0x05;
	public static final byte M5_ACK_DATE_SET_DELTA_ERROR = 0x06;
	public static final byte M5_ACK_DATE_SET_TOO_FREQUENT_ERROR = 0x07;
	
	

}
