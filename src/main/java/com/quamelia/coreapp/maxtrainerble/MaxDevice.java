package com.quamelia.coreapp.maxtrainerble;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Bluetooth device behind a MaxTrainer of the old app, with its model. MaxTrainer parcels it
 * as its nested device.
 */
public class MaxDevice implements Parcelable {

    private BluetoothDevice mBluetoothDevice;
    private MaxDeviceType mDeviceType;

    public MaxDevice(BluetoothDevice bluetoothDevice, MaxDeviceType deviceType) {
        mBluetoothDevice = bluetoothDevice;
        mDeviceType = deviceType;
    }

    /**
     * Reads in the order writeToParcel writes; the type travels as its name.
     */
    protected MaxDevice(Parcel in) {
        mBluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        String deviceType = in.readString();
        mDeviceType = deviceType == null ? null : MaxDeviceType.valueOf(deviceType);
    }

    public static final Creator<MaxDevice> CREATOR = new Creator<MaxDevice>() {
        @Override
        public MaxDevice createFromParcel(Parcel in) {
            return new MaxDevice(in);
        }

        @Override
        public MaxDevice[] newArray(int size) {
            return new MaxDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mBluetoothDevice, flags);
        dest.writeString(mDeviceType == null ? null : mDeviceType.name());
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public MaxDeviceType getDeviceType() {
        return mDeviceType;
    }
}
