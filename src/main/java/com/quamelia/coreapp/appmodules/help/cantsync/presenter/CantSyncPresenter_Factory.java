/*
 * Builds CantSyncPresenter instances for Dagger from four providers. get() asks each provider for
 * its value at call time and passes the values to the presenter constructor in the order context,
 * error observable, success observable, start-sync observable. create wraps the same providers in
 * a new factory.
 */
package com.quamelia.coreapp.appmodules.help.cantsync.presenter;

import android.content.Context;

import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CantSyncPresenter_Factory implements Factory<CantSyncPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider;

  private final Provider<StartSyncObservable> startSyncObservableProvider;

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public CantSyncPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<StartSyncObservable> startSyncObservableProvider) {
    this.contextProvider = contextProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
    this.startSyncObservableProvider = startSyncObservableProvider;
  }

  @Override
  public CantSyncPresenter get() {
    // A new presenter is built on every call, so two calls give two presenters, each with
    // separately fetched dependencies.
    return new CantSyncPresenter(
        contextProvider.get(),
        syncErrorBroadcastObservableProvider.get(),
        syncSuccessfulBroadcastObservableProvider.get(),
        startSyncObservableProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface; it behaves the
   * same as calling the constructor.
   */
  public static Factory<CantSyncPresenter> create(
      Provider<Context> contextProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<StartSyncObservable> startSyncObservableProvider) {
    return new CantSyncPresenter_Factory(
        contextProvider,
        syncErrorBroadcastObservableProvider,
        syncSuccessfulBroadcastObservableProvider,
        startSyncObservableProvider);
  }
}
