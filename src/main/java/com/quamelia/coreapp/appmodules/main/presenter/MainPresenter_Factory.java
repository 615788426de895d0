/*
 * Dagger factory that builds MainPresenter instances. It holds one Provider per constructor
 * parameter, in the constructor's order, and resolves none of them until get is called. Each get
 * then asks every provider for a value and constructs a fresh presenter, so whether dependencies
 * are shared or new depends on how each binding is scoped. The static create method only wraps the
 * constructor.
 */
package com.quamelia.coreapp.appmodules.main.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Providers are kept instead of values so each dependency is resolved lazily, once per get call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MainContract.view> mainViewProvider;

  private final Provider<PermissionPresenter> permissionPresenterProvider;

  private final Provider<MainGoalsHelperInteractor> mainGoalsHelperInteractorProvider;

  /**
   * Providers for the sync error and success observables; the built presenter registers its
   * updatables on whatever instances these return.
   */
  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable>
      syncErrorBroadcastObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable>
      syncSuccessfulBroadcastObservableProvider;

  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

  private final Provider<StartSyncObservable> startSyncObservableProvider;

  /**
   * The home and journal presenters supplied here receive the main presenter's back-press
   * delegation.
   */
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<JournalPresenter> journalPresenterProvider;

  /**
   * Only stores the providers; no dependency is created or resolved here.
   */
  public MainPresenter_Factory(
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

  @Override
  public MainPresenter get() {
    // Each call builds a new presenter, pulling a value from every provider in constructor order,
    // so calling get twice gives two presenters with independent registration flags, handlers and
    // navigation tags.
    return new MainPresenter(
        contextProvider.get(),
        mainViewProvider.get(),
        permissionPresenterProvider.get(),
        mainGoalsHelperInteractorProvider.get(),
        syncErrorBroadcastObservableProvider.get(),
        syncSuccessfulBroadcastObservableProvider.get(),
        mainSectionEventsObservableProvider.get(),
        startSyncObservableProvider.get(),
        homePresenterProvider.get(),
        journalPresenterProvider.get());
  }

  /**
   * Static helper that returns the same factory the constructor would, typed as the Factory
   * interface.
   */
  public static Factory<MainPresenter> create(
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
    return new MainPresenter_Factory(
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
