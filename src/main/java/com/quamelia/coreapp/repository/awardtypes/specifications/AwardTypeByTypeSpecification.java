/*
 * Specification that finds the single award type whose type field equals the value given to the
 * constructor.
 */
package com.quamelia.coreapp.repository.awardtypes.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

import io.realm.Realm;

public class AwardTypeByTypeSpecification implements RealmAwardTypeSpecification.UniqueResult {
    private int mAwardType;

    public AwardTypeByTypeSpecification(int awardType){
        mAwardType = awardType;
    }
    @Override
    public RealmAwardType toUniqueResult(Realm realm) {
        // findFirst returns null when no award type has this value, and
        // AwardTypeRealmRepository.queryForFirst passes that null on as its own result.
        return realm.where(RealmAwardType.class).equalTo("type", mAwardType).findFirst();
    }
}
