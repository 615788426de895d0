/*
 * Stores and reads device information in Realm, converting between the DeviceInfo DTO and the
 * persisted RealmDeviceInfo through the two device-info mappers. Each working method opens a Realm
 * from the stored configuration, runs its read or write, and closes that Realm before returning.
 * Reads go through a DeviceInfoResult specification and are copied into a DeviceInfo before the
 * Realm closes. Writes build a DeviceInfoToRealmDeviceInfoMapper inside the transaction because
 * that mapper is given the open Realm. update writes to the first stored record and remove clears
 * all of them, without matching the given item.
 */
package com.quamelia.coreapp.repository.deviceinfo;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.deviceinfo.mappers.DeviceInfoToRealmDeviceInfoMapper;
import com.quamelia.coreapp.repository.deviceinfo.mappers.RealmDeviceInfoToDeviceInfoMapper;
import com.quamelia.coreapp.repository.deviceinfo.specifications.RealmDeviceInfoSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmDeviceInfo;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

/**
 * Interacts with the datasource to access/save {@link DeviceInfo}s using realm objects as data structures
 */
public class DeviceInfoRealmRepository implements Repository<DeviceInfo> {

    public static final String TAG = "DeviceInfoRealmRepository";

    /**
     * Configuration that each call opens its own Realm from; the repository keeps no Realm open
     * between calls.
     */
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmDeviceInfo, DeviceInfo> mRealmDeviceInfoToDeviceInfoMapper;

    public DeviceInfoRealmRepository(RealmConfiguration realmConfiguration) {

        mRealmConfiguration = realmConfiguration;
        // The read-side mapper takes no Realm, so one instance is built here and reused for every
        // query, unlike the write-side mapper, which is created per transaction.
        mRealmDeviceInfoToDeviceInfoMapper = new RealmDeviceInfoToDeviceInfoMapper();
    }

    @Override
    public void add(final DeviceInfo item) {
        final Realm realm = Realm.getInstance(mRealmConfiguration);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTransaction) {
                // A new managed object is created on each add, so two adds leave two stored
                // records, and update and queryForFirst then work on whichever the query returns
                // first.
                RealmDeviceInfo realmDeviceInfo = realm.createObject(RealmDeviceInfo.class);

                final Mapper<DeviceInfo, RealmDeviceInfo> mapper = new DeviceInfoToRealmDeviceInfoMapper(realm);
                // Fills the managed object in place; this must run inside the transaction because
                // Realm only allows changes to managed objects during a write.
                mapper.map(item, realmDeviceInfo);
            }
        });

        realm.close();
    }

    @Override
    public void add(Iterable<DeviceInfo> items) {

    }

    @Override
    public DeviceInfo queryForFirst(Specification specification) {
        // Only DeviceInfoResult specifications are accepted; any other Specification fails this
        // cast with a ClassCastException.
        RealmDeviceInfoSpecification.DeviceInfoResult realmSpecification =
                (RealmDeviceInfoSpecification.DeviceInfoResult) specification;

        final Realm realm = Realm.getInstance(mRealmConfiguration);

        final RealmDeviceInfo realmDeviceInfo = realmSpecification.toRealmDeviceInfo(realm);
        final DeviceInfo deviceInfo;

        // A null from the specification means nothing matched, and it is returned as null rather
        // than mapped.
        if (realmDeviceInfo != null) {
            // Mapping happens before realm.close() because a managed RealmDeviceInfo can no longer
            // be read once its Realm is closed.
            deviceInfo = mRealmDeviceInfoToDeviceInfoMapper.map(realmDeviceInfo);
        } else {
            deviceInfo = null;
        }
        realm.close();

        return deviceInfo;
    }

    @Override
    public DeviceInfo queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public DeviceInfo queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public long getCountByInitialDayType(Object obj) {
        return 0;
    }

    @Override
    public void update(final DeviceInfo item) {
        final Realm realm = Realm.getInstance(mRealmConfiguration);

        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTransaction) {
                // Overwrites the first stored record, so update expects a record to exist already,
                // for example from an earlier add.
                RealmDeviceInfo realmDeviceInfo = realmTransaction.where(RealmDeviceInfo.class)
                        .findFirst();
                final Mapper<DeviceInfo, RealmDeviceInfo> mapper = new DeviceInfoToRealmDeviceInfoMapper(realm);

                mapper.map(item, realmDeviceInfo);
            }
        });
        } finally {
            realm.close();
        }
    }

    @Override
    public void remove(final DeviceInfo item) {
        final Realm realm = Realm.getInstance(mRealmConfiguration);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realmTransaction) {

                // The item argument is not used to pick a record: every stored RealmDeviceInfo is
                // deleted.
                RealmResults<RealmDeviceInfo> realmResult = realmTransaction.where(RealmDeviceInfo.class)
                        .findAll();

                realmResult.deleteAllFromRealm();
            }
        });

        realm.close();
    }

    @Override
    public void remove(Specification specification) {
    }

    @Override
    public List<DeviceInfo> query(Specification specification) {
        return null;
    }

    @Override
    public List<DeviceInfo> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<DeviceInfo> queryTwoLevelsLightQuery(Specification specification) {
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
        final Realm realm = Realm.getInstance(mRealmConfiguration);
        // The count is a primitive long, so it stays valid after the Realm is closed on the next
        // line.
        long deviceInfoNumberInRealm = realm.where(RealmDeviceInfo.class).count();
        realm.close();

        return deviceInfoNumberInRealm;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }
}
