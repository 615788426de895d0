/*
 * Selects the first stored RealmDeviceInfo without any filter, for
 * DeviceInfoRealmRepository.queryForFirst.
 */
package com.quamelia.coreapp.repository.deviceinfo.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;

import io.realm.Realm;

/**
 * Implementation of {@link RealmDeviceInfoSpecification.DeviceInfoResult}.
 */
public class GetDeviceInfoSpecification implements RealmDeviceInfoSpecification.DeviceInfoResult {

    @Override
    public RealmDeviceInfo toRealmDeviceInfo(Realm realm) {

        // A null result when nothing is stored is passed on by the repository as a null
        // DeviceInfo.
        return realm.where(RealmDeviceInfo.class).findFirst();
    }
}
