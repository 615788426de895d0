/*
 * Supplies an UnderArmourDatabaseHelper for injection by calling the module's provider method with
 * a Context taken from contextProvider each time get() runs. Nothing is stored here, so every
 * get() asks the module again, and any reuse has to come from whatever wraps this factory. A null
 * result from the module is rejected with a NullPointerException carrying the message shown.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.underarmourconnection.database.UnderArmourDatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnderArmourModule_ProvidesUnderArmourDatabaseHelperFactory implements Factory<UnderArmourDatabaseHelper> {
  private final UnderArmourModule module;

  private final Provider<Context> contextProvider;

  public UnderArmourModule_ProvidesUnderArmourDatabaseHelperFactory(UnderArmourModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UnderArmourDatabaseHelper get() {
    return Preconditions.checkNotNull(
        module.providesUnderArmourDatabaseHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UnderArmourDatabaseHelper> create(UnderArmourModule module,
      Provider<Context> contextProvider) {
    return new UnderArmourModule_ProvidesUnderArmourDatabaseHelperFactory(module, contextProvider);
  }
}
