/*
 * Copies a stored Realm device-type record into a new plain DeviceType DTO, carrying over its name
 * and type code.
 */
package com.quamelia.coreapp.repository.devicetype.mappers;

import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

public class RealmDeviceTypeToDeviceTypeMapper implements Mapper<RealmDeviceType, DeviceType> {

    public RealmDeviceTypeToDeviceTypeMapper() {
    }

    @Override
    public DeviceType map(RealmDeviceType realmDomainObject) {

        // A fresh DTO is built on each call and holds copied values, so it can still be read after
        // the Realm that owns the source closes. A null argument throws, because the getters are
        // called without a check.
        DeviceType deviceTypeDTO = new DeviceType();
        deviceTypeDTO.setName(realmDomainObject.getName());
        deviceTypeDTO.setType(realmDomainObject.getType());
        return deviceTypeDTO;
    }

    @Override
    public DeviceType map(RealmDeviceType realmDomainObject, DeviceType dest) {
        return null;
    }

    @Override
    public DeviceType mapLight(RealmDeviceType realmDomainObject) {
        return null;
    }

    @Override
    public DeviceType mapOneLevel(RealmDeviceType realmDomainObject) {
        return null;
    }

    @Override
    public DeviceType mapTwoLevelsLight(RealmDeviceType realmDomainObject) {
        return null;
    }
}
