/*
 * Sets the fragment's presenter field from a Provider. create wraps the provider, and
 * injectMembers asks it for a presenter on each call and hands that to the static helper. The
 * helper writes the package-private field directly, which is why mWeekStartDayPresenter in the
 * fragment cannot be private.
 */
package com.quamelia.coreapp.appmodules.settings.weekstartdate.view;

import com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter.WeekStartDayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekStartDayFragment_MembersInjector implements MembersInjector<WeekStartDayFragment> {
  private final Provider<WeekStartDayPresenter> mWeekStartDayPresenterProvider;

  public WeekStartDayFragment_MembersInjector(Provider<WeekStartDayPresenter> mWeekStartDayPresenterProvider) {
    this.mWeekStartDayPresenterProvider = mWeekStartDayPresenterProvider;
  }

  public static MembersInjector<WeekStartDayFragment> create(Provider<WeekStartDayPresenter> mWeekStartDayPresenterProvider) {
    return new WeekStartDayFragment_MembersInjector(mWeekStartDayPresenterProvider);
  }

  @Override
  public void injectMembers(WeekStartDayFragment instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider is scoped, not
    // on this class.
    injectMWeekStartDayPresenter(instance, mWeekStartDayPresenterProvider.get());
  }

  public static void injectMWeekStartDayPresenter(WeekStartDayFragment instance, WeekStartDayPresenter mWeekStartDayPresenter) {
    instance.mWeekStartDayPresenter = mWeekStartDayPresenter;
  }
}
