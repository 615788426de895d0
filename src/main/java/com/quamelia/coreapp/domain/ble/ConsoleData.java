/*
 * Holds the state of one console, including its Bluetooth device object, and lets it be passed
 * between Android components as a Parcelable. writeToParcel writes fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must always be changed together. The device type travels as its integer code and is mapped back
 * through DeviceTypeEnum.getType. Equality depends only on the unique ID.
 */
package com.quamelia.coreapp.domain.ble;

import android.os.Parcel;
import android.os.Parcelable;

import com.quamelia.coreapp.bleservices.ble.NLSDevice;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;

import org.joda.time.DateTime;

public class ConsoleData implements Parcelable {

    /**
     * mId is neither written nor read by the parcel code, so a copy rebuilt from a Parcel has id 0
     * until setId is called.
     */
    private int mId;
    private String mUniqueID;
    private String mName;
    private int mSignalStrength;
    private int mUserNumber;
    private NLSDevice mConsoleBluetoothDevice;
    private boolean mIsBusy;
    private String mConsoleStatus;
    private DateTime mUpdateTime;
    private boolean mIsEnabled;
    private DeviceTypeEnum mDeviceType;

    public ConsoleData(Parcel source) {
        mUniqueID = source.readString();
        mName = source.readString();
        mSignalStrength = source.readInt();
        mUserNumber = source.readInt();
        // Booleans travel as one byte, and any non-zero byte reads back as true.
        mIsBusy = source.readByte() != 0;
        mConsoleStatus = source.readString();
        // Joda DateTime is Serializable, so it goes through Java serialization inside the Parcel.
        mUpdateTime = (DateTime) source.readSerializable();
        mIsEnabled = source.readByte() != 0;
        // Reads the integer code written by writeToParcel; codes 0 to 3 map to their constants and
        // any other value comes back as L3.
        mDeviceType = DeviceTypeEnum.getType(source.readInt());
        // Read last because writeToParcel writes it last; the NLSDevice class loader lets the
        // Parcel find the nested class.
        mConsoleBluetoothDevice = source.readParcelable(NLSDevice.class.getClassLoader());
    }

    public ConsoleData() {
    }

    public static final Parcelable.Creator<ConsoleData> CREATOR = new Parcelable.Creator<ConsoleData>() {
        public ConsoleData createFromParcel(Parcel source) {
            return new ConsoleData(source);
        }

        public ConsoleData[] newArray(int size) {
            return new ConsoleData[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Only unique IDs are compared, so two instances of the same console with different names,
        // signal strength or busy state count as equal.
        ConsoleData comparedConsoleData = (ConsoleData) obj;
        return comparedConsoleData.getUniqueID().equals(this.getUniqueID());
    }

    public int getId() {
        return mId;
    }

    public String getUniqueID() {
        return mUniqueID;
    }

    public String getName() {
        return mName;
    }

    public int getSignalStrength() {
        return mSignalStrength;
    }

    public int getUserNumber() {
        return mUserNumber;
    }

    public NLSDevice getConsoleBluetoothDevice() {
        return mConsoleBluetoothDevice;
    }

    public boolean isIsBusy() {
        return mIsBusy;
    }

    public String getConsoleStatus() {
        return mConsoleStatus;
    }

    public DateTime getUpdateTime() {
        return mUpdateTime;
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public DeviceTypeEnum getDeviceType() {
        return mDeviceType;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setUniqueID(String uniqueID) {
        mUniqueID = uniqueID;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setSignalStrength(int signalStrength) {
        mSignalStrength = signalStrength;
    }

    public void setUserNumber(int userNumber) {
        mUserNumber = userNumber;
    }

    public void setIsBusy(boolean isBusy) {
        mIsBusy = isBusy;
    }

    public void setConsoleStatus(String consoleStatus) {
        mConsoleStatus = consoleStatus;
    }

    public void setConsoleBluetoothDevice(NLSDevice consoleBluetoothDevice) {
        mConsoleBluetoothDevice = consoleBluetoothDevice;
    }

    public void setUpdateTime(DateTime updateTime) {
        mUpdateTime = updateTime;
    }

    public void setIsEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    public void setDeviceType(DeviceTypeEnum deviceType) {
        mDeviceType = deviceType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format that ConsoleData(Parcel) reads; reordering a line here
        // without reordering the constructor shifts every later field.
        dest.writeString(this.mUniqueID);
        dest.writeString(this.mName);
        dest.writeInt(this.mSignalStrength);
        dest.writeInt(this.mUserNumber);
        dest.writeByte((byte) (this.mIsBusy ? 1 : 0));
        dest.writeString(this.mConsoleStatus);
        dest.writeSerializable(this.mUpdateTime);
        dest.writeByte((byte) (this.mIsEnabled ? 1 : 0));
        // Stores the enum's integer code rather than the enum, so mDeviceType must be set before
        // parceling.
        dest.writeInt(this.mDeviceType.getType());
        // The nested device is written with the return-value flag instead of the incoming flags.
        dest.writeParcelable(this.mConsoleBluetoothDevice, PARCELABLE_WRITE_RETURN_VALUE);
    }

}
