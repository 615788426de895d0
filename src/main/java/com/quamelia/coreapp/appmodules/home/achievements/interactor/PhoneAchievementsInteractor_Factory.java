/*
 * Builds PhoneAchievementsInteractor instances for Dagger's injection graph from six providers:
 * repositories for awards, achievements and weeks, an InitialDay, an Android Context and
 * SharedPreferences. The providers are stored at construction and read only when get() is called,
 * so creating the factory resolves no dependency.
 */
package com.quamelia.coreapp.appmodules.home.achievements.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneAchievementsInteractor_Factory implements Factory<PhoneAchievementsInteractor> {
  private final Provider<Repository<Award>> mAwardRepositoryProvider;

  private final Provider<Repository<Achievement>> mAchievementRepositoryProvider;

  private final Provider<Repository<Week>> mWeekRepositoryProvider;

  private final Provider<InitialDay> mInitialDayProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Keeps the providers without calling any of them; every field is final, so the factory's wiring
   * is fixed once it is built.
   */
  public PhoneAchievementsInteractor_Factory(
      Provider<Repository<Award>> mAwardRepositoryProvider,
      Provider<Repository<Achievement>> mAchievementRepositoryProvider,
      Provider<Repository<Week>> mWeekRepositoryProvider,
      Provider<InitialDay> mInitialDayProvider,
      Provider<Context> mContextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.mAwardRepositoryProvider = mAwardRepositoryProvider;
    this.mAchievementRepositoryProvider = mAchievementRepositoryProvider;
    this.mWeekRepositoryProvider = mWeekRepositoryProvider;
    this.mInitialDayProvider = mInitialDayProvider;
    this.mContextProvider = mContextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call asks every provider for a value, in the same order as PhoneAchievementsInteractor's
   * constructor parameters, and returns a new interactor. Whether those values are shared or fresh
   * depends on the providers, not on this method.
   */
  @Override
  public PhoneAchievementsInteractor get() {
    return new PhoneAchievementsInteractor(
        mAwardRepositoryProvider.get(),
        mAchievementRepositoryProvider.get(),
        mWeekRepositoryProvider.get(),
        mInitialDayProvider.get(),
        mContextProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static entry point that only wraps the six providers in a new factory. It returns the Factory
   * interface type, so callers depend only on get().
   */
  public static Factory<PhoneAchievementsInteractor> create(
      Provider<Repository<Award>> mAwardRepositoryProvider,
      Provider<Repository<Achievement>> mAchievementRepositoryProvider,
      Provider<Repository<Week>> mWeekRepositoryProvider,
      Provider<InitialDay> mInitialDayProvider,
      Provider<Context> mContextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new PhoneAchievementsInteractor_Factory(
        mAwardRepositoryProvider,
        mAchievementRepositoryProvider,
        mWeekRepositoryProvider,
        mInitialDayProvider,
        mContextProvider,
        preferencesProvider);
  }
}
