/*
 * Dagger factory for UserSelectPresenter. It holds one provider for each constructor argument, and
 * on each get it asks every provider for a value and passes the values to the presenter's
 * constructor in order. Holding providers rather than values defers resolution until a presenter
 * is actually requested.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.appmodules.connection.userselection.interactor.UserSelectInteractor;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSelectPresenter_Factory implements Factory<UserSelectPresenter> {
  /**
   * Supplies the Context that the presenter passes to BasePresenter.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the view that the presenter reports to; it is fetched on every get, so the view's
   * scope decides whether presenters share one.
   */
  private final Provider<UserSelectContract.View> viewProvider;

  private final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;

  private final Provider<SyncProcessInteractor> syncProcessInteractorProvider;

  /**
   * Error and success observables come from separate providers; the presenter adds its updatables
   * to them in onResume and removes them in onPause.
   */
  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable>
      syncErrorBroadcastObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable>
      syncSuccessfulBroadcastObservableProvider;

  private final Provider<UserSelectInteractor> userSelectInteractorProvider;

  /**
   * Only stores the providers; none of them is called here, so building the factory resolves no
   * dependencies.
   */
  public UserSelectPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UserSelectContract.View> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<UserSelectInteractor> userSelectInteractorProvider) {
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.bleDataProviderUtilProvider = bleDataProviderUtilProvider;
    this.syncProcessInteractorProvider = syncProcessInteractorProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
    this.userSelectInteractorProvider = userSelectInteractorProvider;
  }

  @Override
  public UserSelectPresenter get() {
    // Each call builds a new presenter, and the presenter's constructor creates its own Handler,
    // so get must run on a thread that has a Looper.
    return new UserSelectPresenter(
        contextProvider.get(),
        viewProvider.get(),
        bleDataProviderUtilProvider.get(),
        syncProcessInteractorProvider.get(),
        syncErrorBroadcastObservableProvider.get(),
        syncSuccessfulBroadcastObservableProvider.get(),
        userSelectInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the factory typed as
   * Factory<UserSelectPresenter>, for callers that only need that interface.
   */
  public static Factory<UserSelectPresenter> create(
      Provider<Context> contextProvider,
      Provider<UserSelectContract.View> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<UserSelectInteractor> userSelectInteractorProvider) {
    return new UserSelectPresenter_Factory(
        contextProvider,
        viewProvider,
        bleDataProviderUtilProvider,
        syncProcessInteractorProvider,
        syncErrorBroadcastObservableProvider,
        syncSuccessfulBroadcastObservableProvider,
        userSelectInteractorProvider);
  }
}
