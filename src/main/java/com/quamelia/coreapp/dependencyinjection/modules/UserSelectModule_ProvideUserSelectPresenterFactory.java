/*
 * Assembles a UserSelectContract.Presenter for injection from seven inputs, each drawn from its
 * own provider: Context, the view, the BLE helper, the sync interactor, the success and error
 * broadcast observables, and the user-select interactor. The constructor and create() only store
 * the providers, so nothing is resolved until get(). get() resolves all seven and passes them to
 * UserSelectModule.provideUserSelectPresenter, which builds a new UserSelectPresenter. The
 * provider fields follow the order of the module method's parameters, which the call in get()
 * mirrors.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.appmodules.connection.userselection.interactor.UserSelectInteractor;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSelectModule_ProvideUserSelectPresenterFactory implements Factory<UserSelectContract.Presenter> {
  private final UserSelectModule module;

  private final Provider<Context> contextProvider;

  /**
   * When this is wired to UserSelectModule.provideView, it yields the activity stored in that
   * module.
   */
  private final Provider<UserSelectContract.View> viewProvider;

  private final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;

  private final Provider<SyncProcessInteractor> syncProcessInteractorProvider;

  /**
   * The success observable comes before the error one here and in the module method; the module
   * method swaps them when it calls the presenter constructor.
   */
  private final Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider;

  private final Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider;

  private final Provider<UserSelectInteractor> userSelectInteractorProvider;

  /**
   * Every provider is stored without checks, so a null provider shows up as a NullPointerException
   * only when get() dereferences it.
   */
  public UserSelectModule_ProvideUserSelectPresenterFactory(UserSelectModule module,
      Provider<Context> contextProvider, Provider<UserSelectContract.View> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<UserSelectInteractor> userSelectInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.bleDataProviderUtilProvider = bleDataProviderUtilProvider;
    this.syncProcessInteractorProvider = syncProcessInteractorProvider;
    this.syncSuccessfulBroadcastObservableProvider = syncSuccessfulBroadcastObservableProvider;
    this.syncErrorBroadcastObservableProvider = syncErrorBroadcastObservableProvider;
    this.userSelectInteractorProvider = userSelectInteractorProvider;
  }

  @Override
  public UserSelectContract.Presenter get() {
    // Java evaluates the arguments left to right, so the providers are asked in parameter order,
    // from contextProvider through userSelectInteractorProvider. An exception from one stops the
    // later ones from being asked. Each call builds a new presenter, and a null result is turned
    // into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserSelectPresenter(contextProvider.get(), viewProvider.get(), bleDataProviderUtilProvider.get(), syncProcessInteractorProvider.get(), syncSuccessfulBroadcastObservableProvider.get(), syncErrorBroadcastObservableProvider.get(), userSelectInteractorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSelectContract.Presenter> create(UserSelectModule module,
      Provider<Context> contextProvider, Provider<UserSelectContract.View> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider,
      Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> syncSuccessfulBroadcastObservableProvider,
      Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> syncErrorBroadcastObservableProvider,
      Provider<UserSelectInteractor> userSelectInteractorProvider) {
    return new UserSelectModule_ProvideUserSelectPresenterFactory(module, contextProvider, viewProvider, bleDataProviderUtilProvider, syncProcessInteractorProvider, syncSuccessfulBroadcastObservableProvider, syncErrorBroadcastObservableProvider, userSelectInteractorProvider);
  }

  /** Proxies {@link UserSelectModule#provideUserSelectPresenter(Context, UserSelectContract.View, BLEDataProviderUtil, SyncProcessInteractor, SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable, SyncResponseListenerHelper.SyncErrorBroadcastObservable, UserSelectInteractor)}. */
  public static UserSelectContract.Presenter proxyProvideUserSelectPresenter(UserSelectModule instance,
      Context context, UserSelectContract.View view, BLEDataProviderUtil bleDataProviderUtil,
      SyncProcessInteractor syncProcessInteractor,
      SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
      SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
      UserSelectInteractor userSelectInteractor) {
    // Passes already resolved values straight to the module method and returns its result without
    // the null check that get() applies.
    return instance.provideUserSelectPresenter(context, view, bleDataProviderUtil, syncProcessInteractor, syncSuccessfulBroadcastObservable, syncErrorBroadcastObservable, userSelectInteractor);
  }
}
