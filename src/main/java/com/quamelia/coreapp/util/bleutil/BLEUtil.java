package com.quamelia.coreapp.util.bleutil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Reads the raw advertisement record of a scan: a run of AD structures, each one length byte, one
 * type byte and length - 1 data bytes, ended by a zero length or the end of the array.
 */
public class BLEUtil {

    private static final int AD_TYPE_16_BIT_UUIDS_PARTIAL = 0x02;
    private static final int AD_TYPE_16_BIT_UUIDS_COMPLETE = 0x03;
    private static final int AD_TYPE_128_BIT_UUIDS_PARTIAL = 0x06;
    private static final int AD_TYPE_128_BIT_UUIDS_COMPLETE = 0x07;
    private static final int AD_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    /**
     * 16-bit UUIDs sit in the Bluetooth base UUID 0000xxxx-0000-1000-8000-00805f9b34fb.
     */
    private static final long BASE_UUID_LSB = 0x800000805f9b34fbL;
    private static final long BASE_UUID_MSB = 0x0000000000001000L;

    private BLEUtil() {
    }

    /**
     * The data of the first manufacturer specific AD structure (type 0xFF), everything after the
     * type byte, the company identifier bytes included. The buffer wraps an array of exactly that
     * length. Null when the record has none.
     */
    public static ByteBuffer getMFGData(byte[] scanRecord) {
        int index = 0;
        // A structure needs its length byte plus length more bytes inside the record.
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            if (type == AD_TYPE_MANUFACTURER_SPECIFIC_DATA) {
                return ByteBuffer.wrap(Arrays.copyOfRange(scanRecord, index + 2, index + 1 + length));
            }
            index += length + 1;
        }
        return null;
    }

    /**
     * Every service UUID the record advertises, 16-bit ones widened on the base UUID. 128-bit ones
     * are sent least significant byte first.
     */
    public static List<UUID> parseUUIDs(byte[] scanRecord) {
        List<UUID> uuids = new ArrayList<>();
        int index = 0;
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xFF;
            if (length == 0 || index + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xFF;
            int dataStart = index + 2;
            int dataEnd = index + 1 + length;
            if (type == AD_TYPE_16_BIT_UUIDS_PARTIAL || type == AD_TYPE_16_BIT_UUIDS_COMPLETE) {
                for (int i = dataStart; i + 2 <= dataEnd; i += 2) {
                    long shortUuid = (scanRecord[i] & 0xFF) | ((scanRecord[i + 1] & 0xFF) << 8);
                    uuids.add(new UUID(BASE_UUID_MSB | (shortUuid << 32), BASE_UUID_LSB));
                }
            } else if (type == AD_TYPE_128_BIT_UUIDS_PARTIAL || type == AD_TYPE_128_BIT_UUIDS_COMPLETE) {
                for (int i = dataStart; i + 16 <= dataEnd; i += 16) {
                    ByteBuffer buffer = ByteBuffer.wrap(scanRecord, i, 16).order(ByteOrder.LITTLE_ENDIAN);
                    long leastSignificantBits = buffer.getLong();
                    long mostSignificantBits = buffer.getLong();
                    uuids.add(new UUID(mostSignificantBits, leastSignificantBits));
                }
            }
            index += length + 1;
        }
        return uuids;
    }
}
