/*
 * Builds a new DeviceInfo DTO from a stored RealmDeviceInfo, which DeviceInfoRealmRepository uses
 * for its queryForFirst reads while the Realm is still open. Only the one-argument map converts.
 * It copies each field, turns the stored epoch milliseconds back into a DateTime, and maps the
 * nested type with RealmDeviceTypeToDeviceTypeMapper.
 */
package com.quamelia.coreapp.repository.deviceinfo.mappers;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.devicetype.mappers.RealmDeviceTypeToDeviceTypeMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import org.joda.time.DateTime;

/**
 * It maps {@link RealmDeviceInfo} to {@link DeviceInfo}
 */
public class RealmDeviceInfoToDeviceInfoMapper implements Mapper<RealmDeviceInfo, DeviceInfo> {

    @Override
    public DeviceInfo map(RealmDeviceInfo realmDeviceInfoItem, DeviceInfo deviceInfoItem) {
        return null;
    }

    @Override
    public DeviceInfo map(RealmDeviceInfo realmDeviceInfoItem) {

        // The date field holds epoch milliseconds as written by DeviceInfoToRealmDeviceInfoMapper;
        // for example, 0 becomes a DateTime at the Unix epoch in the default time zone.
        return new DeviceInfo(realmDeviceInfoItem.getLastSyncStatus(),
                new DateTime(realmDeviceInfoItem.getLastSyncStatusDate()), realmDeviceInfoItem.getStatus(),
                realmDeviceInfoItem.getMcufirmware(), realmDeviceInfoItem.getBleFirmware(),
                realmDeviceInfoItem.getManufacturer(), realmDeviceInfoItem.getProductModel(),
                realmDeviceInfoItem.getConsoleStatus(), realmDeviceInfoItem.getUniqueIdentifier(),
                mapDeviceType(realmDeviceInfoItem.getType()));
    }

    private DeviceType mapDeviceType(RealmDeviceType realmDeviceType) {

        // A fresh mapper per call; it takes no Realm, unlike its write-side counterpart.
        RealmDeviceTypeToDeviceTypeMapper realmDeviceTypeToDeviceTypeMapper = new RealmDeviceTypeToDeviceTypeMapper();
        return realmDeviceTypeToDeviceTypeMapper.map(realmDeviceType);
    }

    @Override
    public DeviceInfo mapLight(RealmDeviceInfo realmDeviceInfoItem) {
        return null;
    }

    @Override
    public DeviceInfo mapOneLevel(RealmDeviceInfo realmDeviceInfoItem) {
        return null;
    }

    @Override
    public DeviceInfo mapTwoLevelsLight(RealmDeviceInfo realmDeviceInfoItem) {
        return null;
    }
}
