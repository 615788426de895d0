/*
 * Declares the accessor pairs for RealmFitServiceWorkout's stored fields. There are two longs
 * (uniqueIdentifier and workoutDate), two boolean sync flags, eight ints (userNumber,
 * workoutRecordId and the six workoutOriginal parts), two String ids and a link to a RealmWorkout.
 * Any implementing class must define all 30 methods.
 */
package io.realm;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

public interface RealmFitServiceWorkoutRealmProxyInterface {
    public long realmGet$uniqueIdentifier();
    public void realmSet$uniqueIdentifier(long value);
    public boolean realmGet$isSynchronizedWithMFP();
    public void realmSet$isSynchronizedWithMFP(boolean value);
    public boolean realmGet$isSynchronizedWithNativeFitService();
    public void realmSet$isSynchronizedWithNativeFitService(boolean value);
    public int realmGet$userNumber();
    public void realmSet$userNumber(int value);
    public int realmGet$workoutRecordId();
    public void realmSet$workoutRecordId(int value);
    /**
     * The original time is held as six separate int parts, second through year, next to the single
     * long workoutDate. An interface cannot make the two agree, so code that writes one has to
     * keep the other in step.
     */
    public int realmGet$workoutOriginalSecond();
    public void realmSet$workoutOriginalSecond(int value);
    public int realmGet$workoutOriginalMinute();
    public void realmSet$workoutOriginalMinute(int value);
    public int realmGet$workoutOriginalHour();
    public void realmSet$workoutOriginalHour(int value);
    public int realmGet$workoutOriginalDay();
    public void realmSet$workoutOriginalDay(int value);
    public int realmGet$workoutOriginalMonth();
    public void realmSet$workoutOriginalMonth(int value);
    public int realmGet$workoutOriginalYear();
    public void realmSet$workoutOriginalYear(int value);
    /**
     * The only link field here; it points to one RealmWorkout rather than a list.
     */
    public RealmWorkout realmGet$workout();
    public void realmSet$workout(RealmWorkout value);
    public String realmGet$nativeFitServiceId();
    public void realmSet$nativeFitServiceId(String value);
    public String realmGet$mfpID();
    public void realmSet$mfpID(String value);
    public long realmGet$workoutDate();
    public void realmSet$workoutDate(long value);
}
