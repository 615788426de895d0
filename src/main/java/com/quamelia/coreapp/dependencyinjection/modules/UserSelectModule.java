/*
 * Declares how the user-selection screen's objects are built for injection. The activity passed to
 * the constructor is handed out both as itself and as the screen's view contract. The presenter is
 * assembled from a Context, that view, a BLE helper, two interactors and two sync broadcast
 * observables. Each provider carries ActivityScope, so within one component of that scope a built
 * object is meant to be shared. Context, the two repositories and the observables come from
 * elsewhere in the graph.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.appmodules.connection.userselection.interactor.UserSelectInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.presenter.UserSelectPresenter;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.Provides;

@dagger.Module
public class UserSelectModule {
    /**
     * The one activity this module serves; provideUserSelectActivity and provideView both return
     * it, so the activity type and its view role resolve to the same object.
     */
    private UserSelectActivity mUserSelectActivity;

    /**
     * A module instance is needed per activity because it captures that activity; the reference is
     * stored as given, so a null here only surfaces when a factory calls get() and its null check
     * throws.
     */
    public UserSelectModule(UserSelectActivity userSelectActivity) {
        mUserSelectActivity = userSelectActivity;
    }
    @ActivityScope
    @Provides
    UserSelectActivity provideUserSelectActivity() {
        return mUserSelectActivity;
    }

    @ActivityScope
    @Provides
    public UserSelectContract.View provideView() {
        return mUserSelectActivity;
    }

    @ActivityScope
    @Provides
    SyncProcessInteractor provideSyncProcessInteractor(Repository<DeviceInfo> deviceInfoRepository) {
        return new SyncProcessInteractor(deviceInfoRepository);
    }

    @ActivityScope
    @Provides
    BLEDataProviderUtil bleDataProviderUtil(Context context) {
        return new BLEDataProviderUtil(context);
    }

    @ActivityScope
    @Provides
    UserSelectInteractor provideUserSelectInteractor(Repository<User> repository) {
        return new UserSelectInteractor(repository);
    }

    @ActivityScope
    @Provides
    UserSelectContract.Presenter provideUserSelectPresenter(Context context,
                                                            UserSelectContract.View view,
                                                            BLEDataProviderUtil bleDataProviderUtil,
                                                            SyncProcessInteractor syncProcessInteractor,
                                                            SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
                                                            SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
                                                            UserSelectInteractor userSelectInteractor) {
        // The presenter constructor takes the error observable before the successful one, the
        // reverse of this method's parameter order; the two types differ, so a swapped pair fails
        // to compile rather than mixing them up.
        return new UserSelectPresenter(context, view, bleDataProviderUtil,
                syncProcessInteractor, syncErrorBroadcastObservable, syncSuccessfulBroadcastObservable,
                userSelectInteractor);
    }

}
