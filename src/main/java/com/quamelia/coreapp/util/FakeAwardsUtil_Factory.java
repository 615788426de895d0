/*
 * Supplies FakeAwardsUtil instances for dependency injection. It holds one provider for each
 * repository the constructor needs, and on each get call it asks every provider for a value and
 * passes the values in the constructor's parameter order. Every call builds a new FakeAwardsUtil,
 * so whether repositories are shared between instances depends only on what the providers return.
 * The week repository provider is only forwarded to the constructor, which uses it to build a
 * WeekHelper.
 */
package com.quamelia.coreapp.util;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

public final class FakeAwardsUtil_Factory implements Factory<FakeAwardsUtil> {
  /**
   * Providers are stored rather than their values, so no repository is obtained until get runs.
   */
  private final javax.inject.Provider<Repository<Award>> awardRepositoryProvider;
  private final javax.inject.Provider<Repository<InitialDay>> initialDayRepositoryProvider;
  private final javax.inject.Provider<Repository<AwardType>> mAwardTypeRepositoryProvider;
  private final javax.inject.Provider<Repository<Workout>> mWorkoutRepositoryProvider;
  private final javax.inject.Provider<Repository<Week>> weekRepositoryProvider;
  private final javax.inject.Provider<Repository<User>> mUserRepositoryProvider;

  public FakeAwardsUtil_Factory(
      javax.inject.Provider<Repository<Award>> awardRepositoryProvider,
      javax.inject.Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      javax.inject.Provider<Repository<AwardType>> mAwardTypeRepositoryProvider,
      javax.inject.Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      javax.inject.Provider<Repository<Week>> weekRepositoryProvider,
      javax.inject.Provider<Repository<User>> mUserRepositoryProvider) {
    this.awardRepositoryProvider = awardRepositoryProvider;
    this.initialDayRepositoryProvider = initialDayRepositoryProvider;
    this.mAwardTypeRepositoryProvider = mAwardTypeRepositoryProvider;
    this.mWorkoutRepositoryProvider = mWorkoutRepositoryProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public FakeAwardsUtil get() {
    // Each provider's get is called here, once per FakeAwardsUtil built, and never when the
    // factory itself is created.
    return new FakeAwardsUtil(
        awardRepositoryProvider.get(),
        initialDayRepositoryProvider.get(),
        mAwardTypeRepositoryProvider.get(),
        mWorkoutRepositoryProvider.get(),
        weekRepositoryProvider.get(),
        mUserRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the factory typed as the Factory interface;
   * it only stores the providers and calls none of them.
   */
  public static Factory<FakeAwardsUtil> create(
      javax.inject.Provider<Repository<Award>> awardRepositoryProvider,
      javax.inject.Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      javax.inject.Provider<Repository<AwardType>> mAwardTypeRepositoryProvider,
      javax.inject.Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      javax.inject.Provider<Repository<Week>> weekRepositoryProvider,
      javax.inject.Provider<Repository<User>> mUserRepositoryProvider) {
    return new FakeAwardsUtil_Factory(
        awardRepositoryProvider,
        initialDayRepositoryProvider,
        mAwardTypeRepositoryProvider,
        mWorkoutRepositoryProvider,
        weekRepositoryProvider,
        mUserRepositoryProvider);
  }
}
