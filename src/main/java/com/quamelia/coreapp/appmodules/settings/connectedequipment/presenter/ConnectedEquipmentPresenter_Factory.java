/*
 * Builds a ConnectedEquipmentPresenter for the dependency graph. It pulls the context and the
 * three sync observables from their providers on every get call. Whether callers share one
 * presenter is decided by the scope around this factory, not here.
 */
package com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter;

import android.content.Context;

import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedEquipmentPresenter_Factory implements Factory<ConnectedEquipmentPresenter> {
  /**
   * Each provider supplies one constructor argument. The order matches the presenter's
   * constructor.
   */
  private final Provider<Context> contextProvider;
  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider;
  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider;
  private final Provider<StartSyncObservable> startSyncObservableProvider;

  public ConnectedEquipmentPresenter_Factory(Provider<Context> contextProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<StartSyncObservable> startSyncObservableProvider) {
    this.contextProvider = contextProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
    this.startSyncObservableProvider = startSyncObservableProvider;
  }

  @Override
  public ConnectedEquipmentPresenter get() {
    // Every call makes a new presenter. The observables it gets depend on each provider's own
    // scope.
    return new ConnectedEquipmentPresenter(contextProvider.get(), syncErrorBroadcastObservableProvider.get(), syncSuccessfulBroadcastObservableProvider.get(), startSyncObservableProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static Factory<ConnectedEquipmentPresenter> create(Provider<Context> contextProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<StartSyncObservable> startSyncObservableProvider) {
    return new ConnectedEquipmentPresenter_Factory(contextProvider, syncErrorBroadcastObservableProvider, syncSuccessfulBroadcastObservableProvider, startSyncObservableProvider);
  }
}
