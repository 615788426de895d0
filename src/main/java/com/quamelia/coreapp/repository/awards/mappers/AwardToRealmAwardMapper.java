/*
 * Turns an Award into a RealmAward whose linked user, award type, initial day and workout are
 * objects of the Realm given to the constructor. Every helper uses that one Realm, so the mapper
 * belongs inside the write transaction that uses it. map(from, to) fills a caller-supplied object
 * and hooks it onto the stored workout's award list. mapOneLevel instead finds or creates the
 * managed award by identifier and leaves the workout untouched.
 */
package com.quamelia.coreapp.repository.awards.mappers;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.awardtypes.mappers.AwardTypeToRealmAwardTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.users.mappers.UserToRealmUserMapper;

import io.realm.Realm;

public class AwardToRealmAwardMapper implements Mapper<Award, RealmAward> {

    /**
     * All lookups, creations and list changes go to this Realm, and writes to it require an open
     * transaction.
     */
    private Realm mRealm;

    public AwardToRealmAwardMapper(Realm realm) {
        this.mRealm = realm;
    }

    @Override
    public RealmAward map(Award from) {
        return null;
    }

    @Override
    public RealmAward map(Award from, RealmAward to) {

        to.setUniqueIdentifier(from.getUniqueIdentifier());
        to.setUser(mapUser(from.getUser()));
        to.setType(mapAwardType(from.getType()));
        to.setAwardDate(from.getAwardDate());
        to.setInitialDay(mapInitialDay(from.getInitialDay()));

        // recuperar treino e adicionar a premiação no final da lista do treino
        RealmWorkout realmWorkout = mapWorkout(from.getWorkout());
        // mapWorkout only looks the workout up, so a workout that isn't stored yet leaves this
        // link null.
        to.setWorkout(realmWorkout);

        // Skipped when no workout was found; otherwise the award is added at the end of that
        // workout's list.
        addAwardToWorkout(realmWorkout, to);

        return to;
    }

    @Override
    public RealmAward mapOneLevel(Award from) {

        // Looking up by identifier first makes repeated calls update one record instead of
        // creating another.
        RealmAward realmObject = mRealm.where(RealmAward.class)
                .equalTo("uniqueIdentifier", from.getUniqueIdentifier()).findFirst();

        if (realmObject == null) {
            // createObject takes the primary key value at creation and must run inside a write
            // transaction.
            realmObject = mRealm.createObject(RealmAward.class, from.getUniqueIdentifier());
        }

        realmObject.setUser(mapUser(from.getUser()));
        realmObject.setType(mapAwardType(from.getType()));
        realmObject.setAwardDate(from.getAwardDate());
        realmObject.setInitialDay(mapInitialDay(from.getInitialDay()));

        return realmObject;
    }

    @Override
    public RealmAward mapLight(Award from) {
        return null;
    }

    @Override
    public RealmAward mapTwoLevelsLight(Award from) {
        return null;
    }

    public RealmUser mapUser(User from) {
        Mapper<User, RealmUser> mapper = new UserToRealmUserMapper(mRealm);
        return mapper.map(from);
    }

    public RealmAwardType mapAwardType(AwardType from) {
        Mapper<AwardType, RealmAwardType> mapper = new AwardTypeToRealmAwardTypeMapper(mRealm);
        return mapper.map(from);
    }

    public RealmWorkout mapWorkout(Workout from) {
        // from must not be null, since its identifier is read; a missing match returns null rather
        // than creating a workout.
        RealmWorkout realmObject = mRealm.where(RealmWorkout.class)
                .equalTo("uniqueIdentifier", from.getUniqueIdentifier()).findFirst();
        return realmObject;
    }

    public RealmInitialDay mapInitialDay(InitialDay from) {
        Mapper<InitialDay, RealmInitialDay> mapper = new InitialDayToRealmInitialDayMapper(mRealm);
        return mapper.map(from);
    }

    private void addAwardToWorkout(RealmWorkout realmWorkout, RealmAward realmAward) {
        if (realmWorkout != null) {
            realmWorkout.getAwardsList().add(realmAward);
        }
    }
}
