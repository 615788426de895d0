/*
 * Supplies application-wide objects to the Dagger graph: the Application as the Context, a tablet
 * flag read from resources, one private SharedPreferences file, and the sync and use-case helpers
 * built from these and from injected repositories. Every provider here is marked @Singleton, so
 * within a component each value is built once and the same instance is handed to all dependents.
 * The Context provider feeds the GoogleFitHelper, the SharedPreferences and both sync broadcast
 * observables, so all of them work against the application context rather than an Activity's.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.FitServicesSyncDataHelper;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.coreapp.usecasehandler.UseCaseThreadPoolScheduler;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

    /**
     * Held for the module's lifetime; it is returned as the Context binding and also supplies the
     * resources for the tablet flag.
     */
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    GoogleFitHelper provideGoogleFitHelper(Context context) {
        return new GoogleFitHelper(context);
    }

    @Provides
    @Singleton
    boolean provideIsRunningOnTablet() {
        // Resolved from resource qualifiers at first request; being a singleton, the value is not
        // re-read if the configuration later changes.
        return application.getResources().getBoolean(R.bool.is_tablet);
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        // Every injected SharedPreferences reads and writes this one file name, so renaming it
        // would leave stored values behind in the old file.
        return context.getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    StartSyncObservable provideStartSyncObservable() {
        return new StartSyncObservable();
    }

    @Provides
    @Singleton
    UseCaseHandler provideUseCaseHandler() {
        // Each call builds a fresh thread-pool scheduler, but @Singleton means this provider
        // creates only one per component.
        return new UseCaseHandler(new UseCaseThreadPoolScheduler());
    }

    @Provides
    @Singleton
    FitServicesSyncDataHelper provideFitServicesSyncDataHelper(Repository<FitServiceWorkout> repository) {
        return new FitServicesSyncDataHelper(repository);
    }

    @Provides
    @Singleton
    SyncResponseListenerHelper.SyncErrorBroadcastObservable provideSyncErrorBroadcastObservable(Context context,
                                                                     Repository<User> userRepository,
                                                                     SharedPreferences preferences) {
        return new SyncResponseListenerHelper.SyncErrorBroadcastObservable(context, userRepository, preferences);
    }

    @Provides
    @Singleton
    SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable provideSyncSuccessfulBroadcastObservable(Context context,
                                                                               Repository<DeviceInfo> deviceInfoRepository,
                                                                               SharedPreferences preferences) {
        // The constructor takes preferences before the repository, unlike the error observable's
        // constructor, so the arguments are reordered here.
        return new SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable(context, preferences, deviceInfoRepository);
    }

}
