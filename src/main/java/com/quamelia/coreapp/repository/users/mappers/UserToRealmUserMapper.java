/*
 * Copies a plain User onto a RealmUser, and can look up the stored RealmUser that shares a User's
 * index in the Realm given at construction.
 */
package com.quamelia.coreapp.repository.users.mappers;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;

import io.realm.Realm;

public class UserToRealmUserMapper implements Mapper<User, RealmUser> {

    private Realm mRealm;

    public UserToRealmUserMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmUser mapLight(User item) {
        return null;
    }

    @Override
    public RealmUser mapOneLevel(User item) {
        return null;
    }

    @Override
    public RealmUser mapTwoLevelsLight(User item) {
        return null;
    }

    @Override
    public RealmUser map(User item) {
        // Returns the first row with the same index, or null when none matches. Nothing here
        // enforces a unique index, so with duplicates the first row in the query results wins.
        return mRealm.where(RealmUser.class).equalTo("index", item.getIndex()).findFirst();
    }

    /**
     * Overwrites all six fields of model in place and returns the same object. A Realm-managed
     * model must be changed inside a write transaction, as both of UserRealmRepository's write
     * paths do.
     */
    @Override
    public RealmUser map(User item, RealmUser model) {
        model.setIndex(item.getIndex());
        model.setNumberOfRecords(item.getNumberOfRecords());
        model.setAge(item.getAge());
        model.setGender(item.getGender());
        model.setWeight(item.getWeight());
        model.setIsActive(item.isIsActive());
        return model;
    }
}
