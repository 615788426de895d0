/*
 * Provides the RealmConfiguration by calling DataModule.providesRealmConfiguration. Unlike the
 * repository factories, it has no upstream providers, only the module. The repository factories in
 * this package each take a Provider<RealmConfiguration>, and this factory can fill that role.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class DataModule_ProvidesRealmConfigurationFactory
    implements Factory<RealmConfiguration> {

  private final DataModule module;

  public DataModule_ProvidesRealmConfigurationFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RealmConfiguration get() {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providesRealmConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(DataModule module) {
    return new DataModule_ProvidesRealmConfigurationFactory(module);
  }

  public static RealmConfiguration proxyProvidesRealmConfiguration(DataModule instance) {
    return instance.providesRealmConfiguration();
  }
}
