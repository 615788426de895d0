/*
 * Builds the SelectMachineContract.Presenter for the machine-selection screen. get() draws a
 * Context, the view, a BLEDataProviderUtil and a SyncProcessInteractor from four providers, in
 * that order. It hands them to SelectMachineModule.provideUserActionListener, which returns a new
 * SelectMachinePresenter, and a null result raises an exception. The static proxy runs the same
 * module method with caller-supplied arguments and no null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.selectmachine.SelectMachineContract;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectMachineModule_ProvideUserActionListenerFactory
    implements Factory<SelectMachineContract.Presenter> {
  private final SelectMachineModule module;
  /**
   * The four providers line up one to one with the module method's parameters. If that method's
   * signature changes, the fields, the constructor, create() and the call in get() must change
   * with it.
   */
  private final Provider<Context> contextProvider;
  private final Provider<SelectMachineContract.view> viewProvider;
  private final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;
  private final Provider<SyncProcessInteractor> syncProcessInteractorProvider;

  public SelectMachineModule_ProvideUserActionListenerFactory(
      SelectMachineModule module,
      Provider<Context> contextProvider,
      Provider<SelectMachineContract.view> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.viewProvider = viewProvider;
    this.bleDataProviderUtilProvider = bleDataProviderUtilProvider;
    this.syncProcessInteractorProvider = syncProcessInteractorProvider;
  }

  @Override
  public SelectMachineContract.Presenter get() {
    // Providers are queried afresh on each call, so the presenter receives whatever instances they
    // currently give. For instance, when viewProvider serves the module's stored activity, the
    // presenter's view is that same activity.
    return Preconditions.checkNotNull(
        module.provideUserActionListener(
            contextProvider.get(),
            viewProvider.get(),
            bleDataProviderUtilProvider.get(),
            syncProcessInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the concrete factory as Factory<SelectMachineContract.Presenter>, so callers see only
   * the interface.
   */
  public static Factory<SelectMachineContract.Presenter> create(
      SelectMachineModule module,
      Provider<Context> contextProvider,
      Provider<SelectMachineContract.view> viewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider) {
    return new SelectMachineModule_ProvideUserActionListenerFactory(
        module,
        contextProvider,
        viewProvider,
        bleDataProviderUtilProvider,
        syncProcessInteractorProvider);
  }

  /**
   * Proxies {@link SelectMachineModule#provideUserActionListener(Context,
   * SelectMachineContract.view, BLEDataProviderUtil, SyncProcessInteractor)}.
   */
  public static SelectMachineContract.Presenter proxyProvideUserActionListener(
      SelectMachineModule instance,
      Context context,
      SelectMachineContract.view view,
      BLEDataProviderUtil bleDataProviderUtil,
      SyncProcessInteractor syncProcessInteractor) {
    // Argument order matches the module method: context, view, BLE helper, then interactor.
    return instance.provideUserActionListener(
        context, view, bleDataProviderUtil, syncProcessInteractor);
  }
}
