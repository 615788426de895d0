/*
 * Specification that returns every stored award type, with no filter or sort, for
 * AwardTypeRealmRepository.query to map.
 */
package com.quamelia.coreapp.repository.awardtypes.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

import io.realm.Realm;
import io.realm.RealmResults;

public class GetAllAwardTypesSpecification implements RealmAwardTypeSpecification.MultipleResults {
    @Override
    public RealmResults<RealmAwardType> toMultipleResults(Realm realm) {
        return realm.where(RealmAwardType.class).findAll();
    }
}
