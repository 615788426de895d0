/*
 * Resolves a device-type DTO to the stored Realm device-type record with the same type code, using
 * a Realm the caller hands in. It looks the record up rather than building a new one.
 */
package com.quamelia.coreapp.repository.devicetype.mappers;

import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.Realm;

public class DeviceTypeToRealmDeviceTypeMapper implements Mapper<DeviceType, RealmDeviceType> {

    /**
     * Caller-owned Realm that map queries; it must stay open and be used on its own thread for as
     * long as this mapper is used.
     */
    private Realm mRealm;

    public DeviceTypeToRealmDeviceTypeMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmDeviceType map(DeviceType dto) {

        // findFirst returns the first stored row whose type equals the DTO's type, or null when
        // none matches; the result is a managed object tied to mRealm.
        return mRealm.where(RealmDeviceType.class).equalTo("type", dto.getType()).findFirst();
    }

    @Override
    public RealmDeviceType map(DeviceType dto, RealmDeviceType dest) {
        return null;
    }

    @Override
    public RealmDeviceType mapLight(DeviceType dto) {
        return null;
    }

    @Override
    public RealmDeviceType mapOneLevel(DeviceType dto) {
        return null;
    }

    @Override
    public RealmDeviceType mapTwoLevelsLight(DeviceType dto) {
        return null;
    }
}
