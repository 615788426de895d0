/*
 * Builds the object graph for the machine-selection screen and injects it into a
 * SelectMachineActivity. The Builder must receive both a SelectMachineModule and an AppComponent
 * before build() succeeds. The constructor wires a chain of providers once: the context and
 * device-info repository are fetched from the AppComponent on each request, while the view, BLE
 * helper, sync interactor and presenter are created once per component and then reused. inject()
 * then fills the activity's base fields, making new objects or reading the AppComponent for each
 * call, and hands it the cached presenter.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.selectmachine.SelectMachineContract;
import com.quamelia.coreapp.appmodules.connection.selectmachine.view.SelectMachineActivity;
import com.quamelia.coreapp.appmodules.connection.selectmachine.view.SelectMachineActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.SelectMachineModule;
import com.quamelia.coreapp.dependencyinjection.modules.SelectMachineModule_ProvideBleDataProviderUtilFactory;
import com.quamelia.coreapp.dependencyinjection.modules.SelectMachineModule_ProvideSyncProcessInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.SelectMachineModule_ProvideUserActionListenerFactory;
import com.quamelia.coreapp.dependencyinjection.modules.SelectMachineModule_ProvideViewFactory;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectMachineComponent implements SelectMachineComponent {
  /**
   * Kept so injectSelectMachineActivity can read AppComponent values directly at injection time,
   * not through a provider.
   */
  private AppComponent appComponent;

  /**
   * Not cached: every get() asks the AppComponent again, so the context used is whatever it
   * returns at that moment.
   */
  private Provider<Context> getContextProvider;

  private Provider<SelectMachineContract.view> provideViewProvider;

  private Provider<BLEDataProviderUtil> provideBleDataProviderUtilProvider;

  private Provider<Repository<DeviceInfo>> getDeviceInfoRepositoryProvider;

  private Provider<SyncProcessInteractor> provideSyncProcessInteractorProvider;

  /**
   * Memoized, so every activity injected through the same component instance receives the same
   * presenter object.
   */
  private Provider<SelectMachineContract.Presenter> provideUserActionListenerProvider;

  private DaggerSelectMachineComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory is handed the provider fields as they stand when it is
   * created, so a provider must be assigned before any factory that takes it, or that factory
   * would receive null.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    // The anonymous provider copies the AppComponent into its own field, so later changes to the
    // Builder do not affect it.
    this.getContextProvider =
        new Provider<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck.provider wraps the factory so the module method runs on the first get() only and
    // the result is returned from then on.
    this.provideViewProvider =
        DoubleCheck.provider(
            SelectMachineModule_ProvideViewFactory.create(builder.selectMachineModule));
    this.provideBleDataProviderUtilProvider =
        DoubleCheck.provider(
            SelectMachineModule_ProvideBleDataProviderUtilFactory.create(
                builder.selectMachineModule, getContextProvider));
    this.getDeviceInfoRepositoryProvider =
        new Provider<Repository<DeviceInfo>>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository<DeviceInfo> get() {
            return Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideSyncProcessInteractorProvider =
        DoubleCheck.provider(
            SelectMachineModule_ProvideSyncProcessInteractorFactory.create(
                builder.selectMachineModule, getDeviceInfoRepositoryProvider));
    // The presenter sits at the end of the chain; its first get() triggers creation of the view,
    // BLE helper and sync interactor if they do not exist yet.
    this.provideUserActionListenerProvider =
        DoubleCheck.provider(
            SelectMachineModule_ProvideUserActionListenerFactory.create(
                builder.selectMachineModule,
                getContextProvider,
                provideViewProvider,
                provideBleDataProviderUtilProvider,
                provideSyncProcessInteractorProvider));
  }

  @Override
  public void inject(SelectMachineActivity activity) {
    injectSelectMachineActivity(activity);
  }

  private SelectMachineActivity injectSelectMachineActivity(SelectMachineActivity instance) {
    // A fresh BaseInteractor is built on every injection from the current user and device-info
    // repositories; a null from either throws NullPointerException with the given message.
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    // isTablet() yields a boxed value; checking it first means a null fails with the message
    // rather than a bare unboxing error.
    BaseActivity_MembersInjector.injectMIsTablet(
        instance,
        Preconditions.checkNotNull(
                appComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method")
            .booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // Base fields are set before the presenter; the presenter comes from the memoized provider, so
    // repeated injections share it.
    SelectMachineActivity_MembersInjector.injectMSelectMachinePresenter(
        instance, provideUserActionListenerProvider.get());
    return instance;
  }

  public static final class Builder {
    private SelectMachineModule selectMachineModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one throws IllegalStateException naming its class, and
     * the module is checked first.
     */
    public SelectMachineComponent build() {
      if (selectMachineModule == null) {
        throw new IllegalStateException(
            SelectMachineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectMachineComponent(this);
    }

    public Builder selectMachineModule(SelectMachineModule selectMachineModule) {
      // Null is rejected immediately with NullPointerException; calling the setter again replaces
      // the earlier value.
      this.selectMachineModule = Preconditions.checkNotNull(selectMachineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
