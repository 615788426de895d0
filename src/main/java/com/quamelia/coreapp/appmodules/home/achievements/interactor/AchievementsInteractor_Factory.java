/*
 * Supplies AchievementsInteractor instances to Dagger. It holds one Provider per constructor
 * dependency, and each get() asks every provider for a current value and calls the constructor
 * with them. Each call returns a new interactor; whether its dependencies are shared depends on
 * the providers supplied. create is a static shortcut for the constructor.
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

public final class AchievementsInteractor_Factory implements Factory<AchievementsInteractor> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Repository<Award>> awardsRepositoryProvider;

  private final Provider<Repository<Achievement>> achievementRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Repository<Week>> weekRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  /**
   * Stores the providers as given; none of them is called until get().
   */
  public AchievementsInteractor_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Repository<Award>> awardsRepositoryProvider,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Repository<Week>> weekRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.preferencesProvider = preferencesProvider;
    this.awardsRepositoryProvider = awardsRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.contextProvider = contextProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public AchievementsInteractor get() {    
	  // Argument order must match the AchievementsInteractor constructor: preferences, award
	  // repository, achievement repository, context, week repository, initial day. This differs
	  // from the order of the phone interactor's constructor.
	  return new AchievementsInteractor(
        preferencesProvider.get(), awardsRepositoryProvider.get(), achievementRepositoryProvider.get(), contextProvider.get(), weekRepositoryProvider.get(), initialDayProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<AchievementsInteractor> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<Repository<Award>> awardsRepositoryProvider,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<Repository<Week>> weekRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {    
	  return new AchievementsInteractor_Factory(
        preferencesProvider, awardsRepositoryProvider, achievementRepositoryProvider, contextProvider, weekRepositoryProvider, initialDayProvider);
  }
}
