// Stand-in for the fitness console device: it advertises the service of its model (M7 unless
// given another) and its unique id, accepts the GATT connection through Robolectric's Bluetooth
// shadows, offers the services and characteristics of its model's protocol (M7, or M5 and M5B),
// and answers each command written to its command record (the M7: an ACK notification, then a data
// record to read; the M5 and M5B: the record asked for put in its own characteristic, then an ACK
// notification) from the product, users and workout records it is given. Once the app closes or
// disconnects its link, the callbacks still queued for it are dropped, as a phone drops them.
package standin.console;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class Console {

    private static final UUID SERVICE = UUID.fromString("b6492080-7f04-11e4-a8b1-0002a5d5c51b");
    /** The service that each model advertises; the app tells the models apart by it. */
    private static final Map<String, UUID> ADVERTISED = Map.of("M7", SERVICE,
            "M5", UUID.fromString("a15a1a20-258d-11e3-a2f5-0002a5d5c51b"),
            "M5B", UUID.fromString("b90d3760-08b6-11e6-9ed2-0002a5d5c51b"));
    private static final UUID GENERIC_ACCESS = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    private static final UUID DEVICE_INFORMATION = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // Command codes (byte 4 of a command record).
    public static final int REQUEST_BLE_ACCESS = 0x0B;
    public static final int GIVEUP_BLE_ACCESS = 0x0C;
    public static final int GET_STATUS = 0x0D;
    public static final int SET_DATE_TIME = 0x11;
    public static final int CLEAR_NVM_FLAGS = 0x12;
    public static final int GET_PRODUCT_DATA = 0x15;
    public static final int GET_SYSTEM_DATA = 0x17;
    public static final int GET_USER_DATA = 0x18;
    public static final int GET_WORKOUT_DATA = 0x19;

    // Status codes (byte 3 of a data record).
    private static final int STATUS_OK = 0;
    private static final int STATUS_NO_WORKOUT_REC = 0x02;
    private static final int STATUS_USER_INDEX_INVALID = 0x04;
    private static final int STATUS_CHKSUM_ERROR = 0x08;
    private static final int STATUS_CMD_UNKNOWN = 0x0A;

    private static final int MAX_USERS = 4;

    // M5 and M5B command codes (byte 0 of a 10-byte command) and ACK statuses (low nibble of ACK
    // byte 0; byte 1 is the command, bit 0 of byte 2 busy).
    private static final int M5_GET_USER_DATA = 0x02;
    public static final int M5_GET_WORKOUT_RECORD = 0x03;
    private static final int M5_GET_STATUS = 0x08;
    private static final int M5_ACK_NO_WORKOUT_RECORD = 0x02;
    private static final int M5_ACK_NO_SUCH_USER = 0x05;

    private final String mName;
    private final String mAddress;
    private final byte[] mUniqueId;
    private final Map<Integer, Integer> mUserWeights = new TreeMap<>();
    private final Map<Integer, List<Workout>> mWorkouts = new TreeMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private String mManufacturer = "Fitness Co";
    private String mModel = "M7";
    private String mFirmware = "1.2.0";
    private String mSoftware = "1.0.4";
    private String mHardware = "B";
    private volatile boolean mAnswering = true;
    private volatile int mSilentFrom = -1;

    private final List<BluetoothGattService> mServices = new ArrayList<>();
    private BluetoothGattCharacteristic mCommand;
    private BluetoothGattCharacteristic mAck;
    private BluetoothGattCharacteristic mData;
    private BluetoothGattCharacteristic mUserRecord;
    private BluetoothGattCharacteristic mWorkoutRecord;
    private BluetoothGattCharacteristic mStatusRecord;

    /**
     * @param name    the name it advertises
     * @param address its Bluetooth address, e.g. "00:11:22:AA:BB:CC"; the last three bytes are the
     *                console id the app shows
     */
    public Console(String name, String address) {
        mName = name;
        mAddress = address;
        String[] parts = address.split(":");
        mUniqueId = new byte[6];
        for (int i = 0; i < 6; i++) {
            mUniqueId[i] = (byte) Integer.parseInt(parts[i], 16);
        }
    }

    /** A user slot on the console, numbered 1 to 4, with the weight it keeps for that user. */
    public Console withUser(int index, int weight) {
        mUserWeights.put(index, weight);
        mWorkouts.putIfAbsent(index, new ArrayList<>());
        return this;
    }

    public Console withUser(int index) {
        return withUser(index, 180);
    }

    /** A workout record of the user (who is added if the console did not have it yet). */
    public Console withWorkout(int userIndex, Workout workout) {
        if (!mUserWeights.containsKey(userIndex)) {
            withUser(userIndex);
        }
        mWorkouts.get(userIndex).add(workout);
        return this;
    }

    /** The product that it reports; the model (M7, M5 or M5B) is also the one that it advertises. */
    public Console withProduct(String manufacturer, String model, String firmware, String software, String hardware) {
        mManufacturer = manufacturer;
        mModel = model;
        mFirmware = firmware;
        mSoftware = software;
        mHardware = hardware;
        return this;
    }

    /**
     * Answers until the app writes that command (e.g. GET_WORKOUT_DATA, or M5_GET_WORKOUT_RECORD on
     * an M5 or M5B), then no more.
     */
    public void stopAnsweringAt(int command) {
        mSilentFrom = command;
    }

    /**
     * Switches the console on: its device becomes reachable and its advertisement is heard by the
     * phone's LE scanner. Bluetooth must be on (the scanner only exists then).
     */
    public Console install() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            throw new IllegalStateException("Bluetooth is off: the console cannot be heard");
        }
        buildServices();
        BluetoothDevice device = adapter.getRemoteDevice(mAddress);
        shadowOf(device).setName(mName);
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        ScanRecord record = ScanRecord.parseFromBytes(advertisement());
        shadowOf(scanner).addScanResult(new ScanResult(device, record, -55, SystemClock.elapsedRealtimeNanos()));
        return this;
    }

    /**
     * Flags, the complete 128-bit service UUID and (not on the M5, which the app knows by its
     * address) manufacturer data: unique id, user, connectable.
     */
    private byte[] advertisement() {
        ByteBuffer buffer = ByteBuffer.allocate(31).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(new byte[] {0x02, 0x01, 0x06});
        UUID service = ADVERTISED.get(mModel);
        buffer.put((byte) 17).put((byte) 0x07);
        buffer.putLong(service.getLeastSignificantBits()).putLong(service.getMostSignificantBits());
        if ("M5".equals(mModel)) {
            return buffer.array();
        }
        buffer.put((byte) 9).put((byte) 0xFF).put(mUniqueId);
        // No user on the console, connectable. M7 layout: low nibble the user, bit 6 set when it
        // cannot take a connection; M5B layout: low bits the user less one, and bit 7 of the next
        // byte set when it can take one.
        buffer.put((byte) 0x00).put((byte) 0x80);
        return buffer.array();
    }

    private void buildServices() {
        mServices.clear();
        boolean m7 = "M7".equals(mModel);
        BluetoothGattService console = m7 ? m7Service() : m5Service();
        BluetoothGattService access = new BluetoothGattService(GENERIC_ACCESS, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(access, "00002a00-0000-1000-8000-00805f9b34fb", false).setValue(mName);
        BluetoothGattService info = new BluetoothGattService(DEVICE_INFORMATION, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic(info, "00002a24-0000-1000-8000-00805f9b34fb", false).setValue(mModel);
        characteristic(info, "00002a26-0000-1000-8000-00805f9b34fb", false).setValue(mFirmware);
        characteristic(info, "00002a27-0000-1000-8000-00805f9b34fb", false).setValue(mHardware);
        characteristic(info, "00002a28-0000-1000-8000-00805f9b34fb", false).setValue(mSoftware);
        if (m7) {
            characteristic(info, "00002a29-0000-1000-8000-00805f9b34fb", false).setValue(mManufacturer);
        }
        mServices.add(console);
        mServices.add(access);
        mServices.add(info);
    }

    private BluetoothGattService m7Service() {
        BluetoothGattService console = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mAck = characteristic(console, "35ddd0a0-9803-11e3-9a8b-0002a5d5c51b", true);
        mCommand = characteristic(console, "1717b3c0-9803-11e3-90e1-0002a5d5c51b", false);
        mData = characteristic(console, "4ed124e0-9803-11e3-b14c-0002a5d5c51b", false);
        characteristic(console, "5c7d82a0-9803-11e3-8a6c-0002a5d5c51b", true);
        characteristic(console, "4e349c00-999e-11e3-b341-0002a5d5c51b", false);
        characteristic(console, "6be8f580-9803-11e3-ab03-0002a5d5c51b", true);
        characteristic(console, "a46a4a80-9803-11e3-8f3c-0002a5d5c51b", true);
        characteristic(console, "b8066ec0-9803-11e3-8346-0002a5d5c51b", true);
        characteristic(console, "d57cda20-9803-11e3-8426-0002a5d5c51b", true);
        characteristic(console, "e3f9af20-2674-11e3-879e-0002a5d5c51b", false).setValue(mUniqueId);
        mAck.setValue(new byte[4]);
        mData.setValue(new byte[5]);
        return console;
    }

    /**
     * The M5 or M5B service: with the name, model and revisions, the 13 characteristics that the
     * app looks for on these models.
     */
    private BluetoothGattService m5Service() {
        BluetoothGattService console = new BluetoothGattService(ADVERTISED.get(mModel), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        mCommand = characteristic(console, "6b72e300-2674-11e3-9e42-0002a5d5c51b", false);
        mAck = characteristic(console, "0d6791c0-2674-11e3-9748-0002a5d5c51b", true);
        mStatusRecord = characteristic(console, "ec5b11e0-2674-11e3-80a0-0002a5d5c51b", false);
        characteristic(console, "88892d00-2674-11e3-a918-0002a5d5c51b", false);
        mUserRecord = characteristic(console, "c44588c0-2674-11e3-b983-0002a5d5c51b", false);
        mWorkoutRecord = characteristic(console, "d19dfa20-2674-11e3-95cc-0002a5d5c51b", false);
        characteristic(console, "db56af80-2674-11e3-a27c-0002a5d5c51b", false);
        characteristic(console, "e3f9af20-2674-11e3-879e-0002a5d5c51b", false).setValue(mUniqueId);
        mAck.setValue(new byte[3]);
        return console;
    }

    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, String uuid, boolean notifies) {
        int properties = BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                | (notifies ? BluetoothGattCharacteristic.PROPERTY_NOTIFY : 0);
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid), properties,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        if (notifies) {
            characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        }
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    /** The app called connectGatt on this console's device: accept the link. */
    private void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        shadowGatt.setGattCallback(new Link(gatt, shadowGatt.getGattCallback()));
        for (BluetoothGattService service : mServices) {
            shadowGatt.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
        }
        shadowGatt.notifyConnection(mAddress);
    }

    /**
     * Sits between the GATT shadow and the app's callback. The shadow answers synchronously, on
     * the caller's thread; a device answers later, so every callback is delivered on the main
     * looper (run when the test idles it), and a command written is answered there.
     */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGatt mGatt;
        private final BluetoothGattCallback mApp;
        /** Counts the disconnections: what was queued before the last one is dropped. */
        private volatile int mDisconnections;

        Link(BluetoothGatt gatt, BluetoothGattCallback app) {
            mGatt = gatt;
            mApp = app;
        }

        private void later(Runnable runnable) {
            int queuedAfter = mDisconnections;
            mMainHandler.post(() -> {
                if (queuedAfter == mDisconnections && !shadowOf(mGatt).isClosed()) {
                    runnable.run();
                }
            });
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                mDisconnections++;
            }
            later(() -> mApp.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            later(() -> mApp.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value, int status) {
            later(() -> mApp.onCharacteristicRead(gatt, c, value, status));
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            later(() -> mApp.onCharacteristicRead(gatt, c, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            later(() -> mApp.onDescriptorWrite(gatt, descriptor, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
            byte[] written = c.getValue() == null ? new byte[0] : c.getValue().clone();
            later(() -> {
                mApp.onCharacteristicWrite(gatt, c, status);
                if (c == mCommand && mAnswering) {
                    answer(gatt, written);
                }
            });
        }

        /** Puts the answer in the data record, then notifies the ACK record. */
        private void answer(BluetoothGatt gatt, byte[] command) {
            boolean m7 = "M7".equals(mModel);
            if (command.length < (m7 ? 5 : 10)) {
                return;
            }
            if ((command[m7 ? 4 : 0] & 0xFF) == mSilentFrom) {
                mAnswering = false;
                return;
            }
            if (!m7) {
                byte[] ack = {(byte) respondM5(command), command[0], 0x00};
                mAck.setValue(ack);
                mApp.onCharacteristicChanged(gatt, mAck, ack);
                return;
            }
            mData.setValue(respond(command));
            byte[] ack = {command[1], command[4], 0x00, 0x00};
            mAck.setValue(ack);
            mApp.onCharacteristicChanged(gatt, mAck, ack);
        }
    }

    /** The data record answering a command: LEN, SEQ, CHKSUM, STATUS, CMD, then typed fields. */
    private byte[] respond(byte[] command) {
        int seq = command[1];
        int cmd = command[4] & 0xFF;
        int sum = 0;
        for (byte b : command) {
            sum += b;
        }
        if ((sum & 0xFF) != 0) {
            return record(seq, STATUS_CHKSUM_ERROR, cmd, new Fields());
        }
        switch (cmd) {
            case REQUEST_BLE_ACCESS:
            case GIVEUP_BLE_ACCESS:
            case SET_DATE_TIME:
            case CLEAR_NVM_FLAGS:
                return record(seq, STATUS_OK, cmd, new Fields());
            case GET_STATUS:
                return record(seq, STATUS_OK, cmd, new Fields().one(0x19, 0).one(0x28, 0).one(0xCF, 0));
            case GET_PRODUCT_DATA:
                return record(seq, STATUS_OK, cmd, new Fields().two(0x0B, 1).two(0x0C, 1)
                        .version(0x14, mFirmware).text(0x0D, mManufacturer).text(0x0E, mModel));
            case GET_SYSTEM_DATA: {
                LocalDateTime now = LocalDateTime.now();
                return record(seq, STATUS_OK, cmd, new Fields().one(0x24, MAX_USERS).one(0x25, 8)
                        .bytes(0x1F, now.getDayOfMonth(), now.getMonthValue(), now.getYear() & 0xFF, now.getYear() >> 8)
                        .bytes(0x20, 0, now.getSecond(), now.getMinute(), now.getHour()).two(0x7A, 0));
            }
            case GET_USER_DATA: {
                int user = command.length > 6 ? command[6] : -1;
                if (!mUserWeights.containsKey(user)) {
                    return record(seq, STATUS_USER_INDEX_INVALID, cmd, new Fields());
                }
                return record(seq, STATUS_OK, cmd, new Fields().one(0x28, user).two(0x29, mWorkouts.get(user).size())
                        .one(0x2C, 0).two(0x2D, mUserWeights.get(user)));
            }
            case GET_WORKOUT_DATA: {
                int user = command.length > 6 ? command[6] : -1;
                int index = command.length > 9 ? (command[8] & 0xFF) | (command[9] & 0xFF) << 8 : -1;
                if (!mUserWeights.containsKey(user)) {
                    return record(seq, STATUS_USER_INDEX_INVALID, cmd, new Fields());
                }
                List<Workout> newestFirst = newestFirst(user);
                if (index < 0 || index >= newestFirst.size()) {
                    return record(seq, STATUS_NO_WORKOUT_REC, cmd, new Fields());
                }
                return record(seq, STATUS_OK, cmd, workoutFields(user, newestFirst.get(index)));
            }
            default:
                return record(seq, STATUS_CMD_UNKNOWN, cmd, new Fields());
        }
    }

    private List<Workout> newestFirst(int user) {
        List<Workout> newestFirst = new ArrayList<>(mWorkouts.get(user));
        newestFirst.sort(Comparator.comparing((Workout w) -> w.mAt).reversed());
        return newestFirst;
    }

    /**
     * An M5 or M5B command: the record that it asks for goes in its characteristic; returns the
     * ACK status. Byte 1 is the user; bytes 2 and 3 the workout's index from the newest.
     */
    private int respondM5(byte[] command) {
        int user = command[1];
        switch (command[0] & 0xFF) {
            case M5_GET_USER_DATA: {
                if (!mUserWeights.containsKey(user)) {
                    return M5_ACK_NO_SUCH_USER;
                }
                byte[] record = new byte[5];
                bits(record, 0, 9, mWorkouts.get(user).size());
                bits(record, 18, 9, mUserWeights.get(user));
                bits(record, 35, 4, user);
                mUserRecord.setValue(record);
                return STATUS_OK;
            }
            case M5_GET_WORKOUT_RECORD: {
                if (!mUserWeights.containsKey(user)) {
                    return M5_ACK_NO_SUCH_USER;
                }
                int index = (command[2] & 0xFF) | (command[3] & 0xFF) << 8;
                List<Workout> newestFirst = newestFirst(user);
                if (index >= newestFirst.size()) {
                    return M5_ACK_NO_WORKOUT_RECORD;
                }
                mWorkoutRecord.setValue(m5WorkoutRecord(user, newestFirst.get(index)));
                return STATUS_OK;
            }
            case M5_GET_STATUS:
                // Byte 7, bit 3 clear: no user record was written while the workouts were read.
                mStatusRecord.setValue(new byte[8]);
                return STATUS_OK;
            default:
                // Get (0x05) and give up (0x06) the BLE, set date and time (0x09), clear status (0x0C).
                return STATUS_OK;
        }
    }

    /** The M5 workout record: fields packed bit by bit, as the app's processM5WorkoutData reads them. */
    private static byte[] m5WorkoutRecord(int user, Workout w) {
        byte[] record = new byte[28];
        bits(record, 0, 16, w.mRecordId);
        bits(record, 16, 16, w.mSeconds);
        bits(record, 32, 16, w.mCalories);
        bits(record, 81, 14, w.mAt.getYear());
        bits(record, 95, 4, w.mAt.getMonthValue());
        bits(record, 99, 5, w.mAt.getDayOfMonth());
        bits(record, 104, 5, w.mAt.getHour());
        bits(record, 109, 6, w.mAt.getMinute());
        bits(record, 115, 6, w.mAt.getSecond());
        bits(record, 121, 8, w.mProgram);
        bits(record, 129, 8, w.mAvgHeartRate);
        bits(record, 146, 10, w.mAvgBurnRate);
        bits(record, 156, 8, w.mAvgRpm);
        bits(record, 164, 11, w.mAvgPower);
        bits(record, 175, 8, w.mMaxHeartRate);
        bits(record, 183, 8, w.mMaxRpm);
        bits(record, 191, 11, w.mMaxPower);
        bits(record, 219, 4, user);
        return record;
    }

    /** Puts the low width bits of value from bit from on (bit 0 is the lowest bit of byte 0). */
    private static void bits(byte[] record, int from, int width, int value) {
        for (int i = 0; i < width; i++) {
            if ((value >> i & 1) != 0) {
                record[(from + i) / 8] |= (byte) (1 << (from + i) % 8);
            }
        }
    }

    private static Fields workoutFields(int user, Workout w) {
        return new Fields().one(0x19, w.mProgram).two(0x33, w.mRecordId)
                .bytes(0x34, w.mAt.getDayOfMonth(), w.mAt.getMonthValue(), w.mAt.getYear() & 0xFF, w.mAt.getYear() >> 8)
                .one(0x35, user)
                .bytes(0x36, 0, w.mAt.getSecond(), w.mAt.getMinute(), w.mAt.getHour())
                .two(0x3C, w.mSeconds).two(0x3D, w.mCalories)
                .one(0x46, w.mAvgHeartRate).two(0x47, w.mAvgHeartRate > 0 ? w.mSeconds : 0)
                .two(0x4A, w.mAvgBurnRate).one(0x4B, w.mAvgRpm).two(0x4C, w.mAvgPower)
                .one(0x51, w.mMaxHeartRate).two(0x54, w.mMaxBurnRate).one(0x55, w.mMaxRpm).two(0x56, w.mMaxPower)
                .one(0x6C, w.mIntervals).one(0x71, w.mCompleted ? 1 : 0);
    }

    private static byte[] record(int seq, int status, int cmd, Fields fields) {
        byte[] body = fields.mOut.toByteArray();
        byte[] record = new byte[5 + body.length];
        record[0] = (byte) record.length;
        record[1] = (byte) seq;
        record[3] = (byte) status;
        record[4] = (byte) cmd;
        System.arraycopy(body, 0, record, 5, body.length);
        int sum = 0;
        for (byte b : record) {
            sum += b;
        }
        // The checksum makes all the bytes of the record add up to 0 (mod 256).
        record[2] = (byte) -sum;
        return record;
    }

    /** Typed fields: a type code, then its value, little-endian. */
    private static final class Fields {
        final ByteArrayOutputStream mOut = new ByteArrayOutputStream();

        Fields one(int type, int value) {
            return bytes(type, value);
        }

        Fields two(int type, int value) {
            return bytes(type, value & 0xFF, (value >> 8) & 0xFF);
        }

        Fields bytes(int type, int... values) {
            mOut.write(type);
            for (int value : values) {
                mOut.write(value);
            }
            return this;
        }

        Fields text(int type, String text) {
            byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
            mOut.write(type);
            mOut.write(bytes.length);
            mOut.write(bytes, 0, bytes.length);
            return this;
        }

        /** A version "a.b.c" as four bytes. */
        Fields version(int type, String version) {
            String[] parts = (version + ".0.0.0").split("\\.");
            int[] values = new int[4];
            for (int i = 0; i < 4; i++) {
                values[i] = parts[i].matches("\\d+") ? Integer.parseInt(parts[i]) & 0xFF : 0;
            }
            return bytes(type, values);
        }
    }
}
