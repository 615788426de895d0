package com.quamelia.coreapp.bleservices.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Parcel;
import android.os.Parcelable;

import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleConnectable;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleStatus;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSDeviceConnectionState;

import java.nio.ByteBuffer;
import java.util.Observable;

/**
 * Observers receive the device itself as the argument. Equality depends only on the address,
 * compared without case.
 */
public class NLSDevice extends Observable implements Parcelable {

    private BluetoothDevice mBluetoothDevice;

    private BluetoothGatt mBluetoothGhatt;

    /**
     * A new device starts DISCONNECTED. Console status, connectable status and unique ID stay null
     * until their setters run.
     */
    private NLSDeviceConnectionState mDeviceStatus = NLSDeviceConnectionState.DISCONNECTED;

    private NLSConsoleStatus mConsoleStatus; //console can be use or not
    private String mAddress;
    private String mDeviceName;
    private String mModelNumber;
    private String mFirmwareRev;
    private String mHardwareRev;
    private String mManufacturerName;
    private String mSoftwareRev;
    private int muserNumberSelectedOnConsole;
    private int msignalStrength;//console signal strength
    private ByteBuffer muniqueID;
    private NLSConsoleConnectable mconnectStatus;
    private NLSConsoleDeviceType mDeviceType;



    /**
     * Rebuilds only what writeToParcel wrote: the Bluetooth device, manufacturer name and device
     * type, read in the same order. Every other field keeps its default, so the copy's address is
     * null and equals() on it is always false.
     */
    public NLSDevice(Parcel in) {
        super();
        mBluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        mManufacturerName = in.readString();
        mDeviceType = (NLSConsoleDeviceType) in.readSerializable();
    }

    public NLSDevice(NLSConsoleDeviceType deviceType) {
        super();

        this.mDeviceType = deviceType;
        this.mBluetoothDevice = null;
        this.mBluetoothGhatt = null;
        // Scanned details such as address, model and revisions stay null until set. The name can
        // be replaced later by setDeviceName.
        this.mDeviceName = deviceType.name();


    }

    public NLSDeviceConnectionState getDeviceStatus() {
        return mDeviceStatus;
    }

    public void setDeviceStatus(NLSDeviceConnectionState deviceStatus) {

        this.mDeviceStatus = deviceStatus;
    }

    public NLSConsoleStatus getConsoleStatus() {
        return mConsoleStatus;
    }

    public void setConsoleStatus(NLSConsoleStatus consoleStatus) {
        this.mConsoleStatus = consoleStatus;
    }


    /**
     * Description: This setter is used to set the connection status,Iis Console connectable or not.
     *
     * @param connectStatus :the connection information.
     */
    public void setConsoleConnecetable(NLSConsoleConnectable connectStatus) {
        this.mconnectStatus = connectStatus;
    }

    /**
     * Description: This getter is used to get the connection status,and whether it is connectable.
     *
     * @return: Connection status for console,
     */
    public NLSConsoleConnectable getConsoleConnectableStatus() {
        return mconnectStatus;
    }



    /**
     * Description: This setter is used to set the user number which has logged in to the console.
     *
     * @param usernumber : userindex
     */
    public void setUsernumber(int usernumber) {
        // Stored as given with no range check.
        muserNumberSelectedOnConsole = usernumber;
    }

    /**
     * Description: This getter is used to get the user number which has logged in to the console.
     *
     * @return index of user logged in to console.
     */
    public int getUserNumberSelectedOnConsole() {
        return muserNumberSelectedOnConsole;
    }

    /**
     * Description: This setter is used to set the console signal strength when a bleDevice is scanned.
     *
     * @param signalStrength : deviceInRangeSignal
     */
    public void setSignalStrength(int signalStrength) {
        msignalStrength = signalStrength;
    }

    /**
     * Description: This getter is used to get the console signal strength.
     *
     * @return the console signal strength value.
     */
    public int getSignalStrength() {
        return msignalStrength;
    }

    /**
     * Description: This setter is used to set the console unique id.
     *
     * @param uniqueID: unique id when a bleDevice is scanned.
     */
    public void setUniqueID(ByteBuffer uniqueID) {
        // Keeps the caller's buffer reference, so its position and later changes are shared.
        muniqueID = uniqueID;
    }

    /**
     * Description: This getter is used to get the console unique id when a bleDevice is scanned.
     *
     * @return the unique id of bleDevice.
     */
    public ByteBuffer getUniqueID() {
        return muniqueID;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.mBluetoothDevice = bluetoothDevice;
    }

    public NLSConsoleDeviceType getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(NLSConsoleDeviceType deviceType) {
        this.mDeviceType = deviceType;
    }

    public BluetoothGatt getBluetoothGhatt() {
        return mBluetoothGhatt;
    }

    public void setBluetoothGhatt(BluetoothGatt bluetoothGhatt) {
        this.mBluetoothGhatt = bluetoothGhatt;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        this.mAddress = address;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public String getModelNumber() {
        return mModelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.mModelNumber = modelNumber;
    }

    public String getFirmwareRev() {
        return mFirmwareRev;
    }

    public void setFirmwareRev(String firmwareRev) {
        this.mFirmwareRev = firmwareRev;
    }

    public String getHardwareRev() {
        return mHardwareRev;
    }

    public void setHardwareRev(String hardwareRev) {
        this.mHardwareRev = hardwareRev;
    }

    public String getManufacturerName() {
        return mManufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.mManufacturerName = manufacturerName;
    }

    public String getSoftwareRev() {
        return mSoftwareRev;
    }

    public void setmSoftwareRev(String mSoftwareRev) {
        this.mSoftwareRev = mSoftwareRev;
    }

    /**
     * Function to notify any observers of the NLSDevice
     */
    private void triggerObservers() {
        // notifyObservers does nothing unless the changed flag is set first. It clears the flag
        // after notifying.
        setChanged();
        notifyObservers(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor. A new field needs the same position
        // on both sides.
        dest.writeParcelable(mBluetoothDevice, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeString(mManufacturerName);
        // The enum travels as Serializable, so the receiving side needs the same enum constants.
        dest.writeSerializable(mDeviceType);


    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NLSDevice> CREATOR = new Creator<NLSDevice>() {

        /**
         * <p>
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
         * </p>
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public NLSDevice createFromParcel(Parcel source) {
            return new NLSDevice(source);
        }

        /**
         * <p>
         * Create a new array of the Parcelable class.
         * </p>
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public NLSDevice[] newArray(int size) {
            return new NLSDevice[size];
        }
    };


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (!(o instanceof NLSDevice)) {
            return false;
        }

        // A device with no address never equals anything, not even itself. The same holds for a
        // null address on the other side.
        if (this.mAddress == null) {
            return false;
        }

        NLSDevice otherDevice = (NLSDevice) o;

        if (otherDevice.getAddress() == null) {
            return false;
        }
        // Case is ignored, so "aa:bb" and "AA:BB" name the same device.
        if (otherDevice.getAddress().equalsIgnoreCase(this.mAddress)) {
            return true;
        }

        return false;
    }


}
