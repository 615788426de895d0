/*
 * Produces the AwardValueBuilder binding declared in AwardsModule, which constructs the builder
 * from a Context, SharedPreferences and the week repository. The constructor stores the module and
 * one provider per argument. get() reads the providers in that order on each call and passes the
 * values to provideAwardValueBuilder. create() returns a new factory over the given module and
 * providers. The static proxy runs the same module method on values supplied directly, with no
 * provider lookups and no null check.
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

public final class AwardsModule_ProvideAwardValueBuilderFactory implements Factory<AwardValueBuilder> {
  private final AwardsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Repository<Week>> weekRepositoryProvider;

  public AwardsModule_ProvideAwardValueBuilderFactory(AwardsModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<Repository<Week>> weekRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
  }

  @Override
  public AwardValueBuilder get() {
    // Nothing is stored between calls, so reuse of one builder depends on how this factory is
    // used. A null from the module raises NullPointerException with the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideAwardValueBuilder(contextProvider.get(), preferencesProvider.get(), weekRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardValueBuilder> create(AwardsModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider, Provider<Repository<Week>> weekRepositoryProvider) {
    return new AwardsModule_ProvideAwardValueBuilderFactory(module, contextProvider, preferencesProvider, weekRepositoryProvider);
  }

  /** Proxies {@link AwardsModule#provideAwardValueBuilder(Context, SharedPreferences, Repository)}. */
  public static AwardValueBuilder proxyProvideAwardValueBuilder(AwardsModule instance, Context context, SharedPreferences preferences, Repository<Week> weekRepository) {
    return instance.provideAwardValueBuilder(context, preferences, weekRepository);
  }
}
