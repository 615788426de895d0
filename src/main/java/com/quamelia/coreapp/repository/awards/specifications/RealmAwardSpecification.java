/*
 * Defines the two query shapes that award specifications implement. One yields a single RealmAward
 * or null, the other a list of results, and both are built on a Realm that the caller supplies and
 * keeps open.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmAwardSpecification extends Specification {
    interface UniqueResult extends Specification{
        RealmAward toUniqueResult(Realm realm);
    }

    interface MultipleResults extends Specification{
        RealmResults<RealmAward> toMultipleResults(Realm realm);
    }
}
