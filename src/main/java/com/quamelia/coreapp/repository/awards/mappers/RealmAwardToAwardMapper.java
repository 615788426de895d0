/*
 * Builds plain Award objects from stored RealmAward records at four depths. map copies every field
 * with the full workout, mapTwoLevelsLight uses the workout's light form, mapOneLevel sets the
 * workout to null, and mapLight copies only the identifier. Linked objects are converted by mapper
 * instances created per call, none of which is given a Realm. The source is read field by field,
 * so its Realm must still be open while these methods run.
 */
package com.quamelia.coreapp.repository.awards.mappers;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.awardtypes.mappers.RealmAwardTypeToAwardTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.users.mappers.RealmUserToUserMapper;
import com.quamelia.coreapp.repository.workouts.mappers.RealmWorkoutToWorkoutMapper;

public class RealmAwardToAwardMapper implements Mapper<RealmAward, Award> {

    @Override
    public Award map(RealmAward from) {
        Award object = new Award();
        object.setUniqueIdentifier(from.getUniqueIdentifier());
        object.setUser(mapUser(from.getUser()));
        // The workout goes through the full workout mapper here, unlike the lighter depths below.
        object.setWorkout(mapWorkout(from.getWorkout()));
        object.setType(mapAwardType(from.getType()));
        object.setAwardDate(from.getAwardDate());
        object.setInitialDay(mapInitialDay(from.getInitialDay()));
        return object;
    }

    @Override
    public Award mapOneLevel(RealmAward from) {

        Award object = new Award();
        object.setUniqueIdentifier(from.getUniqueIdentifier());
        object.setUser(mapUser(from.getUser()));
        object.setType(mapAwardType(from.getType()));
        object.setAwardDate(from.getAwardDate());
        object.setInitialDay(mapInitialDay(from.getInitialDay()));
        // Setting the workout to null is the only difference from map, so callers at this depth
        // never get a workout.
        object.setWorkout(null);

        return object;
    }

    @Override
    public Award mapTwoLevelsLight(RealmAward from) {

        Award object = new Award();
        object.setUniqueIdentifier(from.getUniqueIdentifier());
        object.setUser(mapUser(from.getUser()));
        // Same as map except for the workout, which goes through mapLight.
        object.setWorkout(mapWorkoutLight(from.getWorkout()));
        object.setType(mapAwardType(from.getType()));
        object.setAwardDate(from.getAwardDate());
        object.setInitialDay(mapInitialDay(from.getInitialDay()));
        return object;
    }

    @Override
    public Award mapLight(RealmAward from) {

        Award object = new Award();
        // Only the identifier is set; every other field keeps whatever a new Award holds.
        object.setUniqueIdentifier(from.getUniqueIdentifier());

        return object;
    }

    private User mapUser(RealmUser from) {
        // Each helper passes the linked object straight to its mapper, so the result for a null
        // link is decided there.
        Mapper<RealmUser, User> mapper = new RealmUserToUserMapper();
        return mapper.map(from);
    }

    private Workout mapWorkout(RealmWorkout from) {
        Mapper<RealmWorkout, Workout> mapper = new RealmWorkoutToWorkoutMapper();
        return mapper.map(from);
    }

    private Workout mapWorkoutLight(RealmWorkout from) {
        RealmWorkoutToWorkoutMapper mapper = new RealmWorkoutToWorkoutMapper();
        return mapper.mapLight(from);
    }

    private AwardType mapAwardType(RealmAwardType from) {
        Mapper<RealmAwardType, AwardType> mapper = new RealmAwardTypeToAwardTypeMapper();
        return mapper.map(from);
    }

    private InitialDay mapInitialDay(RealmInitialDay from) {
        Mapper<RealmInitialDay, InitialDay> mapper = new RealmInitialDayToInitialDayMapper();
        return mapper.map(from);
    }

    @Override
    public Award map(RealmAward from, Award to) {
        return null;
    }

}
