package com.quamelia.coreapp.repository.deviceinfo.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Provides two realm specifications for {@link RealmDeviceInfo} query operations against the datasource.
 */
public interface RealmDeviceInfoSpecification {

    /**
     * Return just one {@link RealmDeviceInfo} item.
     */
    public interface DeviceInfoResult extends Specification {

        /**
         * Returns a managed object or null, and the caller must read it before closing the given
         * Realm.
         */
        RealmDeviceInfo toRealmDeviceInfo(Realm realm);
    }

    /**
     * Return a {@link RealmResults} containing all the possible {@link RealmDeviceInfo} items.
     */
    public interface DeviceInfoResults extends Specification {

        /**
         * The results are tied to the given Realm and can only be read while it stays open.
         */
        RealmResults<RealmDeviceInfo> toRealmResults(Realm realmTransaction);
    }
}
