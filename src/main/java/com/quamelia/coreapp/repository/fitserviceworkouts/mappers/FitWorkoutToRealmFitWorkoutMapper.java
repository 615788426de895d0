/*
 * Writes a fitness-service workout DTO onto an existing managed Realm row, linking or creating its
 * nested workout and merging the sync flags. It must run inside a write transaction on the Realm
 * it was built with, because it may create rows.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts.mappers;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.workouts.mappers.WorkoutToRealmWorkoutMapper;

import io.realm.Realm;

public class FitWorkoutToRealmFitWorkoutMapper implements Mapper<FitServiceWorkout, RealmFitServiceWorkout> {

    /**
     * Realm used to find or create the linked RealmWorkout; it must be in a write transaction when
     * map runs.
     */
    private Realm mRealm;

    public FitWorkoutToRealmFitWorkoutMapper(Realm realm){

        mRealm = realm;
    }

    @Override
    public RealmFitServiceWorkout map(FitServiceWorkout fitServiceWorkout, RealmFitServiceWorkout realmFitServiceWorkout){

        // A null nested workout clears the link; otherwise an existing stored workout is reused or
        // a new one is created.
        realmFitServiceWorkout.setWorkout(checkWorkoutStatus(fitServiceWorkout.getWorkout()));
        // Google Fit and MyFitnessPal send at the same time, each updating its own copy: a copy
        // read before the other service marked the workout sent must not undo that mark.
        realmFitServiceWorkout.setIsSynchronizedWithNativeFitService(realmFitServiceWorkout.isSynchronizedWithNativeFitService()
                || fitServiceWorkout.isSynchronizedWithNativeFitService());
        realmFitServiceWorkout.setNativeFitServiceId(fitServiceWorkout.getNativeFitServiceId());
        realmFitServiceWorkout.setUserNumber(fitServiceWorkout.getUserNumber());
        realmFitServiceWorkout.setWorkoutDate(fitServiceWorkout.getWorkoutDate());
        realmFitServiceWorkout.setWorkoutOriginalDay(fitServiceWorkout.getWorkoutOriginalDay());
        realmFitServiceWorkout.setWorkoutOriginalMonth(fitServiceWorkout.getWorkoutOriginalMonth());
        realmFitServiceWorkout.setWorkoutOrignalYear(fitServiceWorkout.getWorkoutOriginalYear());
        realmFitServiceWorkout.setWorkoutOriginalHour(fitServiceWorkout.getWorkoutOriginalHour());
        realmFitServiceWorkout.setWorkoutOriginalMinute(fitServiceWorkout.getWorkoutOriginalMinute());
        realmFitServiceWorkout.setOriginalSecond(fitServiceWorkout.getWorkoutOriginalSecond());
        realmFitServiceWorkout.setWorkoutRecordId(fitServiceWorkout.getWorkoutRecordId());
        // The MFP id and flag are written only while the stored row is not yet marked as synced
        // with MFP. For example, a stored flag of true with a DTO flag of false stays true and
        // keeps the old id, so a stale copy cannot reset it.
        if (!realmFitServiceWorkout.isSynchronizedWithMFP()) {
            realmFitServiceWorkout.setMfpID(fitServiceWorkout.getMfpId());
            realmFitServiceWorkout.setSynchronizedWithMFP(fitServiceWorkout.isSynchronizedWithMfp());
        }

        return realmFitServiceWorkout;
    }

    @Override
    public RealmFitServiceWorkout map(FitServiceWorkout dto) {
        return null;
    }

    @Override
    public RealmFitServiceWorkout mapLight(FitServiceWorkout dto) {
        return null;
    }

    @Override
    public RealmFitServiceWorkout mapOneLevel(FitServiceWorkout dto) {
        return null;
    }

    @Override
    public RealmFitServiceWorkout mapTwoLevelsLight(FitServiceWorkout dto) {
        return null;
    }

    /**
     * Maps a null workout to a null link, so the nested mapping is only attempted for a present
     * workout.
     */
    private RealmWorkout checkWorkoutStatus(Workout workout){
        if (workout != null){

            return mapWorkoutToRealmWorkout(workout);
        }

        return null;
    }

    /**
     * A stored workout with the same recordID is reused, so mapping the same workout twice does
     * not add duplicate rows.
     */
    private RealmWorkout mapWorkoutToRealmWorkout(Workout workout){

        RealmWorkout realmWorkout = mRealm.where(RealmWorkout.class).equalTo("recordID", workout.getRecordId()).findFirst();

        if (realmWorkout == null){

            WorkoutToRealmWorkoutMapper workoutToRealmWorkoutMapper = new WorkoutToRealmWorkoutMapper(mRealm);

            // A new row is created without a key argument and filled by the workout mapper on the
            // same Realm; whatever that mapper returns becomes the link.
            return workoutToRealmWorkoutMapper.map(workout, mRealm.createObject(RealmWorkout.class));
        }

        return realmWorkout;
    }
}
