/*
 * Produces an AwardsInteractor by calling AwardsModule.provideAwardsInteractor with four
 * dependencies taken from providers: the award repository, the week repository, the InitialDay and
 * the SharedPreferences. The constructor only stores the module and the providers. The work
 * happens in get(), which reads each provider on every call and checks the module's result for
 * null. create() constructs the factory. The static proxy invokes the module method with ready
 * values, skipping both the providers and the check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsInteractor;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardsModule_ProvideAwardsInteractorFactory implements Factory<AwardsInteractor> {
  private final AwardsModule module;

  /**
   * Kept apart from the week repository provider by its type argument, so the compiler rejects any
   * swap of the two.
   */
  private final Provider<Repository<Award>> awardRepositoryProvider;

  private final Provider<Repository<Week>> weekRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public AwardsModule_ProvideAwardsInteractorFactory(AwardsModule module, Provider<Repository<Award>> awardRepositoryProvider, Provider<Repository<Week>> weekRepositoryProvider, Provider<InitialDay> initialDayProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.awardRepositoryProvider = awardRepositoryProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AwardsInteractor get() {
    // Providers are read in parameter order: award, week, initial day, then preferences. A null
    // from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAwardsInteractor(awardRepositoryProvider.get(), weekRepositoryProvider.get(), initialDayProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardsInteractor> create(AwardsModule module, Provider<Repository<Award>> awardRepositoryProvider, Provider<Repository<Week>> weekRepositoryProvider, Provider<InitialDay> initialDayProvider, Provider<SharedPreferences> preferencesProvider) {
    return new AwardsModule_ProvideAwardsInteractorFactory(module, awardRepositoryProvider, weekRepositoryProvider, initialDayProvider, preferencesProvider);
  }

  /** Proxies {@link AwardsModule#provideAwardsInteractor(Repository, Repository, InitialDay, SharedPreferences)}. */
  public static AwardsInteractor proxyProvideAwardsInteractor(AwardsModule instance, Repository<Award> mAwardRepository, Repository<Week> mWeekRepository, InitialDay mInitialDay, SharedPreferences mPreferences) {
    return instance.provideAwardsInteractor(mAwardRepository, mWeekRepository, mInitialDay, mPreferences);
  }
}
