/*
 * Supplies an AwardValueBuilder to the dependency graph by delegating to an AwardTypesModule
 * instance. The constructor only stores the module and three providers. Each get() call pulls a
 * Context, a SharedPreferences and a week repository from those providers, in that order, hands
 * them to the module's provide method and rejects a null result. create() is the static way to
 * build the factory. The static proxy calls the module method with values the caller already
 * holds, bypassing both the providers and the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardTypesModule_ProvideAwardValueBuilderFactory implements Factory<AwardValueBuilder> {
  private final AwardTypesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Repository<Week>> weekRepositoryProvider;

  public AwardTypesModule_ProvideAwardValueBuilderFactory(AwardTypesModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<Repository<Week>> weekRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
  }

  @Override
  public AwardValueBuilder get() {
    // No value is cached, so every call asks all three providers again. Preconditions.checkNotNull
    // throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAwardValueBuilder(contextProvider.get(), preferencesProvider.get(), weekRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardValueBuilder> create(AwardTypesModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<Repository<Week>> weekRepositoryProvider) {
    return new AwardTypesModule_ProvideAwardValueBuilderFactory(module, contextProvider, preferencesProvider, weekRepositoryProvider);
  }

  /** Proxies {@link AwardTypesModule#provideAwardValueBuilder(Context, SharedPreferences, Repository)}. */
  public static AwardValueBuilder proxyProvideAwardValueBuilder(AwardTypesModule instance, Context context, SharedPreferences preferences, Repository<Week> weekRepository) {
    return instance.provideAwardValueBuilder(context, preferences, weekRepository);
  }
}
