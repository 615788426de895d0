/*
 * Supplies MainPresenter instances to the Dagger graph. It holds a MainModule and ten upstream
 * providers, and on each get() it pulls one value from every provider and passes them, in a fixed
 * order, to MainModule.provideMainPresenter. The factory caches nothing: each get() asks every
 * provider again, so whether the presenter or its inputs are shared depends on what those
 * providers return. A null result from the module method becomes an exception through
 * Preconditions.checkNotNull and is never handed to callers.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainGoalsHelperInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Module whose provideMainPresenter builds the presenter; every get() call delegates to it.
   */
  private final MainModule module;
  /**
   * Each Provider field matches one parameter of provideMainPresenter, and the order of the get()
   * calls below mirrors that parameter list. Adding or reordering a parameter there means changing
   * the fields, the constructor, create() and get() together.
   */
  private final Provider<Context> contextProvider;
  private final Provider<MainContract.view> mainViewProvider;
  private final Provider<PermissionPresenter> permissionPresenterProvider;
  private final Provider<MainGoalsHelperInteractor> mainGoalsHelperInteractorProvider;
  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable>
      syncErrorBroadcastObservableProvider;
  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable>
      syncSuccessfulBroadcastObservableProvider;
  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;
  private final Provider<StartSyncObservable> startSyncObservableProvider;
  private final Provider<HomePresenter> homePresenterProvider;
  private final Provider<JournalPresenter> journalPresenterProvider;

  /**
   * Only stores references and calls no provider, so no dependency is built until get() runs.
   */
  public MainModule_ProvideMainPresenterFactory(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<MainContract.view> mainViewProvider,
      Provider<PermissionPresenter> permissionPresenterProvider,
      Provider<MainGoalsHelperInteractor> mainGoalsHelperInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable>
          syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable>
          syncSuccessfulBroadcastObservableProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider,
      Provider<StartSyncObservable> startSyncObservableProvider,
      Provider<HomePresenter> homePresenterProvider,
      Provider<JournalPresenter> journalPresenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainViewProvider = mainViewProvider;
    this.permissionPresenterProvider = permissionPresenterProvider;
    this.mainGoalsHelperInteractorProvider = mainGoalsHelperInteractorProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
    this.startSyncObservableProvider = startSyncObservableProvider;
    this.homePresenterProvider = homePresenterProvider;
    this.journalPresenterProvider = journalPresenterProvider;
  }

  /**
   * Providers are queried left to right in argument order: contextProvider first,
   * journalPresenterProvider last. A provider that throws stops the call before the module method
   * runs.
   */
  @Override
  public MainPresenter get() {
    // checkNotNull throws a NullPointerException carrying the message below when
    // provideMainPresenter returns null.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(
            contextProvider.get(),
            mainViewProvider.get(),
            permissionPresenterProvider.get(),
            mainGoalsHelperInteractorProvider.get(),
            syncErrorBroadcastObservableProvider.get(),
            syncSuccessfulBroadcastObservableProvider.get(),
            mainSectionEventsObservableProvider.get(),
            startSyncObservableProvider.get(),
            homePresenterProvider.get(),
            journalPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same arguments as the constructor. It returns the factory typed
   * as Factory<MainPresenter>, so callers depend only on the interface.
   */
  public static Factory<MainPresenter> create(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<MainContract.view> mainViewProvider,
      Provider<PermissionPresenter> permissionPresenterProvider,
      Provider<MainGoalsHelperInteractor> mainGoalsHelperInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable>
          syncErrorBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable>
          syncSuccessfulBroadcastObservableProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider,
      Provider<StartSyncObservable> startSyncObservableProvider,
      Provider<HomePresenter> homePresenterProvider,
      Provider<JournalPresenter> journalPresenterProvider) {
    return new MainModule_ProvideMainPresenterFactory(
        module,
        contextProvider,
        mainViewProvider,
        permissionPresenterProvider,
        mainGoalsHelperInteractorProvider,
        syncErrorBroadcastObservableProvider,
        syncSuccessfulBroadcastObservableProvider,
        mainSectionEventsObservableProvider,
        startSyncObservableProvider,
        homePresenterProvider,
        journalPresenterProvider);
  }
}
