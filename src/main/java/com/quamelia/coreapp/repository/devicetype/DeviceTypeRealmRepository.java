/*
 * Reads a single DeviceType from Realm. queryForFirst opens a Realm from the stored configuration
 * and asks a RealmDeviceTypeSpecification for one RealmDeviceType. It copies that record into a
 * DeviceType DTO with the reusable mapper and closes the Realm before returning.
 */
package com.quamelia.coreapp.repository.devicetype;

import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.devicetype.mappers.RealmDeviceTypeToDeviceTypeMapper;
import com.quamelia.coreapp.repository.devicetype.specifications.RealmDeviceTypeSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceType;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

/**
 * Interacts with the datasource to access {@link RealmDeviceType}s using realm objects as data
 * structures
 */
public class DeviceTypeRealmRepository implements Repository<DeviceType> {

    public static final String TAG = "DeviceTypeRealmRepository";

    /**
     * Configuration from which each query opens, and then closes, its own Realm instance.
     */
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmDeviceType, DeviceType> mRealmDeviceTypeToDeviceTypeMapper;

    public DeviceTypeRealmRepository(RealmConfiguration realmConfiguration) {

        mRealmConfiguration = realmConfiguration;
        // The read mapper takes no Realm, so one instance serves every query.
        mRealmDeviceTypeToDeviceTypeMapper = new RealmDeviceTypeToDeviceTypeMapper();
    }

    @Override
    public void add(DeviceType item) {

    }

    @Override
    public void add(Iterable<DeviceType> items) {

    }

    @Override
    public DeviceType queryForFirst(Specification specification) {

        // Only RealmDeviceTypeSpecification is accepted; any other Specification fails this cast
        // with a ClassCastException.
        RealmDeviceTypeSpecification realmSpecification = (RealmDeviceTypeSpecification) specification;

        final Realm realm = Realm.getInstance(mRealmConfiguration);

        // The specification alone decides which record comes back; the null check below covers a
        // query with no match.
        final RealmDeviceType realmDeviceType = realmSpecification.toRealmUniqueResult(realm);
        final DeviceType deviceType;

        // A null result is passed on as null, so callers must check for a missing device type.
        if (realmDeviceType != null) {
            // Mapped before realm.close() because a managed RealmDeviceType can no longer be read
            // once its Realm is closed.
            deviceType = mRealmDeviceTypeToDeviceTypeMapper.map(realmDeviceType);
        } else {
            deviceType= null;
        }

        realm.close();

        return deviceType;
    }

    @Override
    public DeviceType queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public DeviceType queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public long getCountByInitialDayType(Object obj) {
        return 0;
    }

    @Override
    public void update(DeviceType item) {

    }

    @Override
    public void remove(DeviceType item) {

    }

    @Override
    public void remove(Specification specification) {

    }

    @Override
    public List<DeviceType> query(Specification specification) {
        return null;
    }

    @Override
    public List<DeviceType> queryOneLevel(Specification specification) {
        return null;
    }


    @Override
    public List<DeviceType> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public long getCount() {
        return 0;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }
}
