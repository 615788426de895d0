/*
 * Declares the accessor pairs for RealmWeek's stored fields. There are three longs
 * (uniqueIdentifier, startDate and endDate), four int totals, two boolean award flags, a
 * RealmInitialDay link and a RealmList of RealmWorkout. Any implementing class must define all 22
 * methods.
 */
package io.realm;

import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

public interface RealmWeekRealmProxyInterface {
    public long realmGet$uniqueIdentifier();
    public void realmSet$uniqueIdentifier(long value);
    /**
     * startDate and endDate are plain longs here, while RealmAwardRealmProxy builds a DateTime
     * from its long awardDate.
     */
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
    public int realmGet$totalCalories();
    public void realmSet$totalCalories(int value);
    public int realmGet$totalTime();
    public void realmSet$totalTime(int value);
    public int realmGet$totalWorkouts();
    public void realmSet$totalWorkouts(int value);
    public int realmGet$totalResistance();
    public void realmSet$totalResistance(int value);
    public RealmInitialDay realmGet$initialDay();
    public void realmSet$initialDay(RealmInitialDay value);
    /**
     * The only to-many link in these interfaces; both the getter and the setter work with a whole
     * RealmList of RealmWorkout.
     */
    public RealmList<RealmWorkout> realmGet$workouts();
    public void realmSet$workouts(RealmList<RealmWorkout> value);
    public boolean realmGet$isAwardedWithMostWorkoutsPerWeek();
    public void realmSet$isAwardedWithMostWorkoutsPerWeek(boolean value);
    public boolean realmGet$isAwardedWithThreeOrMoreWorkoutsPerWeek();
    public void realmSet$isAwardedWithThreeOrMoreWorkoutsPerWeek(boolean value);
}
