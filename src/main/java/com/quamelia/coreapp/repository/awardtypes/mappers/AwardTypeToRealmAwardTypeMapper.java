/*
 * Looks up the stored RealmAwardType whose type field matches an AwardType's type, using the Realm
 * given at construction. Only map(AwardType) is implemented, and the other mappings return null.
 */
package com.quamelia.coreapp.repository.awardtypes.mappers;

import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

import io.realm.Realm;

public class AwardTypeToRealmAwardTypeMapper implements Mapper<AwardType, RealmAwardType> {
    private Realm mRealm;

    public AwardTypeToRealmAwardTypeMapper(Realm realm){
        mRealm = realm;
    }

    @Override
    public RealmAwardType mapLight(AwardType dto) {
        return null;
    }

    @Override
    public RealmAwardType mapTwoLevelsLight(AwardType dto) {
        return null;
    }

    @Override
    public RealmAwardType map(AwardType dto) {
        // Returns the first match, or null when no stored award type has that type. The result
        // stays tied to the constructor's Realm and is valid only while that Realm is open.
        return mRealm.where(RealmAwardType.class).equalTo("type",dto.getType()).findFirst();
    }

    @Override
    public RealmAwardType mapOneLevel(AwardType dto) {
        return null;
    }

    @Override
    public RealmAwardType map(AwardType dto, RealmAwardType realmModel) {
        return null;
    }
}
