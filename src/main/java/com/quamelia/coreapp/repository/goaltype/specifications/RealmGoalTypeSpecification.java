/*
 * Contract for goal type queries that return one RealmGoalType, read from a Realm the caller
 * supplies and owns.
 */
package com.quamelia.coreapp.repository.goaltype.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;

import io.realm.Realm;

public interface RealmGoalTypeSpecification extends Specification {

    public RealmGoalType toRealmUniqueResult(Realm realm);
}
