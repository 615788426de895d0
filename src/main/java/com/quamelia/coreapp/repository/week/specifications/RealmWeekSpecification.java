/*
 * Declares four query shapes for week specifications: a single week, a list, a Number maximum, or
 * a boolean. Each method receives an already open Realm, so opening and closing it stays with the
 * caller.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmWeekSpecification extends Specification {

    interface UniqueResult extends Specification {
        RealmWeek toUniqueResult(Realm realm);
    }

    interface MultipleResults extends Specification {
        RealmResults<RealmWeek> toMultipleResults(Realm realm);
    }

    interface MaxValue extends Specification {
        Number maxValue(Realm realm);
    }

    interface BooleanResult extends Specification {
        boolean booleanResult(Realm realm);
    }
}
