/*
 * Plain holder linking one Workout to two outside identifiers, mfpId and nativeFitServiceId, each
 * with its own synchronized flag, plus the user number, a record ID and a unique identifier. The
 * workout's time is kept twice, as a DateTime and as six separate integer parts, and nothing here
 * keeps the two in step. There is no logic beyond getters and setters.
 */
package com.quamelia.coreapp.domain.dto;

import android.support.annotation.NonNull;

import org.joda.time.DateTime;

public class FitServiceWorkout {

    private String mfpId;
    private String nativeFitServiceId;
    private int userNumber;
    private long uniqueIdentifier;
    /**
     * Both flags default to false, so a new instance reads as not synchronized with either service
     * until a setter runs.
     */
    private boolean isSynchronizedWithMFP;
    private boolean isSynchronizedWithNativeFitService;
    /**
     * Date and time parts are plain ints with no range checks; month is stored as given, so
     * whether it counts from 0 or 1 is up to the caller.
     */
    private int workoutOriginalDay;
    private int workoutOriginalMonth;
    private int workoutOriginalYear;
    private int workoutOriginalHour;
    private int workoutOriginalMinute;
    private int workoutOriginalSecond;
    private int workoutRecordId;
    private Workout workout;
    /**
     * Independent of the six original-time fields above; setting one does not update the others.
     */
    private DateTime workoutDate;

    public DateTime getWorkoutDate() {
        return workoutDate;
    }

    public void setWorkoutDate(DateTime workoutDate) {
        this.workoutDate = workoutDate;
    }

    public int getWorkoutRecordId() {
        return workoutRecordId;
    }

    public void setWorkoutRecordId(int workoutRecordId) {
        this.workoutRecordId = workoutRecordId;
    }

    /**
     * Accessors spell Mfp while the field spells MFP, so searches for one spelling miss the other.
     */
    public boolean isSynchronizedWithMfp() {
        return isSynchronizedWithMFP;
    }

    public void setIsSynchronizedWithMfp(boolean isSynchronizedWithMFP) {
        this.isSynchronizedWithMFP = isSynchronizedWithMFP;
    }

    public boolean isSynchronizedWithNativeFitService() {
        return isSynchronizedWithNativeFitService;
    }

    public void setIsSynchronizedWithNativeFitService(boolean isSynchronizedWithNativeFitService) {
        this.isSynchronizedWithNativeFitService = isSynchronizedWithNativeFitService;
    }

    public String getMfpId() {
        return mfpId;
    }

    public void setMfpId(@NonNull String mfpId) {
        this.mfpId = mfpId;
    }

    public String getNativeFitServiceId() {
        return nativeFitServiceId;
    }

    /**
     * Same as setMfpId: the annotation does not stop a null from being stored.
     */
    public void setNativeFitServiceId(@NonNull String nativeFitServiceId) {
        this.nativeFitServiceId = nativeFitServiceId;
    }

    public int getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public int getWorkoutOriginalDay() {
        return workoutOriginalDay;
    }

    public void setWorkoutOriginalDay(int workoutOriginalDay) {
        this.workoutOriginalDay = workoutOriginalDay;
    }

    public int getWorkoutOriginalHour() {
        return workoutOriginalHour;
    }

    public void setWorkoutOriginalHour(int workoutOriginalHour) {
        this.workoutOriginalHour = workoutOriginalHour;
    }

    public int getWorkoutOriginalMinute() {
        return workoutOriginalMinute;
    }

    public void setWorkoutOriginalMinute(int workoutOriginalMinute) {
        this.workoutOriginalMinute = workoutOriginalMinute;
    }

    public int getWorkoutOriginalMonth() {
        return workoutOriginalMonth;
    }

    public void setWorkoutOriginalMonth(int workoutOriginalMonth) {
        this.workoutOriginalMonth = workoutOriginalMonth;
    }

    public int getWorkoutOriginalYear() {
        return workoutOriginalYear;
    }

    public void setWorkoutOriginalYear(int workoutOriginalYear) {
        this.workoutOriginalYear = workoutOriginalYear;
    }

    public Workout getWorkout() {
        return workout;
    }

    public void setWorkout(Workout workout) {
        this.workout = workout;
    }

    public int getWorkoutOriginalSecond() {
        return workoutOriginalSecond;
    }

    public void setWorkoutOriginalSecond(int workoutOriginalSecond) {
        this.workoutOriginalSecond = workoutOriginalSecond;
    }

    /**
     * Long identifier, separate from the int workoutRecordId; nothing here relates the two.
     */
    public long getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(long uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

}
