/*
 * Copies a plain Week into a RealmWeek through the Realm the mapper was built with, which
 * WeekRealmRepository.add supplies from its open write transaction. Scalar fields are copied
 * directly. Workouts and the initial day are resolved to objects already stored in that Realm, so
 * the saved week links to existing records instead of holding copies.
 */
package com.quamelia.coreapp.repository.week.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class WeekToRealmWeekMapper implements Mapper<Week, RealmWeek> {
    private Realm mRealm;

    public WeekToRealmWeekMapper(Realm realm){
        mRealm = realm;
    }

    @Override
    public RealmWeek map(Week from, RealmWeek to) {
        // The RealmWeek is filled in place and returned; the caller then passes it to
        // copyToRealmOrUpdate.
        to.setUniqueIdentifier(from.getUniqueIdentifier());
        to.setTotalCalories(from.getTotalCalories());
        to.setTotalWorkouts(from.getTotalWorkouts());
        to.setTotalResistance(from.getTotalResistance());
        to.setTotalTime(from.getTotalTime());
        to.setAwardedWithMostWorkoutsPerWeek(from.isAwardedWithMostWorkoutsPerWeek());
        to.setStartDate(from.getStartDate());
        to.setEndDate(from.getEndDate());

        to.setWorkouts(mapWorkoutsList(from.getWorkouts()));
        to.setInitialDay(mapInitialDay(from.getInitialDay()));

        return to;
    }

    @Override
    public RealmWeek mapLight(Week from) {
        return null;
    }

    @Override
    public RealmWeek map(Week from) {
        return null;
    }

    @Override
    public RealmWeek mapOneLevel(Week from) {
        return null;
    }

    @Override
    public RealmWeek mapTwoLevelsLight(Week from) {
        return null;
    }

    // resolves each workout to its stored Realm object; workouts not yet stored are skipped
    public RealmList<RealmWorkout> mapWorkoutsList (List<Workout> workoutList) {
        // The list is unmanaged but holds managed workouts, so saving the week links it to
        // existing rows. For example, three workouts of which one is not yet stored give a
        // two-item list. workoutList must not be null, or the loop throws.
        RealmList<RealmWorkout> workouts = new RealmList<>();
        for (Workout workout : workoutList) {
            RealmWorkout realmWorkout = mRealm.where(RealmWorkout.class)
                    .equalTo("uniqueIdentifier", workout.getUniqueIdentifier()).findFirst();
            if(realmWorkout != null) {
                workouts.add(realmWorkout);
            }
        }
        return workouts;
    }

    public RealmInitialDay mapInitialDay(InitialDay from){
        // The mapper is built with the same Realm, so the initial day is resolved within the same
        // transaction.
        return new InitialDayToRealmInitialDayMapper(mRealm).map(from);
    }
}
