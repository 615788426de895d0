/*
 * Builds BaseInteractor instances for Dagger from two repository providers. Nothing is cached:
 * every get() asks each provider for a repository and constructs a new interactor, so whether
 * repositories are shared depends on how the providers are scoped. create() is a static shortcut
 * for the constructor.
 */
package com.quamelia.coreapp.appmodules.base.interactor;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseInteractor_Factory implements Factory<BaseInteractor> {
  private final Provider<Repository<User>> userRepositoryProvider;

  private final Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider;

  public BaseInteractor_Factory(
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
  }

  @Override
  public BaseInteractor get() {
    // The user repository goes first, matching the BaseInteractor constructor's parameter order.
    return new BaseInteractor(
        userRepositoryProvider.get(), deviceInfoRepositoryProvider.get());
  }

  public static Factory<BaseInteractor> create(
      Provider<Repository<User>> userRepositoryProvider,
      Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider) {
    return new BaseInteractor_Factory(userRepositoryProvider, deviceInfoRepositoryProvider);
  }
}
