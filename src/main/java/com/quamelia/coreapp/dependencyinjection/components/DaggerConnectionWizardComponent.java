/*
 * Wires and injects the connection wizard screen. A Builder takes a ConnectionWizardModule and a
 * parent AppComponent, and initialize connects the module's factories to values the parent
 * exposes. The context and device info repository come through adapters that query the parent on
 * each get(). Everything from the module is wrapped in DoubleCheck and built lazily, at most once
 * per component. Calling inject with a ConnectionWizardActivity fills its base activity fields
 * from the parent, then hands it the cached wizard presenter and permission presenter.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_BleDataProviderUtilFactory;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_ProvideConnectionWizardActivityFactory;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_ProvideConnectionWizardPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_ProvideSyncProcessInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule_ProvideViewFactory;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConnectionWizardComponent implements ConnectionWizardComponent {
  private Provider<ConnectionWizardContract.View> provideViewProvider;

  private Provider<Context> getContextProvider;

  private Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;

  private Provider<Repository<DeviceInfo>> getDeviceInfoRepositoryProvider;

  private Provider<SyncProcessInteractor> provideSyncProcessInteractorProvider;

  private Provider<ConnectionWizardPresenter> provideConnectionWizardPresenterProvider;

  private Provider<ConnectionWizardActivity> provideConnectionWizardActivityProvider;

  private Provider<PermissionAction> providePermissionActionProvider;

  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  private AppComponent appComponent;

  private DaggerConnectionWizardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. The context adapter comes first because the BLE
   * utility and presenter factories take it, and each factory receives the other provider fields
   * as they stand at that line.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new AppComponentContextProvider(builder.appComponent);
    // The view comes from the module alone. DoubleCheck keeps the first result, so the presenter
    // and any later get() share it.
    this.provideViewProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_ProvideViewFactory.create(builder.connectionWizardModule));
    // Built from the module and the parent's context, and cached like the rest.
    this.bleDataProviderUtilProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_BleDataProviderUtilFactory.create(
                builder.connectionWizardModule, getContextProvider));
    // Assigned just before the sync interactor, its only consumer among these providers.
    this.getDeviceInfoRepositoryProvider =
        new AppComponentDeviceInfoRepositoryProvider(builder.appComponent);
    this.provideSyncProcessInteractorProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_ProvideSyncProcessInteractorFactory.create(
                builder.connectionWizardModule, getDeviceInfoRepositoryProvider));
    // The presenter factory takes four providers, all assigned above. Moving this statement
    // earlier would hand it null for any provider not yet set.
    this.provideConnectionWizardPresenterProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_ProvideConnectionWizardPresenterFactory.create(
                builder.connectionWizardModule,
                getContextProvider,
                provideViewProvider,
                bleDataProviderUtilProvider,
                provideSyncProcessInteractorProvider));
    // Shared by both permission factories below, so they refer to the same activity instance.
    this.provideConnectionWizardActivityProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_ProvideConnectionWizardActivityFactory.create(
                builder.connectionWizardModule));
    this.providePermissionActionProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_ProvidePermissionActionFactory.create(
                builder.connectionWizardModule, provideConnectionWizardActivityProvider));
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            ConnectionWizardModule_ProvidePermissionPresenterFactory.create(
                builder.connectionWizardModule,
                providePermissionActionProvider,
                provideConnectionWizardActivityProvider));
  }

  @Override
  public void inject(ConnectionWizardActivity connectionWizardActivity) {
    injectConnectionWizardActivity(connectionWizardActivity);
  }

  /**
   * Base activity fields are set first, then the wizard's own. A fresh BaseInteractor and
   * LocationSettingsUtil are made on each call, whereas both presenters come from DoubleCheck and
   * are the same objects for every activity injected through one component.
   */
  private ConnectionWizardActivity injectConnectionWizardActivity(
      ConnectionWizardActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    // The boxed tablet flag is null-checked before unboxing, so a null surfaces as a
    // NullPointerException carrying the component message.
    BaseActivity_MembersInjector.injectMIsTablet(
        instance,
        Preconditions.checkNotNull(
                appComponent.isTablet(), "Cannot return null from a non-@Nullable component method")
            .booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // The first call here builds the presenter along with its view, BLE utility and sync
    // interactor. Later calls reuse them.
    ConnectionWizardActivity_MembersInjector.injectMConnectionWizardPresenter(
        instance, provideConnectionWizardPresenterProvider.get());
    ConnectionWizardActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * Obtain it through builder(). Both inputs are required before build().
   */
  public static final class Builder {
    private ConnectionWizardModule connectionWizardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either input was never set, and the module is checked
     * first.
     */
    public ConnectionWizardComponent build() {
      if (connectionWizardModule == null) {
        throw new IllegalStateException(
            ConnectionWizardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConnectionWizardComponent(this);
    }

    /**
     * Rejects null immediately with a NullPointerException, so build() only sees inputs that were
     * never supplied.
     */
    public Builder connectionWizardModule(ConnectionWizardModule connectionWizardModule) {
      this.connectionWizardModule = Preconditions.checkNotNull(connectionWizardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls the parent on every get() with no caching, and turns a null answer into a
   * NullPointerException. The device info adapter below works the same way.
   */
  private static class AppComponentContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the sync interactor factory. The base interactor instead asks the parent directly
   * during injection.
   */
  private static class AppComponentDeviceInfoRepositoryProvider
      implements Provider<Repository<DeviceInfo>> {
    private final AppComponent appComponent;

    AppComponentDeviceInfoRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<DeviceInfo> get() {
      return Preconditions.checkNotNull(
          appComponent.getDeviceInfoRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
