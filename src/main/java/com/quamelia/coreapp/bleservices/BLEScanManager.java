/*
 * Finds console advertisements and keeps one record per device with a smoothed signal and parsed
 * advertisement state. startScan stores the service UUIDs to match, creates a handler for the
 * running API level and starts it if the adapter is on. Each handler clears the found lists,
 * registers its callback and passes matching results to processDeviceInformation. On the first
 * sighting of a device it builds an NLSDevice and reports onFoundConsole, and afterwards it
 * updates that record and reports consoleSignalUpdate. Both handlers share isScanning and three
 * lists that stay aligned by index.
 */
package com.quamelia.coreapp.bleservices;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;

import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleConnectable;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleStatus;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSDeviceConnectionState;
import com.quamelia.coreapp.bleservices.ble.NLSConsoleDeviceType;
import com.quamelia.coreapp.bleservices.ble.NLSConsoleGattAttributes;
import com.quamelia.coreapp.bleservices.ble.NLSDevice;
import com.quamelia.coreapp.bleservices.ble.ThreadLocker;
import com.quamelia.coreapp.util.bleutil.BLEUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/*
* This class is a wrapper class for the BLE scanning functionality of the Android BT API.
* It uses the legacy LeScanCallback below API 21 and the BluetoothLeScanner from API 21 on.
* Found consoles are reported to the client delegate, with their RSSI smoothed and shifted by 125
* to give a signal strength.
* */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BLEScanManager {

    private static final String TAG = "BLEScanManager";

    /**
     * Only one of the two handlers is created, chosen by SDK_INT in initScanHandler, and it is
     * reused for later scans.
     */
    private ScanHandler21 mScanHandler21;
    private ScanHandler mScanHandler;

    private NLSConsoleCallbacks clientDelegate;
    private NLSDeviceConnectionState mConsoleConnectionState;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Null until startScan; both callbacks iterate it, so a scan must be started through
     * startScan.
     */
    private ArrayList<String> consoleServiceUUIDs;
    /**
     * foundDevices, foundDevicesRSSI and consoleObjects are parallel: position i holds a
     * BluetoothDevice, its last raw RSSI and its NLSDevice.
     */
    private ArrayList foundDevices;
    private ArrayList foundDevicesRSSI;
    private ArrayList consoleObjects;
    /**
     * Shared by both handlers; set true on start and false on stop, on a failed start, on
     * onScanFailed and by stopScan while the adapter is off.
     */
    private boolean isScanning;

    private ThreadLocker waitLock = new ThreadLocker();

    private final ScheduledExecutorService mExecutorService = new ScheduledThreadPoolExecutor(1);

    public static final int UNIQUE_ID_LEN = 6;
    /**
     * Added to the smoothed RSSI, e.g. -70 becomes a signal strength of 55.
     */
    public static final int CONVERT_TO_SIGNAL_STRENGTH = 125;
    public static final int USER_NUMBER = 500;
    public static final int CONSOLE_STATE = 501;
    public static final int CONSOLE_CONNECTABLE = 502;
    public static final int CONSOLE_BUSY = 503;
    /**
     * Weight of the new reading when RSSI is -60 or higher, e.g. new -50 and previous -60 give
     * 0.2*-50 + 0.8*-60 = -58.
     */
    public static final double DEFAULT_ALPHA = .2;

    // Previous RSSI used when smoothing the first reading of a newly found device.
    private static int defaultRSSI = -60;

    public static final int NORMAL_RSSI_THRESHOLD = -60;
    /**
     * Both callbacks drop readings below this value; -110 itself is still accepted.
     */
    public static final int LOWEST_RSSI_THRESHOLD = -110;

    public BLEScanManager(BluetoothAdapter adapter, NLSConsoleCallbacks clientDelegate){

        mBluetoothAdapter = adapter;
        this.clientDelegate = clientDelegate;
        mConsoleConnectionState = NLSDeviceConnectionState.DISCONNECTED;

        foundDevices = new ArrayList<>();
        foundDevicesRSSI = new ArrayList<>();
        consoleObjects = new ArrayList<>();

        consoleServiceUUIDs = null;
        isScanning = false;
    }

    public boolean isBLEScanning() {
        return isScanning;
    }

    public void startScan(ArrayList<String> serviceUUIDs) {

        // A connecting or connected state makes startScan a no-op and keeps the previous UUID
        // list.
        if (mConsoleConnectionState == NLSDeviceConnectionState.CONNECTED ||
                mConsoleConnectionState == NLSDeviceConnectionState.CONNECTING) {
            Log.d(TAG, "Device is already connecting or connected, nothing to do");
            return;
        }

        // Stored by reference and replaced on each start.
        consoleServiceUUIDs = serviceUUIDs;
        initScanHandler();
        startScanning();
    }

    private void initScanHandler() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (mScanHandler == null) {
                mScanHandler = new ScanHandler();
            }
        } else {
            if (mScanHandler21 == null) {
                mScanHandler21 = new ScanHandler21();
            }
        }
    }

    private void startScanning() {

        // With the adapter off nothing starts and isScanning keeps its old value.
        if (mBluetoothAdapter.isEnabled()) {

            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                mScanHandler.startScan();
            }
            else{
                mScanHandler21.startScan();
            }
        }
    }

    public void stopScan(){

        // With the adapter off the stack is not called and only the flag is reset, so a stale true
        // cannot block the next startScan.
        if(mBluetoothAdapter.isEnabled()){
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if(mScanHandler != null) {
                    mScanHandler.stopScan();
                }
            }
            else{
                if(mScanHandler21 != null) {
                    mScanHandler21.stopScan();
                }
            }
        } else {
            isScanning = false;
        }
    }

    /*
     * Gets the unique Id if possible: the first bytes of the manufacturer data, or the hardware address for the M5.
     */
    private ByteBuffer getconsoleUniqueId(NLSDevice device, byte[] scanRecord)
    {
        // A null result makes processDeviceInformation drop the device without recording it.
        switch(device.getDeviceType())
        {
            case LT3:
            case LT5:
            case M7:
            case M5B:
            {
                ByteBuffer advData = BLEUtil.getMFGData(scanRecord);
                if(advData != null) {

                    byte[] mfgBytes = advData.array();

                    // Fewer than 6 manufacturer bytes leaves the console without an id.
                    if (mfgBytes.length < UNIQUE_ID_LEN) {
                        return null;
                    }

                    // Copies bytes 0 to 5, e.g. 8 bytes of manufacturer data keep only the first
                    // 6; array() then returns exactly those 6.
                    ByteBuffer consoleID = ByteBuffer.allocate(UNIQUE_ID_LEN);
                    consoleID.put(mfgBytes, 0, UNIQUE_ID_LEN);
                    return consoleID;
                } else {
                    return null;
                }
            }
            case M5:
            {
                // M5 consoles are identified by their hardware address
                String hwAddress = device.getBluetoothDevice().getAddress();
                // A hardware address is a 17-character ASCII string with colons, so the buffer
                // holds 17 bytes and the hex address becomes 34 characters.
                ByteBuffer consoleID = ByteBuffer.allocate(hwAddress.length());
                consoleID.put(hwAddress.getBytes());
                return consoleID;
            }
            default:
            {
                Log.d(TAG, "UNKNOWN DEVICE TYPE IN GET UNIQUE IT");
                return null;
            }
        }
    }

    private void getDeviceAdData(NLSDevice device, byte[] scanRecord)
    {
        ByteBuffer mfgData = null;

        // A null record or one without manufacturer data marks everything unknown with user number
        // 0.
        if(scanRecord != null)
            mfgData = BLEUtil.getMFGData(scanRecord);

        if(mfgData == null)
        {
            device.setConsoleConnecetable(NLSConsoleConnectable.UNKNOWN_CONNECTABLE);
            device.setConsoleStatus(NLSConsoleStatus.UNKNOWN_STATE);
            device.setUsernumber(0);

            return;
        }

        switch(device.getDeviceType())
        {
            case LT3:
            case LT5:
            case M5B:
            {
                byte mfgRawBytes[] = mfgData.array();
                // Bytes 6 and 7 are both read, so at least 8 are needed; break leaves the outer
                // switch.
                if (mfgRawBytes.length < 8) {
                    device.setConsoleConnecetable(NLSConsoleConnectable.UNKNOWN_CONNECTABLE);
                    device.setConsoleStatus(NLSConsoleStatus.UNKNOWN_STATE);
                    device.setUsernumber(0);
                    break;
                }
                byte mfgUserBits = (byte) (mfgRawBytes[6]); //get first byte of 7th mfg element

                // Example byte 6 = 0x12: the low two bits give 2, then 3 after the increment, so
                // user numbers range 1 to 4; the upper nibble 0x10 shifts to 1, which is
                // WORKOUT_ACTIVE.
                int userNum = ((mfgUserBits & 0x03) & 0xFF);
                mfgUserBits = (byte) ((mfgRawBytes[6] & 0xF0) & 0xFF); //only pay attention to upper nibble

                userNum++; //user numbers start at 1 instead of 0

                device.setUsernumber(userNum);

                // mfgUserBits is a signed byte, so with the top bit set, e.g. 0x90, the shift
                // yields -7 and the status falls to the default branch.
                switch(mfgUserBits >> 4)
                {
                    case 1:
                    {
                        device.setConsoleStatus(NLSConsoleStatus.WORKOUT_ACTIVE);
                    } break;
                    case 0:
                    {
                        device.setConsoleStatus(NLSConsoleStatus.IDLE);
                    } break;
                    default:
                    {
                        device.setConsoleStatus(NLSConsoleStatus.UNKNOWN_STATE);
                    } break;
                }

                byte mfgUserBits2 = (byte) (mfgRawBytes[7]);
                // Only the top bit of byte 7 counts, e.g. 0x80 is connectable and 0x7F is not.
                int connectBit = ((byte) (mfgUserBits2 & 0xFF) & 0x80);
                if((connectBit >> 7) > 0)
                {
                    device.setConsoleConnecetable(NLSConsoleConnectable.CONSOLE_CONNECTABLE);
                } else {
                    device.setConsoleConnecetable(NLSConsoleConnectable.CONSOLE_NOT_CONNECTABLE);
                }
            } break;
            case M7:
            {
                byte mfgRawBytes[] = mfgData.array();
                // Only byte 6 is read here, so 7 bytes suffice.
                if (mfgRawBytes.length < 7) {
                    device.setConsoleConnecetable(NLSConsoleConnectable.UNKNOWN_CONNECTABLE);
                    device.setConsoleStatus(NLSConsoleStatus.UNKNOWN_STATE);
                    device.setUsernumber(0);
                    break;
                }
                byte connectionByte = (byte) (mfgRawBytes[6]);
                // Example 0x45: the low nibble gives user 5 with no increment, so values range 0
                // to 15, and the 0x40 bit being set means not connectable; M7 status is always
                // left unknown.
                int userNum = ((connectionByte & 0x0F) & 0xFF);

                device.setUsernumber(userNum);

                if((connectionByte & 0x40) > 0) {
                    device.setConsoleConnecetable(NLSConsoleConnectable.CONSOLE_NOT_CONNECTABLE);
                } else {
                    device.setConsoleConnecetable(NLSConsoleConnectable.CONSOLE_CONNECTABLE);
                }
                device.setConsoleStatus(NLSConsoleStatus.UNKNOWN_STATE);
            } break;
            case M5:
            {
                // The M5 advertisement is not parsed; all three fields get fixed unknown values.
                device.setUsernumber(0);
                device.setConsoleStatus(NLSConsoleStatus.UNKNOWN_STATE);
                device.setConsoleConnecetable(NLSConsoleConnectable.UNKNOWN_CONNECTABLE);
            } break;
            default:
                // An unknown type leaves the device's fields as they were.
                Log.d(TAG,"UNKNOWN CONSOLE TYPE IN GET DEVICE ADD DATA");
                break;
        }
    }

    /*
    * Exponentially weighted moving average:
    * U[t] = alpha*signalStrength + (1 - alpha)*U[t-1]
    * alpha is DEFAULT_ALPHA, or 1 - .5 * ((-15 - signalStrength) / 60) (integer division) when RSSI < -60
    * */
    private int smoothRSSI(int signalStrength, int lastRSSI){
        double alpha = DEFAULT_ALPHA;

        // The integer division gives steps: -70 gives 55/60 = 0 so alpha is 1 and there is no
        // smoothing (true for -61 to -74), while -80 gives 65/60 = 1 so alpha is 0.5 (true for -75
        // to -110).
        if (signalStrength < -60)
        {
            alpha = 1.0 - .5 * ((-15 - signalStrength) / 60);
        }

        // Example: new -80 and previous -60 with alpha 0.5 give -70; Math.round rounds halves up,
        // so -69.5 becomes -69.
        int U = (int)Math.round(alpha * signalStrength + (1 - alpha) * lastRSSI);

        return U;
    }


    private void processDeviceInformation(BluetoothDevice device, NLSConsoleDeviceType type, int signalStrength, byte[] scanRecord) {

        // Decides first sighting versus update by BluetoothDevice equality.
        if(!foundDevices.contains(device))
        {
            NLSDevice consoleDevice = new NLSDevice(type);
            consoleDevice.setBluetoothDevice(device);

            // Builds a unique identifier for the console from its advertisement data
            ByteBuffer uniqueID = getconsoleUniqueId(consoleDevice, scanRecord);

            // Returning before anything is added means this device is examined again on its next
            // advertisement.
            if (uniqueID == null)
            {
                return;
            }

            // The id bytes in hex, so each console has its own address.
            StringBuilder address = new StringBuilder();
            // %02x on a Byte prints it unsigned, so 0x0A gives "0a" and -1 gives "ff"; a 6-byte id
            // gives 12 characters.
            for (byte idByte : uniqueID.array()) {
                address.append(String.format("%02x", idByte));
            }

            consoleDevice.setAddress(address.toString());
            consoleDevice.setUniqueID(uniqueID);

            foundDevices.add(device);
            // add appends, so index is the last position, and the two indexed adds below also
            // append, keeping the lists aligned.
            int index = foundDevices.indexOf(device);

            consoleObjects.add(index, consoleDevice);
            // The raw reading is stored, not the smoothed one.
            foundDevicesRSSI.add(index, signalStrength);

            // A first reading is smoothed against defaultRSSI, e.g. -50 gives -58 and a signal
            // strength of 67.
            int strength = smoothRSSI(signalStrength, defaultRSSI);

            consoleDevice.setSignalStrength(CONVERT_TO_SIGNAL_STRENGTH + strength);
            consoleDevice.setDeviceName(device.getName());
            // Parsed before the delegate call, so the reported device already carries user number,
            // status and connectability.
            getDeviceAdData(consoleDevice, scanRecord);

            if(clientDelegate != null) {
                clientDelegate.onFoundConsole(consoleDevice);
            } else{
                Log.d(TAG, "Client delegate is null on found scan");
            }
        }
        else
        {
            // Replaces the stored raw RSSI at the same index, so the next reading is smoothed
            // against this raw value, e.g. readings -80 then -80 give -70 and then -80.
            int index = foundDevices.indexOf(device);
            NLSDevice consoleDevice = (NLSDevice) consoleObjects.get(index);

            int prevStrength = (int) foundDevicesRSSI.get(index);
            int strength = smoothRSSI(signalStrength, prevStrength);

            foundDevicesRSSI.remove(index);
            foundDevicesRSSI.add(index, signalStrength);
            consoleDevice.setSignalStrength(CONVERT_TO_SIGNAL_STRENGTH + strength);
            getDeviceAdData(consoleDevice, scanRecord);

            if(clientDelegate != null)
            {
                clientDelegate.consoleSignalUpdate(consoleDevice);
            } else {
                Log.d(TAG, "Client delegate is null on update scan");
            }
        }
    }

    public class ScanHandler {

        public void startScan() {

            if (isScanning) { //already scanning, nothing to do
                return;
            } else {
                isScanning = true;
            }

            // Cleared on every start, so each console is reported again through onFoundConsole in
            // a new scan.
            foundDevices.clear();
            foundDevicesRSSI.clear();
            consoleObjects.clear();

            mBluetoothAdapter.startLeScan(leScanCallback);
        }

        public void stopScan() {

            if (!isScanning) { //not scanning, nothing to do
                return;
            } else {
                isScanning = false;
            }

            mBluetoothAdapter.stopLeScan(leScanCallback);
        }

        private BluetoothAdapter.LeScanCallback leScanCallback = (device, signalStrength, scanRecord) -> {

            List<UUID> uuids = BLEUtil.parseUUIDs(scanRecord);

            if(!uuids.isEmpty()) {

                for(UUID u : uuids)
                {
                    // return leaves the whole callback; since the RSSI is the same for every UUID,
                    // the advertisement is rejected as a whole.
                    if(signalStrength < LOWEST_RSSI_THRESHOLD){
                        return; // signal too weak, ignore this result
                    }

                    for(String cuuid : consoleServiceUUIDs){
                        if(u.equals(UUID.fromString(cuuid))) {

                            // UUIDs without a known name get the sentinel and are skipped; the
                            // name decides the console type.
                            String deviceName = NLSConsoleGattAttributes.lookup(cuuid,"BAD_UUID");
                            if(deviceName.compareTo("BAD_UUID") != 0) // Only detect consoles
                            {
                                NLSConsoleDeviceType type = NLSConsoleDeviceType.getConsoleType(deviceName);
                                // An advertisement matching more than one console UUID reaches
                                // this more than once, and the later calls take the update path.
                                processDeviceInformation(device,type,signalStrength,scanRecord);
                            }
                        }
                    }
                }
            }
        };
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class ScanHandler21 {

        private List<ScanFilter> mScanFilters;
        private ScanSettings mScanSettings;
        private BluetoothLeScanner mLeScanner;

        /**
         * The scanner is fetched when the handler is created and again on each start.
         */
        public ScanHandler21() {

            // getBluetoothLeScanner returns null while the adapter is off, so startScan fetches
            // the scanner again.
            mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
        }

        public void startScan() {

            if (isScanning) {   //already scanning, nothing to do
                return;
            }
            else
            {
                isScanning = true;
            }

            foundDevices.clear();
            foundDevicesRSSI.clear();
            consoleObjects.clear();

            try {

                mLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
                // Started without filters or settings, so every advertisement reaches the callback
                // and matching happens there.
                mLeScanner.startScan(scanCallback);
            } catch (Exception e) {

                // Any failure, such as a null scanner, resets the flag so a later startScan can
                // retry.
                Log.e(TAG, "Got exception in start scan: " + e);
                isScanning = false;
            }
        }

        public void stopScan() {

            if (!isScanning) {  //not scanning, nothing to do
                return;
            }
            else{
                isScanning = false;
            }

            // Stops on the scanner fetched by the last start.
            mLeScanner.stopScan(scanCallback);
        }

        private ScanCallback scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);

                ScanRecord scanRecord = result.getScanRecord();

                if(scanRecord == null) {

                    return;
                }

                List<ParcelUuid> serviceUUIDs = scanRecord.getServiceUuids();

                // Results without a record or without service UUIDs cannot match a console and are
                // ignored.
                if(serviceUUIDs == null || serviceUUIDs.isEmpty()) {

                    return;
                }

                for(ParcelUuid parcelUuid : serviceUUIDs) {

                    UUID uuid = parcelUuid.getUuid();
                    int signalStrength = result.getRssi();
                    // The raw record bytes feed the id and manufacturer-data parsing in
                    // processDeviceInformation.
                    byte[] scanRecordBytes = scanRecord.getBytes();

                    if(signalStrength < LOWEST_RSSI_THRESHOLD){
                        continue; // signal too weak, skip this UUID
                    }

                    for(String cuuid : consoleServiceUUIDs) {

                        if(uuid.equals(UUID.fromString(cuuid))) {

                            String deviceName = NLSConsoleGattAttributes.lookup(cuuid,"BAD_UUID");

                            if(deviceName.compareTo("BAD_UUID") != 0) // Only detect consoles
                            {
                                NLSConsoleDeviceType type = NLSConsoleDeviceType.getConsoleType(deviceName);
                                processDeviceInformation(result.getDevice(), type, signalStrength, scanRecordBytes);
                            }
                        }
                    }
                }
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
                // Batch results are only logged and never reach processDeviceInformation.
                Log.d(TAG, "Got batch results");
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                Log.d(TAG, "Got an error code during scan: " + errorCode);
                // Resetting the flag lets the next startScan try again.
                isScanning = false;
            }
        };
    }
}
