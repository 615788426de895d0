/*
 * Parcelable holder for a console type's numeric code and its name. The Parcel constructor reads
 * an int and then a string, the same order in which writeToParcel writes them, so a change to
 * either side must be made to both.
 */
package com.quamelia.coreapp.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A kind of console: its numeric code (see DeviceTypeEnum) and its name. Travels inside DeviceInfo
 * as a nested Parcelable.
 */
public class DeviceType implements Parcelable {

    private int type;
    private String name;

    public DeviceType() {
    }

    protected DeviceType(Parcel in) {
        type = in.readInt();
        name = in.readString();
    }

    /**
     * Lets Parcel rebuild a DeviceType; newArray returns an array whose elements are all null.
     */
    public static final Creator<DeviceType> CREATOR = new Creator<DeviceType>() {
        @Override
        public DeviceType createFromParcel(Parcel in) {
            return new DeviceType(in);
        }

        @Override
        public DeviceType[] newArray(int size) {
            return new DeviceType[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // An unset name is written as null and comes back as null.
        dest.writeInt(type);
        dest.writeString(name);
    }
}
