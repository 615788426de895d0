/*
 * Reads award types from Realm and turns them into AwardType objects. Each read opens a Realm from
 * the stored configuration and lets the passed specification build the query. It then maps every
 * managed RealmAwardType through RealmAwardTypeToAwardTypeMapper and closes the Realm before
 * returning. Only query, queryForFirst and getCount() read data. The write methods do nothing, and
 * the other queries return null, zero or false.
 */
package com.quamelia.coreapp.repository.awardtypes;

import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.awardtypes.mappers.RealmAwardTypeToAwardTypeMapper;
import com.quamelia.coreapp.repository.awardtypes.specifications.RealmAwardTypeSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmAwardType;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AwardTypeRealmRepository implements Repository<AwardType> {
    public static final String TAG = "AwardTypeRealmRepository";
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmAwardType,AwardType> mRealmAwardTypeToAwardTypeMapper;

    public AwardTypeRealmRepository(RealmConfiguration config){
        mRealmConfiguration = config;
        mRealmAwardTypeToAwardTypeMapper = new RealmAwardTypeToAwardTypeMapper();
    }

    /**
     * Not implemented for award types. It returns null, as do the other light, one-level and
     * min/max query variants.
     */
    @Override
    public AwardType queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<AwardType> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<AwardType> query(Specification specification) {
        // The specification must implement RealmAwardTypeSpecification.MultipleResults. Any other
        // Specification fails here with a ClassCastException before a Realm is opened.
        RealmAwardTypeSpecification.MultipleResults awardTypeSpecification =
                (RealmAwardTypeSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmAwardType> results = awardTypeSpecification.toMultipleResults(realm);
        List<AwardType> retVal = new ArrayList<>();
        // Mapping runs before realm.close() because managed results cannot be read after the Realm
        // closes. The returned list holds new AwardType objects.
        for(RealmAwardType realmAwardType : results) {
            retVal.add(mRealmAwardTypeToAwardTypeMapper.map(realmAwardType));
        }
        realm.close();
        return retVal;
    }

    @Override
    public AwardType queryForFirst(Specification specification) {
        // Requires a RealmAwardTypeSpecification.UniqueResult. When the specification finds
        // nothing, the method returns null without calling the mapper.
        RealmAwardTypeSpecification.UniqueResult awardTypeUniqueResultSpecification =
                (RealmAwardTypeSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmAwardType realmAwardType =
                awardTypeUniqueResultSpecification.toUniqueResult(realm);
        AwardType awardType = null;
        if(realmAwardType != null){
            awardType = mRealmAwardTypeToAwardTypeMapper.map(realmAwardType);
        }
        realm.close();
        return awardType;
    }

    /**
     * The add, remove and update methods have empty bodies, so this repository never writes award
     * types.
     */
    @Override
    public void add(AwardType model) {}

    @Override
    public void add(Iterable<AwardType> models) {}

    @Override
    public void remove(AwardType model) {}

    @Override
    public void remove(Specification remove) {}

    @Override
    public void update(AwardType model) {}

    @Override
    public AwardType queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<AwardType> queryOneLevel(Specification specification) {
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

    /**
     * Returns 0 for any category, as getCount(Specification) does below.
     */
    @Override
    public long getCountByInitialDayType(Object category) {
        return 0;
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
        // Counts every stored award type with no filter. The size is read before close because the
        // results cannot be used afterwards.
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmAwardType> results = realm.where(RealmAwardType.class).findAll();
        long count = results.size();
        realm.close();
        return count;
    }
}
