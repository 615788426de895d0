/*
 * Creates a SyncProcessInteractor for injection: get() pulls a Repository<DeviceInfo> from its
 * provider and hands it to UserSelectModule.provideSyncProcessInteractor, which wraps it in a new
 * interactor. Calling get() twice asks the provider and the module twice, so two interactors
 * result unless the caller caches. The constructor and create() build the same factory, and the
 * static proxy calls the module with a repository the caller supplies.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSelectModule_ProvideSyncProcessInteractorFactory implements Factory<SyncProcessInteractor> {
  private final UserSelectModule module;

  private final Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider;

  public UserSelectModule_ProvideSyncProcessInteractorFactory(UserSelectModule module,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    this.module = module;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public SyncProcessInteractor get() {
    // The repository provider is asked before the module method runs, so an exception from it
    // leaves get() before any interactor exists; a null interactor becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSyncProcessInteractor(deviceInfoRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncProcessInteractor> create(UserSelectModule module,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    return new UserSelectModule_ProvideSyncProcessInteractorFactory(module, deviceInfoRepositoryProvider);
  }

  /** Proxies {@link UserSelectModule#provideSyncProcessInteractor(Repository)}. */
  public static SyncProcessInteractor proxyProvideSyncProcessInteractor(UserSelectModule instance,
      Repository<DeviceInfo> deviceInfoRepository) {
    // No null check here, unlike get().
    return instance.provideSyncProcessInteractor(deviceInfoRepository);
  }
}
