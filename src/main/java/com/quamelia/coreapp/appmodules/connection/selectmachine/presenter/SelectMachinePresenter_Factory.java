/*
 * Dagger factory that builds SelectMachinePresenter from four providers for the context, view, BLE
 * data utility and sync interactor. It holds the providers and resolves them only when get() is
 * called.
 */
package com.quamelia.coreapp.appmodules.connection.selectmachine.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.selectmachine.SelectMachineContract;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectMachinePresenter_Factory implements Factory<SelectMachinePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SelectMachineContract.view> mViewProvider;

  private final Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;

  private final Provider<SyncProcessInteractor> syncProcessInteractorProvider;

  public SelectMachinePresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SelectMachineContract.view> mViewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider) {
    this.contextProvider = contextProvider;
    this.mViewProvider = mViewProvider;
    this.bleDataProviderUtilProvider = bleDataProviderUtilProvider;
    this.syncProcessInteractorProvider = syncProcessInteractorProvider;
  }

  /**
   * Calls each provider once per get() and passes the results in the constructor's parameter
   * order, so every call builds a new presenter.
   */
  @Override
  public SelectMachinePresenter get() {
    return new SelectMachinePresenter(
        contextProvider.get(),
        mViewProvider.get(),
        bleDataProviderUtilProvider.get(),
        syncProcessInteractorProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory without resolving any of
   * them.
   */
  public static Factory<SelectMachinePresenter> create(
      Provider<Context> contextProvider,
      Provider<SelectMachineContract.view> mViewProvider,
      Provider<BLEDataProviderUtil> bleDataProviderUtilProvider,
      Provider<SyncProcessInteractor> syncProcessInteractorProvider) {
    return new SelectMachinePresenter_Factory(
        contextProvider, mViewProvider, bleDataProviderUtilProvider, syncProcessInteractorProvider);
  }
}
