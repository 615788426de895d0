/*
 * Declares the Dagger bindings for the machine-selection screen. The activity passed to the
 * constructor is served both as itself and as SelectMachineContract.view. The presenter is
 * assembled from that view, a Context, a BLEDataProviderUtil and a SyncProcessInteractor built
 * from a DeviceInfo repository. All bindings carry @ActivityScope.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.selectmachine.SelectMachineContract;
import com.quamelia.coreapp.appmodules.connection.selectmachine.presenter.SelectMachinePresenter;
import com.quamelia.coreapp.appmodules.connection.selectmachine.view.SelectMachineActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.Provides;

@dagger.Module
public class SelectMachineModule {

  /**
   * Held for the module's lifetime and returned by two bindings, so the activity binding and the
   * view binding resolve to the same object.
   */
  private SelectMachineActivity mSelectMachineActivity;

  public SelectMachineModule(SelectMachineActivity selectMachineActivity) {
    this.mSelectMachineActivity = selectMachineActivity;
  }

  @ActivityScope
  @Provides
  SyncProcessInteractor provideSyncProcessInteractor(
      Repository<DeviceInfo> deviceInfoRepository) {
    return new SyncProcessInteractor(deviceInfoRepository);
  }


  @ActivityScope
  @Provides
  SelectMachineActivity provideSelectMachineActivity() {
    return this.mSelectMachineActivity;
  }

  @ActivityScope
  @Provides
  BLEDataProviderUtil provideBleDataProviderUtil(Context context) {
    return new BLEDataProviderUtil(context);
  }

  @ActivityScope
  @Provides
  SelectMachineContract.view provideView() {
    return this.mSelectMachineActivity;
  }

  @ActivityScope
  @Provides
  SelectMachineContract.Presenter provideUserActionListener(
      Context context,
      SelectMachineContract.view view,
      BLEDataProviderUtil bleDataProviderUtil,
      SyncProcessInteractor syncProcessInteractor) {
    // Each call constructs a new SelectMachinePresenter from the four inputs; the view argument is
    // whatever the view binding resolves to, normally the stored activity.
    return new SelectMachinePresenter(context, view, bleDataProviderUtil, syncProcessInteractor);
  }
}
