/*
 * Wires the user-selection screen: the builder collects a UserSelectModule and an AppComponent,
 * initialize builds a provider graph, and inject fills a UserSelectActivity with base-activity
 * members plus a presenter. Context, device-info and user repositories, and the sync success and
 * error observables come from the AppComponent through thin delegating providers. These feed
 * module factories that produce the view, a BLE data helper, two interactors and finally the
 * presenter, which takes seven providers. The module-backed providers are wrapped in DoubleCheck,
 * so one component instance reuses their objects, while base-activity members are fetched or built
 * on every inject call.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.appmodules.connection.userselection.interactor.UserSelectInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule_BleDataProviderUtilFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule_ProvideSyncProcessInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule_ProvideUserSelectInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule_ProvideUserSelectPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule_ProvideViewFactory;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerUserSelectComponent implements UserSelectComponent {
  /**
   * Plain delegate, not cached here; shared by the BLE helper factory and the presenter factory.
   */
  private Provider<Context> getContextProvider;

  private Provider<UserSelectContract.View> provideViewProvider;

  /**
   * Cached per component; built from the module and the context provider.
   */
  private Provider<BLEDataProviderUtil> bleDataProviderUtilProvider;

  private Provider<Repository<DeviceInfo>> getDeviceInfoRepositoryProvider;

  /**
   * Cached per component; its factory receives only the device-info repository provider.
   */
  private Provider<SyncProcessInteractor> provideSyncProcessInteractorProvider;

  /**
   * Both observable providers fetch from the AppComponent on each get and are passed straight to
   * the presenter factory without caching in this class.
   */
  private Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> getSyncSuccessfulBroadcastObservableProvider;

  private Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> getSyncErrorBroadcastObservableProvider;

  private Provider<Repository<User>> getUserRepositoryProvider;

  /**
   * Cached per component; built from the module and the user repository provider.
   */
  private Provider<UserSelectInteractor> provideUserSelectInteractorProvider;

  private Provider<UserSelectContract.Presenter> provideUserSelectPresenterProvider;

  /**
   * Kept for injectUserSelectActivity, which reads base-activity dependencies directly from the
   * AppComponent.
   */
  private AppComponent appComponent;

  private DaggerUserSelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: context before the BLE helper, each repository provider
   * before the interactor that takes it, and every input before the presenter factory; moving a
   * line below its consumer would pass a null field. The delegating providers only store the
   * AppComponent, so nothing is fetched from it until a get call.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.provideViewProvider =
        DoubleCheck.provider(UserSelectModule_ProvideViewFactory.create(builder.userSelectModule));
    this.bleDataProviderUtilProvider =
        DoubleCheck.provider(UserSelectModule_BleDataProviderUtilFactory
            .create(builder.userSelectModule, getContextProvider));
    this.getDeviceInfoRepositoryProvider = new DeviceInfoRepositoryProvider(builder.appComponent);
    this.provideSyncProcessInteractorProvider =
        DoubleCheck.provider(UserSelectModule_ProvideSyncProcessInteractorFactory
            .create(builder.userSelectModule, getDeviceInfoRepositoryProvider));
    this.getSyncSuccessfulBroadcastObservableProvider =
        new SyncSuccessfulBroadcastObservableProvider(builder.appComponent);
    this.getSyncErrorBroadcastObservableProvider =
        new SyncErrorBroadcastObservableProvider(builder.appComponent);
    this.getUserRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    this.provideUserSelectInteractorProvider =
        DoubleCheck.provider(UserSelectModule_ProvideUserSelectInteractorFactory
            .create(builder.userSelectModule, getUserRepositoryProvider));
    // Providers are passed by position, so their order here must match the factory's create
    // parameters: context, view, BLE helper, sync interactor, success observable, error
    // observable, user-select interactor.
    this.provideUserSelectPresenterProvider =
        DoubleCheck.provider(UserSelectModule_ProvideUserSelectPresenterFactory
            .create(builder.userSelectModule, getContextProvider, provideViewProvider,
                bleDataProviderUtilProvider, provideSyncProcessInteractorProvider,
                getSyncSuccessfulBroadcastObservableProvider,
                getSyncErrorBroadcastObservableProvider, provideUserSelectInteractorProvider));
  }

  @Override
  public void inject(UserSelectActivity activity) {
    injectUserSelectActivity(activity);
  }

  /**
   * Each call builds a fresh BaseInteractor from the user and device-info repositories and a fresh
   * LocationSettingsUtil, and re-reads the sync observable, tablet flag and preferences; only the
   * presenter is shared across calls. Any null from the AppComponent stops injection with
   * NullPointerException partway, leaving earlier fields already set.
   */
  private UserSelectActivity injectUserSelectActivity(UserSelectActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, new BaseInteractor(
        checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), 
        checkNotNull(appComponent.getDeviceInfoRepository(), "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, checkNotNull(appComponent.getStartSyncObservable(), "Cannot return null from a non-@Nullable component method"));
    // isTablet yields a boxed value; it is null-checked before booleanValue so a null reports the
    // component message rather than failing on unboxing.
    BaseActivity_MembersInjector.injectMIsTablet(instance, checkNotNull(appComponent.isTablet(), "Cannot return null from a non-@Nullable component method").booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(instance, checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    UserSelectActivity_MembersInjector.injectMUserSelectPresenter(instance, provideUserSelectPresenterProvider.get());
    return instance;
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the other delegating providers below, it returns the AppComponent's object on each get
   * and throws NullPointerException if that is null.
   */
  private static class DeviceInfoRepositoryProvider implements Provider<Repository<DeviceInfo>> {
    private final AppComponent appComponent;

    DeviceInfoRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<DeviceInfo> get() {
      return checkNotNull(appComponent.getDeviceInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SyncSuccessfulBroadcastObservableProvider implements Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> {
    private final AppComponent appComponent;

    SyncSuccessfulBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable get() {
      return checkNotNull(appComponent.getSyncSuccessfulBroadcastObservable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SyncErrorBroadcastObservableProvider implements Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> {
    private final AppComponent appComponent;

    SyncErrorBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncErrorBroadcastObservable get() {
      return checkNotNull(appComponent.getSyncErrorBroadcastObservable(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<Repository<User>> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<User> get() {
      return checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private UserSelectModule userSelectModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A missing module is reported before a missing AppComponent; both must be set or
     * IllegalStateException is thrown.
     */
    public UserSelectComponent build() {
      if (userSelectModule == null) {
        throw new IllegalStateException(UserSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserSelectComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException, so build never sees a null module passed
     * through this setter.
     */
    public Builder userSelectModule(UserSelectModule userSelectModule) {
      this.userSelectModule = checkNotNull(userSelectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
