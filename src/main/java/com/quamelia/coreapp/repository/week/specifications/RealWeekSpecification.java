/*
 * Groups the query shapes a week specification can offer: one week, a result list, or an int
 * maximum. Each one runs against a Realm the caller has already opened.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealWeekSpecification extends Specification {

    interface UniqueResult extends Specification {
        RealmWeek toUniqueResult(Realm realm);
    }

    interface MultipleResults extends Specification {
        RealmResults<RealmWeek> toMultipleResults(Realm realm);
    }

    interface maxValue extends Specification {
        int maxValue(Realm realm);
    }
}
