/*
 * Gives Dagger the DataMigrationContract.View by asking
 * DataMigrationModule.providesDataMigrationView, which depends on nothing but the module's stored
 * activity.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.maxtrainerdata.migrationscreen.DataMigrationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataMigrationModule_ProvidesDataMigrationViewFactory implements Factory<DataMigrationContract.View> {
  private final DataMigrationModule module;

  public DataMigrationModule_ProvidesDataMigrationViewFactory(DataMigrationModule module) {
    this.module = module;
  }

  @Override
  public DataMigrationContract.View get() {
    // The module returns its stored activity, so a null one fails here.
    return Preconditions.checkNotNull(module.providesDataMigrationView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataMigrationContract.View> create(DataMigrationModule module) {
    return new DataMigrationModule_ProvidesDataMigrationViewFactory(module);
  }
}
