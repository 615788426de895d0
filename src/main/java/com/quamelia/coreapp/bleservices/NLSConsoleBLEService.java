package com.quamelia.coreapp.bleservices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import com.quamelia.coreapp.bleservices.ble.NLS.BLEErrors;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleCommands;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleConstants;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleErrorTypes;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleStreamingRecord;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleWorkoutPhase;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSDeviceConnectionState;
import com.quamelia.coreapp.bleservices.ble.NLS.StreamingStatus;
import com.quamelia.coreapp.bleservices.ble.NLS.WorkoutRecordStates;
import com.quamelia.coreapp.bleservices.ble.NLSConsoleDeviceType;
import com.quamelia.coreapp.bleservices.ble.NLSDevice;
import com.quamelia.coreapp.bleservices.ble.ThreadLocker;
import com.quamelia.coreapp.bleservices.ble.WatchdogTimer;
import com.quamelia.coreapp.util.Util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Inherits mBLEDevice, mBluetoothGatt, mBluetoothAdapter, clientDelegate and streamingIsOn from
 * BaseBLEService, together with the GATT callbacks it overrides below. Each override calls super
 * first and then adds the console protocol on top.
 */
public class NLSConsoleBLEService extends BaseBLEService {
    private static final String TAG = "NLSConsoleBLEService";

    private static final boolean STREAM_DEBUG_ON = false;

    /**
     * Compared for exact equality with mKeyCharacteristicCount in
     * checkForClientConnectNotification. Each value must therefore equal the number of UUID
     * matches processDiscoveredServices makes for that model; a console exposing fewer never gets
     * past discovery.
     */
    private static final int M7_KEY_CHARACTERISTIC_COUNT = 16;     // Check for these characteristics when connecting to M7
    private static final int M5_KEY_CHARACTERISTIC_COUNT = 13;     // Check for these characteristics when connecting to M5
    private static final int M5B_KEY_CHARACTERISTIC_COUNT = 13;    // Check for these characteristics when connecting to M5B
    private static final int LT_KEY_CHARACTERISTIC_COUNT = 16;     // Check for these characteristics when connecting to LT

    /**
     * processStreamRecord masks the length byte to 0..255 and parses tagged values from the data
     * start up to that length, not up to the end of the buffer.
     */
    public static final int STREAM_RECORD_LENGTH_BYTE_POS = 0;     // Byte 0 of the stream record for the record length
    public static final int STREAM_RECORD_WO_STATUS_BYTE_POS = 4;  // Byte 4 of the stream record for the WO status
    public static final int STREAM_RECORD_DATA_START_BYTE_POS = 5; // Byte 5 of the stream record for data start

    /**
     * Command templates written to the command characteristic. In each array of this group byte 4
     * carries the NLSConsoleCommands code, which is what processDeviceCharacteristicUpdate
     * compares against byte 4 of the data record reply. The static final arrays go out unchanged;
     * the others are edited in place before each send, with byte 2 rewritten as a checksum or
     * adjusted. WriteRequestHandlerThread holds the array reference rather than a copy, so the
     * bytes are read when the worker runs.
     */
    private static final byte[] ConsoleGetStatusCmd =
            {
                    0x05, 0x03, (byte) 0xEB, 0x00, (byte) NLSConsoleCommands.GET_STATUS.getCmdVal()
            };
    /**
     * getUserData writes the user id into byte 6 and 0xB3 minus the id into byte 2. Byte 2 drops
     * by exactly what byte 6 gains, so the byte sum of the command stays the same as in this
     * template. For example, user 3 gives byte 6 = 0x03 and byte 2 = 0xB0.
     */
    private byte[] ConsoleGetUserDataCmd =
            {
                    0x07, 0x06, (byte) 0xB3, 0x00, (byte) NLSConsoleCommands.GET_USER_DATA.getCmdVal(), 0x28, 0x00
            };
    private static final byte[] ConsoleGetProductDataCmd =
            {
                    0x05, 0x04, (byte) 0xE2, 0x00, (byte) NLSConsoleCommands.GET_PRODUCT_DATA.getCmdVal()
            };
    private static final byte[] ConsoleGetSystemDataCmd =
            {
                    0x05, 0x05, (byte) 0xDF, 0x00, (byte) NLSConsoleCommands.GET_SYSTEM_DATA.getCmdVal()
            };
    /**
     * getNextWorkoutRecord rewrites bytes 1, 6, 8 and 9 (the user and the little-endian record
     * index) and then recomputes the checksum at byte 2 for every record request.
     */
    private byte[] ConsoleGetUserWorkoutDataCmd =
            {
                    0x0A, 0x00, 0x00, 0x00, (byte) NLSConsoleCommands.GET_WORKOUT_DATA.getCmdVal(), 0x28, 0x00, 0x32, 0x00, 0x00
            };
    /**
     * setConsoleDateTime fills day, month, year and time into bytes 6-14, leaving byte 10 as in
     * the template, and stores a checksum in byte 2 before each send.
     */
    private byte[] ConsoleSetDateTimeCmd =
            {
                    0x0F, 0x0b, 0x00, 0x00, (byte) NLSConsoleCommands.SET_DATE_TIME.getCmdVal(), 0x1f, 0x00, 0x00, 0x00, 0x00, 0x20, 0x00, 0x00, 0x00, 0x00
            };
    /**
     * startStreaming and stopStreaming zero byte 2, sum the whole array and store the two's
     * complement of that sum back into byte 2 on every call.
     */
    private byte[] ConsoleStartWorkoutStreamCmd =
            {
                    0x07, 0x1E, 0x00, 0x00, (byte) NLSConsoleCommands.START_WORKOUT_STREAMING.getCmdVal(), 0x05, 0x03
            };
    private byte[] ConsoleStopWorkoutStreamCmd =
            {
                    0x05, 0x1E, 0x00, 0x00, (byte) NLSConsoleCommands.STOP_WORKOUT_STREAMING.getCmdVal()
            };
    /**
     * Sent by clearNVMFlags for every type except M5B. Its reply comes back in the data record
     * under CLEAR_NVM_FLAGS and moves the fetch to RETRIEVING.
     */
    private static final byte[] ConsoleClearNVMCmd =
            {
                    0x05, 0x02, (byte) 0xE7, 0x00, (byte) NLSConsoleCommands.CLEAR_NVM_FLAGS.getCmdVal()
            };

    /**
     * getTheBLE sends this for M7 with recordReadRequired set. The ACK therefore triggers a data
     * record read, and its REQUEST_BLE_ACCESS code starts loadMaxM7ProductData.
     */
    private static final byte[] m7RequestBLEAccessCmd =
            {
                    0x05, 0x01, (byte) 0xEF, 0x00, (byte) NLSConsoleCommands.REQUEST_BLE_ACCESS.getCmdVal()
            };
    /**
     * releaseTheBLE sends this for M7. A data record reply with GIVEUP_BLE_ACCESS calls
     * disconnectFromBLEDevice, and a busy status on that reply disconnects directly.
     */
    private static final byte[] m7GiveupBLEAccessCmd =
            {
                    0x05, 0x02, (byte) 0xED, 0x00, (byte) NLSConsoleCommands.GIVEUP_BLE_ACCESS.getCmdVal()
            };

    /**
     * The M5/M5B commands are fixed ten-byte records with no checksum. Byte 0 of each equals a
     * case value that processM5CharacteristicUpdate compares with byte 1 of the ACK: 2 user info,
     * 3 workout record, 5 request access, 6 give up, 8 status, 9 set date, 12 clear status.
     */
    private static final byte[] m5RequestBLEAccessCmd =
            {
                    0x05, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
            };
    private static final byte[] m5GiveupBLEAccessCmd = {
            0x06, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };
    /**
     * Sent only from getStatus, and only for M5B while a fetch is in CHECK_NVM.
     */
    private static final byte[] m5GetStatusCmd =
            {
                    0x08, 0x01, 0x00, 0x00, 0x00, 0x00,0x00, 0x00, 0x00, 0x00
            };
    /**
     * getUserData writes the requested user id into byte 1 before each send.
     */
    private byte[] m5GetUserInfoCmd =
            {
                    0x02, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
            };
    /**
     * getNextWorkoutRecord writes the user into byte 1 and the record index into bytes 2-3, low
     * byte first.
     */
    private byte[] m5GetUserWORecordCmd =
            {
                    0x03, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
            };
    /**
     * setM5M5BDateTime fills bytes 2-8 from the phone clock before each send.
     */
    private byte[] m5SetDateCmd =
            {
                    0x09, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
            };
    /**
     * Sent unchanged by clearNVMFlags for M5B; the ACK with command code 12 calls
     * processNVMClearStatus.
     */
    private byte[] m5ClearStatusCmd =
            {
                    0x0c, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
            };


    /**
     * Single worker that runs every command write, queued characteristic read and descriptor
     * write. Each task waits on its ThreadLocker, with a timeout, for the matching callback to
     * call unlockThread, so tasks queued here reach the GATT one at a time and in submission
     * order. After shutdown, submissions throw RejectedExecutionException, which the submit
     * helpers catch.
     */
    private final ExecutorService WORKER = Executors.newFixedThreadPool(1);
    /**
     * Used only by readCharacteristicDelay to re-read the ACK characteristic after a busy reply.
     * Its task runs on its own thread, outside WORKER's ordering.
     */
    private final ScheduledExecutorService WORKERDELAY = Executors.newScheduledThreadPool(1);

    /**
     * Released in onBLECharacteristicWrite for M5 and M7. For other types it is released by an ACK
     * whose busy bit is clear, either in processCommandQueue or in the M5B branch of
     * processM5CharacteristicUpdate.
     */
    private ThreadLocker mWriteLock = new ThreadLocker();
    /**
     * Released by onBLECharacteristicRead whatever the read status, so the read worker never waits
     * longer than the callback.
     */
    private ThreadLocker mReadLock = new ThreadLocker();
    /**
     * Released by onBLEDescriptorWrite, which ends WriteDescriptorHandlerThread's wait.
     */
    private ThreadLocker mDescriptorWriteLock = new ThreadLocker();

    /**
     * Created in initBLEService; while it is null both scan methods return BLE_FAILED.
     */
    private BLEScanManager mBLEScanManager = null;

    /**
     * Counts UUID matches during discovery. connectToNLSConsole resets it when a connect starts,
     * and checkForClientConnectNotification increments and tests it.
     */
    private int mKeyCharacteristicCount = 0;     // The number of key characteristics found in a connection process
    /**
     * When true, the next ACK seen on the generic ACK characteristic triggers one read of the data
     * record and clears the flag. It is set before each command whose answer is carried in the
     * data record.
     */
    private boolean recordReadRequired = false;

    /*
            The NLS Console will support these characteristics after a connection has been established:

            4ed124e0-9803-11e3-b14c-0002a5d5c51b - Data Record
            1717b3c0-9803-11e3-90e1-0002a5d5c51b - Command Record
            35ddd0a0-9803-11e3-9a8b-0002a5d5c51b - ACK Record
            5c7d82a0-9803-11e3-8a6c-0002a5d5c51b - Event Record Characteristic
            4e349c00-999e-11e3-b341-0002a5d5c51b - Status Record Characteristics
            6be8f580-9803-11e3-ab03-0002a5d5c51b - Stream Record 1
            a46a4a80-9803-11e3-8f3c-0002a5d5c51b - Stream Record 2
            b8066ec0-9803-11e3-8346-0002a5d5c51b - Stream Record 3
            d57cda20-9803-11e3-8426-0002a5d5c51b - Stream Record 4
            e3f9af20-2674-11e3-879e-0002a5d5c51b - Max Unique ID

            00002a00-0000-1000-8000-00805f9b34fb - Device Name
            00002a24-0000-1000-8000-00805f9b34fb - Model Number String
            00002a26-0000-1000-8000-00805f9b34fb - Firmware Rev
            00002a28-0000-1000-8000-00805f9b34fb - Software Rev
            00002a27-0000-1000-8000-00805f9b34fb - Hardware Rev
            00002a29-0000-1000-8000-00805f9b34fb - Manufturer name
     */
    private BluetoothGatt deviceGatt = null;
    /**
     * Characteristic handles cached by processDiscoveredServices; each stays null until its UUID
     * is seen. The command, ACK and status fields are filled by either the generic UUID or the M5
     * UUID, whichever the console exposes.
     */
    private BluetoothGattCharacteristic dataRecordCharacteristic = null;
    private BluetoothGattCharacteristic commandRecordCharacteristic = null;
    private BluetoothGattCharacteristic ackRecordCharacteristic = null;
    private BluetoothGattCharacteristic eventRecordCharacteristic = null;
    private BluetoothGattCharacteristic statusRecordCharacteristic = null;
    /**
     * The device-information characteristics are read during connection. processProductData and
     * processM7ProductData later take their cached values with getStringValue(0), so those parsers
     * rely on these handles having been found.
     */
    private BluetoothGattCharacteristic mfgNameCharacteristic = null;
    private BluetoothGattCharacteristic uniqueIDRecordCharacteristic = null;
    private BluetoothGattCharacteristic userDataRecordCharacteristic = null;
    private BluetoothGattCharacteristic workoutRecordCharacteristic = null;
    private BluetoothGattCharacteristic programIDRecordCharacteristic = null;
    private BluetoothGattCharacteristic systemDataRecordCharacteristic = null;

    /**
     * A stream record arrives split over these four characteristics.
     * processDeviceCharacteristicUpdate starts a new streamingBuffer on record 1 and appends
     * records 2-4 to it.
     */
    private BluetoothGattCharacteristic streamRecord1Characteristic = null;
    private BluetoothGattCharacteristic streamRecord2Characteristic = null;
    private BluetoothGattCharacteristic streamRecord3Characteristic = null;
    private BluetoothGattCharacteristic streamRecord4Characteristic = null;

    private BluetoothGattCharacteristic deviceNameCharacteristic = null;
    private BluetoothGattCharacteristic modelNumberCharacteristic = null;
    private BluetoothGattCharacteristic fwRevCharacteristic = null;
    private BluetoothGattCharacteristic hwRevCharacteristic = null;
    private BluetoothGattCharacteristic swRevCharacteristic = null;


    // Our state variables
    private boolean mIsAppGettingAcksFromMy16;      // Indicates if we are getting cmd ACKs from a My16 console

    /**
     * Step index for loadMaxM7ProductData and loadMaxM5M5BProductData. It is set to 0 before the
     * first step and incremented by each step.
     */
    private int productDataCount;

    // To support streaming of data through a streaming buffer
    private boolean streamFirstTime = false;
    /**
     * Last stream values reported to the delegate, with -1 meaning none seen yet.
     * processStreamRecord fires a callback only when a new value differs from the cached one.
     */
    private int streamWorkoutState;
    private boolean streamWorkoutPaused;
    private int streamProgramID;
    /**
     * Holds a partly assembled stream record between notifications, or null when none is pending.
     */
    private NLSConsoleStreamingRecord streamingBuffer;

    // To support streaming of workout data
    private int streamExerciseNumber;
    /**
     * Filled by processStreamRecord. The exercise, round and phase fields feed the workout-state
     * callback; the three second counters feed the time callback.
     */
    private int streamPhaseSeconds;
    private int streamSecondsRemaining;
    private int streamSecondsElapsed;
    private int streamWorkoutPhase;
    private int streamRoundNumber;
    private int streamUserNumber;

    public static final short HIGH_NIBBLE_BYTE_MASK = (short)0xF0;
    public static final short LOW_NIBBLE_BYTE_MASK = 0x0F;
    /**
     * Milliseconds: the pause before the second read attempt, the delay before re-reading a busy
     * ACK, and the delay before the M5/M5B product data report.
     */
    private static final int RETRY_WAIT_TIME = 500;

    // To support the retrieval of user workout data
    private WorkoutRecordStates currentWorkoutRecordState;
    /**
     * Records still to fetch. getWorkoutData uses 10000 when asked for 0 or fewer, so such a fetch
     * ends only when the console reports no further record. This counter and
     * currentWorkoutRecordState (IDLE, CLEAR_NVM, RETRIEVING, CHECK_NVM) are returned to their
     * idle values only by cleanUpWorkoutRecordRetrieval.
     */
    private int numberOfWorkoutRecordsToRetrieve;
    /**
     * Console index of the next record to request. It starts at the caller's startIndex and rises
     * by one per parsed record.
     */
    private int workoutRecordIndex;
    /**
     * User whose records are being fetched; written into each record request.
     */
    private int workoutUserIndex;
    /**
     * Records gathered by the current fetch, or null outside a fetch. Delivery hands this list
     * object itself to the delegate and cleanup drops the reference, so each fetch gets a new
     * list.
     */
    private ArrayList<SparseArray> userWorkoutRecords;

    /**
     * Per-record watchdog. It is created on first use and re-armed by every getNextWorkoutRecord.
     */
    private WatchdogTimer fetchTimer;

    /**
     * Starts idle: no pending stream buffer, stream values at -1, no fetch and no timer. The
     * adapter, delegate and scan manager are attached later by initBLEService.
     */
    public NLSConsoleBLEService() {
        streamingIsOn = false;
        streamingBuffer = null;

        // init the ones needed to stream
        initStreamingVars();

        deviceGatt = null;

        // Init the fetch vars
        currentWorkoutRecordState = WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE;
        numberOfWorkoutRecordsToRetrieve = 0;
        workoutRecordIndex = 0;
        workoutUserIndex = 0;
        userWorkoutRecords = null;
        fetchTimer = null;
    }

    /**
     * Resets every cached stream value to -1 and clears the paused flag. processStreamRecord masks
     * incoming values to 0 or more, so the first record after a reset reports each field it
     * carries as changed. processCommandQueue calls this when streaming starts.
     */
    private void initStreamingVars() {
        streamUserNumber = -1;
        streamProgramID = -1;
        streamWorkoutPaused = false;
        streamPhaseSeconds = -1;
        streamSecondsRemaining = -1;
        streamSecondsElapsed = -1;
        streamWorkoutPhase = -1;
        streamRoundNumber = -1;
        streamExerciseNumber = -1;
        streamWorkoutState = -1;
    }

    /**
     * Both arguments must be non-null. On success the delegate and adapter are stored and a scan
     * manager is built for them; otherwise false is returned and nothing is stored.
     */
    public boolean initBLEService(BluetoothAdapter bluetoothAdapter, NLSConsoleCallbacks clientDelegate) {
        if((bluetoothAdapter != null && clientDelegate != null))
        {
            this.clientDelegate = clientDelegate;
            mBluetoothAdapter = bluetoothAdapter;
            mBLEScanManager = new BLEScanManager(mBluetoothAdapter, clientDelegate);

            if(mBLEScanManager == null) {
                Log.e(TAG, "Failed to initialize the Scan Manager");
                return false;
            }
        }
        else
        {
            Log.e(TAG, "Invalid BT adaptor or callback handler");
            return false;
        }
        return true;
    }

    /**
     * Arms the watchdog with a delay of 5000. If it fires, processAbortedRecordRetrieval ends the
     * fetch on the timer's thread. The first call builds the timer and later calls restart it with
     * a fresh task, so the limit applies to each record request rather than to the whole fetch.
     */
    private void startFetchTimer() {
        if (null == fetchTimer) {
            fetchTimer = new WatchdogTimer();
            TimerTask timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    Log.d(TAG, "*-*-*-*-*-*-*-*-*-*-*-*-*");
                    Log.d(TAG, "FETCH WATCHDOG FIRED!!!!");
                    Log.d(TAG, "*-*-*-*-*-*-*-*-*-*-*-*-*");
                    processAbortedRecordRetrieval();
                }
            };
            fetchTimer.scheduleWatchdog(timeoutTask, 5000);
        } else {
            fetchTimer.restart(new TimerTask() {
                @Override
                public void run() {
                    Log.d(TAG, "*-*-*-*-*-*-*-*-*-*-*-*-*");
                    Log.d(TAG, "FETCH WATCHDOG FIRED!!!!");
                    Log.d(TAG, "*-*-*-*-*-*-*-*-*-*-*-*-*");
                    processAbortedRecordRetrieval();
                }
            });
        }
    }

    /**
     * Stops the watchdog but keeps the object, so the next startFetchTimer restarts it instead of
     * building another.
     */
    private void cancelFetchTimer() {
        if (null != fetchTimer) {
            fetchTimer.stopWatchdog();
            Log.d(TAG, "FETCH TIMER WAS CANCELLED");
        } else {
            Log.d(TAG, "FETCH TIMER IS NULL");
        }
    }

    /**
     * True for every device type other than M5 and M7, including M5B and the LT models. These
     * types release the write lock on a non-busy ACK and wait for it with the longer timeout,
     * while M5 and M7 release it on the write callback.
     */
    private boolean isModernConsole() {
        return (mBLEDevice.getDeviceType() != NLSConsoleDeviceType.M5 &&
                mBLEDevice.getDeviceType() != NLSConsoleDeviceType.M7);
    }

    /**
     * Marks the device CONNECTED, which the public data and streaming requests require, and then
     * reports the new state.
     */
    private void notifyDelegateConsoleConnected() {
        Log.d(TAG, "Notifying the delegate we are connected");
        mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.CONNECTED);
        notifyDelegateOfDeviceConnection_Status();
    }

    /**
     * Skipped silently when there is no delegate or no device.
     */
    private void notifyDelegateOfDeviceConnection_Status()
    {
        if(clientDelegate != null && mBLEDevice != null) {
            clientDelegate.nautilusDeviceConnectionStateChange(mBLEDevice.getDeviceStatus());
        }
    }

    /**
     * Only M5 and M7 send an access request; for any other type nothing is sent and false is
     * returned. For M7 the answer is read from the data record, so recordReadRequired is set
     * first. For M5 the ACK itself carries command code 5.
     */
    private boolean getTheBLE() {
        boolean status = false;

        Log.d(TAG, "Acquiring the BLE");
        if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7)
        {
            recordReadRequired = true;
            status = sendCommandToNLSConsole(m7RequestBLEAccessCmd);
        } else if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) {
            status = sendCommandToNLSConsole(m5RequestBLEAccessCmd);
        }

        return status;
    }

    /**
     * The console's answer to the give-up leads to disconnectFromBLEDevice, so M5 and M7
     * disconnect through this path rather than directly. Other types send nothing here.
     */
    public void releaseTheBLE() {
        Log.d(TAG, "Releasing the BLE");
        if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7)
        {
            recordReadRequired = true;
            sendCommandToNLSConsole(m7GiveupBLEAccessCmd);
        } else if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) {
            sendCommandToNLSConsole(m5GiveupBLEAccessCmd);
        }
    }

    /*
            MAX PRODUCT DATA COUNT:

            0:  Get MFG Name
            1:  Get FW_REV characteristic
            2:  Get model number
            3:  Get SW_REV characteristic
            4:  Get HW_REV characteristic
            5:  Get Device name
            6:  Notify delegate of connection
     */
    private void loadMaxM7ProductData()
    {
        // Needs a device with a GATT handle; otherwise the sequence stops at this step.
        if(mBLEDevice == null || mBLEDevice.getBluetoothGhatt() == null)
        {
            Log.d(TAG, "Bad mBLEDevice in load product data");
            return;
        }

        // Each call runs the step for the current count and bumps it. The read result reaches
        // processDeviceCharacteristicUpdate, which calls back here for M7, so the six reads chain
        // one after another and the seventh call reports the connection. A failed read is only
        // logged by onBLECharacteristicRead, so the chain halts at that step. Calls after step 6
        // do nothing.
        if(productDataCount == 0) {
            ++productDataCount;
            Log.d(TAG, "Reading MFG Name");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), mfgNameCharacteristic);
        } else if(productDataCount == 1) {
            ++productDataCount;
            Log.d(TAG, "Reading FW Rev");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), fwRevCharacteristic);
        } else if(productDataCount == 2) {
            ++productDataCount;
            Log.d(TAG, "Reading model num");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), modelNumberCharacteristic);
        } else if(productDataCount == 3) {
            ++productDataCount;
            Log.d(TAG, "Reading SW Rev");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), swRevCharacteristic);
        } else if(productDataCount == 4) {
            ++productDataCount;
            Log.d(TAG, "Reading HW version");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), hwRevCharacteristic);
        } else if(productDataCount == 5) {
            ++productDataCount;
            Log.d(TAG, "Reading Device name");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), deviceNameCharacteristic);
        } else if(productDataCount == 6) {
            ++productDataCount;
            Log.d(TAG, "DONE LOADING DATA");

            // The M7 handshake ends here without setting the console clock.
            notifyDelegateConsoleConnected();
        }
    }

    /*
          When connecting to M5 or M5B.  Reads in turn:

          FW Rev
          Model Number
          SW Rev
          Unique ID
          Then sets the console date/time
   */
    private void loadMaxM5M5BProductData()
    {
        if(mBLEDevice == null || mBLEDevice.getBluetoothGhatt() == null)
        {
            Log.d(TAG, "Bad mBLEDevice in load product data");
            return;
        }

        // Same chaining as the M7 loader, driven by processM5CharacteristicUpdate. It calls back
        // here after the firmware, model, software revision and unique ID reads. After the fourth
        // read, the next call sets the clock instead of reporting the connection directly.
        if(productDataCount == 0) {
            ++productDataCount;
            Log.d(TAG, "Reading FW Rev");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), fwRevCharacteristic);
        } else if(productDataCount == 1) {
            ++productDataCount;
            Log.d(TAG, "Reading model num");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), modelNumberCharacteristic);
        } else if(productDataCount == 2) {
            ++productDataCount;
            Log.d(TAG, "Reading SW Rev");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), swRevCharacteristic);
        } else if(productDataCount == 3) {
            ++productDataCount;
            Log.d(TAG, "Reading Unique ID");
            readCharacteristic(mBLEDevice.getBluetoothGhatt(), uniqueIDRecordCharacteristic);
        }
        else if(productDataCount == 4) {
            ++productDataCount;
            Log.d(TAG, "DONE LOADING DATA");
            // The connection completes when the set-date ACK (command 9) or status 6 or 7 arrives,
            // or at once if the command cannot be queued.
            setM5M5BDateTime();
        }
    }

    /*
            Different consoles will have key characteristic sets.  Check that we have all the characteristics
            of a key set before we report the device as ready for duplex communication.
     */
    private void checkForClientConnectNotification() {
        // Called once per matched characteristic during discovery. When the count reaches the
        // model's total, LT5/LT3 go straight to setting the clock, M5 and M7 first request BLE
        // access, and M5B reads its information characteristics. For any other type the total
        // stays 0, so the count, at least 1 after the increment, never matches.
        boolean notifyClient = false;
        int totalCharacteristicCount = 0;
        int characteristicCountCheck = 0;

        // Setup out counting based on the device ID
        NLSConsoleDeviceType deviceType = mBLEDevice.getDeviceType();

        // notifyClient marks the LT types, which need no access request; characteristicCountCheck
        // selects the branch below for the other types.
        if(deviceType == NLSConsoleDeviceType.LT5 || deviceType == NLSConsoleDeviceType.LT3) {
            notifyClient = true;
            totalCharacteristicCount = LT_KEY_CHARACTERISTIC_COUNT;
        } else if(deviceType == NLSConsoleDeviceType.M5) {
            totalCharacteristicCount =  M5_KEY_CHARACTERISTIC_COUNT;
            characteristicCountCheck = 1;
        } else if(deviceType == NLSConsoleDeviceType.M5B) {
            totalCharacteristicCount =  M5B_KEY_CHARACTERISTIC_COUNT;
            characteristicCountCheck = 2;
        } else if(deviceType == NLSConsoleDeviceType.M7) {
            totalCharacteristicCount = M7_KEY_CHARACTERISTIC_COUNT;
            characteristicCountCheck = 3;
        }

        // Increment the count and see if we have the total count
        ++mKeyCharacteristicCount;

        // The test is equality, not at-least, so the step fires once. Matches after the total are
        // still counted but trigger nothing.
        if(mKeyCharacteristicCount == totalCharacteristicCount) {
            if(notifyClient) {
                Log.d(TAG, "FOUND ALL KEY CHARACTERISTICS.");
                setConsoleDateTime();
            }
            else {
                // Values 1 (M5) and 3 (M7) take the access path. The ACK or data record answering
                // getTheBLE then starts product-data loading.
                if(characteristicCountCheck == 1 || characteristicCountCheck == 3) {
                    Log.d(TAG, "FOUND ALL KEY CHARACTERISTICS.  GETTING THE BLE");
                    mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.GETTING_THE_BLE);
                    notifyDelegateOfDeviceConnection_Status();
                    getTheBLE();
                } else if(characteristicCountCheck == 2) {
                    Log.d(TAG, "FOUND ALL KEY CHARACTERISTICS FOR M5B.  Read info characteristics");
                    productDataCount = 0;
                    mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.LOADING_PRODUCT_DATA);
                    notifyDelegateOfDeviceConnection_Status();
                    loadMaxM5M5BProductData();
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts running workers, which is what the InterruptedException handlers
        // in the task classes deal with. Any later submit is rejected, so commands sent after
        // destroy return false.
        WORKER.shutdownNow();
        WORKERDELAY.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onBLEServicesDiscovered(BluetoothGatt gatt, int status){
        super.onBLEServicesDiscovered(gatt, status);

        // Discovery proceeds only on success; on any other status the connection state is left
        // unchanged.
        if(status == BluetoothGatt.GATT_SUCCESS)
        {
            processDiscoveredServices(gatt);
        }
    }

    @Override
    public void onBLECharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status){
        super.onBLECharacteristicRead(gatt, characteristic, status);

        // Released before the status check, so the read worker moves on even when the read failed.
        mReadLock.unlockThread();

        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d(TAG, "Successful read");

            // M5 and M5B use their own record formats. Everything else goes through
            // processCharacteristicUpdate, which splits on the same device types again.
            if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
                    (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5B))
            {
                processM5CharacteristicUpdate(characteristic);
            }
            else {
                processCharacteristicUpdate(characteristic);
            }
        } else {
            Log.d(TAG,"Failed characteristic read, status: "+status+", characteristic: "+characteristic);
        }
    }

    @Override
    public void onBLECharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic){
        super.onBLECharacteristicChanged(gatt, characteristic);

        // Notifications take the same path as read results, but they leave the read lock alone.
        processCharacteristicUpdate(characteristic);
    }

    @Override
    public void onBLEDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onBLEDescriptorWrite(gatt, descriptor, status);

        // Unlocks whatever the status, so the waiting worker sees a failed descriptor write the
        // same way as a successful one.
        mDescriptorWriteLock.unlockThread();
    }

    @Override
    public void onBLECharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onBLECharacteristicWrite(gatt, characteristic, status);

        // M5 and M7 treat the write callback as completion; other types wait for a non-busy ACK
        // instead.
        if(!isModernConsole()) {
            mWriteLock.unlockThread();
        }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.d(TAG, "Successful write");
        } else {
            Log.d(TAG,"Failed characteristic write, status: "+status+", characteristic: "+characteristic);
        }
    }

    @Override
    public void onDisconnectCleanup() {
        super.onDisconnectCleanup();

        // Perform the special cleanup for disconnect.
        Log.d(TAG, "DISCONNECT OCCURRED.  PERFORMING CLEANUP");

        // Clears any fetch in progress. This also stops the watchdog, so it cannot report an
        // aborted fetch after the link is gone.
        if (currentWorkoutRecordState != WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE) {
            cleanUpWorkoutRecordRetrieval();
        }
    }

    private void processDiscoveredServices(BluetoothGatt gatt)
    {
        // A null service list ends processing before deviceGatt is stored.
        List<BluetoothGattService> gattServices = gatt.getServices();
        if (gattServices == null) return;

        // Kept for the reads issued from the ACK handlers and for the delayed ACK re-read.
        deviceGatt = gatt;
        
        // M5, M5B and M7 read their information characteristics later, in a fixed sequence. Other
        // types read each one as soon as it is found; those reads queue on WORKER and run one
        // after another.
        boolean doProductDataRead = false;
        NLSConsoleDeviceType deviceType = mBLEDevice.getDeviceType();

        if((deviceType == NLSConsoleDeviceType.M5) ||
                (deviceType == NLSConsoleDeviceType.M5B) ||
                (deviceType == NLSConsoleDeviceType.M7)) {
            doProductDataRead = false;
        }
        else {
            doProductDataRead = true;
        }
        
        for (BluetoothGattService gattService : gattServices) {
            if(mBLEDevice == null ) {
                Log.d(TAG, "Null BLE device in process services");
                return;
            }
            
            // The PROCESSING_CHARACTERISTICS state is reported once, on the first service.
            if(mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.PROCESSING_CHARACTERISTICS) {
                mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.PROCESSING_CHARACTERISTICS);
                notifyDelegateOfDeviceConnection_Status();
            }

            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();

            for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                String uuid = gattCharacteristic.getUuid().toString();
                int characteristicProperty = gattCharacteristic.getProperties();

                // Each recognised UUID stores its handle and counts toward the model's key total
                // through checkForClientConnectNotification. Unrecognised UUIDs are ignored and
                // not counted.
                switch (uuid) {
                    case "1717b3c0-9803-11e3-90e1-0002a5d5c51b":
                        Log.d(TAG, "Found Command Record Characteristic");
                        commandRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "4ed124e0-9803-11e3-b14c-0002a5d5c51b":
                        Log.d(TAG, "Found Data Record Characteristic");
                        dataRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "35ddd0a0-9803-11e3-9a8b-0002a5d5c51b":
                        Log.d(TAG, "Found ACK Record Characteristic");
                        ackRecordCharacteristic = gattCharacteristic;

                        // The ACK characteristic is the one whose notifications are enabled here;
                        // the descriptor write itself runs later on WORKER.
                        if((characteristicProperty | 0x10) > 0) {
                            Log.d(TAG, "Setting up ACK record notification");
                            setupNotification(gattCharacteristic);
                        }

                        checkForClientConnectNotification();
                        break;

                    case "4e349c00-999e-11e3-b341-0002a5d5c51b":
                        Log.d(TAG, "Found Status Record Characteristic");
                        statusRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "5c7d82a0-9803-11e3-8a6c-0002a5d5c51b":
                        Log.d(TAG, "Found Event Record Characteristic");
                        eventRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "6be8f580-9803-11e3-ab03-0002a5d5c51b":
                        Log.d(TAG, "Found Stream Record 1 Characteristic");
                        streamRecord1Characteristic  = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;
                    case "a46a4a80-9803-11e3-8f3c-0002a5d5c51b":
                        Log.d(TAG, "Found Stream Record 2 Characteristic");
                        streamRecord2Characteristic  = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;
                    case "b8066ec0-9803-11e3-8346-0002a5d5c51b":
                        Log.d(TAG, "Found Stream Record 3 Characteristic");
                        streamRecord3Characteristic  = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;
                    case "d57cda20-9803-11e3-8426-0002a5d5c51b":
                        Log.d(TAG, "Found Stream Record 4 Characteristic");
                        streamRecord4Characteristic  = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "e3f9af20-2674-11e3-879e-0002a5d5c51b":
                        Log.d(TAG, "Found Unique ID Record Characteristic");
                        uniqueIDRecordCharacteristic = gattCharacteristic;
                        
                        // These reads share WORKER with any command queued afterwards, including
                        // the date command sent once the key total is reached, so all of them run
                        // in the order queued.
                        if(doProductDataRead) {
                            readCharacteristic(gatt, gattCharacteristic);
                        }

                        checkForClientConnectNotification();
                        break;

                    case "00002a00-0000-1000-8000-00805f9b34fb":
                        Log.d(TAG, "Found Device Name Characteristic");
                        deviceNameCharacteristic = gattCharacteristic;
                        
                        if(doProductDataRead) {
                            readCharacteristic(gatt, gattCharacteristic);
                        }

                        checkForClientConnectNotification();
                        break;

                    case "00002a24-0000-1000-8000-00805f9b34fb":
                        Log.d(TAG, "Found Model Num Characteristic");
                        modelNumberCharacteristic = gattCharacteristic;
                        
                        if(doProductDataRead) {
                            readCharacteristic(gatt, gattCharacteristic);
                        }

                        checkForClientConnectNotification();
                        break;

                    case "00002a26-0000-1000-8000-00805f9b34fb":
                        Log.d(TAG, "Found FW Rev Characteristic");
                        fwRevCharacteristic = gattCharacteristic;
                        
                        if(doProductDataRead) {
                            readCharacteristic(gatt, gattCharacteristic);
                        }

                        checkForClientConnectNotification();
                        break;

                    case "00002a28-0000-1000-8000-00805f9b34fb":
                        Log.d(TAG, "Found SW Rev Characteristic");
                        swRevCharacteristic = gattCharacteristic;
                        
                        if(doProductDataRead) {
                            readCharacteristic(gatt, gattCharacteristic);
                        }

                        checkForClientConnectNotification();
                        break;

                    case "00002a27-0000-1000-8000-00805f9b34fb":
                        Log.d(TAG, "Found HW Rev Characteristic");
                        hwRevCharacteristic = gattCharacteristic;
                        
                        if(doProductDataRead) {
                            readCharacteristic(gatt, gattCharacteristic);
                        }

                        checkForClientConnectNotification();
                        break;

                    case "00002a29-0000-1000-8000-00805f9b34fb":
                        Log.d(TAG, "Found MFG Name Characteristic");
                        mfgNameCharacteristic = gattCharacteristic;
                        
                        if(doProductDataRead) {
                            readCharacteristic(gatt, gattCharacteristic);
                        }

                        checkForClientConnectNotification();
                        break;

                    //This is M5 code
                    case "6b72e300-2674-11e3-9e42-0002a5d5c51b":
                        // M5/M5B characteristics use their own UUIDs but fill the same command,
                        // ACK and status fields as the generic set. They add four record
                        // characteristics that are read after specific ACKs.
                        Log.d(TAG, "Found M5 Command Record Characteristic");
                        commandRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "0d6791c0-2674-11e3-9748-0002a5d5c51b":
                        Log.d(TAG, "Found M5 ACK Record Characteristic");
                        ackRecordCharacteristic = gattCharacteristic;

                        if((characteristicProperty | 0x10) > 0) {
                            Log.d(TAG, "Setting up ACK record notification");
                            setupNotification(gattCharacteristic);
                        }

                        checkForClientConnectNotification();
                        break;

                    case "ec5b11e0-2674-11e3-80a0-0002a5d5c51b":
                        Log.d(TAG, "Found M5 Status Record Characteristic");
                        statusRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "88892d00-2674-11e3-a918-0002a5d5c51b":
                        Log.d(TAG, "Found M5 System Data Record Characteristic");
                        systemDataRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "c44588c0-2674-11e3-b983-0002a5d5c51b":
                        Log.d(TAG, "Found M5 User Data Record Characteristic");
                        userDataRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "d19dfa20-2674-11e3-95cc-0002a5d5c51b":
                        Log.d(TAG, "Found M5 Workout Record Characteristic");
                        workoutRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;

                    case "db56af80-2674-11e3-a27c-0002a5d5c51b":
                        Log.d(TAG, "Found M5 Program Record Characteristic");
                        programIDRecordCharacteristic = gattCharacteristic;
                        checkForClientConnectNotification();
                        break;
                }
            }
        }
    }

    /////// SET DATE TIME COMMANDS //////////
    private void setM5M5BDateTime() {
        // Used for M5 and M5B at the end of product-data loading. The year goes low byte then high
        // byte into bytes 2-3, followed by month, day, hour, minute and second in bytes 4-8, each
        // masked to one byte. For example, a year of 0x0ABC gives 0xBC then 0x0A.
        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;

        mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.SETTING_DATE_TIME);
        notifyDelegateOfDeviceConnection_Status();

        Calendar calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added to send months as 1-12.
        month = calendar.get(Calendar.MONTH) + 1;
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);

        m5SetDateCmd[2] = (byte) (year & 0x00ff);
        m5SetDateCmd[3] = (byte) (year >> 8 & 0x00ff);
        m5SetDateCmd[4] = (byte) (month & 0x00ff);
        m5SetDateCmd[5] = (byte) (day & 0x00ff);
        m5SetDateCmd[6] = (byte) (hour & 0x00ff);
        m5SetDateCmd[7] = (byte) (minute & 0x00ff);
        m5SetDateCmd[8] = (byte) (second & 0x00ff);

        // If the command cannot be queued, the device is still reported connected, so the
        // handshake does not stop at the clock step.
        if(!sendCommandToNLSConsole(m5SetDateCmd)) {
            Log.d(TAG, "FAILED TO SEND SET DATE COMMAND");
            notifyDelegateConsoleConnected();
        }
    }

    private void setConsoleDateTime()
    {
        int year;
        int month;
        int day;
        int hour;
        int minute;
        int second;
        // Used for LT5/LT3 once all key characteristics are found. The answer arrives in the data
        // record, and either success or status 11/12 reports the connection.
        mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.SETTING_DATE_TIME);
        notifyDelegateOfDeviceConnection_Status();

        Calendar calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);

        // Payload layout: day, month, year low and year high in bytes 6-9, two zero bytes at
        // 11-12, then minute and hour at 13-14. Seconds are not sent.
        ConsoleSetDateTimeCmd[6] = (byte) (day & 0x00ff);
        ConsoleSetDateTimeCmd[7] = (byte) (month & 0x00ff);
        ConsoleSetDateTimeCmd[8] = (byte) (year & 0x00ff);
        ConsoleSetDateTimeCmd[9] = (byte) (year >> 8 & 0x00ff);
        ConsoleSetDateTimeCmd[11] = 0x00;
        ConsoleSetDateTimeCmd[12] = 0x00;
        ConsoleSetDateTimeCmd[13] = (byte) (minute & 0x00ff);
        ConsoleSetDateTimeCmd[14] = (byte) (hour & 0x00ff);

        // Checksum the date/time payload, starting from a fixed seed
        byte checkSum = 106;

        // Only the eight payload bytes are added to the seed. Each step wraps modulo 256 because
        // compound assignment narrows back to byte. The header bytes and byte 10 are not summed
        // here.
        checkSum += ConsoleSetDateTimeCmd[6];
        checkSum += ConsoleSetDateTimeCmd[7];
        checkSum += ConsoleSetDateTimeCmd[8];
        checkSum += ConsoleSetDateTimeCmd[9];
        checkSum += ConsoleSetDateTimeCmd[11];
        checkSum += ConsoleSetDateTimeCmd[12];
        checkSum += ConsoleSetDateTimeCmd[13];
        checkSum += ConsoleSetDateTimeCmd[14];

        // Now do one's complement and add 1
        checkSum = (byte)(checkSum % 256);
        // Negating the sum gives a byte that, added to the seeded sum, yields 0 modulo 256. For
        // example, a sum of 0x40 becomes 0xBF and then 0xC0, and 0x40 + 0xC0 = 0x100.
        checkSum = (byte)~checkSum;
        checkSum += 1;

        ConsoleSetDateTimeCmd[2] = (byte)(checkSum & 0x00FF);


        // The ACK then triggers the data record read, which carries SET_DATE_TIME or an error
        // status.
        recordReadRequired = true;

        if(!sendCommandToNLSConsole(ConsoleSetDateTimeCmd)) {
            Log.d(TAG, "FAILED TO SEND SET DATE COMMAND");
            notifyDelegateConsoleConnected();
        }
    }

    /**
     * Copies length bytes from startReadIndex using absolute gets, which leave the buffer position
     * alone. The bytes are decoded with the platform default charset.
     */
    private String extractString(ByteBuffer byteBuffer, int startReadIndex, int length)
    {
        // Clamps the copy to what lies below the buffer limit; for the 120-byte buffers built in
        // this class that is their full capacity, so bytes past the received value read as zero.
        // For example, start 118 with length 5 gives 2 bytes, and a negative length gives an empty
        // string.
        int available = Math.max(0, byteBuffer.limit() - startReadIndex);
        if (length < 0) {
            length = 0;
        } else if (length > available) {
            length = available;
        }

        byte vals[] = new byte[length];
        int tmpIndex = startReadIndex;
        for(int i = 0; i < length; i++)
        {
            vals[i] = byteBuffer.get(tmpIndex);
            tmpIndex++;
        }

        return (new String(vals));
    }

    /**
     * Returns the fetch to IDLE, stops the watchdog and clears the counters and the list
     * reference. Callers that deliver the list copy the reference into a local first.
     */
    private void cleanUpWorkoutRecordRetrieval() {
        cancelFetchTimer();
        currentWorkoutRecordState = WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE;
        numberOfWorkoutRecordsToRetrieve = 0;
        workoutRecordIndex = 0;
        workoutUserIndex = 0;
        userWorkoutRecords = null;
    }

    /*
        The watchdog has fired so we cannot trust the state machine
     */
    private void processAbortedRecordRetrieval() {
        // Runs on the watchdog's thread. Delivers whatever records were gathered, possibly none,
        // with the second argument true to mark the fetch as aborted.
        Log.d(TAG, "*** Workout record fetch was aborted by watchdog timer ***");

        // Return what we currently have
        ArrayList<SparseArray> tmpArry = userWorkoutRecords;

        // Cleanup nulls userWorkoutRecords, so the list reference is taken before it.
        cleanUpWorkoutRecordRetrieval();

        if (null != clientDelegate) {
            clientDelegate.nautilusDeviceUserWorkoutData(tmpArry, true);
        }
    }

    private void processCompletedRecordRetrieval() {
        // M5 and M7 deliver immediately. Other types first move to CHECK_NVM and request status.
        // The status answer, parsed by processGetStatus or processM5BStatus, decides between
        // delivering the records and reporting that user records changed during the fetch.
        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
                (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7)) {
            ArrayList<SparseArray> tmpArry = userWorkoutRecords;
            cleanUpWorkoutRecordRetrieval();

            if (null != clientDelegate) {
                clientDelegate.nautilusDeviceUserWorkoutData(tmpArry, false);
            }
        } else {
            currentWorkoutRecordState = WorkoutRecordStates.WORKOUT_RECORD_STATE_CHECK_NVM;
            getStatus();
        }
    }

    /**
     * Little-endian 16-bit read from an int array holding byte values 0-255; for example, {0x34,
     * 0x12} gives 0x1234. The mask keeps the result in 0-65535.
     */
    private int getShortVal(int bytes[], int arrayIndex)
    {
        int retVal;

        retVal = (int)     ( bytes[arrayIndex] |  (bytes[arrayIndex+1] << 8));
        retVal &= 0xFFFF;


        return retVal;
    }

    /**
     * Little-endian 32-bit read from four byte values 0-255; for example, {0x78, 0x56, 0x34, 0x12}
     * gives 0x12345678. A top byte of 0x80 or more yields a negative int.
     */
    private int getIntVal(int bytes[], int arrayIndex)
    {
        long retVal;


        retVal = ( ((long)bytes[arrayIndex+3] << 24) | ((long)bytes[arrayIndex+2] << 16) |
                ((long)bytes[arrayIndex+1] << 8) | bytes[arrayIndex] ) ;
        retVal &= 0xFFFFFFFF;

        return (int)retVal;
    }

    /**
     * Unpacks the five-byte bit-packed M5 user record; a value shorter than five bytes makes the
     * array access throw. Fields run back to back from bit 0 of byte 0: a 9-bit record id, a 7-bit
     * fat adjust, a gender bit, a metric bit, a 9-bit age, 8 bits of height feet and 4 bits of
     * height inches.
     */
    private void processM5UserData(BluetoothGattCharacteristic characteristic) {
        int[] bytes = {0,0};
        int recordId = 0;
        int gender = 0;
        int age = 0;
        int metric = 0;
        int fatAdjust = 0;
        int heightFeet = 0;
        int heightInches = 0;

        byte[] charBytes = characteristic.getValue();

        byte byte0 = charBytes[0];
        byte byte1 = charBytes[1];
        byte byte2 = charBytes[2];
        byte byte3 = charBytes[3];
        byte byte4 = charBytes[4];

        // Extract the recordID
        bytes[0] = byte0 & 0xFF;
        // Bit 0 of byte 1 becomes bit 8 of the record id. Byte 0 = 0x2C with byte 1 = 0x03 gives
        // id 0x12C (300), and the remaining bits of byte 1 give fatAdjust 1.
        bytes[1] = (byte1 & 1);

        recordId = getShortVal(bytes, 0);

        // Extract the fatAdjustValue
        fatAdjust = (byte1 & 254) >> 1;
        fatAdjust &= 0xFF;

        // Extract the gender (next bit)
        gender = byte2 & 1;

        // Extract the metric weight (next bit);
        metric = (byte2 & 2) >> 1;

        // Extract the age
        bytes[0] = (byte2 & 252) >> 2;
        // Age takes bits 2-7 of byte 2 and bits 0-2 of byte 3. For example, byte 2 = 0x9A and byte
        // 3 = 0x28 give age 38, gender 0 and metric 1.
        bytes[0] |= (byte3 & 3) << 6;
        bytes[1] = (byte3 & 4) >> 2;

        age = getShortVal(bytes, 0);

        // extract the height
        heightFeet = (byte3 & 248) >> 3;
        // With byte 3 = 0x28 and byte 4 = 0x58, heightFeet is 5 (bits 3-7 of byte 3) and
        // heightInches is 11 (bits 3-6 of byte 4).
        heightFeet |= (byte4 & 7) << 5;
        heightFeet &= 0xFF;

        heightInches = (byte4 & 120) >> 3;

        // Keys are the fixed integer codes the delegate reads. The same key can carry a different
        // field in the maps built for other models; here key 220 holds heightInches.
        SparseArray map = new SparseArray(7);

        map.append(225, recordId);
        map.append(221, fatAdjust);
        map.append(222, gender);
        map.append(223, metric);
        map.append(224, age);
        map.append(230, heightFeet);
        map.append(220, heightInches);

        Log.d(TAG, "**********************************");
        Log.d(TAG, "User Data: " + map);
        Log.d(TAG, "**********************************");

        if (null != clientDelegate) {
            clientDelegate.nautilusDeviceUserData(map);
        }
    }
    /**
     * Unpacks a 28-byte bit-packed M5 workout record. Bytes 0-5 are three little-endian 16-bit
     * values (id, goal time, goal calories). From bit 1 of byte 6 to bit 6 of byte 27 the
     * remaining fields sit back to back, each starting where the previous one ended. Every field
     * is therefore rebuilt from the high bits of one byte shifted down and the low bits of the
     * next byte shifted up.
     */
    private void processM5WorkoutData(BluetoothGattCharacteristic characteristic) {
        int[] bytes = {0,0,0,0};
        int idField = 0;
        int goalTime = 0;
        int goalCal = 0;
        int msecsElapsed = 0;
        int secElapsed = 0;
        int minElapsed = 0;
        int hourElapsed = 0;
        int startHour = 0;
        int startMinute = 0;
        int startSecond = 0;
        int program = 0;
        int distPerHour = 0;
        int avgPace = 0;
        int mode = 0;
        int twentyStrokeAvg = 0;
        int averageDPS = 0;
        int hundredStrokeAvg = 0;
        int hr1 = 0;
        int hr2 = 0;
        int strokeHeartRate = 0;
        int hrFlag = 0;
        int timeInLimits = 0;
        int user = 0;

        byte[] woData = characteristic.getValue();

        // Masking with 0xFF turns each signed byte into 0-255 before getShortVal combines them.
        bytes[0] = woData[0] & 0x000000FF;
        bytes[1] = woData[1] & 0x000000FF;

        idField = getShortVal(bytes, 0);

        bytes[0] = woData[2] & 0x000000FF;
        bytes[1] = woData[3] & 0x000000FF;

        goalTime = getShortVal(bytes, 0);

        bytes[0] = woData[4] & 0x000000FF;
        bytes[1] = woData[5] & 0x000000FF;

        goalCal = getShortVal(bytes, 0);

        // The millisecond count spans 32 bits starting at bit 1 of byte 6. Each output byte is the
        // upper seven bits of one input byte plus the low bit of the next; for example, byte 6 =
        // 0xF5 and byte 7 = 0x01 give 0x7A | 0x80 = 0xFA.
        bytes[0] = ((woData[6] & 0x000000FE) >> 1) | ((woData[7] & 0x00000001) << 7) & 0x000000FF;
        bytes[1] = ((woData[7] & 0x000000FE) >> 1) | ((woData[8] & 0x00000001) << 7) & 0x000000FF;
        bytes[2] = ((woData[8] & 0x000000FE) >> 1) | ((woData[9] & 0x00000001) << 7) & 0x000000FF;
        bytes[3] = ((woData[9] & 0x000000FE) >> 1) | ((woData[10] & 0x00000001) << 7);

        msecsElapsed = getIntVal(bytes, 0);

        // Seconds take 14 bits, from bit 1 of byte 10 to bit 6 of byte 11.
        bytes[0] = ((woData[10] & 0x000000FE) >> 1) | ((woData[11] & 0x00000001) << 7) & 0x000000FF;
        bytes[1] = ((woData[11] & 0x0000007E) >> 1)  & 0x000000FF;

        secElapsed = getShortVal(bytes, 0);

        // Minutes take 4 bits (bit 7 of byte 11 and bits 0-2 of byte 12); hours take the top 5
        // bits of byte 12.
        minElapsed = (woData[11] & 0x00000080) >> 7;
        minElapsed |= (woData[12] & 0x00000007) << 1;

        hourElapsed = (woData[12] & 0x000000F8) >> 3;

        // Start time
        startHour = woData[13] &  0x0000001F;
        // The start time is 5 bits of hour, then 6 bits of minute and 6 bits of second. For
        // example, byte 13 = 0xA9 and byte 14 = 0x05 give hour 9 and minute 5 | (5 << 3) = 45.
        startMinute = ((woData[13] & 0x000000E0) >> 5) | ((woData[14] & 0x00000007) << 3);
        startSecond = ((woData[14] & 0x000000F8) >> 3) | ((woData[15] & 0x00000001) << 5);
        // End start time

        program = ((woData[15] & 0x000000FE) >> 1) | ((woData[16] & 0x00000001) << 7) & 0x000000FF;

        // Program and distance per hour are 8 bits each, starting at bit 1 of their first byte.
        // avgPace is the next 5 bits and mode the next 4, continuing the same bit stream.
        distPerHour = ((woData[16] & 0x000000FE) >> 1) | ((woData[17] & 0x00000001) << 7) & 0x000000FF;

        avgPace = ((woData[17] & 0x0000003E) >> 1) & 0x000000FF;

        mode = ((woData[17] & 0x000000C0) >> 6) | ((woData[18] & 0x00000003) << 2)  & 0x000000FF;

        // 20 Stroke Average
        bytes[0] = ((woData[18] & 0x000000FC) >> 2) | ((woData[19] & 0x00000003) << 6) & 0x000000FF;
        // The 20-stroke average is 10 bits: bits 2-7 of byte 18 and bits 0-1 of byte 19 form the
        // low byte, and bits 2-3 of byte 19 the high part.
        bytes[1] = ((woData[19] & 0x0000000C) >> 2) & 0x000000FF;

        twentyStrokeAvg = getShortVal(bytes, 0);

        // averageDPS is the high nibble of byte 19 joined to the low nibble of byte 20.
        averageDPS = ((woData[19] & 0x000000F0) >> 4) | ((woData[20] & 0x0000000F) << 4) & 0x000000FF;

        // 100 Stroke Average
        bytes[0] = ((woData[20] & 0x000000F0) >> 4) | ((woData[21] & 0x0000000F) << 4) & 0x000000FF;
        // The 100-stroke average is 11 bits, from bit 4 of byte 20 to bit 6 of byte 21.
        bytes[1] = ((woData[21] & 0x00000070) >> 4) & 0x000000FF;

        hundredStrokeAvg = getShortVal(bytes, 0);

        // Each heart-rate value is 8 bits, starting at bit 7 of one byte and ending at bit 6 of
        // the next.
        hr1 = (woData[21] & 0x00000080) >> 7;
        hr1 |= (woData[22] & 0x0000007F) << 1;

        hr2 = (woData[22] & 0x00000080) >> 7;
        hr2 |= (woData[23] & 0x0000007F) << 1;

        // Stroke Heart Rate
        bytes[0] = (woData[23] & 0x00000080) >> 7;
        // Stroke heart rate is 11 bits, from bit 7 of byte 23 to bit 1 of byte 25; bit 2 of byte
        // 25 is hrFlag.
        bytes[0] |= (woData[24] & 0x0000007F) << 1;

        bytes[1] = (woData[24] & 0x00000080) >> 7;
        bytes[1] |= (woData[25] & 0x00000003) << 1;

        strokeHeartRate = getShortVal(bytes, 0);

        hrFlag = (woData[25] & 0x00000004) >> 2;

        // timeInLimits is 16 bits, from bit 3 of byte 25 to bit 2 of byte 27; user is the next 4
        // bits.
        bytes[0] = (woData[25] & 0x000000F8) >> 3;
        bytes[0] |= (woData[26] & 0x00000007) << 5;

        bytes[1] = (woData[26] & 0x000000F8) >> 3;
        bytes[1] |= (woData[27] & 0x00000007) << 5;

        timeInLimits = getShortVal(bytes, 0);

        user = (woData[27] & 0x00000078) >> 3;

        SparseArray map = new SparseArray(22);

        map.append(220, user);
        map.append(300, idField);
        map.append(302, hourElapsed);
        map.append(303, minElapsed);
        map.append(304, secElapsed);
        map.append(305, startHour);
        map.append(306, startMinute);
        map.append(307, startSecond);
        map.append(308, goalTime);
        map.append(309, goalCal);
        map.append(311, distPerHour);
        map.append(316, hr1);
        map.append(334, twentyStrokeAvg);
        map.append(301, program);
        map.append(324, avgPace);
        map.append(332, averageDPS);
        map.append(333, hundredStrokeAvg);
        map.append(318, hr2);
        map.append(335, strokeHeartRate);
        map.append(336, mode);
        map.append(337, hrFlag);
        map.append(338, timeInLimits);

        Log.d(TAG, "**********************************");
        Log.d(TAG, "User Workout Data: " + map);
        Log.d(TAG, "**********************************");

        // A null list means the fetch was already cleaned up. The record is then logged but
        // dropped, though the counters below still move.
        if(userWorkoutRecords != null) {
            userWorkoutRecords.add(map);
        } else {
            Log.d(TAG, "USER WORKOUT RECORD ARRAY IS NULL!!!!!!!");
        }

        // One record is consumed. The next index is requested while any remain; otherwise
        // completion handling runs. The chain is driven entirely by replies, one request per
        // parsed record.
        --numberOfWorkoutRecordsToRetrieve;
        ++workoutRecordIndex;

        if(numberOfWorkoutRecordsToRetrieve > 0) {
            getNextWorkoutRecord();
        } else {
            processCompletedRecordRetrieval();
        }
    }

    /**
     * Parses the M7 user-data reply. Byte 0 gives the record length and parsing starts at byte 5.
     * Each entry is a one-byte tag followed by a value whose width the tag fixes (one byte for 40
     * and 44, a little-endian short for the others), and reading continues until the index reaches
     * that length.
     */
    private void processM7UserData(ByteBuffer byteBuffer) {
        byte consoleVal = 0;
        byte age = 0;
        short totalCal = 0;
        short weight = 0;
        short fatConstant = 0;
        short resistance = 0;
        short vmax = 0;
        short resistanceHighByte = 0;

        // The getShort reads below depend on this order; the buffer is big-endian until it is set.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        int dataSize = byteBuffer.get(0);

        // Bytes 1-4:  The response packet
        int currentIndex = 5;

        // Start processing the data
        while(currentIndex < dataSize) {
            int dataVal = byteBuffer.get(currentIndex);
            ++currentIndex;
            switch(dataVal) {
                case 40:
                    consoleVal = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                case 41:
                    weight = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 44:
                    age = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                case 45:
                    totalCal = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 109:
                    fatConstant = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 110:
                    vmax = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 116:
                    resistance = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 117:
                    resistanceHighByte = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                // Unknown tags are taken to carry one value byte, so the index skips the tag plus
                // one byte; an unknown value of any other width shifts where the following tags
                // are read.
                default:
                    Log.d(TAG, "Unhandled type in process user data");
                    currentIndex += 1;
                    break;
            }
        }

        SparseArray map = new SparseArray(8);

        map.append(220, (int)consoleVal);
        map.append(223, (int)age);
        map.append(224, (int)totalCal);
        map.append(225, (int)weight);
        map.append(226, (int)fatConstant);
        map.append(227, (int)resistance);
        map.append(228, (int)vmax);
        map.append(229, (int)resistanceHighByte);

        Log.d(TAG, "**********************************");
        Log.d(TAG, "User Data: " + map);
        Log.d(TAG, "**********************************");

        if (null != clientDelegate) {
            clientDelegate.nautilusDeviceUserData(map);
        }
    }

    /**
     * Parses the M7 workout reply with the same tag scheme as the user data. Tag 52 carries hour
     * and minute bytes followed by a short of seconds. Tag 54 skips one byte and then reads
     * second, minute and hour in that order. Fields absent from the reply stay 0 in the map.
     * Afterwards the fetch advances exactly as in the M5 parser.
     */
    private void processM7WorkoutData(ByteBuffer byteBuffer) {
        byte user = 0;
        int idField = 0;
        int program = 0;
        byte hourElapsed = 0;
        byte minElapsed = 0;
        short secElapsed = 0;
        byte startHour = 0;
        byte startMinute = 0;
        byte startSecond = 0;
        int goalTime = 0;
        int goalCal = 0;
        int distPerHour = 0;
        int totalStrokes = 0;
        int hr1 = 0;
        int twentyStrokeAvg = 0;
        int avgPace = 0;
        int averageDPS = 0;
        int hundredStrokeAvg = 0;
        int calPerHour = 0;
        int hr2 = 0;
        int strokeHeartRate = 0;
        int dragFactor = 0;
        int paceSPMSmoothness = 0;
        int paceDPS = 0;
        int peakPower = 0;

        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        int dataSize = byteBuffer.get(0);

        // Bytes 1-4:  The response packet
        int currentIndex = 5;

        // Start processing the data
        while(currentIndex < dataSize) {
            int dataVal = byteBuffer.get(currentIndex);
            ++currentIndex;
            switch(dataVal) {
                case 25:
                    program = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 51:
                    idField = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 52:
                    hourElapsed = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    minElapsed = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    secElapsed = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 53:
                    user = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                case 54:
                    currentIndex += 1;
                    startSecond = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    startMinute = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    startHour = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                case 60:
                    goalTime = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 61:
                    goalCal = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 70:
                    distPerHour = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 71:
                    totalStrokes = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 72:
                    avgPace = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 74:
                    twentyStrokeAvg = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 75:
                    averageDPS = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 76:
                    hundredStrokeAvg = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 81:
                    hr1 = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 84:
                    calPerHour = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 85:
                    hr2 = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 86:
                    strokeHeartRate = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 105:
                    dragFactor = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 108:
                    paceSPMSmoothness = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 113:
                    paceDPS = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 115:
                    peakPower = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                default:
                    Log.d(TAG, "Unhandled type in process system data");
                    currentIndex += 1;
                    break;
            }
        }
        SparseArray map = new SparseArray(25);

        map.append(220, (int)user);
        map.append(300, idField);
        map.append(301, program);
        map.append(302, (int)hourElapsed);
        map.append(303, (int)minElapsed);
        map.append(304, (int)secElapsed);
        map.append(305, (int)startHour);
        map.append(306, (int)startMinute);
        map.append(307, (int)startSecond);
        map.append(308, goalTime);
        map.append(309, goalCal);
        map.append(311, distPerHour);
        map.append(312, totalStrokes);
        map.append(316, hr1);
        map.append(334, twentyStrokeAvg);
        map.append(324, avgPace);
        map.append(332, averageDPS);
        map.append(333, hundredStrokeAvg);
        map.append(317, calPerHour);
        map.append(318, hr2);
        map.append(335, strokeHeartRate);
        map.append(339, dragFactor);
        map.append(340, paceSPMSmoothness);
        map.append(341, paceDPS);
        map.append(342, peakPower);

        Log.d(TAG, "**********************************");
        Log.d(TAG, "User Workout Data: " + map);
        Log.d(TAG, "**********************************");

        if(userWorkoutRecords != null) {
            userWorkoutRecords.add(map);
        } else {
            Log.d(TAG, "USER WORKOUT RECORD ARRAY IS NULL!!!!!!!");
        }

        --numberOfWorkoutRecordsToRetrieve;
        ++workoutRecordIndex;

        if(numberOfWorkoutRecordsToRetrieve > 0) {
            getNextWorkoutRecord();
        } else {
            processCompletedRecordRetrieval();
        }
    }

    /*
            When M5/M5B user data has been written, fetch of the user WO records is no longer valid
     */
    private void processM5BStatus(BluetoothGattCharacteristic characteristic) {
        // Reads byte 7 of the M5/M5B status record; bit 3 set means user records were written
        // during the fetch. In this class the status record is read only from the ACK case 8
        // branch, and m5GetStatusCmd is sent only by getStatus in CHECK_NVM, so this runs as the
        // last step of an M5B fetch. Either way the fetch is cleaned up; only the clear case
        // delivers the records.
        byte status = characteristic.getValue()[7];
        Log.d(TAG, "Status byte: "+status);

        if ((status & 0x08) > 0) {
            // This means that user records were written while we were fetching workout records
            cleanUpWorkoutRecordRetrieval();
            if (null != clientDelegate) {
                clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.USER_RECORD_WRITTEN_WHILE_RETRIEVING);
            }
        } else {
            ArrayList<SparseArray> tmpArry = userWorkoutRecords;
            cleanUpWorkoutRecordRetrieval();

            if (null != clientDelegate) {
                clientDelegate.nautilusDeviceUserWorkoutData(tmpArry, false);
            }
        }
    }

    /**
     * Parses the GET_STATUS reply. Tags are masked to 0-255 so tag 207 can match. Tags 25 and 40
     * give program and user, and bit 3 of tag 207's byte flags an error.
     */
    private void processGetStatus(ByteBuffer byteBuffer) {
        int dataSize = byteBuffer.get(0);

        // Bytes 1-4:  The response packet
        int currentIndex = 5;

        byte user = 0;
        byte program = 0;
        boolean hasError = false;

        // Start processing the data
        while(currentIndex < (dataSize)) {
            int dataVal = byteBuffer.get(currentIndex);

            dataVal &= 0x000000FF;

            ++currentIndex;

            int tmpVal;

            switch(dataVal) {
                case 25:
                    program = byteBuffer.get(currentIndex);
                    ++currentIndex;
                    break;

                case 40:
                    user = byteBuffer.get(currentIndex);
                    ++currentIndex;
                    break;

                case 207:
                    tmpVal = byteBuffer.get(currentIndex) & 0x000000FF;
                    ++currentIndex;
                    if ((tmpVal & 0x00000008) > 0) {
                        hasError = true;
                    }
                    break;

                default:
                    Log.d(TAG, "Unknown data type in Status Data record parse");
                    currentIndex += 1;
                    break;
            }
        }

        // In CHECK_NVM the reply closes the fetch. Outside a fetch only user (key 220) and program
        // (key 301) go to the delegate's status callback, and the error bit is not used.
        if (currentWorkoutRecordState == WorkoutRecordStates.WORKOUT_RECORD_STATE_CHECK_NVM) {
            // This means that user records were written while we were fetching workout records
            if (hasError) {
                cleanUpWorkoutRecordRetrieval();
                if (null != clientDelegate) {
                    clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.USER_RECORD_WRITTEN_WHILE_RETRIEVING);
                }
            } else {
                ArrayList<SparseArray> tmpArry = userWorkoutRecords;
                cleanUpWorkoutRecordRetrieval();

                if (null != clientDelegate) {
                    clientDelegate.nautilusDeviceUserWorkoutData(tmpArry, false);
                }
            }
        } else {
            SparseArray map = new SparseArray(2);

            map.append(220, (int)user);
            map.append(301, (int)program);

            if (null != clientDelegate) {
                clientDelegate.nautilusDeviceStatus(map);
            }
        }
    }

    /**
     * The clear-flags answer starts record retrieval from the index and user set by
     * getWorkoutData. It sets RETRIEVING whatever state the fetch was in.
     */
    private void processNVMClearStatus() {
        currentWorkoutRecordState = WorkoutRecordStates.WORKOUT_RECORD_STATE_RETRIEVING;
        getNextWorkoutRecord();
    }

    /**
     * Reports M5/M5B product data from values cached on mBLEDevice during connection, without
     * asking the console. Key 202 gets a fixed literal rather than a value from the device.
     */
    private void getM5ProductData() {
        if (mBLEDevice != null) {
            SparseArray map = new SparseArray(5);

            map.append(202, "Example Fitness Co");
            map.append(203, mBLEDevice.getDeviceName());
            map.append(204, mBLEDevice.getFirmwareRev());
            map.append(205, mBLEDevice.getModelNumber());
            map.append(206, mBLEDevice.getSoftwareRev());

            Log.d(TAG, "M5/M5B Product Info: " + map);

            if (null != clientDelegate) {
                clientDelegate.nautilusDeviceProductData(map);
            }
        } else {
            Log.d(TAG, "Null BLE device in get M5 product data");
        }
    }

    /**
     * Parses the M7 GET_PRODUCT_DATA reply. Tags 11 and 12 give two shorts, tag 20 skips four
     * bytes, and tags 13 and 14 carry a one-byte length followed by that many string bytes. The
     * firmware, software and manufacturer strings delivered come from the cached characteristics,
     * so only the two variants and the model name come from the reply.
     */
    private void processM7ProductData(ByteBuffer byteBuffer) {
        short consumerVarient = 0;
        short hwVarient = 0;
        String manufacturerName = new String("Unknown");
        String modelName = new String("Unknown");
        String fwRev;
        String swRev;

        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        int dataSize = byteBuffer.get(0);

        // Bytes 1-4:  The response packet
        int currentIndex = 5;

        while(currentIndex < dataSize) {
            int dataVal = byteBuffer.get(currentIndex);
            currentIndex += 1;
            switch(dataVal) {
                case 11:
                    Log.d(TAG, "Got product consumer varient");
                    consumerVarient = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;
                case 12:
                    Log.d(TAG, "Got product HW Varient varient");
                    hwVarient = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;
                case 20:
                    Log.d(TAG, "Got product FW Version varient");
                    currentIndex += 4;
                    break;
                case 13:
                    Log.d(TAG, "Got product MFG Name varient");
                    // The length prefix is masked to 0-255. extractString clamps the copy to the
                    // buffer, and the index then moves past the full declared length.
                    int length = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    // Copy the string directly after
                    manufacturerName = extractString(byteBuffer, currentIndex, length);
                    currentIndex += length;
                    break;
                case 14:
                    Log.d(TAG, "Got product Model Name varient");
                    int length2 = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    // Copy the string directly after
                    modelName = extractString(byteBuffer, currentIndex, length2);
                    currentIndex += length2;
                    break;
                // Unknown tags advance only past the tag byte itself, unlike the user and workout
                // parsers, which also skip one value byte.
                default:
                    Log.d(TAG, "Unhandled type in process product data");
                    break;
            }
        }

        swRev = swRevCharacteristic.getStringValue(0);
        Log.d(TAG, "GOT SW REV: " + swRev);

        fwRev = fwRevCharacteristic.getStringValue(0);
        Log.d(TAG, "GOT FW REV: " + fwRev);

        // The manufacturer name parsed from tag 13 is replaced here by the cached characteristic
        // value.
        manufacturerName = mfgNameCharacteristic.getStringValue(0);

        //Create a map with the product data
        SparseArray map = new SparseArray(5);

        map.append(200, consumerVarient);
        map.append(201, hwVarient);
        map.append(202, manufacturerName);
        map.append(203, modelName);
        map.append(204, fwRev);
        map.append(206, swRev);

        Log.d(TAG, "M7 Product Info: " + map);

        if (null != clientDelegate) {
            clientDelegate.nautilusDeviceProductData(map);
        }
    }
    /**
     * Non-M7 GET_PRODUCT_DATA parser. Only the two variant shorts come from the reply; string tags
     * are skipped by their length prefix. The strings delivered come from the cached manufacturer,
     * model, firmware and software characteristics, so all four must have been found.
     */
    private void processProductData(ByteBuffer byteBuffer) {
        short consumerVarient = 0;
        short hwVarient = 0;
        String fwRev = new String("Unknown");
        String mfgName = new String("Unknown");
        String modelName = new String("Unknown");
        String swRev = new String("Unknown");

        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        int dataSize = byteBuffer.get(0);

        // Bytes 1-4:  The response packet
        int currentIndex = 5;

        while(currentIndex < dataSize) {
            int dataVal = byteBuffer.get(currentIndex);
            currentIndex += 1;
            switch(dataVal) {
                case 11:
                    Log.d(TAG, "Got product consumer varient");
                    consumerVarient = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;
                case 12:
                    Log.d(TAG, "Got product HW Varient varient");
                    hwVarient = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;
                case 20:
                    Log.d(TAG, "Got product FW Version varient");
                    fwRev = mBLEDevice.getFirmwareRev();
                    currentIndex += 4;
                    break;
                case 13:
                    Log.d(TAG, "Got product MFG Name varient");
                    int length = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    currentIndex += length;
                    break;
                case 14:
                    Log.d(TAG, "Got product Model Name varient");
                    int length2 = byteBuffer.get(currentIndex) & 0xFF;
                    modelName = mBLEDevice.getModelNumber();
                    currentIndex += 1;
                    currentIndex += length2;
                    break;
                default:
                    Log.d(TAG, "Unhandled type in process product data");
                    break;
            }
        }

        SparseArray map = new SparseArray(6);

        map.append(200, consumerVarient);
        map.append(201, hwVarient);

        mfgName = mfgNameCharacteristic.getStringValue(0);
        fwRev = fwRevCharacteristic.getStringValue(0);
        swRev = swRevCharacteristic.getStringValue(0);
        modelName = modelNumberCharacteristic.getStringValue(0);

        map.append(206, swRev);
        map.append(202, mfgName);
        map.append(203, modelName);
        map.append(204, fwRev);

        Log.d(TAG, "**********************************");
        Log.d(TAG, "Product Data: " + map);
        Log.d(TAG, "**********************************");

        if (null != clientDelegate) {
            clientDelegate.nautilusDeviceProductData(map);
        }
    }
    /**
     * Parses the GET_SYSTEM_DATA reply. Tags 36 and 37 are single-byte counts, tag 31 gives day,
     * month and a short year, tag 32 is four bytes of which the second and fourth are kept, and
     * tag 122 is a short. Unknown tags advance only past the tag byte.
     */
    private void processSystemData(ByteBuffer byteBuffer) {
        byte tmpByte;

        byte maxUsers = 0;
        byte numPrograms = 0;
        byte day = 0;
        byte month = 0;
        short year = 0;
        byte hour = 0;
        byte hour2 = 0;
        short clockRollVal = 0;

        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        int dataSize = byteBuffer.get(0);

        // Bytes 1-4:  The response packet
        int currentIndex = 5;

        // Start processing the data
        while(currentIndex < (dataSize)) {
            int dataVal = byteBuffer.get(currentIndex);
            currentIndex += 1;
            switch (dataVal) {
                case 36:
                    Log.d(TAG, "Got max users");
                    tmpByte = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    maxUsers = tmpByte;
                    break;

                case 37:
                    Log.d(TAG, "Got number of programs");
                    tmpByte = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    numPrograms = tmpByte;
                    break;

                case 31:
                    Log.d(TAG, "Got System Date");
                    tmpByte = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    day = tmpByte;

                    tmpByte = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    month = tmpByte;

                    short tmpShort = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    year = tmpShort;
                    break;

                case 32:
                    Log.d(TAG, "Got System Time");
                    currentIndex += 1;

                    tmpByte = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    hour2 = tmpByte;

                    currentIndex += 1;

                    tmpByte = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    hour = tmpByte;
                    break;

                case 122:
                    Log.d(TAG, "Got System Clock Reset Times");
                    short tmpShort2 = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    clockRollVal = tmpShort2;
                    break;

                default:
                    Log.d(TAG, "Unhandled type in process system data");
                    break;
            }
        }

        SparseArray map = new SparseArray(9);

        map.append(400, (int)maxUsers);
        map.append(401, (int)numPrograms);
        map.append(402, (int)day);
        map.append(403, (int)month);
        map.append(404, (int)year);
        map.append(405, (int)hour);
        map.append(406, (int)hour2);
        map.append(407, (int)hour);
        map.append(408, (int)clockRollVal);

        Log.d(TAG, "**********************************");
        Log.d(TAG, "System Info Record: " + map);
        Log.d(TAG, "**********************************");

        if (null != clientDelegate) {
            clientDelegate.nautilusDeviceSystemData(map);
        }
    }

    /**
     * Non-M7 GET_USER_DATA parser, using the same tag scheme as processM7UserData. For M5, M5B and
     * M7 all eight fields go into the map; for other types only keys 220 and 225 (consoleVal and
     * weight) are sent.
     */
    private void processUserData(ByteBuffer byteBuffer)
    {
        byte consoleVal = 0;
        byte age = 0;
        short totalCal = 0;
        short weight = 0;
        short fatConstant = 0;
        short resistance = 0;
        short vmax = 0;
        short resistanceHighByte = 0;

        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        int dataSize = byteBuffer.get(0);

        // Bytes 1-4:  The response packet
        int currentIndex = 5;

        // Start processing the data
        while(currentIndex < dataSize) {
            int dataVal = byteBuffer.get(currentIndex);
            ++currentIndex;
            switch(dataVal) {
                case 40:
                    consoleVal = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                case 41:
                    weight = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 44:
                    age = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                case 45:
                    totalCal = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 109:
                    fatConstant = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 110:
                    vmax = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 116:
                    resistance = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 117:
                    resistanceHighByte = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                default:
                    Log.d(TAG, "Unhandled type in process user data");
                    currentIndex += 1;
                    break;
            }
        }

        SparseArray map;

        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
                (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5B) ||
                (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7)) {
            map = new SparseArray(8);
            map.append(220, (int) consoleVal);
            map.append(223, (int) age);
            map.append(224, (int) totalCal);
            map.append(225, (int) weight);
            map.append(226, (int) fatConstant);
            map.append(227, (int) resistance);
            map.append(228, (int) vmax);
            map.append(229, (int) resistanceHighByte);
        }
        else
        {
            map = new SparseArray(2);
            map.append(220, (int) consoleVal);
            map.append(225, (int) weight);
        }

        Log.d(TAG, "**********************************");
        Log.d(TAG, "User Data: " + map);
        Log.d(TAG, "**********************************");

        if (null != clientDelegate) {
            clientDelegate.nautilusDeviceUserData(map);
        }
    }

    /**
     * Parses the LT workout reply. Tags are masked to 0-255 so tags 137-143 and 207 can match. Tag
     * 55 is a little-endian int and tags 138-143 are shorts; tags 81 and 122 are read and
     * discarded. Tag 54 skips a byte before reading second, minute and hour. Fetch bookkeeping
     * then follows the same pattern as the other workout parsers.
     */
    private void processLTWorkoutData(ByteBuffer byteBuffer) {
        byte user = 0;
        int idField = 0;
        int program = 0;
        byte hourElapsed = 0;
        byte minElapsed = 0;
        short secElapsed = 0;
        byte startHour = 0;
        byte startMinute = 0;
        byte startSecond = 0;
        int goalTime = 0;
        int goalCal = 0;
        int totalTime = 0;
        int distPerHour = 0;
        int totalStrokes = 0;
        int statusBit0 = 0;
        int statusBit1 = 0;
        int avgPace = 0;
        int averageDPS = 0;
        int hundredStrokeAvg = 0;
        int intervalNumber = 0;
        int current20Diff = 0;
        int current100Diff = 0;
        int alternateTime = 0;
        int alternatePace = 0;
        int peakPower = 0;
        int hr1 = 0;
        int hr2 = 0;

        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        int dataSize = byteBuffer.get(0);
        Log.d(TAG, "Workout Buffer: " + Util.bytesToHex(byteBuffer.array()));

        // Bytes 1-4:  The response packet
        int currentIndex = 5;

        // Start processing the data
        while(currentIndex < dataSize) {
            int dataVal = (byteBuffer.get(currentIndex) & 0x000000FF);
            ++currentIndex;
            switch(dataVal) {
                case 25:
                    program = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 40:
                    user = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                case 51:
                    idField = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 52:
                    hourElapsed = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    minElapsed = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    secElapsed = byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 54:
                    currentIndex += 1;
                    startSecond = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    startMinute = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    startHour = byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                case 55:
                    totalTime = byteBuffer.getInt(currentIndex);
                    currentIndex += 4;
                    break;

                case 60:
                    goalTime = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 61:
                    goalCal = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 70:
                    distPerHour = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 71:
                    totalStrokes = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 72:
                    avgPace = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 75:
                    averageDPS = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 76:
                    hundredStrokeAvg = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 81:
                    byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                case 122: {
                    int clockRolloverCount = byteBuffer.getShort(currentIndex) & 0x0000FFFF;
                    Log.d(TAG, "Clock Reset Count: " + clockRolloverCount);
                    currentIndex += 2;
                    break;
                }

                case 137:
                    intervalNumber = byteBuffer.get(currentIndex) & 0xFF;
                    currentIndex += 1;
                    break;

                case 138: {
                    // Two heart rate values packed into one short
                    int hrVals = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    // The low byte goes to hr1 and the high byte to hr2; for example, 0x5A48 gives
                    // hr1 = 72 and hr2 = 90.
                    hr1 = hrVals & 0xFF;
                    hr2 = hrVals >> 8 & 0xFF;
                    break;
                }

                case 139:
                    current20Diff = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 140:
                    current100Diff = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 141:
                    alternateTime = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 142:
                    alternatePace = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 143:
                    peakPower = byteBuffer.getShort(currentIndex) & 0xFFFF;
                    currentIndex += 2;
                    break;

                case 207: {
                    int statusByte = byteBuffer.get(currentIndex) & 0x000000FF;
                    // statusBit1 is masked but not shifted, so it holds 0 or 2, while statusBit0
                    // holds 0 or 1.
                    statusBit1 = statusByte & 0x02 & 0xFF;
                    statusBit0 = statusByte & 0x01 & 0xFF;
                    currentIndex += 1;
                    break;
                }

                // The log reads the byte after the tag, which is the byte then skipped as the
                // assumed one-byte value.
                default:
                    Log.d(TAG, "Unhandled type in process user workout data: "+dataVal+"at index: "+currentIndex+" with parameter: "+(int) byteBuffer.get(currentIndex));
                    currentIndex += 1;
                    break;
            }
        }

        SparseArray map = new SparseArray(26);

        map.append(220, (int)user);
        map.append(300, idField);
        map.append(301, program);
        map.append(302, (int)hourElapsed);
        map.append(303, (int)minElapsed);
        map.append(304, (int)secElapsed);
        map.append(305, (int)startHour);
        map.append(306, (int)startMinute);
        map.append(307, (int)startSecond);
        map.append(308, goalTime);
        map.append(309, goalCal);
        map.append(310, totalTime);
        map.append(311, distPerHour);
        map.append(312, totalStrokes);
        map.append(322, statusBit0);
        map.append(319, statusBit1);
        map.append(324, avgPace);
        map.append(332, averageDPS);
        map.append(333, hundredStrokeAvg);
        map.append(325, intervalNumber);
        map.append(326, current20Diff);
        map.append(327, current100Diff);
        map.append(328, alternateTime);
        map.append(329, alternatePace);
        map.append(330, peakPower);
        map.append(331, hr1);
        map.append(343, hr2);

        Log.d(TAG, "**********************************");
        Log.d(TAG, "User WO Record: " + map);
        Log.d(TAG, "**********************************");

        if(userWorkoutRecords != null) {
            userWorkoutRecords.add(map);
        } else {
            Log.d(TAG, "USER WORKOUT RECORD ARRAY IS NULL!!!!!!!");
        }

        --numberOfWorkoutRecordsToRetrieve;
        ++workoutRecordIndex;

        if(numberOfWorkoutRecordsToRetrieve > 0) {
            getNextWorkoutRecord();
        } else {
            processCompletedRecordRetrieval();
        }
    }
    /**
     * Decodes a complete stream record and turns changes into delegate callbacks. Byte 4 is the
     * workout state: 0x1F reports the workout active and 0x22 inactive, while other values are
     * only stored. Tags from byte 5 update the cached values. Pause, user and program changes are
     * reported at once; exercise, round and phase changes and the three second counters are
     * gathered and reported once each after the loop.
     */
    private void processStreamRecord(ByteBuffer byteBuffer) {
        boolean stateChanged = false;
        boolean timeChange = false;

        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // Read unsigned, so declared lengths up to 255 are honoured.
        int dataSize = byteBuffer.get(STREAM_RECORD_LENGTH_BYTE_POS) & 0xFF;

        // Pull out the streamWorkoutState whether it has changed or not.
        // valid workout states:  0x1F-0x22
        int receivedWorkoutState = (byteBuffer.get(STREAM_RECORD_WO_STATUS_BYTE_POS)) & 0x000000FF;

        // The active callback fires only on a change into 0x1F or 0x22; moves between other values
        // stay silent.
        if ((receivedWorkoutState) != streamWorkoutState) {
            streamWorkoutState = receivedWorkoutState;

            if(streamWorkoutState == 0x1F) {
                if (null != clientDelegate) {
                    clientDelegate.ConsoleStreamWorkoutAcitve(true);
                }
            } else if (streamWorkoutState == 0x22) {
                if (null != clientDelegate) {
                    clientDelegate.ConsoleStreamWorkoutAcitve(false);
                }
            }
        }

        int currentIndex = STREAM_RECORD_DATA_START_BYTE_POS;

        // Start processing the data
        while(currentIndex < (dataSize)) {
            // Tags are read as signed bytes; every case value here is below 128.
            byte dataVal = byteBuffer.get(currentIndex);
            int tmpVal;
            ++currentIndex;
            switch(dataVal) {
                case 25:
                    tmpVal = byteBuffer.get(currentIndex) & 0x000000FF;
                    currentIndex += 1;

                    if (streamProgramID != tmpVal) {
                        streamProgramID = tmpVal;
                        if (null != clientDelegate) {
                            clientDelegate.ConsoleStreamWorkoutSelected(streamProgramID);
                        }
                    }
                    break;

                // Tag 31 carries four bytes, which are skipped.
                case 31:
                    currentIndex += 4;
                    break;

                case 40:
                    tmpVal = byteBuffer.get(currentIndex) & 0x000000FF;
                    currentIndex += 1;

                    if (tmpVal != streamUserNumber) {
                        streamUserNumber = tmpVal;
                        if (null != clientDelegate) {
                            clientDelegate.ConsoleStreamUserSelected(streamUserNumber);
                        }
                    }
                    break;

                case 58:
                    tmpVal = byteBuffer.get(currentIndex) & 0x000000FF;
                    currentIndex += 1;

                    // Any non-zero byte means paused. The callback fires only on a transition, so
                    // repeated values report nothing.
                    if (tmpVal > 0) {
                        if(streamWorkoutPaused == false)
                        {
                            streamWorkoutPaused = true;

                            if (null != clientDelegate) {
                                clientDelegate.ConsoleStreamWorkoutPaused(true);
                            }
                        }

                    } else {
                        if(streamWorkoutPaused == true)
                        {
                            streamWorkoutPaused = false;

                            if (null != clientDelegate) {
                                clientDelegate.ConsoleStreamWorkoutPaused(false);
                            }
                        }
                    }
                    break;

                // Tag 60 updates the elapsed-seconds counter. Like tags 125 and 126, it only sets
                // timeChange, which is reported after the loop.
                case 60:
                    tmpVal = byteBuffer.getShort(currentIndex) & 0x0000FFFF;
                    currentIndex += 2;

                    if(tmpVal != streamSecondsElapsed)
                    {
                        streamSecondsElapsed = tmpVal;
                        timeChange = true;
                    }
                    break;

                case 100:
                    tmpVal = byteBuffer.get(currentIndex) & 0x000000FF;
                    currentIndex += 1;

                    if (streamExerciseNumber != tmpVal) {
                        streamExerciseNumber = tmpVal;
                        stateChanged = true;
                    }
                    break;

                case 123:
                    tmpVal = byteBuffer.get(currentIndex) & 0x000000FF;
                    currentIndex += 1;

                    if(streamRoundNumber != tmpVal)
                    {
                        streamRoundNumber = tmpVal;
                        stateChanged = true;
                    }
                    break;

                case 124:
                    tmpVal = byteBuffer.get(currentIndex) & 0x000000FF;
                    currentIndex += 1;

                    if(streamWorkoutPhase != tmpVal)
                    {
                        streamWorkoutPhase = tmpVal;
                        stateChanged = true;
                    }
                    break;

                case 125:
                    tmpVal = byteBuffer.getShort(currentIndex) & 0x0000FFFF;
                    currentIndex += 2;

                    if(streamPhaseSeconds != tmpVal)
                    {
                        streamPhaseSeconds = tmpVal;
                        timeChange = true;
                    }
                    break;

                case 126:
                    tmpVal = byteBuffer.getShort(currentIndex) & 0x0000FFFF;
                    currentIndex += 2;

                    if(streamSecondsRemaining != tmpVal)
                    {
                        streamSecondsRemaining = tmpVal;
                        timeChange = true;
                    }
                    break;

                // One byte values that are not used
                case 57:
                // Known tags whose values are not used are skipped by their width (one, two or
                // four bytes), so the tags after them are read from the right position.
                case 70:
                case 81:
                case 90:
                case 92:
                case 119:
                case 120:
                case 127:
                    byteBuffer.get(currentIndex);
                    currentIndex += 1;
                    break;

                // Two byte values that are not used
                case 61:
                case 103:
                case 121:
                    byteBuffer.getShort(currentIndex);
                    currentIndex += 2;
                    break;

                case 118:
                    byteBuffer.getInt(currentIndex);
                    currentIndex += 4;
                    break;

                // Unknown tags are taken to carry one value byte.
                default:
                    Log.d(TAG, "Unknown data type in parse workout record: "+(int) dataVal+" at index "+currentIndex);
                    ++currentIndex;
                    break;
            }
        }
        // valueOf maps the raw phase number to NLSConsoleWorkoutPhase. The round and exercise
        // values go out as cached, which is -1 for any this stream has not carried yet.
        if (stateChanged && (null != clientDelegate)) {
            clientDelegate.ConsoleStreamWorkoutState(NLSConsoleWorkoutPhase.valueOf(streamWorkoutPhase), streamRoundNumber, streamExerciseNumber);
        }
        // All three counters go out together, with -1 for any not yet received.
        if(timeChange && (null != clientDelegate)) {
            clientDelegate.ConsoleStreamTimeData(streamPhaseSeconds, streamSecondsRemaining, streamSecondsElapsed);
        }
    }

    /**
     * Handles replies from M5 and M5B consoles. The ACK characteristic drives the protocol: status
     * in the low nibble of byte 0, the answered command in byte 1, and for M5B a busy bit in byte
     * 2. A zero status dispatches on the command, usually by reading the record characteristic
     * that holds the answer, and non-zero statuses report errors. Reads of the four information
     * characteristics used in the load sequence store their values and call
     * loadMaxM5M5BProductData for the next step.
     */
    private void processM5CharacteristicUpdate(BluetoothGattCharacteristic characteristic) {
        if(mBLEDevice == null ) {
            Log.d(TAG, "Null BLE device in process M5 characteristics");
            return;
        }

        if(UUID.fromString("0d6791c0-2674-11e3-9748-0002a5d5c51b").equals(characteristic.getUuid())) {
            Log.d(TAG, "M5 ACK "+characteristic.getValue());
            // The value is copied into a 120-byte buffer so fixed offsets can be read whatever its
            // length. A value over 120 bytes makes put throw BufferOverflowException, and offsets
            // past the value read as zero.
            ByteBuffer byteBuffer = ByteBuffer.allocate(120);

            byteBuffer.put(characteristic.getValue());

            byte commandCode = byteBuffer.get(1);

            byte statusCode =   (byte)((byteBuffer.get(0)) & 0x0F);

            byte busyCode;

            // M5B holds the write lock until an ACK shows not busy. A busy ACK schedules a re-read
            // 500 ms later and returns, leaving the writer waiting within its
            // UNLOCK_5000_MS_TIMEOUT limit. Plain M5 has already released the lock in
            // onBLECharacteristicWrite.
            if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5B) {

                Log.d(TAG, "M5B ACK");

                busyCode = (byte)((byteBuffer.get(2)) & 0x01);

                if(busyCode >= 1) {
                    Log.d(TAG, "Command is busy.  Perform a read on ACK to checkIfUnlockByTimeout again");
                    readCharacteristicDelay(deviceGatt, ackRecordCharacteristic, RETRY_WAIT_TIME);
                    return;
                } else {
                    Log.d(TAG, "M5B command has completed");
                    mWriteLock.unlockThread();
                }
            }

            if(statusCode > 0) {
                switch(statusCode) {
                    // Status 1 means the console is busy: the link is dropped and the delegate
                    // told.
                    case 1:
                        Log.d(TAG, "M5 console busy");
                        executeDeviceDisconnection();

                        if (null != clientDelegate) {
                            clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.CONSOLE_IS_BUSY);
                        }
                        break;

                    // Status 2 during a fetch that has already gathered records means the end was
                    // reached, so the records are delivered. With no records, or outside a fetch,
                    // it is reported as no record.
                    case 2:
                        cancelFetchTimer();
                        if ((currentWorkoutRecordState != WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE) &&
                                (!userWorkoutRecords.isEmpty())) {
                            Log.d(TAG, "M5 hit the end of the workout records");
                            processCompletedRecordRetrieval();
                        } else {
                            Log.d(TAG, "M5 workout record does not exist");
                            if (null != clientDelegate) {
                                clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.NO_WORKOUT_RECORD);
                            }
                        }
                        break;

                    case 3:
                        Log.d(TAG, "M5 Invalid date");
                        break;

                    // An NVM error during a fetch is left to the watchdog, which delivers the
                    // partial list as aborted. Outside a fetch the link is dropped.
                    case 4:
                        // In this case, a NVM error has occured and we cannot be sure how to handle the state machine.
                        Log.d(TAG, "NVM error");

                        if (currentWorkoutRecordState != WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE) {
                            Log.d(TAG, "Fetch in process.   Leting watchdog expire");
                        } else {
                            executeDeviceDisconnection();
                            Log.d(TAG, "Executing disconnection because of NVM ERROR....");
                        }
                        break;

                    // An invalid user index ends any fetch before the error is reported.
                    case 5:
                        if(currentWorkoutRecordState != WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE) {
                            cleanUpWorkoutRecordRetrieval();
                        }

                        if (null != clientDelegate) {
                            clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.USER_INDEX_INVALID);
                        }
                        break;


                    // NORMAL BEHAVIOR HERE
                    case 6:
                    case 7:
                        // Statuses 6 and 7 answer the set-date command and still count as a
                        // completed handshake.
                        Log.d(TAG, "Normal date error");
                        notifyDelegateConsoleConnected();
                        break;

                    default:
                        Log.d(TAG, "Unknown error code: "+statusCode);
                        break;
                }
            } else {
                // Codes 2, 3, 5, 6, 8, 9 and 12 equal byte 0 of the m5 command arrays. For 1, 2,
                // 3, 7 and 8 the answer sits in a record characteristic, which is read here
                // through WORKER.
                switch(commandCode) {
                    case 2:
                        if(userDataRecordCharacteristic != null)
                        {
                            readCharacteristic(deviceGatt, userDataRecordCharacteristic);
                        } else {
                            Log.d(TAG, "User Data Record characteristic is null on ACK");
                        }
                        break;
                    case 1:
                        if(systemDataRecordCharacteristic != null)
                        {
                            readCharacteristic(deviceGatt, systemDataRecordCharacteristic);
                        } else {
                            Log.d(TAG, "System Data Record characteristic is null on ACK");
                        }
                        break;
                    case 3:
                        if(workoutRecordCharacteristic != null)
                        {
                            readCharacteristic(deviceGatt, workoutRecordCharacteristic);
                        } else {
                            Log.d(TAG, "Workout Record characteristic is null on ACK");
                        }
                        break;
                    case 7:
                        if(programIDRecordCharacteristic != null)
                        {
                            readCharacteristic(deviceGatt, programIDRecordCharacteristic);
                        } else {
                            Log.d(TAG, "Program Record characteristic is null on ACK");
                        }
                        break;
                    case 8:
                        if(statusRecordCharacteristic != null)
                        {
                            Log.d(TAG, "Reading status");
                            readCharacteristic(deviceGatt, statusRecordCharacteristic);
                        }
                        else {
                            Log.d(TAG, "Program Record characteristic is null on ACK");
                        }
                        break;

                    case 9:
                        Log.d(TAG, "Set date/time was successful");
                        notifyDelegateConsoleConnected();
                        break;
                    // Code 6 answers the give-up request, after which the link is closed.
                    case 6:
                        Log.d(TAG, "*****************************");
                        Log.d(TAG, "BLE was released");
                        Log.d(TAG, "*****************************");
                        disconnectFromBLEDevice();
                        break;
                    // Code 5 answers the access request and starts the M5 product-data chain.
                    case 5:
                        Log.d(TAG, "Got the BLE.  Getting product data");
                        productDataCount = 0;
                        mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.LOADING_PRODUCT_DATA);
                        notifyDelegateOfDeviceConnection_Status();
                        loadMaxM5M5BProductData();
                        break;
                    // Code 12 answers the M5B clear-status command and starts record retrieval.
                    case 12:
                        Log.d(TAG, "Console clear status");
                        processNVMClearStatus();
                        break;

                    default:
                        Log.d(TAG, "Unknown command ID");
                        break;
                }
            }
        } else if(UUID.fromString("e3f9af20-2674-11e3-879e-0002a5d5c51b").equals(characteristic.getUuid()))
        {
            Log.d(TAG, "M5 Unique ID value: :"+characteristic.getValue());
            // The unique ID buffer is six bytes, so a longer value makes put throw
            // BufferOverflowException. The buffer is passed on as filled, with its position after
            // the copied bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(6);

            byteBuffer.put(characteristic.getValue());

            mBLEDevice.setUniqueID(byteBuffer);

            loadMaxM5M5BProductData();
        } else if(UUID.fromString("c44588c0-2674-11e3-b983-0002a5d5c51b").equals(characteristic.getUuid()))
        {
            Log.d(TAG, "M5 user data record: :"+characteristic.getValue());

            processM5UserData(characteristic);

        } else if(UUID.fromString("d19dfa20-2674-11e3-95cc-0002a5d5c51b").equals(characteristic.getUuid()))
        {
            // The watchdog is stopped before parsing; the parser re-arms it when it requests the
            // next record.
            cancelFetchTimer();
            Log.d(TAG, "M5 user workout record: :"+characteristic.getValue());
            Log.d(TAG, "Workout read was successful...");
            processM5WorkoutData(characteristic);
        } else if(UUID.fromString("ec5b11e0-2674-11e3-80a0-0002a5d5c51b").equals(characteristic.getUuid()))
        {
            Log.d(TAG, "M5 status record record: :"+characteristic.getValue());

            processM5BStatus(characteristic);

        } else if (UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            // Device name, hardware revision and manufacturer name are only stored here; they are
            // not steps of the M5 load sequence and do not advance it.
            String name = characteristic.getStringValue(0);
            mBLEDevice.setDeviceName(name);
            Log.d(TAG, "Max DEVICE NAME "+name);
        } else if (UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String modelNum = characteristic.getStringValue(0);
            mBLEDevice.setModelNumber(modelNum);
            Log.d(TAG, "Max MODEL NUMBER "+modelNum);
            loadMaxM5M5BProductData();
        } else if (UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String fwRev = characteristic.getStringValue(0);
            mBLEDevice.setFirmwareRev(fwRev);
            Log.d(TAG, "MAXTRAINER FIRMWARE REV "+fwRev);
            loadMaxM5M5BProductData();
        } else if (UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String hwRev = characteristic.getStringValue(0);
            mBLEDevice.setHardwareRev(hwRev);
            Log.d(TAG, "MAXTRAINER HARDWARE REV "+hwRev);
        } else if ((UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid()))) {
            String mfgName = characteristic.getStringValue(0);
            mBLEDevice.setManufacturerName(mfgName);
            Log.d(TAG, "MAXTRAINER MANUFACTURER NAME "+mfgName);
        } else if (UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String swRev = characteristic.getStringValue(0);
            mBLEDevice.setmSoftwareRev(swRev);
            Log.d(TAG, "MAXTRAINER SW VERSION "+swRev);
            loadMaxM5M5BProductData();
        }
    }

    /**
     * Handles replies for every type except M5 and M5B. An ACK runs processCommandQueue and, if
     * recordReadRequired was set, reads the data record once. The data record carries status at
     * byte 3 and the answered command at byte 4: non-zero statuses are handled and return,
     * otherwise each command code routes to its parser. Information characteristics are stored on
     * mBLEDevice and, for M7, advance loadMaxM7ProductData; stream characteristics assemble a
     * stream record.
     */
    private void processDeviceCharacteristicUpdate(BluetoothGattCharacteristic characteristic) {
        if(mBLEDevice == null ) {
            Log.d(TAG, "Null BLE device in process characteristic");
            return;
        }

        if(UUID.fromString("35ddd0a0-9803-11e3-9a8b-0002a5d5c51b").equals(characteristic.getUuid())) {
            Log.d(TAG, "ACK " + characteristic.getValue());
            ByteBuffer byteBuffer = ByteBuffer.allocate(120);
            byteBuffer.put(characteristic.getValue());
            processCommandQueue(byteBuffer);

            // The data record is read once per flag set, and the flag is cleared whether or not
            // the characteristic exists.
            if(recordReadRequired)
            {
                if(dataRecordCharacteristic != null)
                {
                    readCharacteristic(deviceGatt, dataRecordCharacteristic);
                } else {
                    Log.d(TAG, "Data characteristic is null on ACK");
                }

                recordReadRequired = false;
            }
        }
        else if (UUID.fromString("4ed124e0-9803-11e3-b14c-0002a5d5c51b").equals(characteristic.getUuid())) {
            Log.d(TAG, "Data record updated: " +characteristic);
            // Same 120-byte copy as for the M5 ACK: values over 120 bytes throw, and offsets past
            // the value read as zero.
            ByteBuffer byteBuffer = ByteBuffer.allocate(120);
            byteBuffer.put(characteristic.getValue());

            byte commandByte = byteBuffer.get(4);
            byte statusByte = byteBuffer.get(3);

            if(statusByte > 0) {
                Log.d(TAG, "ERROR FROM DATA RECORD.  Cmd Code: "+commandByte+"  Status Code: "+statusByte);

                switch(statusByte) {
                    case 1:
                        Log.d(TAG, "ERROR:  Console is busy");

                        // A busy reply to the access request drops the link and still reports
                        // busy. A busy reply to the give-up request drops the link and returns
                        // without reporting an error.
                        if (commandByte == NLSConsoleCommands.REQUEST_BLE_ACCESS.getCmdVal()) {
                            executeDeviceDisconnection();
                        } else if (commandByte == NLSConsoleCommands.GIVEUP_BLE_ACCESS.getCmdVal()) {
                            executeDeviceDisconnection();
                            return;
                        }

                        if (null != clientDelegate) {
                            clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.CONSOLE_IS_BUSY);
                        }
                        break;

                    // Same end-of-records rule as M5 status 2.
                    case 2:
                        cancelFetchTimer();
                        if ((currentWorkoutRecordState != WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE)  &&
                                (!userWorkoutRecords.isEmpty())) {
                            Log.d(TAG, "Hit the end of the workout records");
                            processCompletedRecordRetrieval();
                        } else {
                            Log.d(TAG, "ERROR:  No workout record");
                            if (null != clientDelegate) {
                                clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.NO_WORKOUT_RECORD);
                            }
                        }
                        break;

                    case 3:
                        Log.d(TAG, "ERROR:  The date/time was invalid");
                        break;

                    case 4:
                        Log.d(TAG, "ERROR:  User index is not valid");

                        if (currentWorkoutRecordState != WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE) {
                            cleanUpWorkoutRecordRetrieval();
                        }
                        if (null != clientDelegate) {
                            clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.USER_INDEX_INVALID);
                        }
                        break;

                    case 5:
                        Log.d(TAG, "ERROR:  Stream is already active");
                        break;

                    case 8:
                        Log.d(TAG, "ERROR:  Checksum was not correct");
                        break;

                    case 9:
                        Log.d(TAG, "ERROR:  Parameter was invalid");
                        clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.PARAMETER_INVALID);
                        break;

                    case 10:
                        Log.d(TAG, "ERROR:  Command unknown");
                        break;

                    // Statuses 11 and 12 answer the set-date command and still complete the
                    // handshake.
                    case 11:
                    case 12:
                        Log.d(TAG, "Note:  Date set too many times or too often");
                        notifyDelegateConsoleConnected();
                        break;

                    default:
                        Log.d(TAG, "ERROR: Unhandled error code");
                        break;
                }
                // Error replies never reach the success dispatch below.
                return;
            }

            // Each command code is tested separately, so a reply runs every branch whose
            // NLSConsoleCommands code equals its command byte.
            if(commandByte == NLSConsoleCommands.REQUEST_BLE_ACCESS.getCmdVal()) {
                Log.d(TAG, "Got the BLE.  Loading product data");
                mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.LOADING_PRODUCT_DATA);
                notifyDelegateOfDeviceConnection_Status();
                productDataCount = 0;
                loadMaxM7ProductData();
            }

            if(commandByte == NLSConsoleCommands.GIVEUP_BLE_ACCESS.getCmdVal()) {
                Log.d(TAG, "*****************************");
                Log.d(TAG, "BLE was released");
                Log.d(TAG, "*****************************");
                disconnectFromBLEDevice();
            }

            if(commandByte == NLSConsoleCommands.SET_DATE_TIME.getCmdVal()) {
                Log.d(TAG, "Set Date/Time was successful");
                notifyDelegateConsoleConnected();
            }

            if(commandByte == NLSConsoleCommands.GET_STATUS.getCmdVal()) {
                Log.d(TAG, "Get status returned a value");
                processGetStatus(byteBuffer);
            }

            if(commandByte == NLSConsoleCommands.GET_SYSTEM_DATA.getCmdVal()) {
                Log.d(TAG, "Get system data returned a value");
                processSystemData(byteBuffer);
            }

            // M7 takes the model name from the reply; other types take every string from the
            // cached characteristics.
            if(commandByte == NLSConsoleCommands.GET_PRODUCT_DATA.getCmdVal()) {
                Log.d(TAG, "Get product data returned a value");
                if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7) {
                    processM7ProductData(byteBuffer);
                }
                else {
                    processProductData(byteBuffer);
                }
            }

            if(commandByte == NLSConsoleCommands.GET_USER_DATA.getCmdVal()) {
                Log.d(TAG, "Get user data returned a value");
                if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7) {
                    processM7UserData(byteBuffer);
                }
                else {
                    processUserData(byteBuffer);
                }
            }

            if(commandByte == NLSConsoleCommands.CLEAR_NVM_FLAGS.getCmdVal()) {
                Log.d(TAG, "Clear NVM Flags returned");
                processNVMClearStatus();
            }

            // The watchdog stops before parsing and the parser re-arms it for the next record.
            // Every type other than M7 uses the LT parser.
            if(commandByte == NLSConsoleCommands.GET_WORKOUT_DATA.getCmdVal()) {
                Log.d(TAG, "Get workout data returned a value");
                cancelFetchTimer();

                if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7) {
                    processM7WorkoutData(byteBuffer);
                }
                else {
                    processLTWorkoutData(byteBuffer);
                }
            }
        }
        else if (UUID.fromString("5c7d82a0-9803-11e3-8a6c-0002a5d5c51b").equals(characteristic.getUuid())) {
            // Event records are only logged. The 20-byte buffer means a value longer than 20 bytes
            // makes put throw.
            Log.d(TAG, "Event record updated: " +characteristic);
            ByteBuffer byteBuffer = ByteBuffer.allocate(20);
            byteBuffer.put(characteristic.getValue());

            byte eventByte = byteBuffer.get(1);
            Log.d(TAG, "Got event: " + eventByte);
        } else if (UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String name = characteristic.getStringValue(0);
            mBLEDevice.setDeviceName(name);
            Log.d(TAG, "DEVICE_NAME "+name);
            // For M7 every information read re-enters the loader, which moves to the next step;
            // for other types the values are only stored.
            if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7) {
                loadMaxM7ProductData();
            }
        } else if (UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String modelNum = characteristic.getStringValue(0);
            mBLEDevice.setModelNumber(modelNum);
            Log.d(TAG, "MODEL_NUMBER "+modelNum);
            if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7) {
                loadMaxM7ProductData();
            }
        } else if (UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String fwRev = characteristic.getStringValue(0);
            mBLEDevice.setFirmwareRev(fwRev);
            Log.d(TAG, "FIRMWARE_REV "+fwRev);
            if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7) {
                loadMaxM7ProductData();
            }
        } else if (UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String hwRev = characteristic.getStringValue(0);
            mBLEDevice.setHardwareRev(hwRev);
            Log.d(TAG, "HARDWARE_REV "+hwRev);
            if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7) {
                loadMaxM7ProductData();
            }
        } else if (UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String swRev = characteristic.getStringValue(0);
            mBLEDevice.setmSoftwareRev(swRev);
            Log.d(TAG, "SOFTWARE_REV "+swRev);
            if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7) {
                loadMaxM7ProductData();
            }
        } else if (UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb").equals(characteristic.getUuid())) {
            String mfgName = characteristic.getStringValue(0);
            mBLEDevice.setManufacturerName(mfgName);
            Log.d(TAG, "MANUFACTURER_NAME "+mfgName);
            if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7) {
                loadMaxM7ProductData();
            }
        }
        else if (UUID.fromString("6be8f580-9803-11e3-ab03-0002a5d5c51b").equals(characteristic.getUuid()))
        {
            // Record 1 always starts a new record, and an unfinished earlier one is dropped.
            if(streamingBuffer != null)
            {
                streamingBuffer = null;
                Log.d(TAG, "**********PREVIOUS STREAM RECORD WAS NOT PROCESSED**********");
            }


            streamingBuffer = new NLSConsoleStreamingRecord(characteristic.getValue(), characteristic.getValue().length);

            // A record that fits in one notification is processed at once and the buffer cleared.
            if(recordProcessed())
            {
                streamingBuffer = null;
            }
        }
        else if (UUID.fromString("a46a4a80-9803-11e3-8f3c-0002a5d5c51b").equals(characteristic.getUuid()))
        {
            // Continuation parts are appended only while a record is pending; a part with no
            // record 1 before it is discarded. The buffer is cleared once the record is full and
            // processed.
            if(streamingBuffer != null) {
                streamingBuffer.appendStreamBuff(characteristic.getValue(), characteristic.getValue().length);

                if(recordProcessed())
                {
                    streamingBuffer = null;
                }
            } else {
                Log.d(TAG, "**********STREAM BUFFER 2 WITH NO STEAM RECORD PRESENT**********");
            }
        }
        else if (UUID.fromString("b8066ec0-9803-11e3-8346-0002a5d5c51b").equals(characteristic.getUuid())) {
            if(streamingBuffer != null) {
                streamingBuffer.appendStreamBuff(characteristic.getValue(), characteristic.getValue().length);

                if(recordProcessed())
                {
                    streamingBuffer = null;
                }
            }
            else {
                Log.d(TAG, "**********STREAM BUFFER 3 WITH NO STEAM RECORD PRESENT**********");
            }
        } else if (UUID.fromString("d57cda20-9803-11e3-8426-0002a5d5c51b").equals(characteristic.getUuid())) {
            if(streamingBuffer != null) {
                streamingBuffer.appendStreamBuff(characteristic.getValue(), characteristic.getValue().length);

                if(recordProcessed())
                {
                    streamingBuffer = null;
                }
            } else {
                Log.d(TAG, "**********STREAM BUFFER 4 WITH NO STEAM RECORD PRESENT**********");
            }
        }
    }

    /**
     * Processes the pending record once NLSConsoleStreamingRecord reports it full. Callers must
     * hold a non-null streamingBuffer and clear it when this returns true.
     */
    private boolean recordProcessed() {
        boolean processedRecord = false;
        // If the record is full, process it
        if(streamingBuffer.isRecordFull()) {
            processStreamRecord(streamingBuffer.getStreamRecord());
            processedRecord = true;
        }

        return processedRecord;
    }

    /**
     * Handles ACKs from types other than M5 and M7; M5B never reaches here because its ACKs go to
     * processM5CharacteristicUpdate. Byte 1 is the command being answered and bit 0 of byte 2 the
     * busy flag. Any ACK sets the flag that tells the write worker an ACK arrived, which
     * suppresses its retry on timeout.
     */
    private void processCommandQueue(ByteBuffer byteBuffer) {
        if(isModernConsole())
        {
            byte busy;
            Log.d(TAG, "Console ACK");

            mIsAppGettingAcksFromMy16 = true;

            byte commandByte = byteBuffer.get(1);

            // streamingIsOn changes only when the console acknowledges start or stop, so
            // isConsoleStreaming reports the acknowledged state. Starting also resets the cached
            // stream values.
            if(commandByte == (byte)NLSConsoleCommands.START_WORKOUT_STREAMING.getCmdVal()) {
                streamingIsOn = true;
                streamFirstTime = true;
                initStreamingVars();
                Log.d(TAG, "****** STREAMING HAS STARTED ******");
                if (null != clientDelegate) {
                    clientDelegate.ConsoleStreamStatus(StreamingStatus.STREAMING_HAS_STARTED);
                }
            } else if (commandByte == (byte)NLSConsoleCommands.STOP_WORKOUT_STREAMING.getCmdVal()) {
                streamingIsOn = false;
                Log.d(TAG, "****** STREAMING HAS STOPPED ******");
                if (null != clientDelegate) {
                    clientDelegate.ConsoleStreamStatus(StreamingStatus.STREAMING_HAS_STOPPED);
                }
            }

            busy = (byte) (byteBuffer.get(2) & 1);

            // A busy ACK keeps the write lock held and re-reads the ACK 500 ms later on
            // WORKERDELAY; that re-read's result comes back through this method. A non-busy ACK
            // releases the writer.
            if(busy >= 1) {
                Log.d(TAG, "Command is busy.  Perform a read on ACK to checkIfUnlockByTimeout again");
                readCharacteristicDelay(deviceGatt, ackRecordCharacteristic, RETRY_WAIT_TIME);
                return;
            } else {
                Log.d(TAG, "MY18 command has completed");
                mWriteLock.unlockThread();
            }
        }
    }

    /**
     * Entry point for notifications and non-M5 reads. It re-checks the device type because
     * onBLECharacteristicChanged calls it for every model.
     */
    private void processCharacteristicUpdate(BluetoothGattCharacteristic characteristic) {
        int properties = characteristic.getProperties();

        if(mBLEDevice == null ) {
            Log.d(TAG, "Null BLE device in process characteristic");
            return;
        }

        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
            (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5B))
        {
            processM5CharacteristicUpdate(characteristic);
        }
        else {
            processDeviceCharacteristicUpdate(characteristic);
        }
    }

    /**
     * Enables local notification delivery first. Only if that succeeds is the Client
     * Characteristic Configuration descriptor write queued on WORKER, in order with the other GATT
     * operations.
     */
    private void setupNotification(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }

        if(mBluetoothGatt.setCharacteristicNotification(characteristic, true))
        {
            try {
                WriteDescriptorHandlerThread writeDescriptorThread = new WriteDescriptorHandlerThread(characteristic);
                WORKER.submit(writeDescriptorThread);
            } catch (RejectedExecutionException e) {
                Log.e(TAG, "Rejected execution exception: "+e);
                // A rejected submit shuts WORKER down, so every later submit is rejected as well.
                WORKER.shutdown();

            } catch (NullPointerException e) {
                Log.e(TAG, "Null pointer exception in WORKER submit: " + e);
            }


        }
        else {
            Log.d(TAG, "Failed to set notification");
        }
    }

    /**
     * Write task for one command. It holds the command array by reference, copies it into the
     * command characteristic only when it runs, and then waits for completion as the device type
     * requires.
     */
    class WriteRequestHandlerThread extends Thread {

        private byte[] mCmdRecord;

        public WriteRequestHandlerThread(byte[] cmdRecord) {
            this.mCmdRecord = cmdRecord;
        }

        @Override
        public void run() {
            try {
                // Cleared before each write, so only an ACK arriving during this command can set
                // it again.
                mIsAppGettingAcksFromMy16 = false;
                if (commandRecordCharacteristic != null) {
                    if (commandRecordCharacteristic.setValue(mCmdRecord)) {
                        executeWriteCharacteristic(true);
                    } else {
                        Log.w(TAG, "Set command value failed");
                    }
                } else {
                    Log.w(TAG, "Command Characteristic is null!!!!");
                }
            } catch (InterruptedException err) {
                Log.e(TAG, "Error processing command characteristic write");
                err.printStackTrace();
                mWriteLock.unlockThread();
            }
        }

        /**
         * doNotRetry is true on the first attempt and false on the retry. For M5 and M7 the wait
         * is UNLOCK_500_MS_TIMEOUT on the write callback, and its result is not checked. Other
         * types wait for an ACK through checkIfUnlockByTimeout. A write the GATT refuses to start
         * reports the console as not responsive at once.
         */
        private void executeWriteCharacteristic(boolean doNotRetry) throws InterruptedException {
            if (mBluetoothGatt.writeCharacteristic(commandRecordCharacteristic)) {
                if (isModernConsole()) {
                    checkIfUnlockByTimeout(doNotRetry);
                } else {
                    mWriteLock.lockThread(NLSConsoleConstants.UNLOCK_500_MS_TIMEOUT);
                }
            } else {
                Log.d(TAG, "Write command characteristic failed");
                reportConsoleNotResponsiveError();
            }
        }

        /**
         * A false return from lockThread is treated as a timeout.
         */
        private void checkIfUnlockByTimeout(boolean doNotRetry) throws InterruptedException {
            // Wait for the command ACK; retry once if it times out
            if (!mWriteLock.lockThread(NLSConsoleConstants.UNLOCK_5000_MS_TIMEOUT)) {
                executeWriteCharacteristicRetryIfNeeded(doNotRetry);
            }
        }

        /**
         * If an ACK did arrive, such as a busy one, the console is reported unresponsive without a
         * retry. If none arrived, the first attempt retries once with doNotRetry false, and a
         * second timeout reports the error. The worker waits through at most two
         * UNLOCK_5000_MS_TIMEOUT periods.
         */
        private void executeWriteCharacteristicRetryIfNeeded(boolean doNotRetry) throws InterruptedException {
            if (mIsAppGettingAcksFromMy16) {
                reportConsoleNotResponsiveError();
            } else {
                if(doNotRetry)
                {
                    Log.d(TAG, "Executing write characteristic retry....");
                    executeWriteCharacteristic(false);
                }
                else {
                    reportConsoleNotResponsiveError();
                }
            }
        }

        /**
         * Clears every task still queued on WORKER, pending commands and reads alike, before
         * telling the delegate. The client must re-issue anything it still needs.
         */
        private void reportConsoleNotResponsiveError() {
            Log.d(TAG, "Command timed out.  Closing connection!!!");
            Log.d(TAG, "Console Not Responsive!!!");
            ((ThreadPoolExecutor) WORKER).getQueue().clear();
            clientDelegate.nautilusDeviceError(NLSConsoleErrorTypes.CONSOLE_NOT_RESPONSIVE);
        }
    }

    /**
     * Read task. It issues the read; if the GATT refuses to start it, it sleeps 500 ms and tries
     * once more. It then waits up to UNLOCK_1000_MS_TIMEOUT for onBLECharacteristicRead to release
     * the read lock. The wait result is only logged, so a timed-out read simply lets the next
     * WORKER task run.
     */
    class ReadRequestHandlerThread extends Thread {
        private BluetoothGattCharacteristic mCharacteristic;
        private BluetoothGatt mGatt;

        public ReadRequestHandlerThread(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            this.mGatt = gatt;
            this.mCharacteristic = characteristic;
        }

        @Override
        public void run() {
            if(mGatt == null) {
                Log.e(TAG, "Null gatt on read characteristic");
                return;
            }

            if(mCharacteristic == null) {
                Log.e(TAG, "Null Characteristic on read characteristic");
                return;
            }

            try {
                if (!mGatt.readCharacteristic(mCharacteristic)) {
                    Log.e(TAG, "First Read characteristic failed, retrying...");

                    // Wait 500 ms before retrying.
                    Thread.sleep(RETRY_WAIT_TIME);

                    if (!mGatt.readCharacteristic(mCharacteristic)) {
                        Log.e(TAG, "Second Read characteristic failed.  Read aborted");
                    } else {
                        boolean unlockedByNotify = mReadLock.lockThread(NLSConsoleConstants.UNLOCK_1000_MS_TIMEOUT);
                        Log.d(TAG, "DEBUG - THREAD UNLOCKED BY NOTIFY: " + unlockedByNotify);
                    }
                }
                else {
                    boolean unlockedByNotify = mReadLock.lockThread(NLSConsoleConstants.UNLOCK_1000_MS_TIMEOUT);
                    Log.d(TAG, "DEBUG - THREAD UNLOCKED BY NOTIFY: " + unlockedByNotify);
                }
            } catch (InterruptedException err) {
                Log.e(TAG, "Read thread interrupted");
                err.printStackTrace();

                // An interrupt, as from shutdownNow in onDestroy, ends the wait early and the lock
                // is released.
                mReadLock.unlockThread();
            }
        }
    }

    /**
     * Descriptor task for setupNotification. It writes the standard Client Characteristic
     * Configuration descriptor (0x2902) with the notification-enable value and waits for
     * onBLEDescriptorWrite.
     */
    class WriteDescriptorHandlerThread extends Thread {
        private BluetoothGattCharacteristic mCharacteristic;

        public WriteDescriptorHandlerThread(BluetoothGattCharacteristic characteristic) {
            this.mCharacteristic = characteristic;
        }

        @Override
        public void run() {
            // Execute the assignment we have been waiting on
            if(mCharacteristic == null) {
                Log.e(TAG, "Null Characteristic on on writeDescriptorHandler");
                return;
            }


            BluetoothGattDescriptor descriptor =
                    mCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));

            if(descriptor != null)
            {

                try {
                    // If setValue returns false, nothing is written and the task ends without
                    // logging.
                    if (descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                        executeWriteDescriptor(descriptor, false);
                    }
                } catch (InterruptedException err) {
                    Log.e(TAG, "Write descriptor thread interrupted");
                    err.printStackTrace();
                    // On interrupt the lock is released. Outside a fetch the link is dropped;
                    // during a fetch the watchdog is left to end it.
                    mDescriptorWriteLock.unlockThread();

                    if(currentWorkoutRecordState != WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE) {
                        Log.d(TAG, "Will let watchdog expire");
                    }
                    else {
                        Log.d(TAG, "Executing disconnection!");
                        executeDeviceDisconnection();
                    }
                }

            }
        }

        /**
         * Waits UNLOCK_500_MS_TIMEOUT per attempt and tries once more on timeout. After a second
         * timeout it disconnects, unless a fetch is running, in which case the watchdog ends the
         * fetch. If the GATT refuses to start the write, the failure is only logged.
         */
        private void executeWriteDescriptor(BluetoothGattDescriptor descriptor, boolean isRetry) throws InterruptedException {
            if (mBluetoothGatt.writeDescriptor(descriptor)) {
                boolean unlockedByNotify = mDescriptorWriteLock.lockThread(NLSConsoleConstants.UNLOCK_500_MS_TIMEOUT);

                if(unlockedByNotify)
                {
                    Log.d(TAG, "Successful write descriptor!");
                }
                else if(!isRetry) {
                    Log.d(TAG, "Executing second write descriptor attempt!");
                    executeWriteDescriptor(descriptor, true);
                } else if(currentWorkoutRecordState != WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE) {
                    Log.d(TAG, "Unsucessful second write descriptor attempt while fetching workout records.  Will let watchdog expire");
                }
                else {
                    Log.d(TAG, "Executing disconnection after unsuccessful second write descriptor attempt!");
                    executeDeviceDisconnection();
                }
            } else {
                Log.d(TAG, "Could not write descriptor for characteristic");
            }
        }
    }

    /**
     * Queues a read on WORKER behind any pending write or read. A null gatt or characteristic is
     * not checked here; the task itself logs it and skips the read.
     */
    private void readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic){
        try {
            ReadRequestHandlerThread readThread = new ReadRequestHandlerThread(gatt, characteristic);
            WORKER.execute(readThread);
        } catch (RejectedExecutionException e) {
            Log.e(TAG, "Rejected execution exception: "+e);
            WORKER.shutdown();

        } catch (NullPointerException e) {
            Log.e(TAG, "Null pointer exception in WORKER submit: "+e);
        }
    }

    /**
     * Schedules the read on WORKERDELAY after delayInMS. It is used for busy-ACK polling and runs
     * alongside whatever WORKER is doing.
     */
    private void readCharacteristicDelay(BluetoothGatt gatt,
            final BluetoothGattCharacteristic characteristic, final int delayInMS){
        try {
            ReadRequestHandlerThread readThread = new ReadRequestHandlerThread(gatt, characteristic);
            WORKERDELAY.schedule(readThread, delayInMS, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            Log.e(TAG, "Rejected execution exception: "+e);
            WORKER.shutdown();

        } catch (NullPointerException e) {
            Log.e(TAG, "Null pointer exception in WORKER submit: "+e);
        }
    }

    /**
     * Returns true once the write is queued, not when it completes. It returns false only when the
     * adapter is missing or the executor rejects the task. The outcome of the write arrives later
     * through ACKs, the data record or the delegate's error callback.
     */
    private boolean sendCommandToNLSConsole(byte[] cmdBytes)
    {
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return false;
        }

        try {
            WriteRequestHandlerThread writeThread = new WriteRequestHandlerThread(cmdBytes);
            WORKER.submit(writeThread);
        } catch (RejectedExecutionException e) {
            Log.e(TAG, "Rejected execution exception: "+e);
            WORKER.shutdown();
            return false;

        } catch (NullPointerException e) {
            Log.e(TAG, "Null pointer exception in WORKER submit: "+e);
        }

        return true;
    }

    /**
     * First step of a fetch for types other than M5 and M7; it needs a CONNECTED device.
     */
    private boolean clearNVMFlags()
    {
        if(mBLEDevice == null ) {
            Log.d(TAG, "Null BLE device in get product data");
            return false;
        }

        if(mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.CONNECTED) {
            Log.d(TAG, "Wrong state for clear NVM data");
            return false;
        }

        recordReadRequired = true;

        boolean status;

        // M5B uses its own clear command, answered on the ACK with code 12. Other types use the
        // generic command, answered through the data record.
        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5B)) {
            status = sendCommandToNLSConsole(m5ClearStatusCmd);
        } else {
            status = sendCommandToNLSConsole(ConsoleClearNVMCmd);
        }

        return status;
    }


    /**
     * Requests the record at workoutRecordIndex for workoutUserIndex, but only while the fetch is
     * RETRIEVING; in any other state it logs and returns false. The watchdog is re-armed before
     * every request.
     */
    private boolean getNextWorkoutRecord() {

        boolean status = false;

        if (currentWorkoutRecordState == WorkoutRecordStates.WORKOUT_RECORD_STATE_RETRIEVING) {
            startFetchTimer();
            Log.d(TAG, "FETCH TIMER WAS STARTED");

            // Types other than M5 and M5B use the checksummed generic command.
            if((mBLEDevice.getDeviceType() != NLSConsoleDeviceType.M5) && mBLEDevice.getDeviceType() != NLSConsoleDeviceType.M5B) {
                ConsoleGetUserWorkoutDataCmd[1] = (byte) (0x14);
                ConsoleGetUserWorkoutDataCmd[6] = (byte) (workoutUserIndex);

                // The index goes out as two bytes, low first: index 300 (0x012C) gives 0x2C then
                // 0x01. Indexes above 65535 lose their upper bits.
                byte indexVal = (byte) (workoutRecordIndex & 0x00FF);
                byte indexVal2 = (byte) ((workoutRecordIndex & 0xFF00) >> 8);

                ConsoleGetUserWorkoutDataCmd[8] = indexVal;
                ConsoleGetUserWorkoutDataCmd[9] = indexVal2;

                // Byte 2 is zeroed so that the previous checksum does not enter the new sum.
                ConsoleGetUserWorkoutDataCmd[2] = 0;

                // Now checkSum the whole command
                byte checkSum = 0;

                for (int i = 0; i < ConsoleGetUserWorkoutDataCmd.length; i++) {
                    checkSum += ConsoleGetUserWorkoutDataCmd[i];
                }

                //Take the one's complement and add one
                checkSum = (byte) (checkSum % 256);
                // With the checksum in place, all bytes sum to 0 modulo 256. For example, a sum of
                // 0x37 gives 0xC9, and 0x37 + 0xC9 = 0x100.
                checkSum = (byte) ~checkSum;
                checkSum += 1;

                ConsoleGetUserWorkoutDataCmd[2] = checkSum;

                // The answer arrives in the data record, which is read after the ACK.
                recordReadRequired = true;

                status = sendCommandToNLSConsole(ConsoleGetUserWorkoutDataCmd);
            } else {
                // M5 and M5B put the user in byte 1 and the index in bytes 2-3, low byte first,
                // with no checksum.
                m5GetUserWORecordCmd[1] = (byte) (workoutUserIndex);

                byte indexVal = (byte) (workoutRecordIndex & 0x00FF);
                byte indexVal2 = (byte) ((workoutRecordIndex & 0xFF00) >> 8);

                m5GetUserWORecordCmd[2] = indexVal;
                m5GetUserWORecordCmd[3] = indexVal2;

                status = sendCommandToNLSConsole(m5GetUserWORecordCmd);
            }
        } else {
            Log.d(TAG, "BAD STATE IN GET NEXT WORKOUT");
        }

        return status;
    }



    /*
        Scan manager service commands
     */

    public BLEErrors startNLSConsoleScan(ArrayList<String> validConsoles) {
        // Needs an initialised scan manager and a non-null list. A scan already running is
        // reported rather than restarted.
        if(mBLEScanManager != null && validConsoles != null) {
            if(mBLEScanManager.isBLEScanning()) {
                return BLEErrors.BLE_ALREADY_SCANNING;
            }

            mBLEScanManager.startScan(validConsoles);
            return BLEErrors.BLE_SUCCESS;
        }
        else
        {
            Log.d(TAG, "Do not have a connection manager to start scan");
        }

        return BLEErrors.BLE_FAILED;
    }

    public BLEErrors stopNLSConsoleScan()
    {
        // Reports BLE_NOT_SCANNING instead of stopping when no scan is running.
        if(mBLEScanManager != null) {
            if(!mBLEScanManager.isBLEScanning()) {
                return BLEErrors.BLE_NOT_SCANNING;
            }

            mBLEScanManager.stopScan();
            return BLEErrors.BLE_SUCCESS;
        }
        else {
            Log.d(TAG, "Do not have a connection manager to stop scan");
        }

        return BLEErrors.BLE_FAILED;
    }


        /*
            Base Command and function implementation
         */

    public BLEErrors connectToNLSConsole(NLSDevice nlsDevice)
    {
        // The return value depends only on nlsDevice being non-null. The key-characteristic count
        // is reset only when connectToBLEDevice accepts the connect; service discovery then drives
        // the handshake.
        Log.d(TAG, "CONNECT WAS CALLED");
        if(nlsDevice != null) {
            if(connectToBLEDevice(nlsDevice))
            {
                mKeyCharacteristicCount = 0x00;
            }

            return BLEErrors.BLE_SUCCESS;
        } else {
            return BLEErrors.BLE_FAILED;
        }
    }

    public BLEErrors cancelConnectionToNLSConsole(NLSDevice nlsDevice)
    {
        Log.d(TAG, "CANCEL CONNECT WAS CALLED");
        if(nlsDevice == null) {
            return BLEErrors.BLE_FAILED;
        }

        if(mBLEDevice == null) {
            return BLEErrors.BLE_FAILED;
        }

        // For M5 and M7 the action depends on the numeric connection state: 1-3 drop the link
        // directly, 4 and above give up BLE access first so the console's answer closes the link,
        // and 0 or below does nothing. Other types always drop the link.
        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
            (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7))
        {
            if((mBLEDevice.getDeviceStatus().getCmdVal() > 0) &&
               (mBLEDevice.getDeviceStatus().getCmdVal() < 4)) {
                  executeDeviceDisconnection();
            } else if(mBLEDevice.getDeviceStatus().getCmdVal() >= 4) {
                releaseTheBLE();
            }
        }
        else {
            executeDeviceDisconnection();
        }

        return BLEErrors.BLE_SUCCESS;
    }

    public BLEErrors disconnectNLSConsole() {
        // Allowed only when CONNECTED. A running fetch is cleaned up without delivering its
        // records. M5 and M7 then give up access and disconnect when the console answers; other
        // types disconnect immediately.
        Log.d(TAG, "DISCONNECT WAS CALLED");
        if(mBLEDevice == null) {
            return BLEErrors.BLE_FAILED;
        }

        if (mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.CONNECTED) {
            return BLEErrors.BLE_NOT_CONNECTING_OR_CONNECTED;
        }

        if(currentWorkoutRecordState != WorkoutRecordStates.WORKOUT_RECORD_STATE_IDLE) {
            cleanUpWorkoutRecordRetrieval();
        }

        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
           (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7))
        {
            releaseTheBLE();
        }
        else {
            disconnectFromBLEDevice();
        }

        return BLEErrors.BLE_SUCCESS;
    }

    public BLEErrors getStatus() {
        // M5 and M7 report BLE_NOT_SUPPORTED. M5B sends its status command only while a fetch is
        // in CHECK_NVM and otherwise reports BLE_NOT_SUPPORTED. Other types send the generic
        // status command, which is answered through the data record.
        Log.d(TAG, "GET STATUS WAS CALLED");
        if(mBLEDevice == null) {
            return BLEErrors.BLE_FAILED;
        }

        boolean status = false;

        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
            (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7))
        {
            return BLEErrors.BLE_NOT_SUPPORTED;
        }
        else {

            if(mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.CONNECTED) {
                Log.d(TAG, "Wrong state for get status");
                return BLEErrors.BLE_NOT_CONNECTING_OR_CONNECTED;
            }

            recordReadRequired = true;

            if(mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5B) {
                if(currentWorkoutRecordState == WorkoutRecordStates.WORKOUT_RECORD_STATE_CHECK_NVM) {
                    status = sendCommandToNLSConsole(m5GetStatusCmd);
                }
                else
                {
                    return BLEErrors.BLE_NOT_SUPPORTED;
                }
            } else {
                status = sendCommandToNLSConsole(ConsoleGetStatusCmd);
            }

            if (!status) {
                return BLEErrors.BLE_FAILED;
            }

        }

        return BLEErrors.BLE_SUCCESS;
    }

    public BLEErrors getProductData() {
        // M5 and M5B report cached values after 500 ms through a Handler bound to the calling
        // thread's Looper, so this must be called on a thread that has one; for them the result is
        // always BLE_SUCCESS. Other types send the product command and parse the data record
        // reply.
        Log.d(TAG, "GET PRODUCT DATA WAS CALLED");
        if(mBLEDevice == null ) {
            Log.d(TAG, "Null BLE device in get product data");
            return BLEErrors.BLE_FAILED;
        }

        boolean status;

        if(mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.CONNECTED) {
            Log.d(TAG, "Wrong state for get product data");
            return BLEErrors.BLE_NOT_CONNECTING_OR_CONNECTED;
        }

        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
           (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5B)) {
            status = true;

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    getM5ProductData();
                }
            }, RETRY_WAIT_TIME);

        } else {
            recordReadRequired = true;
            status = sendCommandToNLSConsole(ConsoleGetProductDataCmd);
        }

        if(!status)
        {
            return BLEErrors.BLE_FAILED;
        }
        else
        {
            return BLEErrors.BLE_SUCCESS;
        }
    }

    public BLEErrors getSystemData() {
        // All types use the generic system-data command; the reply is parsed by processSystemData.
        Log.d(TAG, "GET SYSTEM DATA WAS CALLED");
        if(mBLEDevice == null ) {
            Log.d(TAG, "Null BLE device in get system data");
            return BLEErrors.BLE_FAILED;
        }

        if(mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.CONNECTED) {
            Log.d(TAG, "Wrong state for get system data");
            return BLEErrors.BLE_NOT_CONNECTING_OR_CONNECTED;
        }

        recordReadRequired = true;

        if (!sendCommandToNLSConsole(ConsoleGetSystemDataCmd)) {
            return BLEErrors.BLE_FAILED;
        }

        return BLEErrors.BLE_SUCCESS;
    }

    public BLEErrors getUserData(int userID)
    {
        Log.d(TAG, "GET USER DATA WAS CALLED");
        boolean status;

        if(mBLEDevice == null) {
            Log.d(TAG, "Null BLE device in get user data");
            return BLEErrors.BLE_FAILED;
        }

        Log.d(TAG, "Getting user data");

        if(mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.CONNECTED) {
            Log.d(TAG, "Wrong state for get user data");
            return BLEErrors.BLE_NOT_CONNECTING_OR_CONNECTED;
        }

        // M5/M5B put the user id in byte 1 and read the answer from the user data record after ACK
        // code 2. Other types adjust the generic command as described at its field and read the
        // answer from the data record.
        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
                (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5B)) {
            m5GetUserInfoCmd[1] = (byte)userID;
            status = sendCommandToNLSConsole(m5GetUserInfoCmd);
        }
        else {
            ConsoleGetUserDataCmd[2] = (byte) (0xB3 - userID);
            ConsoleGetUserDataCmd[6] = (byte) userID;
            recordReadRequired = true;
            status = sendCommandToNLSConsole(ConsoleGetUserDataCmd);
        }

        if (!status) {
            return BLEErrors.BLE_FAILED;
        }

        return BLEErrors.BLE_SUCCESS;
    }

    public BLEErrors getWorkoutData(int userID, int startIndex, int numToFetch) {
        // Starts a fetch of numToFetch records from startIndex; 0 or fewer means fetch until the
        // console reports no further record. The list, index and user are set before the first
        // request so the reply handlers find them. M5 and M7 request the first record directly;
        // other types clear the NVM flags first, and the answer to that starts retrieval.
        Log.d(TAG, "GET WORKOUT DATA WAS CALLED WITH USER: "+userID+"  StartIndex: "+startIndex+"  NumToRetrieve: "+numToFetch);

        if(mBLEDevice == null ) {
            Log.d(TAG, "Null BLE device in get WO data");
            return BLEErrors.BLE_FAILED;
        }

        if(mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.CONNECTED) {
            Log.d(TAG, "Wrong state for get workout data");
            return BLEErrors.BLE_NOT_CONNECTING_OR_CONNECTED;
        }

        // Math.max keeps the initial capacity non-negative, which the ArrayList constructor
        // requires.
        userWorkoutRecords = new ArrayList<SparseArray>(Math.max(numToFetch, 0));
        workoutRecordIndex = startIndex;
        workoutUserIndex = userID;

        if(numToFetch > 0) {
            numberOfWorkoutRecordsToRetrieve = numToFetch;
        }
        else {
            numberOfWorkoutRecordsToRetrieve = 10000;
        }

        boolean clearStatus = false;

        if((mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M5) ||
                (mBLEDevice.getDeviceType() == NLSConsoleDeviceType.M7)) {
            currentWorkoutRecordState = WorkoutRecordStates.WORKOUT_RECORD_STATE_RETRIEVING;
            clearStatus = getNextWorkoutRecord();
        }
        else {
            currentWorkoutRecordState = WorkoutRecordStates.WORKOUT_RECORD_STATE_CLEAR_NVM;
            clearStatus = clearNVMFlags();
        }

        if (!clearStatus) {
            return BLEErrors.BLE_FAILED;
        }

        return BLEErrors.BLE_SUCCESS;
    }

    /**
     * Sends the start command only when CONNECTED and not already acknowledged as streaming.
     * streamingIsOn turns true when the console's ACK arrives, not here.
     */
    public BLEErrors startStreaming()
    {
        if(mBLEDevice == null ) {
            Log.d(TAG, "Null BLE device in start streaming");
            return BLEErrors.BLE_FAILED;
        }

        if(mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.CONNECTED) {
            Log.d(TAG, "Wrong state for start streaming");
            return BLEErrors.BLE_NOT_CONNECTING_OR_CONNECTED;
        }

        if(isConsoleStreaming() == true)
        {
            return BLEErrors.BLE_ALREADY_STREAMING;
        }

        Log.d(TAG, "********* STREAM START CALLED *********");
        // The checksum is recomputed from scratch each call, with byte 2 zeroed first so the
        // earlier value does not enter the sum.
        ConsoleStartWorkoutStreamCmd[2] = (byte)0x00;

        byte checkSum = 0;

        // Now checkSum the whole command
        for (int i = 0; i < ConsoleStartWorkoutStreamCmd.length; i++) {
            checkSum += ConsoleStartWorkoutStreamCmd[i];
        }

        //Take the one's complement and add one
        checkSum = (byte) (checkSum % 256);
        checkSum = (byte) ~checkSum;
        checkSum += 1;

        ConsoleStartWorkoutStreamCmd[2] = checkSum;

        boolean status = sendCommandToNLSConsole(ConsoleStartWorkoutStreamCmd);

        if(!status) return BLEErrors.BLE_FAILED;

        return BLEErrors.BLE_SUCCESS;
    }

    /**
     * Mirror of startStreaming: it requires CONNECTED and an acknowledged stream, and
     * streamingIsOn turns false when the stop ACK arrives.
     */
    public BLEErrors stopStreaming()
    {
        if(mBLEDevice == null ) {
            Log.d(TAG, "Null BLE device in stop streaming");
            return BLEErrors.BLE_FAILED;
        }

        if(mBLEDevice.getDeviceStatus() != NLSDeviceConnectionState.CONNECTED) {
            Log.d(TAG, "Wrong state for stop streaming");
            return BLEErrors.BLE_NOT_CONNECTING_OR_CONNECTED;
        }

        if(isConsoleStreaming() == false) {
            return BLEErrors.BLE_NOT_STREAMING;
        }

        Log.d(TAG, "********* STREAM STOP CALLED *********");
        ConsoleStopWorkoutStreamCmd[2] = 0x00;

        byte checkSum = 0;

        // Now checkSum the whole command
        for (int i = 0; i < ConsoleStopWorkoutStreamCmd.length; i++) {
            checkSum += ConsoleStopWorkoutStreamCmd[i];
        }

        //Take the one's complement and add one
        checkSum = (byte) (checkSum % 256);
        checkSum = (byte) ~checkSum;
        checkSum += 1;

        ConsoleStopWorkoutStreamCmd[2] = checkSum;

        boolean status = sendCommandToNLSConsole(ConsoleStopWorkoutStreamCmd);

        if(!status) {
            return BLEErrors.BLE_FAILED;
        }

        return BLEErrors.BLE_SUCCESS;
    }

    /**
     * Reflects the last start or stop that the console acknowledged.
     */
    public boolean isConsoleStreaming() {
        return streamingIsOn;
    }
}
