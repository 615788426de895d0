/*
 * Contract for device-type queries that resolve to at most one stored record, run against the
 * Realm the caller supplies.
 */
package com.quamelia.coreapp.repository.devicetype.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.Realm;

public interface RealmDeviceTypeSpecification extends Specification {
    RealmDeviceType toRealmUniqueResult(Realm realm);
}
