/*
 * Dagger component at application scope that builds its object graph from AppModule, DataModule
 * and UnderArmourModule. Each no-argument method exposes one binding, so components that declare
 * AppComponent as a dependency can receive those objects. The single inject method fills the
 * injected members of a BaseActivity. A @Singleton binding in these modules yields one instance
 * per component instance.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule;
import com.quamelia.coreapp.dependencyinjection.modules.UnderArmourModule;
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
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.repository.DataBaseHelper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.FitServicesSyncDataHelper;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.underarmourconnection.database.UnderArmourDatabaseHelper;
import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;
import com.quamelia.underarmourconnection.services.workouts.WorkoutService;

import dagger.Component;

import io.realm.RealmConfiguration;

import javax.inject.Singleton;

@Singleton
@Component (modules = {AppModule.class, DataModule.class, UnderArmourModule.class})
public interface AppComponent {

    // Dagger generates the body of each provision method from the module bindings, and a dependent
    // component can use only the types listed here, not everything the modules provide.
    Context getContext();
    GoogleFitHelper getGoogleFitHelper();
    InitialDay getInitialDay();
    // Repositories are told apart by their generic type argument, so each Repository<T> needs its
    // own binding, and two bindings for the same T fail at compile time.
    Repository<InitialDay> getInitialDayRepository();
    Repository<Goal> getGoalRepository();
    Repository<User> getUserRepository();
    Repository<DeviceInfo> getDeviceInfoRepository();
    Repository<DeviceType> getDeviceTypeRepository();
    Repository<Workout> getWorkoutRepository();
    Repository<Achievement> getAchievementRepository();
    Repository<GoalType> getGoalTypeRepository();
    Repository<AwardType> getAwardTypeRepository();
    Repository<FitServiceWorkout> getFitServicesWorkoutRepository();
    Repository<Video> getVideoRepository();
    Repository<Award> getAwardRespository();
    Repository<Week> getWeekRepository();
    UseCaseHandler getUseCaseHandler();
    Boolean isTablet();

    SyncResponseListenerHelper.SyncErrorBroadcastObservable getSyncErrorBroadcastObservable();
    SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable getSyncSuccessfulBroadcastObservable();

    FitServicesSyncDataHelper getFitServicesSyncDataHelper();
    SharedPreferences getSharedPreferences();
    StartSyncObservable getStartSyncObservable();
    DataBaseHelper getDatabaseHelper();
    AuthenticationService getUnderArmourAuthenticationService();
    WorkoutService getUnderArmourWorkoutService();
    UnderArmourDatabaseHelper getUnderArmourDatabaseHelper();
    WorkoutTrackDaoHelper getWorkoutTrackDaoHelper();

    RealmConfiguration getRealmConfiguration();

    // Fills the @Inject fields and methods of the declared type BaseActivity, so members declared
    // only in a subclass are not injected.
    void inject(BaseActivity moveTabletBaseActivity);
}
