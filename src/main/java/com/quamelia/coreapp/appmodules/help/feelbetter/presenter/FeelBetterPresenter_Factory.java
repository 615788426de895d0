/*
 * Supplies FeelBetterPresenter instances for dependency injection. get() builds a new presenter on
 * every call, pulling a context and a device info repository from the providers at that moment, so
 * nothing is cached here.
 */
package com.quamelia.coreapp.appmodules.help.feelbetter.presenter;

import android.content.Context;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeelBetterPresenter_Factory implements Factory<FeelBetterPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Repository<DeviceInfo>> deviceInfoRealmRepositoryProvider;

  public FeelBetterPresenter_Factory(Provider<Context> contextProvider,
      Provider<Repository<DeviceInfo>> deviceInfoRealmRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.deviceInfoRealmRepositoryProvider = deviceInfoRealmRepositoryProvider;
  }

  @Override
  public FeelBetterPresenter get() {
    return new FeelBetterPresenter(
        contextProvider.get(), deviceInfoRealmRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called.
   */
  public static Factory<FeelBetterPresenter> create(
      Provider<Context> contextProvider,
      Provider<Repository<DeviceInfo>> deviceInfoRealmRepositoryProvider) {
    return new FeelBetterPresenter_Factory(contextProvider, deviceInfoRealmRepositoryProvider);
  }
}
