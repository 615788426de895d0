/*
 * Supplies the InitialDay value itself, not a repository. get() resolves a Repository<InitialDay>
 * and SharedPreferences from its two providers and lets DataModule.providesInitialDay combine
 * them. That repository type is the one DataModule_ProvideInitialDayRepositoryFactory produces,
 * and GoalsModule injects an InitialDay into both goals interactors. Each get() repeats both
 * provider lookups and the module call.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesInitialDayFactory implements Factory<InitialDay> {
  private final DataModule module;

  private final Provider<Repository<InitialDay>> initialDayRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public DataModule_ProvidesInitialDayFactory(
      DataModule module,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.initialDayRepositoryProvider = initialDayRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InitialDay get() {
    // Java evaluates arguments left to right, so the repository provider runs before the
    // preferences provider; a null InitialDay is then rejected with the message below.
    return Preconditions.checkNotNull(
        module.providesInitialDay(initialDayRepositoryProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitialDay> create(
      DataModule module,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new DataModule_ProvidesInitialDayFactory(
        module, initialDayRepositoryProvider, preferencesProvider);
  }

  public static InitialDay proxyProvidesInitialDay(
      DataModule instance, Repository<InitialDay> initialDayRepository, SharedPreferences preferences) {
    return instance.providesInitialDay(initialDayRepository, preferences);
  }
}
