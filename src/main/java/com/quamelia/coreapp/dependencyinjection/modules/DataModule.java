/*
 * Builds the app's data layer for Dagger. One RealmConfiguration comes from the RealmHelper passed
 * in, and from it one Realm-backed Repository is created for each domain type, such as workouts,
 * weeks, users, goals, awards, device data and videos. Every binding is @Singleton, so a singleton
 * component creates each once and all repositories share the same configuration object.
 * DataBaseHelper combines that configuration with the FitServiceWorkout repository, and
 * providesInitialDay looks up the current initial day named in SharedPreferences, falling back to
 * a new record of type 1.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.DataBaseHelper;
import com.quamelia.coreapp.repository.RealmHelper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.achievements.AchievementRealmRepository;
import com.quamelia.coreapp.repository.awards.AwardsRealmRepository;
import com.quamelia.coreapp.repository.awardtypes.AwardTypeRealmRepository;
import com.quamelia.coreapp.repository.deviceinfo.DeviceInfoRealmRepository;
import com.quamelia.coreapp.repository.devicetype.DeviceTypeRealmRepository;
import com.quamelia.coreapp.repository.fitserviceworkouts.FitWorkoutRealmRepository;
import com.quamelia.coreapp.repository.goals.GoalsRealmRepository;
import com.quamelia.coreapp.repository.goaltype.GoalTypeRealmRepository;
import com.quamelia.coreapp.repository.initialday.InitialDayRealmRepository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.users.UserRealmRepository;
import com.quamelia.coreapp.repository.video.VideoRealmRepository;
import com.quamelia.coreapp.repository.week.WeekRealmRepository;
import com.quamelia.coreapp.repository.workouts.WorkoutRealmRepository;
import com.quamelia.coreapp.util.DateUtil;

import dagger.Provides;

import io.realm.RealmConfiguration;

import javax.inject.Singleton;

@dagger.Module
public class DataModule {
    /**
     * Set in the constructor and read only by providesRealmConfiguration, so every repository and
     * DataBaseHelper sees the configuration this helper returns.
     */
    RealmHelper mRealmHelper;

    public DataModule(RealmHelper realmHelper) {
        this.mRealmHelper = realmHelper;
    }

    @Provides
    @Singleton
    RealmConfiguration providesRealmConfiguration() {
        return mRealmHelper.getConfiguration();
    }

    @Provides
    @Singleton
    Repository<Workout> provideWorkoutsRepository(RealmConfiguration realmConfiguration) {
        // Each repository is built from the configuration alone; this module opens no Realm
        // instance itself.
        return new WorkoutRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<FitServiceWorkout> provideFitServicesWorkoutRepository(RealmConfiguration realmConfiguration) {
        return new FitWorkoutRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<Week> provideWeekRepository(RealmConfiguration realmConfiguration) {
        return new WeekRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<Achievement> provideAchievementsRepository(RealmConfiguration realmConfiguration) {
        return new AchievementRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<User> provideUserRepository(RealmConfiguration realmConfiguration) {
        return new UserRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<DeviceInfo> provideDeviceInfoRepository(RealmConfiguration realmConfiguration) {
        return new DeviceInfoRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<Goal> provideGoalsRepository(RealmConfiguration realmConfiguration) {
        return new GoalsRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<GoalType> provideGoalTypeRepository(RealmConfiguration realmConfiguration) {
        return new GoalTypeRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<Award> provideAwardRepository(RealmConfiguration realmConfiguration) {
        return new AwardsRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<AwardType> provideAwardTypeRepository(RealmConfiguration realmConfiguration) {
        return new AwardTypeRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<DeviceType> provideDeviceTypeRepository(RealmConfiguration realmConfiguration) {
        return new DeviceTypeRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    Repository<InitialDay> provideInitialDayRepository(RealmConfiguration realmConfiguration) {
        return new InitialDayRealmRepository(realmConfiguration);
    }

    @Provides
    @Singleton
    DataBaseHelper provideDataHelper(RealmConfiguration realmConfiguration, Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
        return new DataBaseHelper(realmConfiguration, fitServiceWorkoutRepository);
    }

    @Provides
    @Singleton
    InitialDay providesInitialDay(Repository<InitialDay> initialDayRepository,SharedPreferences sharedPreferences){
        // DateUtil.getCurrentInitialDay reads the type from the injected preferences;
        // queryForFirst returns the first record matching InitialDayByTypeSpecification, or null
        // when none matches.
        InitialDay initialDay = initialDayRepository.queryForFirst(new InitialDayByTypeSpecification(DateUtil.getCurrentInitialDay(sharedPreferences)));
        if(initialDay==null){
            // With no matching record, a fresh InitialDay of type 1 is returned. It is not written
            // to the repository here, so consumers never receive null.
            initialDay = new InitialDay();
            initialDay.setType(1);
        }
        return initialDay;
    }

    @Provides
    @Singleton
    Repository<Video> provideVideoRepository(RealmConfiguration realmConfiguration) {
        // Built like the other repositories, from the shared configuration alone.
        return new VideoRealmRepository(realmConfiguration);
    }
}
