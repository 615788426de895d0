/*
 * Builds WeekStartDayPresenter for dependency injection and holds one provider per constructor
 * argument. create is a static route to the same constructor.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter;

import android.content.Context;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekStartDayPresenter_Factory implements Factory<WeekStartDayPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<Repository<InitialDay>> initialDayRepositoryProvider;

  public WeekStartDayPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.initialDayRepositoryProvider = initialDayRepositoryProvider;
  }

  @Override
  public WeekStartDayPresenter get() {
    // Asks both providers again on each call and returns a new presenter, built from whatever the
    // providers hand out at that moment.
    return new WeekStartDayPresenter(contextProvider.get(), initialDayRepositoryProvider.get());
  }

  public static Factory<WeekStartDayPresenter> create(
      Provider<Context> contextProvider,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider) {
    return new WeekStartDayPresenter_Factory(contextProvider, initialDayRepositoryProvider);
  }
}
