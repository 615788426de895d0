/*
 * Stores and reads users in a Realm database opened from the configuration given at construction.
 * Each operation opens its own Realm instance, does its work and closes it, so no Realm stays open
 * between calls. Writes run inside a Realm transaction and copy fields from a User onto a
 * RealmUser with UserToRealmUserMapper. Reads hand the query to a RealmUserSpecification
 * sub-interface and turn each RealmUser back into a plain User with RealmUserToUserMapper before
 * the Realm closes.
 */
package com.quamelia.coreapp.repository.users;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.users.mappers.RealmUserToUserMapper;
import com.quamelia.coreapp.repository.users.mappers.UserToRealmUserMapper;
import com.quamelia.coreapp.repository.users.specifications.RealmUserSpecification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class UserRealmRepository implements Repository<User> {
    public static final String TAG = "UserRealmRepository";

    /**
     * Used each time a method opens a Realm; the repository keeps no open instance of its own.
     */
    private final RealmConfiguration mRealmConfiguration;
    /**
     * Holds no state, so this one instance serves every read.
     */
    private final Mapper<RealmUser, User> mRealmUserToUserMapper;

    public UserRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmUserToUserMapper = new RealmUserToUserMapper();
    }

    @Override
    public void remove(User item) {

    }

    @Override
    public void remove(Specification specification) {

    }

    @Override
    public void add(final User item) {
        // createObject must run inside a transaction, so the new row and its field values are
        // committed together.
        final Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmUser realmUser = realm.createObject(RealmUser.class);
                new UserToRealmUserMapper(realm).map(item, realmUser);
            }
        });
        realm.close();
    }

    @Override
    public void add(Iterable<User> items) {

    }

    @Override
    public void update(final User item) {
        final Realm realm = Realm.getInstance(mRealmConfiguration);
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The row to change is the first one whose isActive flag is true, not one matched
                // by the item's index. Every field of that active user, index included, is
                // overwritten with the values of item.
                RealmUser user = realm.where(RealmUser.class)
                        .equalTo("isActive", true)
                        .findFirst();
                new UserToRealmUserMapper(realm).map(item, user);
            }
        });
        } finally {
            // Closing in finally releases the instance even when the transaction throws.
            realm.close();
        }
    }

    @Override
    public long getCount() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts every stored user, whatever its isActive value.
        RealmResults<RealmUser> results = realm.where(RealmUser.class).findAll();
        long count = results.size();
        realm.close();
        return count;
    }

    @Override
    public long getCountByInitialDayType(Object betweenDateType) {
        return 0;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public List<User> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<User> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public List<User> query(Specification specification) {
        // The specification must implement RealmUserSpecification.MultipleResults; any other kind
        // makes this cast throw ClassCastException.
        RealmUserSpecification.MultipleResults handler = (RealmUserSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmUser> results = handler.toMultipleResults(realm);
        List<User> result = new ArrayList<>();
        // Fields are copied out while the Realm is still open, because the results can't be read
        // after close.
        for (RealmUser item : results) {
            result.add(mRealmUserToUserMapper.map(item));
        }
        realm.close();
        return result;
    }

    @Override
    public User queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public User queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public User queryForFirst(Specification specification) {
        RealmUserSpecification.UniqueResult handler = (RealmUserSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmUser realmUser = handler.toUniqueResult(realm);
        // A null from the specification, such as no active user for CurrentUserSpecification, is
        // returned as null. Passing it to the mapper would instead yield an empty User.
        User user = realmUser != null ? mRealmUserToUserMapper.map(realmUser) : null;
        realm.close();
        return user;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }
}
