/*
 * Describes one trainer device, both as an ORMLite row and as a Parcelable that can be passed
 * between Android components. The annotated fields are persisted, while the Bluetooth device,
 * update time and enabled flag live only in memory and in parcels. writeToParcel and the Parcel
 * constructor must handle fields in the same order. The database id is not part of the parcel, so
 * an unparcelled trainer has mId 0. Equality depends only on the unique id.
 */
package com.quamelia.coreapp.maxtrainermodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.quamelia.coreapp.maxtrainerble.MaxDevice;

import org.joda.time.DateTime;

@DatabaseTable(tableName = "max_trainer")
public class MaxTrainer implements Parcelable{

    /**
     * The keys with spaces are not used as column names in this class.
     */
    public static final String MAX_TRAINER_TYPE = "max_trainer_type";
    public static final String NAME = "name";
    public static final String ID_FIELD_NAME = "id";
    public static final String UNIQUE_ID = "unique_id";
    public static final String SIGNAL_STRENGTH = "signal_strength";
    public static final String USER_NUMBER = "user_number";
    public static final String BUSY = "busy";
    public static final String MAX_TRAINER ="max trainer";
    public static final String ACTIVE_PROGRAM_ID = "active program id";
    public static final String ACTIVE_USER_INDEX = "active user index";
    public static final String CONNECTION_FROM_MAX_TRAINER_LIST = "single max trainer connection";
    public static final String MAX_TRAINER_LIST = "max trainer list";

    /**
     * Signal-strength thresholds, rising in steps of 25.
     */
    public static final int SIGNAL_WEAK = 25;

    public static final int SIGNAL_MEDIUM = 50;

    public static final int SIGNAL_STRONG = 75;

    @DatabaseField(columnName = ID_FIELD_NAME,generatedId = true)
    private int mId;

    @DatabaseField(columnName = UNIQUE_ID)
    private String mUniqueID;

    @DatabaseField(columnName = NAME)
    private String mName;

    @DatabaseField(columnName = SIGNAL_STRENGTH)
    private int mSignalStrength;

    @DatabaseField(columnName = USER_NUMBER)
    private int mUserNumber;

    @DatabaseField(columnName = BUSY)
    private boolean mIsBusy;

    @DatabaseField(columnName = MAX_TRAINER_TYPE)
    private MaxTrainerType mMaxTrainerType;

    /**
     * This field and the two below carry no DatabaseField annotation, so they are never saved to
     * or loaded from the table.
     */
    private MaxDevice mMaxTrainerBluetoothDevice;

    private DateTime mUpdateTime;

    private Boolean mIsEnabled;

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field in
     * one place without the other shifts every later read.
     */
    public MaxTrainer(Parcel in ) {
        mUniqueID = in.readString();
        mName = in.readString();
        mSignalStrength = in.readInt();
        mUserNumber = in.readInt();
        // A boolean travels as one byte, and any nonzero value reads back as true.
        mIsBusy = in.readByte() != 0;
        mMaxTrainerBluetoothDevice = in.readParcelable(MaxDevice.class.getClassLoader());
        mUpdateTime = (DateTime)in.readSerializable();
        mIsEnabled = in.readByte() != 0;
        // The type comes back by ordinal, so MaxTrainerType constants must keep their order
        // between writing and reading.
        mMaxTrainerType = MaxTrainerType.values()[in.readInt()];
    }

    public MaxTrainer (){}

    /**
     * Android uses this creator to rebuild trainers and arrays of trainers from a parcel.
     */
    public static final Parcelable.Creator<MaxTrainer> CREATOR = new Parcelable.Creator<MaxTrainer>() {
        public MaxTrainer createFromParcel(Parcel in) {
            return new MaxTrainer(in);
        }

        public MaxTrainer[] newArray(int size) {
            return new MaxTrainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUniqueID);
        dest.writeString(mName);
        dest.writeInt(mSignalStrength);
        dest.writeInt(mUserNumber);
        dest.writeByte((byte) (mIsBusy ? 1:0));
        // Passes the PARCELABLE_WRITE_RETURN_VALUE flag through to the nested MaxDevice's own
        // write.
        dest.writeParcelable(mMaxTrainerBluetoothDevice,PARCELABLE_WRITE_RETURN_VALUE);
        // Joda DateTime is Serializable, so it goes in through Java serialization.
        dest.writeSerializable(mUpdateTime);
        dest.writeByte((byte) (mIsEnabled ? 1:0));
        // Writes the ordinal, not getType(), which is what the constructor's values() lookup
        // expects.
        dest.writeInt(mMaxTrainerType.ordinal());
    }

    @Override
    public boolean equals(Object other){
        // Two trainers match when their unique ids are equal, whatever their database id, name or
        // signal.
        MaxTrainer otherTrainer = (MaxTrainer)other;
        return otherTrainer.getmUniqueID().equals(this.getmUniqueID());
    }

    public int getmId() {
        return mId;
    }

    public String getmUniqueID() {
        return mUniqueID;
    }

    public String getmName() {
        return mName;
    }

    public int getmSignalStrength() {
        return mSignalStrength;
    }

    public int getmUserNumber() {
        return mUserNumber;
    }

    public MaxDevice getmMaxTrainerBluetoothDevice() {
        return mMaxTrainerBluetoothDevice;
    }

    public boolean ismIsBusy() {
        return mIsBusy;
    }

    public DateTime getmUpdateTime() {
        return mUpdateTime;
    }

    public Boolean isEnabled() {
        return mIsEnabled;
    }

    public MaxTrainerType getmMaxTrainerType(){
        return mMaxTrainerType;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public void setmUniqueID(String mUniqueID) {
        this.mUniqueID = mUniqueID;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public void setmSignalStrength(int mSignalStrength) {
        this.mSignalStrength = mSignalStrength;
    }

    public void setmUserNumber(int mUserNumber) {
        this.mUserNumber = mUserNumber;
    }

    /**
     * Has the same effect as setmIsBusy below.
     */
    public void setIsBusy(boolean isBusy){
        mIsBusy = isBusy;
    }

    public void setmIsBusy(boolean isBusy) {
        this.mIsBusy = isBusy;
    }

    public void setmMaxTrainerBluetoothDevice(MaxDevice mMaxTrainerBluetoothDevice) {
        this.mMaxTrainerBluetoothDevice = mMaxTrainerBluetoothDevice;
    }

    public void setmUpdateTime(DateTime mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }

    public void setmIsEnabled(Boolean isEnabled) {
        this.mIsEnabled = isEnabled;
    }

    public void setmMaxTrainerType(MaxTrainerType trainerType){
        this.mMaxTrainerType = trainerType;
    }
}
