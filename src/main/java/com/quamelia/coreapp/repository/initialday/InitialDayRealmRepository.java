/*
 * Reads initial days from Realm storage and returns them as InitialDay objects. queryForFirst
 * opens a Realm from the stored configuration, lets a RealmInitialDaySpecification choose one
 * RealmInitialDay, converts it through RealmInitialDayToInitialDayMapper while the instance is
 * still open, then closes the instance before returning.
 */
package com.quamelia.coreapp.repository.initialday;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.initialday.specifications.RealmInitialDaySpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

public class InitialDayRealmRepository implements Repository<InitialDay> {

    public static final String TAG = InitialDayRealmRepository.class.getSimpleName();

    /**
     * Used to open a new Realm instance on each query; the repository keeps no instance open
     * between calls.
     */
    private final RealmConfiguration mRealmConfiguration;

    /**
     * Created once in the constructor and reused for every lookup.
     */
    private final Mapper<RealmInitialDay, InitialDay> mRealmInitialDayToInitialDayMapper;

    public InitialDayRealmRepository(RealmConfiguration configuration) {
        mRealmConfiguration = configuration;
        mRealmInitialDayToInitialDayMapper = new RealmInitialDayToInitialDayMapper();
    }

    @Override
    public void add(InitialDay entity) {

    }

    @Override
    public void add(Iterable<InitialDay> entities) {

    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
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
    public long getCountByInitialDayType(Object initialDayType) {
        return 0;
    }

    @Override
    public List<InitialDay> query(Specification specification) {
        return null;
    }

    @Override
    public InitialDay queryForFirst(Specification specification) {
        // The cast throws ClassCastException when the specification is not a
        // RealmInitialDaySpecification, before any Realm is opened.
        RealmInitialDaySpecification realmSpecification = (RealmInitialDaySpecification) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);

        InitialDay initialDay = null;

        // Null when nothing matches; the method then skips mapping and returns null.
        RealmInitialDay realmInitialDay = realmSpecification.toRealmUniqueResult(realm);

        if (realmInitialDay != null) {
            // Conversion runs before realm.close(), because the managed record cannot be read once
            // its Realm is closed.
            initialDay = mRealmInitialDayToInitialDayMapper.map(realmInitialDay);
        }

        // Closed only after mapping, so the result no longer needs this instance.
        realm.close();

        return initialDay;
    }

    @Override
    public InitialDay queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public InitialDay queryForFirstOneLevel(Specification specification) {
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
    public List<InitialDay> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<InitialDay> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public void remove(InitialDay entity) {

    }

    @Override
    public void remove(Specification specification) {

    }

    @Override
    public void update(InitialDay entity) {

    }
}
