/*
 * Turns stored RealmWeek records into plain Week objects at several depths, so callers can choose
 * how much of each week's workout data is read. The two map methods convert every workout through
 * the workout mapper's one-level mapping. The two-level light mapping uses that mapper's light
 * mapping instead, and the one-level mapping leaves workouts empty. The light mapping copies only
 * the id. Every mapping except the light one also converts the week's initial day.
 * WeekRealmRepository calls these while its Realm is still open.
 */
package com.quamelia.coreapp.repository.week.mappers;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.workouts.mappers.RealmWorkoutToWorkoutMapper;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

public class RealmWeekToWeekMapper implements Mapper<RealmWeek, Week> {
    public RealmWeekToWeekMapper(){}

    @Override
    public Week map(RealmWeek from, Week to) {
        to.setUniqueIdentifier(from.getUniqueIdentifier());
        to.setEndDate(from.getEndDate());
        to.setStartDate(from.getStartDate());
        to.setTotalCalories(from.getTotalCalories());
        to.setTotalWorkouts(from.getTotalWorkouts());
        to.setTotalTime(from.getTotalTime());
        to.setTotalResistance(from.getTotalResistance());
        to.setWorkouts(getWeekWorkouts(from.getWorkouts()));
        to.setAwardedWithMostWorkoutsPerWeek(from.isAwardedWithMostWorkoutsPerWeek());
        to.setAwardedWithThreeOrMoreWorkoutsPerWeek(from.isAwardedWithThreeOrMoreWorkoutsPerWeek());
        to.setInitialDay(mapInitialDay(from.getInitialDay()));
        return to;
    }

    @Override
    public Week map(RealmWeek from) {
        // Builds a fresh Week from the record's totals, dates, award flags, initial day and
        // converted workouts.
        final Week to = new Week();
        to.setUniqueIdentifier(from.getUniqueIdentifier());
        to.setEndDate(from.getEndDate());
        to.setStartDate(from.getStartDate());
        to.setTotalCalories(from.getTotalCalories());
        to.setTotalWorkouts(from.getTotalWorkouts());
        to.setTotalTime(from.getTotalTime());
        to.setTotalResistance(from.getTotalResistance());
        to.setWorkouts(getWeekWorkouts(from.getWorkouts()));
        to.setAwardedWithMostWorkoutsPerWeek(from.isAwardedWithMostWorkoutsPerWeek());
        to.setAwardedWithThreeOrMoreWorkoutsPerWeek(from.isAwardedWithThreeOrMoreWorkoutsPerWeek());
        to.setInitialDay(mapInitialDay(from.getInitialDay()));
        return to;

    }

    @Override
    public Week mapOneLevel(RealmWeek from) {
        final Week to = new Week();
        to.setUniqueIdentifier(from.getUniqueIdentifier());
        to.setEndDate(from.getEndDate());
        to.setStartDate(from.getStartDate());
        to.setTotalCalories(from.getTotalCalories());
        to.setTotalWorkouts(from.getTotalWorkouts());
        to.setTotalTime(from.getTotalTime());
        to.setTotalResistance(from.getTotalResistance());
        // The result gets a new empty list rather than null, so code that appends workouts to it
        // needs no null check.
        to.setWorkouts(new ArrayList<Workout>());
        to.setAwardedWithMostWorkoutsPerWeek(from.isAwardedWithMostWorkoutsPerWeek());
        to.setAwardedWithThreeOrMoreWorkoutsPerWeek(from.isAwardedWithThreeOrMoreWorkoutsPerWeek());
        to.setInitialDay(mapInitialDay(from.getInitialDay()));
        return to;
    }

    @Override
    public Week mapTwoLevelsLight(RealmWeek from) {
        final Week to = new Week();
        to.setUniqueIdentifier(from.getUniqueIdentifier());
        to.setEndDate(from.getEndDate());
        to.setStartDate(from.getStartDate());
        to.setTotalCalories(from.getTotalCalories());
        to.setTotalWorkouts(from.getTotalWorkouts());
        to.setTotalTime(from.getTotalTime());
        to.setTotalResistance(from.getTotalResistance());
        // Workouts go through the workout mapper's mapLight instead of mapOneLevel; WeekHelper
        // relies on this list being non-null to append new workouts.
        to.setWorkouts(getWeekWorkoutsLight(from.getWorkouts()));
        to.setAwardedWithMostWorkoutsPerWeek(from.isAwardedWithMostWorkoutsPerWeek());
        to.setAwardedWithThreeOrMoreWorkoutsPerWeek(from.isAwardedWithThreeOrMoreWorkoutsPerWeek());
        to.setInitialDay(mapInitialDay(from.getInitialDay()));
        return to;
    }

    @Override
    public Week mapLight(RealmWeek from) {
        final Week to = new Week();
        // Only the id is set; every other field keeps the default of a new Week.
        to.setUniqueIdentifier(from.getUniqueIdentifier());
        return to;
    }

    /**
     * Converts every RealmWorkout in list order; an empty RealmList gives an empty list, and a new
     * workout mapper is built on each call.
     */
    private List<Workout> getWeekWorkouts(RealmList<RealmWorkout> workoutRealmList){
        List<Workout> workouts = new ArrayList<>();
        Mapper<RealmWorkout, Workout> realmWorkoutWorkoutMapper = new RealmWorkoutToWorkoutMapper();
        for(RealmWorkout realmWorkout : workoutRealmList){
            workouts.add(realmWorkoutWorkoutMapper.mapOneLevel(realmWorkout));
        }
        return workouts;
    }

    /**
     * Same loop as getWeekWorkouts, but with the light workout mapping.
     */
    private List<Workout> getWeekWorkoutsLight(RealmList<RealmWorkout> workouts){
        List<Workout> workoutList = new ArrayList<>();
        Mapper<RealmWorkout, Workout> realmWorkoutWorkoutMapper = new RealmWorkoutToWorkoutMapper();
        for(RealmWorkout realmWorkout : workouts){
            workoutList.add(realmWorkoutWorkoutMapper.mapLight(realmWorkout));
        }
        return workoutList;
    }

    private InitialDay mapInitialDay(RealmInitialDay from){
        return new RealmInitialDayToInitialDayMapper().map(from);
    }
}
