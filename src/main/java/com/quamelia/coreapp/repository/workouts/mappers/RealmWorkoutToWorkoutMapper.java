/*
 * Converts stored Realm workout objects into new Workout DTOs, each with a new User built from the
 * stored workout's user. map and mapOneLevel copy the same scalar fields in the same order. They
 * differ only in the awards: map converts each one through RealmAwardToAwardMapper at one level,
 * and mapOneLevel sets an empty list. The private helpers mapUser and mapAwardsList are shared by
 * these two methods, so a change to them reaches both results.
 */
package com.quamelia.coreapp.repository.workouts.mappers;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.awards.mappers.RealmAwardToAwardMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.RealmList;

import java.util.ArrayList;

// map also maps the awards list; mapOneLevel leaves it empty and mapLight only copies the identifier.
public class RealmWorkoutToWorkoutMapper implements Mapper<RealmWorkout, Workout> {

    /**
     * Builds a new Workout field by field from the stored one. The user is read through mapUser,
     * so a RealmWorkout whose user is null throws a NullPointerException here.
     */
    @Override
    public Workout mapOneLevel(RealmWorkout input) {
        Workout workout = new Workout();
        workout.setUniqueIdentifier(input.getUniqueIdentifier());
        workout.setDate(input.getDate());
        workout.setUser(mapUser(input));
        workout.setRecordId(input.getRecordId());
        workout.setProgramID(input.getProgramID());
        workout.setDayFromConsole(input.getDayFromConsole());
        workout.setMonthFromConsole(input.getMonthFromConsole());
        workout.setYearFromConsole(input.getYearFromConsole());
        workout.setSecondsFromConsole(input.getSecondsFromConsole());
        workout.setMinutesFromConsole(input.getMinutesFromConsole());
        workout.setHoursFromConsole(input.getHoursFromConsole());
        workout.setFinishTime(input.getFinishTime());
        workout.setElapsedTime(input.getElapsedTime());
        workout.setCalories(input.getCalories());
        workout.setAvgHeartRate(input.getAvgHeartRate());
        workout.setAvgHeartRateMeasurementTime(input.getAvgHeartRateMeasurementTime());
        workout.setAvgResistance(input.getAvgResistance());
        workout.setCompleted(input.isCompleted());
        workout.setDateValid(input.isDateValid());
        // An empty list rather than null lets callers iterate the awards of a one-level result
        // without a null check.
        workout.setAwardsList(new ArrayList<Award>()); //awards are not loaded at this level
        workout.setAvgLateralWidth(input.getAvgLateralWidth());
        workout.setAvgPower(input.getAvgPower());
        workout.setAvgRPM(input.getAvgRPM());
        workout.setDeltaTime(input.getDeltaTime());
        workout.setTimeInForwardedDirection(input.getTimeInForwaredDirection());
        workout.setTimeInLowerBodyPosition(input.getTimeInLowerBodyPosition());
        workout.setTimeInReverseDirection(input.getTimeInReverseDirection());
        workout.setTimeInTotalBodyPosition(input.getTimeInTotalBodyPosition());
        workout.setTimeInUpperBodyPosition(input.getTimeInUpperBodyPosition());
        workout.setTotalIntervals(input.getTotalIntervals());
        workout.setAvgCalorieBurnRatePerMinute(input.getAvgCalorieBurnPerMinute());
        workout.setCompletedIntervals(input.isCompletedIntervals());
        workout.setHighestBurnRate(input.getHighestBurnRate());
        workout.setFitnessTestError(input.getFitnessTestError());
        workout.setIntervalAvgBurnRate(input.getIntervalAvgBurnRate());
        workout.setIntervalDone(input.getIntervalDone());
        workout.setMaxPower(input.getMaxPower());
        workout.setMaxRpm(input.getMaxRpm());
        workout.setAverageIntensity(input.getAverageIntensity());
        workout.setAfterBurnAchieved(input.getAfterBurnAchieved());
        workout.setAfterBurnTime(input.getAfterBurnTime());
        workout.setConsoleResetFlag(input.getConsoleResetFlag());
        workout.setMaxHeartRate(input.getMaxHeartRate());
        return workout;
    }

    /**
     * Copies age, gender, index, number of records, active flag and weight into a new User. Every
     * getter goes through input.getUser(), so that user must be non-null. Both map and mapOneLevel
     * use this method, so their user data always matches.
     */
    private User mapUser(RealmWorkout input) {
        User user = new User();
        user.setAge(input.getUser().getAge());
        user.setGender(input.getUser().getGender());
        user.setIndex(input.getUser().getIndex());
        user.setNumberOfRecords(input.getUser().getNumberOfRecords());
        user.setIsActive(input.getUser().isIsActive());
        user.setWeight(input.getUser().getWeight());
        return user;
    }

    @Override
    public Workout mapTwoLevelsLight(RealmWorkout input) {
        return null;
    }

    /**
     * Converts each stored award with a new RealmAwardToAwardMapper at one level only, keeping the
     * RealmList's order. An empty RealmList gives an empty ArrayList. A null one throws as soon as
     * the for-each loop starts.
     */
    private ArrayList<Award> mapAwardsList(RealmList<RealmAward> awardsList) {
        ArrayList<Award> list = new ArrayList<>();
        Mapper<RealmAward, Award> mapper = new RealmAwardToAwardMapper();
        for (RealmAward realmAward: awardsList) {
            Award award = mapper.mapOneLevel(realmAward);
            list.add(award);
        }
        return list;
    }

    @Override
    public Workout map(RealmWorkout input, Workout output) {
        return null;
    }

    /**
     * Only the identifier is set, so every other Workout field keeps whatever the Workout
     * constructor leaves in it.
     */
    @Override
    public Workout mapLight(RealmWorkout realmWorkout) {
        Workout workout = new Workout();
        workout.setUniqueIdentifier(realmWorkout.getUniqueIdentifier());
        return workout;
    }

    /**
     * Mirrors mapOneLevel field for field except for the awards list. A field added to one method
     * has to be added to the other, or the two results will differ.
     */
    @Override
    public Workout map(RealmWorkout input) {
        Workout workout = new Workout();
        workout.setUniqueIdentifier(input.getUniqueIdentifier());
        workout.setDate(input.getDate());
        workout.setUser(mapUser(input));
        workout.setRecordId(input.getRecordId());
        workout.setProgramID(input.getProgramID());
        workout.setDayFromConsole(input.getDayFromConsole());
        workout.setMonthFromConsole(input.getMonthFromConsole());
        workout.setYearFromConsole(input.getYearFromConsole());
        workout.setSecondsFromConsole(input.getSecondsFromConsole());
        workout.setMinutesFromConsole(input.getMinutesFromConsole());
        workout.setHoursFromConsole(input.getHoursFromConsole());
        workout.setFinishTime(input.getFinishTime());
        workout.setElapsedTime(input.getElapsedTime());
        workout.setCalories(input.getCalories());
        workout.setAvgHeartRate(input.getAvgHeartRate());
        workout.setAvgHeartRateMeasurementTime(input.getAvgHeartRateMeasurementTime());
        workout.setAvgResistance(input.getAvgResistance());
        workout.setCompleted(input.isCompleted());
        workout.setDateValid(input.isDateValid());
        // Awards are expanded only one level, so any data nested inside an award is not converted
        // here.
        workout.setAwardsList(mapAwardsList(input.getAwardsList()));
        workout.setAvgLateralWidth(input.getAvgLateralWidth());
        workout.setAvgPower(input.getAvgPower());
        workout.setAvgRPM(input.getAvgRPM());
        workout.setDeltaTime(input.getDeltaTime());
        workout.setTimeInForwardedDirection(input.getTimeInForwaredDirection());
        workout.setTimeInLowerBodyPosition(input.getTimeInLowerBodyPosition());
        workout.setTimeInReverseDirection(input.getTimeInReverseDirection());
        workout.setTimeInTotalBodyPosition(input.getTimeInTotalBodyPosition());
        workout.setTimeInUpperBodyPosition(input.getTimeInUpperBodyPosition());
        workout.setTotalIntervals(input.getTotalIntervals());
        workout.setAvgCalorieBurnRatePerMinute(input.getAvgCalorieBurnPerMinute());
        workout.setCompletedIntervals(input.isCompletedIntervals());
        workout.setHighestBurnRate(input.getHighestBurnRate());
        workout.setFitnessTestError(input.getFitnessTestError());
        workout.setIntervalAvgBurnRate(input.getIntervalAvgBurnRate());
        workout.setIntervalDone(input.getIntervalDone());
        workout.setMaxPower(input.getMaxPower());
        workout.setMaxRpm(input.getMaxRpm());
        workout.setAverageIntensity(input.getAverageIntensity());
        workout.setAfterBurnAchieved(input.getAfterBurnAchieved());
        workout.setAfterBurnTime(input.getAfterBurnTime());
        workout.setConsoleResetFlag(input.getConsoleResetFlag());
        workout.setMaxHeartRate(input.getMaxHeartRate());
        return workout;
    }
}
