/*
 * Adapts AwardTypesModule.provideAwardTypesInteractor to a Factory. It holds providers for the
 * Award repository, the AwardType repository and the InitialDay value, resolves all three on each
 * get(), and passes them to the module in that order. A null interactor is rejected through
 * Preconditions.checkNotNull, and nothing is cached, so every get() asks the module again.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardTypesModule_ProvideAwardTypesInteractorFactory implements Factory<AwardTypesContract.AwardTypesInteractor> {
  private final AwardTypesModule module;

  /**
   * Yields the Award repository, the first argument handed to the module.
   */
  private final Provider<Repository<Award>> awardRepositoryProvider;

  /**
   * Yields the AwardType repository; both repositories share the Repository type and differ only
   * in their type argument.
   */
  private final Provider<Repository<AwardType>> awardTypeRepositoryProvider;

  /**
   * Resolved per get(), so the interactor receives whatever InitialDay the graph supplies at that
   * moment.
   */
  private final Provider<InitialDay> initialDayProvider;

  public AwardTypesModule_ProvideAwardTypesInteractorFactory(AwardTypesModule module, Provider<Repository<Award>> awardRepositoryProvider, Provider<Repository<AwardType>> awardTypeRepositoryProvider, Provider<InitialDay> initialDayProvider) {
    this.module = module;
    this.awardRepositoryProvider = awardRepositoryProvider;
    this.awardTypeRepositoryProvider = awardTypeRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public AwardTypesContract.AwardTypesInteractor get() {
    // Providers are queried left to right, awards, then award types, then the initial day; an
    // exception from any of them stops the call before the module runs.
    return Preconditions.checkNotNull(module.provideAwardTypesInteractor(awardRepositoryProvider.get(), awardTypeRepositoryProvider.get(), initialDayProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardTypesContract.AwardTypesInteractor> create(AwardTypesModule module, Provider<Repository<Award>> awardRepositoryProvider, Provider<Repository<AwardType>> awardTypeRepositoryProvider, Provider<InitialDay> initialDayProvider) {
    return new AwardTypesModule_ProvideAwardTypesInteractorFactory(module, awardRepositoryProvider, awardTypeRepositoryProvider, initialDayProvider);
  }

  /** Proxies {@link AwardTypesModule#provideAwardTypesInteractor(Repository, Repository, InitialDay)}. */
  public static AwardTypesContract.AwardTypesInteractor proxyProvideAwardTypesInteractor(AwardTypesModule instance, Repository<Award> awardRepository, Repository<AwardType> awardTypeRepository, InitialDay initialDay) {
    // Accepts resolved dependencies and skips the null check that get() performs.
    return instance.provideAwardTypesInteractor(awardRepository, awardTypeRepository, initialDay);
  }
}
