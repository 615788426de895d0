/*
 * Creates the ConnectionWizardPresenter by collecting a Context, the wizard view, a
 * BLEDataProviderUtil and a SyncProcessInteractor from four providers. It passes them to
 * ConnectionWizardModule.provideConnectionWizardPresenter, which constructs the presenter from
 * them. get() reads all four providers on each call, in constructor order, and rejects a null
 * result. create() builds the factory. The static proxy calls the module directly, skipping the
 * providers and the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionWizardModule_ProvideConnectionWizardPresenterFactory implements Factory<ConnectionWizardPresenter> {
  private final ConnectionWizardModule module;

  private final Provider<Context> contextProvider;

  /**
   * Typed as the ConnectionWizardContract.View interface rather than the activity class, matching
   * the presenter's constructor parameter, so the presenter receives only the view contract.
   */
  private final Provider<ConnectionWizardContract.View> viewProvider;

  private final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;

  private final Provider<SyncProcessInteractor> syncProcessInteractorProvider;

  public ConnectionWizardModule_ProvideConnectionWizardPresenterFactory(ConnectionWizardModule module, Provider<Context> contextProvider, Provider<ConnectionWizardContract.View> viewProvider, Provider<BLEDataProviderUtil> bleDataProviderUtilProvider, Provider<SyncProcessInteractor> syncProcessInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.bleDataProviderUtilProvider = bleDataProviderUtilProvider;
    this.syncProcessInteractorProvider = syncProcessInteractorProvider;
  }

  @Override
  public ConnectionWizardPresenter get() {
    // Each call asks every provider again and keeps nothing, so instance reuse depends on the
    // providers handed to the constructor. A null presenter raises NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.provideConnectionWizardPresenter(contextProvider.get(), viewProvider.get(), bleDataProviderUtilProvider.get(), syncProcessInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionWizardPresenter> create(ConnectionWizardModule module, Provider<Context> contextProvider, Provider<ConnectionWizardContract.View> viewProvider, Provider<BLEDataProviderUtil> bleDataProviderUtilProvider, Provider<SyncProcessInteractor> syncProcessInteractorProvider) {
    return new ConnectionWizardModule_ProvideConnectionWizardPresenterFactory(module, contextProvider, viewProvider, bleDataProviderUtilProvider, syncProcessInteractorProvider);
  }

  /** Proxies {@link ConnectionWizardModule#provideConnectionWizardPresenter(Context, ConnectionWizardContract.View, BLEDataProviderUtil, SyncProcessInteractor)}. */
  public static ConnectionWizardPresenter proxyProvideConnectionWizardPresenter(ConnectionWizardModule instance, Context context, ConnectionWizardContract.View view, BLEDataProviderUtil bleDataProviderUtil, SyncProcessInteractor syncProcessInteractor) {
    return instance.provideConnectionWizardPresenter(context, view, bleDataProviderUtil, syncProcessInteractor);
  }
}
