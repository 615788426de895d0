package com.quamelia.coreapp.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user profile of the console. index and numberOfRecords are boxed; a user made without a
 * record count (as on picking a user slot) has 0, which the Realm model's int can take; age and
 * weight are plain ints. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
public class User implements Parcelable {

    private Integer index;
    private Integer numberOfRecords = 0;
    private int age;
    private String gender;
    private int weight;
    private boolean isActive;

    public User() {
    }

    protected User(Parcel in) {
        // A leading byte tells whether each boxed value was null.
        index = in.readByte() == 0 ? null : in.readInt();
        numberOfRecords = in.readByte() == 0 ? null : in.readInt();
        age = in.readInt();
        gender = in.readString();
        weight = in.readInt();
        isActive = in.readByte() != 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getNumberOfRecords() {
        return numberOfRecords;
    }

    public void setNumberOfRecords(Integer numberOfRecords) {
        this.numberOfRecords = numberOfRecords;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (index == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(index);
        }
        if (numberOfRecords == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(numberOfRecords);
        }
        dest.writeInt(age);
        dest.writeString(gender);
        dest.writeInt(weight);
        dest.writeByte((byte) (isActive ? 1 : 0));
    }
}
