/*
 * Stores and reads weekly summaries in Realm, converting between the plain Week objects used
 * elsewhere and the RealmWeek records in the database. Each call opens its own Realm instance from
 * the shared configuration, runs a specification or query on it, maps the results into plain Weeks
 * and closes the instance. Nothing returned stays tied to the database. Writes go through add,
 * which assigns an id when the week has none and then inserts or replaces the record inside a
 * transaction; update takes the same path.
 */
package com.quamelia.coreapp.repository.week;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWeek;
import com.quamelia.coreapp.repository.week.mappers.RealmWeekToWeekMapper;
import com.quamelia.coreapp.repository.week.mappers.WeekToRealmWeekMapper;
import com.quamelia.coreapp.repository.week.specifications.RealmWeekSpecification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class WeekRealmRepository implements Repository<Week> {
    public static final String TAG = "WeekRealmRepository";

    private final Mapper<RealmWeek, Week> mRealmWeekWeekMapper;
    private final RealmConfiguration mRealmConfiguration;

    public WeekRealmRepository(RealmConfiguration realmConfiguration){
        mRealmConfiguration = realmConfiguration;
        mRealmWeekWeekMapper = new RealmWeekToWeekMapper();
    }

    @Override
    public void add(final Week item) {

        // buildItemId runs on this instance before the transaction starts, and the same instance
        // is closed at the end.
        Realm realm = Realm.getInstance(mRealmConfiguration);

        final long uniqueId = buildItemId(realm, item);
        // The assigned id is written back to the caller's Week, so a week passed in with -1 comes
        // out of add carrying its real id.
        item.setUniqueIdentifier(uniqueId);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The mapper gets the transaction's Realm because it looks up the stored workouts
                // and the initial day through it.
                Mapper<Week, RealmWeek> weekStringMapper = new WeekToRealmWeekMapper(realm);
                RealmWeek realmWeek = new RealmWeek();
                weekStringMapper.map(item, realmWeek);
                // copyToRealmOrUpdate replaces the stored week that has the same primary key, or
                // inserts a new one, which is what lets update reuse add.
                realm.copyToRealmOrUpdate(realmWeek);
            }
        });
        realm.close();
    }

    private long buildItemId(Realm realm, Week item) {
        // Ids of 0 or more are kept, so saving a fetched week overwrites it. Negative ids, such as
        // the -1 from WeekHelper.createWeek, get a new id, e.g. 8 when the largest stored id is 7.
        if (item.getUniqueIdentifier() > -1L) {
            return item.getUniqueIdentifier();
        } else {
            // next id is the current maximum plus one, or 0 for an empty table
            Number num = realm.where(RealmWeek.class).max("uniqueIdentifier");
            Long uniqueIdentifier = num != null ? num.longValue() + 1L : 0L;
            return uniqueIdentifier;
        }
    }

    @Override
    public void update(Week item) {
        // Same upsert path as add, so an update with a negative id inserts a new record rather
        // than changing one.
        add(item);
    }

    @Override
    public void remove(Week item) {

    }

    @Override
    public List<Week> query(Specification specification) {
        // A specification of any other kind fails this cast with a ClassCastException.
        RealmWeekSpecification.MultipleResults multipleResultsSpec = (RealmWeekSpecification.MultipleResults) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmResults<RealmWeek> realmResults = multipleResultsSpec.toMultipleResults(realm);

        List<Week> weekList = new ArrayList<>();
        // Each result is mapped while the Realm is still open, since managed results cannot be
        // read after close; map also converts each week's workouts.
        for(RealmWeek realmWeek : realmResults){
            weekList.add(mRealmWeekWeekMapper.map(realmWeek));
        }

        realm.close();
        return weekList;
    }

    @Override
    public List<Week> queryOneLevel(Specification specification) {
        RealmWeekSpecification.MultipleResults multipleResultsSpec = (RealmWeekSpecification.MultipleResults) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmResults<RealmWeek> realmResults = multipleResultsSpec.toMultipleResults(realm);

        List<Week> weekList = new ArrayList<>();
        for(RealmWeek realmWeek : realmResults){
            // mapOneLevel gives each week an empty workouts list instead of converting the stored
            // workouts.
            weekList.add(mRealmWeekWeekMapper.mapOneLevel(realmWeek));
        }

        realm.close();
        return weekList;
    }

    @Override
    public List<Week> queryTwoLevelsLightQuery(Specification specification) {
        RealmWeekSpecification.MultipleResults multipleResultsSpec = (RealmWeekSpecification.MultipleResults) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmResults<RealmWeek> realmResults = multipleResultsSpec.toMultipleResults(realm);

        List<Week> weekList = new ArrayList<>();
        for(RealmWeek realmWeek : realmResults){
            // mapTwoLevelsLight converts each week's workouts with the workout mapper's light
            // mapping; WeekHelper uses this query to find the weeks of a workout date.
            weekList.add(mRealmWeekWeekMapper.mapTwoLevelsLight(realmWeek));
        }

        realm.close();
        return weekList;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        RealmWeekSpecification.MaxValue maxValueSpec = (RealmWeekSpecification.MaxValue) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        Number maxNumber = maxValueSpec.maxValue(realm);

        realm.close();
        return maxNumber;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return 0;
    }

    @Override
    public Week queryForFirst(Specification specification) {
        RealmWeekSpecification.UniqueResult uniqueResultSpec = (RealmWeekSpecification.UniqueResult) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWeek realmWeek = uniqueResultSpec.toUniqueResult(realm);
        // null is returned when the specification finds no week.
        Week week = null;
        if(realmWeek != null) {
            week = mRealmWeekWeekMapper.map(realmWeek);
        }

        realm.close();
        return week;
    }

    @Override
    public Week queryForFirstOneLevel(Specification specification) {
        RealmWeekSpecification.UniqueResult uniqueResultSpec = (RealmWeekSpecification.UniqueResult) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWeek realmWeek = uniqueResultSpec.toUniqueResult(realm);
        Week week = null;
        if(realmWeek != null) {
            week = mRealmWeekWeekMapper.mapOneLevel(realmWeek);
        }

        realm.close();
        return week;
    }

    @Override
    public Week queryForFirstLightQuery(Specification specification) {
        RealmWeekSpecification.UniqueResult uniqueResultSpec = (RealmWeekSpecification.UniqueResult) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWeek realmWeek = uniqueResultSpec.toUniqueResult(realm);
        Week week = null;
        if(realmWeek != null) {
            // mapLight copies only the uniqueIdentifier, leaving every other field of the Week
            // unset.
            week = mRealmWeekWeekMapper.mapLight(realmWeek);
        }

        realm.close();
        return week;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public void add(Iterable<Week> items) {

    }

    @Override
    public void remove(Specification specification) {

    }

    @Override
    public long getCount() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts all stored weeks, whatever their initial-day type.
        long totalCount = realm.where(RealmWeek.class).count();
        realm.close();
        return totalCount;
    }

    @Override
    public long getCountByInitialDayType(Object initialDayObject) {
        // The argument must be an InitialDay or the cast throws; only its type is used, matched
        // against each week's linked initialDay.type.
        InitialDay initialDay = (InitialDay) initialDayObject;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        long totalCount = realm.where(RealmWeek.class)
                .equalTo("initialDay.type", initialDay.getType()).findAll().size();
        realm.close();
        return totalCount;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWeekSpecification.BooleanResult booleanResultSpecification = (RealmWeekSpecification.BooleanResult) specification;
        boolean result = booleanResultSpecification.booleanResult(realm);
        realm.close();
        return result;
    }
}
