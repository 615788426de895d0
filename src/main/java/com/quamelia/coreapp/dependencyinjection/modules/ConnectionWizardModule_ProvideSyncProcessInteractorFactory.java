/*
 * Supplies a SyncProcessInteractor to Dagger by handing the Repository<DeviceInfo> from its
 * provider to ConnectionWizardModule.provideSyncProcessInteractor. The repository is requested at
 * every get(), and the interactor is built anew each time, so any reuse of one instance depends on
 * what wraps this factory.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionWizardModule_ProvideSyncProcessInteractorFactory implements Factory<SyncProcessInteractor> {
  private final ConnectionWizardModule module;

  private final Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider;

  public ConnectionWizardModule_ProvideSyncProcessInteractorFactory(ConnectionWizardModule module,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    this.module = module;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public SyncProcessInteractor get() {
    // If the module returns null, checkNotNull throws NullPointerException with the @Provides
    // message instead of letting null be injected.
    return Preconditions.checkNotNull(module.provideSyncProcessInteractor(deviceInfoRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncProcessInteractor> create(ConnectionWizardModule module,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    // Only stores the module and the provider; no repository or interactor is created until get()
    // is called.
    return new ConnectionWizardModule_ProvideSyncProcessInteractorFactory(module, deviceInfoRepositoryProvider);
  }

  /**
   * Proxies {@link ConnectionWizardModule#provideSyncProcessInteractor(Repository)}.
   */
  public static SyncProcessInteractor proxyProvideSyncProcessInteractor(
      ConnectionWizardModule instance, Repository<DeviceInfo> deviceInfoRepository) {
    // Skips the provider and the null check: the caller supplies the repository and receives the
    // module's result as is.
    return instance.provideSyncProcessInteractor(deviceInfoRepository);
  }
}
