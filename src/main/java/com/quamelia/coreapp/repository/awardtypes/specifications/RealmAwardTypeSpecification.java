/*
 * Defines the two query shapes for award type specifications. One yields a single RealmAwardType
 * or null, the other live results, and each is built on a Realm that the repository opens and
 * closes around the call.
 */
package com.quamelia.coreapp.repository.awardtypes.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmAwardTypeSpecification extends Specification {
    interface UniqueResult extends Specification{
        RealmAwardType toUniqueResult(Realm realm);
    }

    interface MultipleResults extends Specification{
        RealmResults<RealmAwardType> toMultipleResults(Realm realm);
    }
}
