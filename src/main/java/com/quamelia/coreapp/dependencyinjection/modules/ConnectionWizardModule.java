package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.Provides;

/**
 * Module built around a single ConnectionWizardActivity. That one object backs both the activity
 * binding and the ConnectionWizardContract.View binding.
 */
@dagger.Module
public class ConnectionWizardModule {

    /**
     * Set only by the constructor. A null activity is not rejected here; it fails later, when a
     * factory's null check runs on provideConnectionWizardActivity.
     */
    private ConnectionWizardActivity mConnectionWizardActivity;

    /**
     * Constructor method
     * @param connectionWizardActivity the activity this module provides
     */
    public ConnectionWizardModule(ConnectionWizardActivity connectionWizardActivity) {
        mConnectionWizardActivity = connectionWizardActivity;
    }

    @Provides
    @ActivityScope
    ConnectionWizardActivity provideConnectionWizardActivity() {
        return mConnectionWizardActivity;
    }

    /**
     * Provides the ConnectionWizard View.
     */
    @Provides
    @ActivityScope
    public ConnectionWizardContract.View provideView() {
        // This is the same object that provideConnectionWizardActivity returns. The view handed to
        // the presenter and the activity used for permissions are therefore one instance.
        return mConnectionWizardActivity;
    }

    /**
     * BLEDataProviderUtil for ConnectionWizard.
     */
    @Provides
    @ActivityScope
    BLEDataProviderUtil bleDataProviderUtil(Context context) {
        // Creates a new BLEDataProviderUtil per call from the injected Context, not from the held
        // activity.
        return new BLEDataProviderUtil(context);
    }

    /**
     * SyncProcessInteractor provider related with ConnectionWizard.
     */
    @Provides
    @ActivityScope
    SyncProcessInteractor provideSyncProcessInteractor(Repository<DeviceInfo> repository) {
        return new SyncProcessInteractor(repository);
    }

    /**
     * Provides the ConnectionWizard presenter
     * @param context the context
     * @param view The ConnectionWizard view in charge of displaying the UI
     * @param bleDataProviderUtil BLEDataProviderUtil provider
     * @param syncProcessInteractor sync process interactor
     * @return the presenter
     */
    @Provides
    @ActivityScope
    ConnectionWizardPresenter provideConnectionWizardPresenter(Context context, ConnectionWizardContract.View view,
                                                               BLEDataProviderUtil bleDataProviderUtil,
                                                               SyncProcessInteractor syncProcessInteractor) {
        return new ConnectionWizardPresenter(context, view, bleDataProviderUtil, syncProcessInteractor);
    }

    /**
     * PermissionAction into Connection Wizard which allows a permission instance inside presenter
     * @param activity activity related
     * @return return the PermissionAction instance
     */
    @Provides
    @ActivityScope
    PermissionAction providePermissionAction(ConnectionWizardActivity activity) {
        // Wraps whichever activity is passed in. When that comes from
        // provideConnectionWizardActivity, it is this module's own activity.
        return new SupportPermissionActionImpl(activity);
    }

    /**
     * PermissionPresenter into Connection Wizard
     * @return return the instance
     */
    @Provides
    @ActivityScope
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction, ConnectionWizardActivity activity) {
        // Receives both the permission action and the activity. Resolved through this module, both
        // refer to the same activity instance.
        return new PermissionPresenter(permissionAction, activity);
    }
}
