/*
 * Groups the two query shapes the user repository accepts. One returns a single RealmUser or null,
 * the other a live RealmResults list, and each is built against a Realm the repository opens and
 * closes.
 */
package com.quamelia.coreapp.repository.users.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmUserSpecification {

    interface UniqueResult extends Specification {
        RealmUser toUniqueResult(Realm realm);
    }

    interface MultipleResults extends Specification {
        RealmResults<RealmUser> toMultipleResults(Realm realm);
    }
}
