/*
 * Produces a SyncProcessInteractor by taking a Repository<DeviceInfo> from its provider and
 * passing it to SelectMachineModule.provideSyncProcessInteractor, which wraps it in a new
 * interactor. get() repeats this on every call and rejects a null result. The static proxy offers
 * the same construction for a repository the caller already has.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectMachineModule_ProvideSyncProcessInteractorFactory
    implements Factory<SyncProcessInteractor> {
  private final SelectMachineModule module;
  private final Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider;

  public SelectMachineModule_ProvideSyncProcessInteractorFactory(
      SelectMachineModule module,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    this.module = module;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public SyncProcessInteractor get() {
    // The repository is looked up only when get() runs, never when the factory is created.
    return Preconditions.checkNotNull(
        module.provideSyncProcessInteractor(deviceInfoRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncProcessInteractor> create(
      SelectMachineModule module,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    return new SelectMachineModule_ProvideSyncProcessInteractorFactory(
        module, deviceInfoRepositoryProvider);
  }

  /** Proxies {@link SelectMachineModule#provideSyncProcessInteractor(Repository)}. */
  public static SyncProcessInteractor proxyProvideSyncProcessInteractor(
      SelectMachineModule instance, Repository<DeviceInfo> deviceInfoRepository) {
    // Unlike get(), a null return from the module is passed through unchecked.
    return instance.provideSyncProcessInteractor(deviceInfoRepository);
  }
}
