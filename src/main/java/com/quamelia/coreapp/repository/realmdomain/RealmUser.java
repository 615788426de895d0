/*
 * Persists a user profile as a Realm object holding an integer index, a record count, age, weight,
 * a required gender string and an active flag. It has no primary key, so Realm does not enforce
 * unique index values. Fields names the active and index columns, and RealmGoal's "user.index"
 * path matches goals against this index.
 */
package com.quamelia.coreapp.repository.realmdomain;

import io.realm.RealmObject;
import io.realm.annotations.Required;

public class RealmUser extends RealmObject {

    private int index;

    private int numberOfRecords;

    private int age;

    @Required
    private String gender;

    private int weight;

    private boolean isActive;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) { this.index = index; }

    public int getNumberOfRecords() {
        return numberOfRecords;
    }

    public void setNumberOfRecords(int numberOfRecords) {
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

    public void setIsActive(boolean active) {
        isActive = active;
    }

    public class Fields {

        public static final String IS_ACTIVE = "isActive";

        public static final String INDEX = "index";
    }
}
