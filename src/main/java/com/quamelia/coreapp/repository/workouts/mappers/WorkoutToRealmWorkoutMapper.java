/*
 * Writes the fields of a Workout DTO into a RealmWorkout that the caller supplies, resolving the
 * user and the awards against the Realm given to the constructor. The user is looked up by index
 * and then either updated or created, and the awards are converted one by one through
 * AwardToRealmAwardMapper, which shares that Realm. Because mapUser may call createObject,
 * map(input, output) has to run inside a write transaction on that Realm.
 */
package com.quamelia.coreapp.repository.workouts.mappers;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.awards.mappers.AwardToRealmAwardMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

public class WorkoutToRealmWorkoutMapper implements Mapper<Workout, RealmWorkout> {

    /**
     * The single Realm used for the user query, for user creation, and by the award mapper built
     * in mapAwards.
     */
    private Realm mRealm;

    public WorkoutToRealmWorkoutMapper(Realm realm) {
        mRealm = realm;
    }

    /**
     * Overwrites the fields of the caller's output and returns that same object; no RealmWorkout
     * is created here. input.getUser() must be non-null because mapUser dereferences it.
     */
    @Override
    public RealmWorkout map(Workout input, RealmWorkout output) {
        output.setUniqueIdentifier(input.getUniqueIdentifier());
        output.setDate(input.getDate());
        output.setUser(mapUser(input));
        output.setRecordId(input.getRecordId());
        output.setProgramID(input.getProgramID());
        output.setDayFromConsole(input.getDayFromConsole());
        output.setMonthFromConsole(input.getMonthFromConsole());
        output.setYearFromConsole(input.getYearFromConsole());
        output.setSecondsFromConsole(input.getSecondsFromConsole());
        output.setMinutesFromConsole(input.getMinutesFromConsole());
        output.setHoursFromConsole(input.getHoursFromConsole());
        output.setFinishTime(input.getFinishTime());
        output.setElapsedTime(input.getElapsedTime());
        output.setCalories(input.getCalories());
        output.setAvgHeartRate(input.getAvgHeartRate());
        output.setAvgHeartRateMeasurementTime(input.getAvgHeartRateMeasurementTime());
        output.setAvgResistance(input.getAvgResistance());
        output.setCompleted(input.isCompleted());
        output.setDateValid(input.isDateValid());
        output.setAvgLateralWidth(input.getAvgLateralWidth());
        output.setAvgPower(input.getAvgPower());
        output.setAvgRPM(input.getAvgRPM());
        output.setDeltaTime(input.getDeltaTime());
        output.setTimeInForwaredDirection(input.getTimeInForwardedDirection());
        output.setTimeInLowerBodyPosition(input.getTimeInLowerBodyPosition());
        output.setTimeInReverseDirection(input.getTimeInReverseDirection());
        output.setTimeInTotalBodyPosition(input.getTimeInTotalBodyPosition());
        output.setTimeInUpperBodyPosition(input.getTimeInUpperBodyPosition());
        output.setTotalIntervals(input.getTotalIntervals());
        output.setAvgCalorieBurnPerMinute(input.getAvgCalorieBurnRatePerMinute());
        output.setCompletedIntervals(input.getCompletedIntervals());
        output.setHighestBurnRate(input.getHighestBurnRate());
        output.setFitnessTestError(input.getFitnessTestError());
        output.setIntervalAvgBurnRate(input.getIntervalAvgBurnRate());
        output.setIntervalDone(input.getIntervalDone());
        output.setMaxPower(input.getMaxPower());
        output.setMaxRpm(input.getMaxRpm());
        output.setAverageIntensity(input.getAverageIntensity());
        output.setAfterBurnAchieved(input.getAfterBurnAchieved());
        output.setAfterBurnTime(input.getAfterBurnTime());
        output.setConsoleResetFlag(input.getConsoleResetFlag());
        output.setMaxHeartRate(input.getMaxHeartRate());
        // A null awards list stays null on the Realm side, while any non-null list, even an empty
        // one, becomes a new RealmList.
        output.setAwardsList(input.getAwardsList() != null ? mapAwards(input.getAwardsList()) : null);
        return output;
    }

    // Reuses the stored user with the same index, creating one if none exists
    private RealmUser mapUser(Workout input) {
        // findFirst returns the first stored user with a matching index. That user's fields are
        // then overwritten with the DTO's values. For example, a workout whose user has index 2
        // and weight 80 sets the stored user 2's weight to 80.
        RealmUser user = mRealm
                .where(RealmUser.class).equalTo("index",
                        Integer.valueOf(input.getUser().getIndex()))
                .findFirst();
        // No user with this index exists yet, so a new one is added. Realm only allows
        // createObject inside a write transaction.
        if (user == null) {
            user = mRealm.createObject(RealmUser.class);
        }
        user.setAge(input.getUser().getAge());
        user.setGender(input.getUser().getGender());
        // Storing the index makes a newly created user match this same query on later workouts, so
        // it is reused instead of duplicated.
        user.setIndex(input.getUser().getIndex());
        user.setNumberOfRecords(input.getUser().getNumberOfRecords());
        user.setIsActive(input.getUser().isIsActive());
        user.setWeight(input.getUser().getWeight());
        return user;
    }

    /**
     * Builds a RealmList with the no-arg constructor and fills it in input order. Each award is
     * mapped at one level by a mapper that shares mRealm. An empty input gives an empty RealmList.
     */
    private RealmList<RealmAward> mapAwards(ArrayList<Award> awards) {
        Mapper<Award, RealmAward> mapper = new AwardToRealmAwardMapper(mRealm);
        RealmList<RealmAward> realmAwards = new RealmList<>();
        for (Award award: awards) {
            RealmAward realmAward = mapper.mapOneLevel(award);
            realmAwards.add(realmAward);
        }
        return realmAwards;
    }

    @Override
    public RealmWorkout map(Workout input) {
        return null;
    }

    @Override
    public RealmWorkout mapOneLevel(Workout input) {
        return null;
    }

    @Override
    public RealmWorkout mapTwoLevelsLight(Workout input) {
        return null;
    }

    @Override
    public RealmWorkout mapLight(Workout input) {
        return null;
    }
}
