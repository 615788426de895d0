/*
 * Carries sync status and hardware details for one device and makes them Parcelable. The Parcel
 * constructor, reached through CREATOR, reads fields in exactly the order writeToParcel writes
 * them, so the two must always change together. Setters store text as given; three getters strip
 * characters in the Unicode "other" category (controls, format characters and the like) on each
 * read, so the parcel carries the uncleaned text. The nested DeviceType travels as its own
 * Parcelable.
 */
package com.quamelia.coreapp.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class DeviceInfo implements Parcelable{

    //Status Type
    private String lastSyncStatus;
    private DateTime lastSyncStatusDate;
    private String status;

    //Device Type
    private String mcuFirmware;
    private String bleFirmware;
    private String manufacturer;
    private String productModel;
    private String uniqueIdentifier;
    private String consoleStatus;
    private DeviceType deviceType;

    public DeviceInfo() {
    }

    /**
     * Parameter order puts consoleStatus before uniqueIdentifier, matching the parcel order rather
     * than the field declaration order.
     */
    public DeviceInfo(String lastSyncStatus, DateTime lastSyncStatusDate, String status, String mcuFirmware, String bleFirmware, String manufacturer, String productModel, String consoleStatus,
                      String uniqueIdentifier, DeviceType deviceType) {
        this.lastSyncStatus = lastSyncStatus;
        this.lastSyncStatusDate = lastSyncStatusDate;
        this.status = status;
        this.mcuFirmware = mcuFirmware;
        this.bleFirmware = bleFirmware;
        this.manufacturer = manufacturer;
        this.productModel = productModel;
        this.uniqueIdentifier = uniqueIdentifier;
        this.consoleStatus = consoleStatus;
        this.deviceType = deviceType;
    }

    protected DeviceInfo(Parcel in) {
        lastSyncStatus = in.readString();
        // Joda DateTime is Serializable, so it travels through Java serialization inside the
        // Parcel.
        lastSyncStatusDate = (DateTime) in.readSerializable();
        status = in.readString();
        mcuFirmware = in.readString();
        bleFirmware = in.readString();
        manufacturer = in.readString();
        productModel = in.readString();
        consoleStatus = in.readString();
        uniqueIdentifier = in.readString();
        // Read last with DeviceType's class loader to match the final writeParcelable in
        // writeToParcel.
        deviceType = in.readParcelable(DeviceType.class.getClassLoader());
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    public String getLastSyncStatus() {
        return lastSyncStatus;
    }

    public DateTime getLastSyncStatusDate() {
        return lastSyncStatusDate;
    }

    public String getStatus() {
        return status;
    }

    public String getMcvFirmware() {
        return mcuFirmware.replaceAll("\\p{C}", "");
    }

    /**
     * Unlike the three cleaned getters, this returns bleFirmware exactly as stored.
     */
    public String getBleFirmware() {
        return bleFirmware;
    }

    /**
     * Same cleaning as getMcvFirmware, applied to manufacturer; a null manufacturer cannot be
     * cleaned.
     */
    public String getManufacturer() {
        return manufacturer.replaceAll("\\p{C}", "");
    }

    /**
     * Same cleaning again, applied to productModel.
     */
    public String getProductModel() {
        return productModel.replaceAll("\\p{C}", "");
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public String getConsoleStatus() {
        return consoleStatus;
    }

    public void setConsoleStatus(String consoleStatus) {
        this.consoleStatus = consoleStatus;
    }

    public void setLastSyncStatus(String lastSyncStatus) {
        this.lastSyncStatus = lastSyncStatus;
    }

    public void setLastSyncStatusDate(DateTime lastSyncStatusDate) {
        this.lastSyncStatusDate = lastSyncStatusDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMcuFirmware(String mcuFirmware) {
        this.mcuFirmware = mcuFirmware;
    }

    public void setBleFirmware(String bleFirmware) {
        this.bleFirmware = bleFirmware;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format DeviceInfo(Parcel) reads; consoleStatus precedes
        // uniqueIdentifier here as well.
        dest.writeString(lastSyncStatus);
        dest.writeSerializable(lastSyncStatusDate);
        dest.writeString(status);
        dest.writeString(mcuFirmware);
        dest.writeString(bleFirmware);
        dest.writeString(manufacturer);
        dest.writeString(productModel);
        dest.writeString(consoleStatus);
        dest.writeString(uniqueIdentifier);
        // Passes the caller's flags through to the nested DeviceType.
        dest.writeParcelable(deviceType, flags);
    }

}
