/*
 * Builds ConnectionWizardPresenter instances for Dagger. It holds one Provider per constructor
 * dependency, and each get() pulls a value from every provider and constructs a new presenter.
 * Whether those values are shared between presenters depends on how the providers are scoped.
 * create is a static shortcut to the constructor.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ConnectionWizardPresenter}s.
 */
public final class ConnectionWizardPresenter_Factory implements Factory<ConnectionWizardPresenter> {

    private final Provider<Context> contextProvider;
    private final Provider<ConnectionWizardContract.View> mViewProvider;
    private final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;
    private final Provider<SyncProcessInteractor> syncProcessInteractorProvider;

    public ConnectionWizardPresenter_Factory(final Provider<Context> contextProvider,
                                             final Provider<ConnectionWizardContract.View> viewProvider,
                                             final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
                                             final Provider<SyncProcessInteractor> syncProcessInteractorProvider) {
        this.contextProvider = contextProvider;
        mViewProvider = viewProvider;
        this.bleDataProviderUtilProvider = bleDataProviderUtilProvider;
        this.syncProcessInteractorProvider = syncProcessInteractorProvider;
    }

    /**
     * Each call builds a separate presenter, and each new presenter registers itself as the
     * callback target of the BLEDataProviderUtil it receives.
     */
    @Override
    public ConnectionWizardPresenter get() {
        // The providers are called in the order of the presenter constructor's parameters.
        return new ConnectionWizardPresenter(
                contextProvider.get(),
                mViewProvider.get(),
                bleDataProviderUtilProvider.get(),
                syncProcessInteractorProvider.get());
    }

    /**
     * Only wraps the providers; no dependency is requested until get() is called.
     */
    public static Factory<ConnectionWizardPresenter> create(
            final Provider<Context> contextProvider,
            final Provider<ConnectionWizardContract.View> viewProvider,
            final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
            final Provider<SyncProcessInteractor> syncProcessInteractorProvider) {
        return new ConnectionWizardPresenter_Factory(
                contextProvider,
                viewProvider,
                bleDataProviderUtilProvider,
                syncProcessInteractorProvider);
    }
}
