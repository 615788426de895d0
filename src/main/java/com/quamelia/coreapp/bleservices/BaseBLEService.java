/*
 * Keeps one GATT connection at a time to an NLSDevice inside an Android service and passes GATT
 * events to hook methods that do nothing here. connectToBLEDevice reuses an active or stored
 * connection when it can, or opens a new one, and records the device in mBLEDevice and the handle
 * in mBluetoothGatt. The GATT callback then moves the device status through DISCOVERING_SERVICES
 * to DISCONNECTED or ERROR and reports each step to clientDelegate. disconnectFromBLEDevice only
 * asks the stack to disconnect, while close releases the handle and forgets the device; unbinding
 * and destruction call one or both of them.
 */
package com.quamelia.coreapp.bleservices;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.coreapp.bleservices.ble.NLS.NLSDeviceConnectionState;
import com.quamelia.coreapp.bleservices.ble.NLSDevice;

public class BaseBLEService extends Service {

    private final static String TAG = BaseBLEService.class.getSimpleName();

    /**
     * Used here only as a null gate: until it is set, connect returns false and disconnect does
     * nothing.
     */
    protected BluetoothAdapter mBluetoothAdapter;
    protected String mBluetoothDeviceAddress;
    protected String mDeviceAddress;
    /**
     * The same handle is also stored on mBLEDevice, so that a later connect to the same idle
     * device can call connect() on it instead of opening a new one.
     */
    protected BluetoothGatt mBluetoothGatt;
    /**
     * Cleared on every disconnect and on every failed connection event.
     */
    protected boolean streamingIsOn;
    protected Binder mBinder;

    /**
     * May be null; every call to it is checked first.
     */
    protected NLSConsoleCallbacks clientDelegate;

    /**
     * Device of the current or last connection; close() sets it back to null whenever a handle was
     * open.
     */
    protected NLSDevice mBLEDevice = null;
    public NLSDevice getBLEDevice() {
        return mBLEDevice;
    }

    /**
     * Order matters: close() sets mBLEDevice to null whenever a GATT handle was open, so the device
     * is kept locally for the final DISCONNECTED status.
     */
    public void executeDeviceDisconnection() {
        NLSDevice device = mBLEDevice;
        // With no device there is no handle to release and no status to report, so nothing
        // happens.
        if(device == null) return;
        device.setDeviceStatus(NLSDeviceConnectionState.DISCONNECTING);
        disconnectFromBLEDevice();
        // close() runs straight after the disconnect request without waiting for
        // onConnectionStateChange, so the final status is set here on the saved reference.
        close();
        device.setDeviceStatus(NLSDeviceConnectionState.DISCONNECTED);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After using a given device, you should make sure that
        // BluetoothGatt.close() is called such that resources are cleaned up properly.
        close();
        // Only the handle is closed, with no disconnect request first; the superclass result is
        // returned unchanged.
        return super.onUnbind(intent);
    }

    /**
     * Returns true when a connection to the same device is already active or in progress, or when
     * a reconnect or a new connection was started; true means an attempt is under way, not that
     * the link is up.
     */
    public boolean connectToBLEDevice(NLSDevice mdevice) {

        if (mBluetoothAdapter == null || mdevice == null) {
            Log.w(TAG, "Bluetooth not initialized or no device to connect to");
            return false;
        }

        BluetoothDevice btDevice = null;

        // Check if we have a device already
        if(mBLEDevice != null) {
            // check if we are already connected
            btDevice = mBLEDevice.getBluetoothDevice();
            if(btDevice != null) {
                // Any of these three states counts as busy: the same device returns true with no
                // new call, and a different device is refused with false.
                if(mBLEDevice.getDeviceStatus() == NLSDeviceConnectionState.CONNECTED ||
                        mBLEDevice.getDeviceStatus() == NLSDeviceConnectionState.CONNECTING ||
                        mBLEDevice.getDeviceStatus() == NLSDeviceConnectionState.DISCOVERING_SERVICES) {

                    // check if they are the same device
                    if(btDevice.equals(mdevice.getBluetoothDevice())) {

                                return true;
                    } else {
                        Log.d(TAG, "Connect called to a different device while already connecting or connected");
                        return false;
                    }
                } // Not Connected or connecting
                else if(mBLEDevice.equals(mdevice)) {
                    // Get bluetoothgatt and reconnect
                    BluetoothGatt bluetoothGatt = mBLEDevice.getBluetoothGhatt();
                    // With no stored handle, control falls through and a fresh connectGatt below
                    // is used instead.
                    if(bluetoothGatt != null) {

                        if(bluetoothGatt.connect()) {
                            mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.CONNECTING);
                                return true;
                        } else {
                            Log.d(TAG, "Tried to reconnect but failed");
                            return false;
                        }

                    }
                }
            }
        }


        // The handle of an earlier connection is closed before a new one replaces it.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        // The previous device is replaced before the new one is checked, so if the check fails,
        // mBLEDevice ends up null rather than holding the old device.
        mBLEDevice = mdevice;

        //if not just get the bluetooth device try to connect
        btDevice = mBLEDevice.getBluetoothDevice();

        if (btDevice != null) {
            mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.CONNECTING);
            // A connection progress update (connection state change) will be
            // notified by the BluetoothGattCallback#onConnectionStateChange() callback.
            mBluetoothGatt = btDevice.connectGatt(this, false, mGattCallback);
            mBLEDevice.setBluetoothGhatt(mBluetoothGatt);
            Log.d(TAG, "Trying to create a new connection.");
            return true;

        }

            Log.d(TAG, "Bad BT device in connect");
            // Cleared so that the next call starts from the new-connection path.
            mBLEDevice = null;
            return false;

    }

    /**
     * Returns as soon as the request is sent; the handle is released later, when the
     * STATE_DISCONNECTED callback calls close().
     */
    public void disconnectFromBLEDevice() {
        if (mBluetoothAdapter == null || mBluetoothGatt == null || mBLEDevice == null) {
            Log.w(TAG, "Disconnect called but BT is not setup");
            return;
        }
        mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.DISCONNECTING);
        mBluetoothGatt.disconnect();
    }


    /**
     * When no handle is open, it returns early and mBLEDevice is kept. Otherwise the device loses
     * its BluetoothDevice too, so passing that same object to connectToBLEDevice later returns
     * false at its null check.
     */
    public void close() {

        if (mBluetoothGatt == null) return;

        mBluetoothGatt.close();
        mBluetoothGatt = null;
        if(mBLEDevice != null) {
            mBLEDevice.setBluetoothGhatt(null);
            mBLEDevice.setBluetoothDevice(null);
        }
        mBLEDevice = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The disconnect request is followed right away by close(), so no later callback for this
        // handle is waited for.
        disconnectFromBLEDevice();
        close();
    }


    /**
     * Hook for subclasses, called both on a normal disconnect and on a failed connection event,
     * before the handle is released.
     */
    public void onDisconnectCleanup() {

    }


    public void onBLEServicesDiscovered(BluetoothGatt connection, int mSTATUS) {  }

    public void onBLECharacteristicRead(BluetoothGatt mbg, BluetoothGattCharacteristic charc, int status) {}

    public void onBLEDescriptorWrite(BluetoothGatt mbg, BluetoothGattDescriptor descriptor, int status) {}

    public void onBLECharacteristicWrite(BluetoothGatt mbg, BluetoothGattCharacteristic charc, int status) {}

    public void onBLECharacteristicChanged(BluetoothGatt connection, BluetoothGattCharacteristic characteristicc) {}

    // Implements callback methods for GATT events that the app cares about.  For example,
    // connection change and services discovered.
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            // The status is checked first: any status other than GATT_SUCCESS goes to the error
            // branch, whatever newState is.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {

                    // The status is set before the delegate is told, so the delegate reads
                    // DISCOVERING_SERVICES back from the device.
                    mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.DISCOVERING_SERVICES);
                    if(clientDelegate != null) {
                        clientDelegate.nautilusDeviceConnectionStateChange(mBLEDevice.getDeviceStatus());
                    }
                    mBLEDevice.setDeviceName(gatt.getDevice().getName());
                    Log.d(TAG, "Device is connected");
                    // Attempts to discover services after successful connection.
                    gatt.discoverServices();
                    Log.d(TAG, "Discovering services.");

                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                    // The status is set before close(), because close() sets mBLEDevice to null;
                    // for the same reason the delegate gets the constant and not the device's
                    // status.
                    mBLEDevice.setDeviceStatus(NLSDeviceConnectionState.DISCONNECTED);
                    streamingIsOn = false;
                    onDisconnectCleanup();
                    close();
                    Log.d(TAG, "*****************************");
                    Log.d(TAG, "Device is disconnected");
                    Log.d(TAG, "*****************************");
                    if(clientDelegate != null)
                        clientDelegate.nautilusDeviceConnectionStateChange(NLSDeviceConnectionState.DISCONNECTED);

                }
            } else { // gatt success is not 0
                Log.d(TAG, "*****************************");
                Log.d(TAG, "Services error: " + status);
                Log.d(TAG, "*****************************");
                streamingIsOn = false;
                onDisconnectCleanup();
                if(clientDelegate != null) {
                    // The delegate hears ERROR, and then executeDeviceDisconnection marks the
                    // device DISCONNECTING and DISCONNECTED without a second delegate call.
                    clientDelegate.nautilusDeviceConnectionStateChange(NLSDeviceConnectionState.ERROR);
                }
                executeDeviceDisconnection();

            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.d(TAG, "Base services discovered");

            // The status is passed on unchecked, so the hook must check for failure itself.
            onBLEServicesDiscovered(gatt, status);
                }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
                // As with discovery, the status is passed on without a check.
                onBLECharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            onBLECharacteristicWrite(gatt, characteristic, status);
            }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
     onBLEDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.d(TAG, "Base Characteristics have changed");
            // Notifications arrive here only for characteristics that notifications were enabled
            // on elsewhere.
            onBLECharacteristicChanged(gatt, characteristic);
        }

    };

}
