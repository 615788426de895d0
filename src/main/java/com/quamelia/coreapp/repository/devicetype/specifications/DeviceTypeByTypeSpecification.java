/*
 * Query rule that finds the stored device type whose type field equals the integer given at
 * construction.
 */
package com.quamelia.coreapp.repository.devicetype.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.Realm;

public class DeviceTypeByTypeSpecification implements RealmDeviceTypeSpecification {

    private int mDeviceType;

    public DeviceTypeByTypeSpecification(int deviceType) {
        mDeviceType = deviceType;
    }

    @Override
    public RealmDeviceType toRealmUniqueResult(Realm realm) {

        // Yields null when no row matches; the object is managed by the passed Realm, so the
        // caller must keep that Realm open while using it.
        return realm.where(RealmDeviceType.class).equalTo("type", mDeviceType).findFirst();
    }
}
