/*
 * Converts a stored Realm fitness-service workout into a new plain DTO, converting the linked
 * workout as well. Because every value is copied, the DTO stays usable after the Realm closes.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts.mappers;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.workouts.mappers.RealmWorkoutToWorkoutMapper;

public class RealmFitWorkoutToFitWorkoutMapper implements Mapper<RealmFitServiceWorkout, FitServiceWorkout> {

    @Override
    public FitServiceWorkout map(RealmFitServiceWorkout realmFitServiceWorkout) {
        
        if (realmFitServiceWorkout != null){
            
            FitServiceWorkout fitServiceWorkout = new FitServiceWorkout();
            // The linked workout goes through the workout reverse mapper; a null link stays null
            // in the DTO.
            fitServiceWorkout.setWorkout(mapRealmWorkoutToWorkout(realmFitServiceWorkout.getWorkout()));
            fitServiceWorkout.setIsSynchronizedWithNativeFitService(realmFitServiceWorkout.isSynchronizedWithNativeFitService());
            fitServiceWorkout.setNativeFitServiceId(realmFitServiceWorkout.getNativeFitServiceId());
            fitServiceWorkout.setUserNumber(realmFitServiceWorkout.getUserNumber());
            fitServiceWorkout.setWorkoutDate(realmFitServiceWorkout.getWorkoutDate());
            fitServiceWorkout.setWorkoutOriginalDay(realmFitServiceWorkout.getWorkoutOriginalDay());
            fitServiceWorkout.setWorkoutOriginalMonth(realmFitServiceWorkout.getWorkoutOriginalMonth());
            fitServiceWorkout.setWorkoutOriginalYear(realmFitServiceWorkout.getWorkoutOrignalYear());
            fitServiceWorkout.setWorkoutOriginalHour(realmFitServiceWorkout.getWorkoutOriginalHour());
            fitServiceWorkout.setWorkoutOriginalMinute(realmFitServiceWorkout.getWorkoutOriginalMinute());
            fitServiceWorkout.setWorkoutOriginalSecond(realmFitServiceWorkout.getOriginalSecond());
            fitServiceWorkout.setWorkoutRecordId(realmFitServiceWorkout.getWorkoutRecordId());
            // The MFP id and flag are copied as stored, with no condition, unlike the write
            // mapper, which changes them only while the row is not yet synced with MFP.
            fitServiceWorkout.setMfpId(realmFitServiceWorkout.getMfpID());
            fitServiceWorkout.setIsSynchronizedWithMfp(realmFitServiceWorkout.isSynchronizedWithMFP());
            
            return fitServiceWorkout;
        }
        
        return null;
    }

    @Override
    public FitServiceWorkout map(RealmFitServiceWorkout realmDomainObject, FitServiceWorkout dest) {
        return dest;
    }

    @Override
    public FitServiceWorkout mapLight(RealmFitServiceWorkout realmDomainObject) {
        return null;
    }

    @Override
    public FitServiceWorkout mapOneLevel(RealmFitServiceWorkout realmDomainObject) {
        return null;
    }

    @Override
    public FitServiceWorkout mapTwoLevelsLight(RealmFitServiceWorkout realmDomainObject) {
        return null;
    }

    /**
     * A new reverse mapper is built for each call; a null workout returns null without building
     * one.
     */
    private Workout mapRealmWorkoutToWorkout(RealmWorkout realmWorkout){

        if (realmWorkout != null){

            RealmWorkoutToWorkoutMapper realmWorkoutToWorkoutMapper = new RealmWorkoutToWorkoutMapper();

            return realmWorkoutToWorkoutMapper.map(realmWorkout);
        }

        return null;
    }
}
