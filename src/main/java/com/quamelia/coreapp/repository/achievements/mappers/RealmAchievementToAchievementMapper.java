/*
 * Builds a new Achievement DTO from a stored RealmAchievement. It copies the scalar fields and
 * converts the user, goal type and initial day through the matching Realm-to-DTO mappers. It needs
 * no Realm of its own, so one instance can be reused, and the repository keeps a single one. The
 * source object is read directly, so map must run while its Realm is still open; that is why the
 * repository maps before closing.
 */
package com.quamelia.coreapp.repository.achievements.mappers;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.goaltype.mappers.RealmGoalTypeToGoalTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.users.mappers.RealmUserToUserMapper;

public class RealmAchievementToAchievementMapper implements Mapper<RealmAchievement, Achievement> {

    @Override
    public Achievement map(RealmAchievement realmAchievement) {
        // A fresh DTO is created on each call, so the returned object is a plain object, not a
        // Realm one.
        Achievement achievement = new Achievement();
        achievement.setUniqueIdentifier(realmAchievement.getUniqueIdentifier());
        achievement.setGoalAchievementDate(realmAchievement.getGoalAchievementDate());
        achievement.setGoalAchievementValue(realmAchievement.getGoalAchievementValue());
        // Nested objects go through their own mappers, each created anew per call.
        achievement.setUser(mapUser(realmAchievement.getUser()));
        achievement.setGoalType(mapGoalType(realmAchievement.getGoalType()));
        achievement.setInitialDay(mapInitialDay(realmAchievement.getInitialDay()));
        achievement.setGoalValue(realmAchievement.getGoalValue());
        return achievement;
    }

    private User mapUser(RealmUser realmUser) {
        // Unlike the DTO-to-Realm direction, these nested mappers are built without a Realm.
        return new RealmUserToUserMapper().map(realmUser);
    }

    private GoalType mapGoalType(RealmGoalType goalType) {
        return new RealmGoalTypeToGoalTypeMapper().map(goalType);
    }

    private InitialDay mapInitialDay(RealmInitialDay initialDay) {
        return new RealmInitialDayToInitialDayMapper().map(initialDay);
    }

    @Override
    public Achievement mapOneLevel(RealmAchievement realmUserTypeInfo) {
        return null;
    }

    @Override
    public Achievement mapTwoLevelsLight(RealmAchievement realmAchievement) {
        return null;
    }

    @Override
    public Achievement mapLight(RealmAchievement realmAchievement) {
        return null;
    }

    @Override
    public Achievement map(RealmAchievement realmAchievement, Achievement achievement) {
        return null;
    }

}
