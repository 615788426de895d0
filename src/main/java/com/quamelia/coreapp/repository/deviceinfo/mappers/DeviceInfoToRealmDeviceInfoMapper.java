/*
 * Copies the fields of a DeviceInfo DTO onto an existing RealmDeviceInfo, which the device-info
 * repository supplies as a managed object inside a write transaction. The two-argument map is the
 * only conversion that does work. It writes each field and keeps the stored unique identifier when
 * the incoming one is empty. It also converts the nested DeviceType through
 * DeviceTypeToRealmDeviceTypeMapper, using the Realm passed to the constructor.
 */
package com.quamelia.coreapp.repository.deviceinfo.mappers;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.devicetype.mappers.DeviceTypeToRealmDeviceTypeMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.Realm;

/**
 * It maps {@link DeviceInfo} to {@link RealmDeviceInfo}
 */
public class DeviceInfoToRealmDeviceInfoMapper implements Mapper<DeviceInfo, RealmDeviceInfo> {

    /**
     * Realm handed on to the nested device-type mapper; the caller owns it and closes it.
     */
    private Realm mRealm;

    public DeviceInfoToRealmDeviceInfoMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmDeviceInfo map(DeviceInfo deviceInfoItem) {
        return null;
    }

    @Override
    public RealmDeviceInfo mapLight(DeviceInfo deviceInfoItem) {
        return null;
    }

    @Override
    public RealmDeviceInfo mapOneLevel(DeviceInfo deviceInfoItem) {
        return null;
    }

    @Override
    public RealmDeviceInfo mapTwoLevelsLight(DeviceInfo deviceInfoItem) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RealmDeviceInfo map(DeviceInfo deviceInfoItem, RealmDeviceInfo realmDeviceInfoItem) {

        realmDeviceInfoItem.setLastSyncStatus(deviceInfoItem.getLastSyncStatus());
        // The date is stored as epoch milliseconds, and RealmDeviceInfoToDeviceInfoMapper turns it
        // back into a DateTime; the incoming date must be non-null.
        realmDeviceInfoItem.setLastSyncStatusDate(deviceInfoItem.getLastSyncStatusDate().getMillis());
        realmDeviceInfoItem.setStatus(deviceInfoItem.getStatus());
        realmDeviceInfoItem.setMcuFirmware(deviceInfoItem.getMcvFirmware());
        realmDeviceInfoItem.setBleFirmware(deviceInfoItem.getBleFirmware());
        realmDeviceInfoItem.setManufacturer(deviceInfoItem.getManufacturer());
        realmDeviceInfoItem.setProductModel(deviceInfoItem.getProductModel());
        realmDeviceInfoItem.setConsoleStatus(deviceInfoItem.getConsoleStatus());
        // A zero-length incoming identifier leaves the stored one unchanged, so updating with an
        // empty identifier keeps the value saved by an earlier add; the incoming identifier must
        // be non-null.
        realmDeviceInfoItem.setUniqueIdentifier(deviceInfoItem.getUniqueIdentifier().length() > 0 ?
                deviceInfoItem.getUniqueIdentifier() : realmDeviceInfoItem.getUniqueIdentifier());

        realmDeviceInfoItem.setType(mapDeviceType(deviceInfoItem.getDeviceType()));
        return realmDeviceInfoItem;
    }

    private RealmDeviceType mapDeviceType(DeviceType deviceType) {

        // Built per call with mRealm, so the device-type conversion uses the same Realm as the
        // surrounding write.
        DeviceTypeToRealmDeviceTypeMapper deviceTypeToRealmDeviceTypeMapper =
                new DeviceTypeToRealmDeviceTypeMapper(mRealm);
        return deviceTypeToRealmDeviceTypeMapper.map(deviceType);
    }
}
