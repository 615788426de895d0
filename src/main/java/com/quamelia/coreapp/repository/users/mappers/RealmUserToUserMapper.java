/*
 * Converts a stored RealmUser into a new plain User by copying its six fields, for
 * UserRealmRepository's reads.
 */
package com.quamelia.coreapp.repository.users.mappers;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;

public class RealmUserToUserMapper implements Mapper<RealmUser, User> {
    @Override
    public User mapLight(RealmUser item) {
        return null;
    }

    @Override
    public User mapOneLevel(RealmUser item) {
        return null;
    }

    @Override
    public User mapTwoLevelsLight(RealmUser item) {
        return null;
    }

    @Override
    public User map(RealmUser item) {
        // A null item yields a User with default field values, never null. Callers that need null
        // must check before calling, as queryForFirst does.
        User user = new User();
        if (item != null) {
            user.setAge(item.getAge());
            user.setGender(item.getGender());
            user.setIndex(item.getIndex());
            user.setIsActive(item.isIsActive());
            user.setNumberOfRecords(item.getNumberOfRecords());
            user.setWeight(item.getWeight());
        }
        return user;
    }

    @Override
    public User map(RealmUser item, User model) {
        return null;
    }
}
