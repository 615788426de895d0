/*
 * Splits achievement specifications by result shape: MultipleResults builds a RealmResults query,
 * and UniqueResult returns a single RealmAchievement. The repository casts each Specification to
 * one of the two, depending on the method called.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmAchievementSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmAchievement> toMultipleResults(Realm realm);
    }

    interface UniqueResult extends Specification {
        RealmAchievement toUniqueResult(Realm realm);
    }
}
