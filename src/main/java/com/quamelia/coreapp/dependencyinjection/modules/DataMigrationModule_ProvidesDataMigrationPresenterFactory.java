/*
 * Produces a DataMigrationPresenter for Dagger by fetching a Context and a
 * DataMigrationContract.View from two providers and passing both to
 * DataMigrationModule.providesDataMigrationPresenter. It has no proxy method, so get() is its only
 * path to the module.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.maxtrainerdata.migrationscreen.DataMigrationContract;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.presenter.DataMigrationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataMigrationModule_ProvidesDataMigrationPresenterFactory implements Factory<DataMigrationPresenter> {
  private final DataMigrationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataMigrationContract.View> dataMigrationViewProvider;

  public DataMigrationModule_ProvidesDataMigrationPresenterFactory(DataMigrationModule module,
      Provider<Context> contextProvider,
      Provider<DataMigrationContract.View> dataMigrationViewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataMigrationViewProvider = dataMigrationViewProvider;
  }

  @Override
  public DataMigrationPresenter get() {
    // Java evaluates the arguments left to right, so the Context is requested before the view;
    // both are fetched anew at every get(), and a null presenter raises NullPointerException.
    return Preconditions.checkNotNull(module.providesDataMigrationPresenter(contextProvider.get(), dataMigrationViewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataMigrationPresenter> create(DataMigrationModule module,
      Provider<Context> contextProvider,
      Provider<DataMigrationContract.View> dataMigrationViewProvider) {
    // Stores the module and both providers; nothing is requested from them until get().
    return new DataMigrationModule_ProvidesDataMigrationPresenterFactory(module, contextProvider, dataMigrationViewProvider);
  }
}
