/*
 * Copies an Achievement DTO field by field into a RealmAchievement and turns its goal type, user
 * and initial day into their Realm counterparts through dedicated mappers. The Realm given to the
 * constructor is kept and handed to each of those nested mappers. An instance is therefore tied to
 * the Realm it was built with; in the repository, that is the Realm of its write transaction. The
 * caller supplies the target object, in the repository a fresh unmanaged one, and gets the same
 * object back.
 */
package com.quamelia.coreapp.repository.achievements.mappers;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.goaltype.mappers.GoalTypeToRealmGoalTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.users.mappers.UserToRealmUserMapper;

import io.realm.Realm;

public class AchievementToRealmAchievementMapper implements Mapper<Achievement, RealmAchievement> {
    /**
     * Shared with every nested mapper that the map helpers create.
     */
    private Realm mRealm;

    public AchievementToRealmAchievementMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmAchievement map(Achievement achievement, RealmAchievement realmAchievement) {
        // The identifier is copied as is, so the repository sets it with buildItemId before
        // mapping.
        realmAchievement.setUniqueIdentifier(achievement.getUniqueIdentifier());
        realmAchievement.setGoalAchievementValue(achievement.getGoalAchievementValue());
        realmAchievement.setGoalAchievementDate(achievement.getGoalAchievementDate());
        // Related objects are converted through separate mappers, each given this mapper's Realm.
        realmAchievement.setGoalType(mapGoalType(achievement.getGoalType()));
        realmAchievement.setUser(mapUser(achievement.getUser()));
        realmAchievement.setInitialDay(mapInitialDay(achievement.getInitialDay()));
        realmAchievement.setGoalValue(achievement.getGoalValue());

        return realmAchievement;
    }

    /**
     * A new nested mapper is created on each call; none is cached between map calls.
     */
    private RealmGoalType mapGoalType(GoalType goalType) {
        return new GoalTypeToRealmGoalTypeMapper(mRealm).map(goalType);
    }

    private RealmUser mapUser(User user) {
        return new UserToRealmUserMapper(mRealm).map(user);
    }

    private RealmInitialDay mapInitialDay(InitialDay initialDay) {
        return new InitialDayToRealmInitialDayMapper(mRealm).map(initialDay);
    }

    @Override
    public RealmAchievement mapTwoLevelsLight(Achievement achievement) {
        return null;
    }

    @Override
    public RealmAchievement map(Achievement achievement) {
        return null;
    }

    @Override
    public RealmAchievement mapLight(Achievement dto) {
        return null;
    }

    @Override
    public RealmAchievement mapOneLevel(Achievement achievement) {
        return null;
    }
}
