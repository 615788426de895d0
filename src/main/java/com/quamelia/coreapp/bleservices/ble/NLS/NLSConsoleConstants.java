/*
 * Holds the byte-level vocabulary of the console protocol as plain constants. Each request gets a
 * sequence value, a length and a precomputed checksum, and some requests also get offsets for
 * fields inside the request or reply. Data-type tags label the values found in stream and fetched
 * records. Status codes, flag masks and timeouts complete the set. Several tags share a numeric
 * value, so code that switches on them by value cannot have a case for each of those names.
 */
package com.quamelia.coreapp.bleservices.ble.NLS;

public class NLSConsoleConstants {

    public static final int MAX_NUMBER_OF_WORKOUT_RECORDS_TO_RETRIEVE = 10000;

    /**
     * Stream tags are compared against record bytes; every tag here is below 0x80, so it matches
     * whether the byte is read signed or unsigned.
     */
    public static final int STREAM_SAMPLE_HEART_RATE = 0x5A;
    public static final int STREAM_SAMPLE_INTERVAL_CALS = 0x67;
    public static final int STREAM_SAMPLE_LAP_NUMBER = 0x64;
    public static final int STREAM_SAMPLE_RESISTANCE = 0x5C;
    public static final int STREAM_INTERVAL = 3;
    /**
     * STREAM_WORKOUT_ACTIVE_CODE is derived from this: 0x1e + 1 = 0x1f, which is also the value of
     * STREAM_DATE_DATA_TYPE.
     */
    public static final int STREAM_WORKOUT_SEQ_NUM = 0x1e;
    public static final int STREAM_WORKOUT_INACTIVE_CODE = 0x22;
    public static final int STREAM_WORKOUT_ACTIVE_CODE = STREAM_WORKOUT_SEQ_NUM + 1;
    public static final int STREAM_DATE_DATA_TYPE = 0x1f;
    public static final int STREAM_WORKOUT_STATE_DATA_TYPE = 0x39;
    public static final int STREAM_WORKOUT_PAUSED_DATA_TYPE = 0x3A;
    public static final int STREAM_INTERVAL_DATATYPE = 0x05;
    public static final int STREAM_STOP_WORKOUT_LEN = (0x05);
    public static final int STREAM_START_WORKOUT_LEN = (0x07);

    public static final int STREAM_SAMPLE_ROUND_DATA_TYPE = 0x7B;
    public static final int STREAM_SAMPLE_WORKOUT_SECS_REMAINING_DATA_TYPE = 0x7E;
    /**
     * 0x7D is also WORKOUT_DATE_VALID_DATA_TYPE and equals OBTAIN_WORKOUT_DATA_CHKSUM, so only
     * context tells these apart.
     */
    public static final int STREAM_SAMPLE_PHASE_SECS_REMAINING_DATA_TYPE = 0x7D;
    public static final int STREAM_SAMPLE_PHASE_NUMBER_DATA_TYPE = 0x7C;

    public static final int STREAM_WORKOUT_EXERCISES_COMPLETED = 0x7F;
    /**
     * The other unlock timeouts build on this value: 500 * 2 = 1000 ms, and 1000 * 5 = 5000 ms.
     */
    public static final int UNLOCK_500_MS_TIMEOUT = 500;

    /**
     * A request length of 5 covers exactly the five header positions 0–4 defined by the
     * DATA_RECORD_*_POS constants.
     */
    public static final byte REQUEST_BLE_ACCESS_SEQ = 0x01;
    public static final byte REQUEST_BLE_ACCESS_LEN = (0x05);
    /**
     * The cast keeps the low eight bits of 0xEF, so the stored byte is negative; it has to be
     * widened with & 0xFF before it can be compared as an unsigned value.
     */
    public static final byte REQUEST_BLE_ACCESS_CHKSUM = (byte) 0xEF;

    public static final int UNLOCK_1000_MS_TIMEOUT = (UNLOCK_500_MS_TIMEOUT * 2);
    public static final int UNLOCK_5000_MS_TIMEOUT = (1000 * 5);              // 5 sec timeout

    public static final byte GIVEUP_BLE_ACCESS_SEQ = 0x02;
    public static final byte  GIVEUP_BLE_ACCESS_LEN = (0x05);
    public static final byte  GIVEUP_BLE_ACCESS_CHKSUM = (byte) 0xED;


    public static final byte OBTAIN_PRODUCT_DATA_SEQ = 0x04;
    public static final byte OBTAIN_PRODUCT_DATA_LEN = (0x05);
    public static final byte OBTAIN_PRODUCT_DATA_CHKSUM = (byte) 0xE2;

    public static final byte OBTAIN_SYSTEM_DATA_SEQ = 0x05;
    public static final byte OBTAIN_SYSTEM_DATA_LEN = 0x05;
    public static final byte OBTAIN_SYSTEM_DATA_CHKSUM = (byte) 0xDF;

    public static final byte OBTAIN_USER_DATA_SEQ = 0x06;
    /**
     * The seven-byte request places the user index at offset 6, which is its last byte.
     */
    public static final byte OBTAIN_USER_DATA_LEN = 0x07;
    public static final byte OBTAIN_USER_DATA_CHKSUM = (byte) 0xB3;
    public static final byte OBTAIN_USER_DATA_USER_INDEX_CMD_OFFSET = 0x06;

    public static final byte OBTAIN_WORKOUT_DATA_SEQ = 0x14;
    /**
     * In this ten-byte request, the user index goes at offset 6 and the workout index at offset 8,
     * both inside the record. The checksum 0x7d fits a byte without a cast, unlike the values
     * above 0x7F.
     */
    public static final byte OBTAIN_WORKOUT_DATA_LEN = (0x0a);
    public static final byte OBTAIN_WORKOUT_DATA_CHKSUM = 0x7d;
    public static final byte OBTAIN_WORKOUT_DATA_USER_INDEX_CMD_OFFSET = (0x06);
    public static final byte OBTAIN_WORKOUT_DATA_WORKOUT_INDEX_CMD_OFFSET = (0x08);

    /**
     * This has the same value, 0x7A, as SYSTEM_CLOCK_RESET_COUNT_DATA_TYPE.
     */
    public static final byte CONSOLE_CLOCK_RESET_COUNT = 0x7A;
    /**
     * 0x71 is shared with WORKOUT_COMPLETED_DATA_TYPE.
     */
    public static final byte WORKOUT_COMPLETE_DATA_TYPE = 0x71;
    public static final byte WORKOUT_ADDED_ROUND_COUNT_DATA_TYPE = 0x78;
    public static final byte WORKOUT_ADDED_ROUND_TIME_DATA_TYPE = 0x79;
    /**
     * These are bit masks (bit 0 and bit 1), not tags, so they are tested with value & mask.
     */
    public static final int WORKOUT_COMPLETE_MASK = 0x01;
    public static final int WORKOUT_DATE_VALID = 0x02;

    /**
     * It is declared short because 0xCF (207) is outside the byte range of -128 to 127; the same
     * holds for the 0x89–0x8F tags and 0xC9 below. FLAGS_DATA_TYPE repeats 0xCF.
     */
    public static final short WORKOUT_FLAGS_DATA_TYPE = 0xCF;
    public static final byte WORKOUT_DATE_VALID_DATA_TYPE = 0x7D;
    public static final byte WORKOUT_FITNESS_TEST_ERROR_CODE_DATA_TYPE = 0x73;
    public static final byte WORKOUT_EXT_PAGE_COUNT_DATA_TYPE = 0x77;
    public static final byte WORKOUT_ORGANIC_POWER_DATA_TYPE = 0x76;
    public static final byte WORKOUT_INTERVALS_DONE_DATA_TYPE = 0x6C;
    public static final byte WORKOUT_AVG_BURN_RATE_DATA_TYPE = 0x4A;

    public static final byte WORKOUT_AVG_POWER_DATA_TYPE = 0x4C;
    public static final byte WORKOUT_AVG_RPM_DATA_TYPE = 0x4B;
    public static final byte WORKOUT_AVG_HR_DATA_TYPE = 0x46;
    public static final byte WORKOUT_AVG_HR_TIME_DATA_TYPE = 0x47;

    public static final byte WORKOUT_DATE_DATA_TYPE = 0x34;
    public static final byte WORKOUT_INDEX_DATA_TYPE = 0x32;
    public static final byte WORKOUT_RECORD_ID_DATA_TYPE = 0x33;
    public static final byte WORKOUT_USER_INDEX_DATA_TYPE = 0x35;

    public static final byte WORKOUT_FINISH_TIME_DATA_TYPE = 0x36;
    public static final byte WORKOUT_DELTA_TIME_DATA_TYPE = 0x37;
    public static final byte WORKOUT_ELAPSED_TIME_DATA_TYPE = 0x3C;

    public static final byte WORKOUT_CALORIES_DATA_TYPE = 0x3D;
    public static final byte WORKOUT_AVG_RESISTANCE_DATA_TYPE = 0x48;
    public static final byte WORKOUT_MAX_HR_DATA_TYPE = 0x51;
    public static final byte WORKOUT_MAX_BURN_RATE_DATA_TYPE = 0x54;
    public static final byte WORKOUT_MAX_RPM_DATA_TYPE = 0x55;
    public static final byte WORKOUT_MAX_POWER_DATA_TYPE = 0x56;
    public static final byte WORKOUT_COMPLETED_DATA_TYPE = 0x71;

    public static final byte USER_AVG_COOL_DOWN_TIME_TYPE = 0x6D;
    public static final byte USER_AVG_WARM_UP_TIME_TYPE = 0x6E;
    public static final byte USER_WARM_UP_COUNT_TYPE = 0x75;
    public static final byte USER_COOL_DOWN_COUNT_TYPE = 0x74;
    public static final byte WORKOUT_INTERVAL_AVG_BURN_RATE_DATA_TYPE = 0x69;
    public static final short WORKOUT_COMPLETED_TOTAL_INTERVALS_DATA_TYPE = 0x8A;

    public static final short WORKOUT_TOTAL_TIME_LOWER_BODY_POS_DATA_TYPE = 0x8C;
    public static final short WORKOUT_TOTAL_TIME_TOTAL_BODY_POS_DATA_TYPE = 0x8D;
    public static final short WORKOUT_TOTAL_TIME_FORWARD_DIRECTION_DATA_TYPE = 0x8E;
    public static final short WORKOUT_TOTAL_TIME_REVERSE_DIRECTION_DATA_TYPE = 0x8F;

    public static final short WORKOUT_AVERAGE_LATERAL_WIDTH_DATA_TYPE = 0x89;

    public static final short WORKOUT_TOTAL_TIME_UPPER_BODY_POS_DATA_TYPE = 0x8B;

    public static final byte USER_AGE_DATA_TYPE = 0x2A;
    public static final byte USER_NUM_WORKOUTS_DATA_TYPE = 0x29;
    public static final byte USER_INDEX_DATA_TYPE = 0x28;
    public static final byte USER_UNITS_DATA_TYPE = 0x2C;
    public static final byte USER_WEIGHT_DATA_TYPE = 0x2D;

    public static final byte PROGRAM_ID_DATA_TYPE = 0x19;

    /**
     * This is the fifteen-byte date-time request. Its date and time tags, 0x1F and 0x20, are the
     * same values as SYSTEM_DATE_DATA_TYPE and SYSTEM_TIME_DATA_TYPE.
     */
    public static final byte SET_DATE_TIME_CMD = 0x11;
    public static final byte SET_DATE_TIME_LEN = (0x0F);
    public static final byte SET_DATE_TIME_SEQ = 0x0B;
    public static final byte SET_DATE_TIME_CHKSUM = (byte) 0x6A;
    public static final byte SET_DATE_DATA_TYPE = 0x1F;
    public static final byte SET_TIME_DATA_TYPE = 0x20;

    public static final byte PRODUCT_CONSUMER_VARIENT_DATA_TYPE = 0x0B;
    public static final byte PRODUCT_HW_VARIENT_DATA_TYPE = 0x0C;
    public static final byte PRODUCT_MFG_NAME_DATA_TYPE = 0x0D;
    public static final byte PRODUCT_MODEL_NAME_DATA_TYPE = 0x0E;
    public static final byte PRODUCT_FW_VERSION_DATA_TYPE = 0x14;

    /**
     * These are field widths in bytes for the product entries of the same name.
     */
    public static final byte PRODUCT_CONSUMER_VARIENT_LEN = (0x02);
    public static final byte PRODUCT_HW_VARIENT_LEN = (0x02);
    public static final byte PRODUCT_FW_VERSION_LEN = (0x04);

    public static final byte SYSTEM_MAX_USERS_DATA_TYPE = 0x24;
    public static final byte SYSTEM_CLOCK_RESET_COUNT_DATA_TYPE = 0x7A;
    public static final byte SYSTEM_DATE_DATA_TYPE = 0x1F;
    public static final byte SYSTEM_TIME_DATA_TYPE = 0x20;
    public static final byte SYSTEM_NUM_PROGRAMS_DATA_TYPE = 0x25;

    public static final byte GET_STATUS_SEQ = 0x03;
    public static final byte GET_STATUS_LEN = (0x05);
    public static final byte GET_STATUS_CHKSUM = (byte) 0xEB;
    /**
     * Offsets 6 and 8 lie beyond the five-byte get-status request, so they can only index the
     * reply record.
     */
    public static final byte GET_STATUS_USER_INDEX_OFFSET = 0x06;
    public static final byte GET_STATUS_PROGRAM_ID_OFFSET = (0x08);

    /**
     * This shares sequence value 0x02 with GIVEUP_BLE_ACCESS_SEQ.
     */
    public static final byte CLEAR_NVM_SEQ = 0x02;
    public static final byte CLEARN_NVM_LEN = (0x05);
    public static final byte CLEAR_NVM_CHECKSUM = (byte) 0xE7;

    public static final byte GET_CONSOLE_STATE_SEQ = 0x09;
    public static final byte GET_CONSOLE_STATE_LEN = (0x05);
    public static final byte GET_CONSOLE_STATE_CHKSUM = (byte) 0xE9;
    /**
     * As with get-status, offsets 6 and 8 fall past the five-byte request and so index the reply.
     */
    public static final byte GET_CONSOLE_STATE_USER_INDEX_OFFSET = 0x06;
    public static final byte GET_CONSOLE_STATE_CURRENT_STATE_OFFSET = (0x08);

    /**
     * The page request is 12 bytes long. Its page index sits at offset 11, the final byte, and
     * data starts at offset 5, the same as DATA_RECORD_FIRST_DATA_POS.
     */
    public static final short GET_PAGE_DATA_PAGE_INDEX_DATA_TYPE = 0xC9;
    public static final byte GET_PAGE_DATA = 0x21;
    public static final byte GET_PAGE_DATA_LEN = (0x0C);
    public static final byte GET_PAGE_DATA_PAGE_INDEX_OFFSET = 0x0B;
    public static final byte GET_PAGE_DATA_STARTING_OFFSET = 0x05;

    /**
     * Every data record shares this header: byte 0 holds the length, 1 the sequence, 2 the
     * checksum, 3 the status and 4 the command, with data from byte 5. An error record is exactly
     * this five-byte header.
     */
    public static final int DATA_RECORD_LEN_POS = 0;
    public static final int DATA_RECORD_SEQ_POS = 1;
    public static final int DATA_RECORD_CHKSUM_POS = 2;
    public static final int DATA_RECORD_STATUS_POS = 0x03;
    public static final int DATA_RECORD_CMD_CODE_POS = 0x04;
    public static final int DATA_RECORD_FIRST_DATA_POS = 0x05;
    public static final int ERROR_RECORD_LEN = 0x05;


    /**
     * The command-record offsets alias the data-record positions, so requests and replies keep the
     * sequence and checksum at the same bytes.
     */
    public static final byte CMD_RECORD_CHKSUM_OFFSET = (byte) DATA_RECORD_CHKSUM_POS;
    // LEN      SEQ     CHKSUM      STATUS      CMD
    // Data
    public static final byte CMD_RECORD_SEQ_OFFSET = (byte) DATA_RECORD_SEQ_POS;

    /**
     * The largest record length is 0x78, which is 120 bytes.
     */
    public static final int MAX_DATA_RECORD_LEN = 0x78;

    /**
     * Event records use a shorter layout of at most 20 bytes, with the length at 0 and the command
     * at 1. A console-state event adds the user index at 2 and the state at 3.
     */
    public static final byte EVENT_RECORD_LEN_INDEX = 0;
    public static final byte EVENT_RECORD_CMD_INDEX = 1;
    public static final byte EVENT_RECORD_MAX_LEN = 20;

    public static final byte CONSOLE_STATE_EVENT_USER_INDEX = 2;
    public static final byte CONSOLE_STATE_EVENT_STATE_INDEX = 3;

    public static final short FLAGS_DATA_TYPE = 0xCF;
    /**
     * User NVM is bit 1 (0x02), system NVM is bit 2 (0x04) and workout-record NVM is bit 3 (0x08);
     * each is tested with flags & mask.
     */
    public static final byte FLAGS_SYSTEM_NVM_MASK = (1 << 2);
    public static final byte FLAGS_USER_NVM_MASK = (1 << 1);
    public static final byte FLAGS_WORKOUT_RECORD_NVM_MASK = (1 << 3);

    /**
     * 0 means OK; the other codes run from 1 to 0x0c, and 6 and 7 have no name here.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_CONSOLE_BUSY = 0x01;
    public static final int STATUS_NO_WORKOUT_REC =	0x02;
    public static final int STATUS_DATE_INVALID =		0x03;
    public static final int STATUS_USER_INDEX_INVALID = 0x04;
    public static final int STATUS_STREAM_ACTIVE = 0x05;
    public static final int STATUS_CHKSUM_ERROR = 0x08;
    public static final int STATUS_PARAMETER_INVALID = 0x09;
    public static final int STATUS_CMD_UNKNOWN = 0x0a;
    public static final int STATUS_DATE_SET_TOO_MANY_TIMES = 0x0b;
    public static final int STATUS_DATE_SET_TOO_SOON = 0x0c;

    /**
     * FETCH_FAILURE_COUNT takes this same number, 5000.
     */
    public static final int FETCH_WATCHDOG_TIMER_TIME = 5000;         // Fetch Watchdog timer to 5 seconds
    public static final int FETCH_FAILURE_COUNT = FETCH_WATCHDOG_TIMER_TIME;

}
