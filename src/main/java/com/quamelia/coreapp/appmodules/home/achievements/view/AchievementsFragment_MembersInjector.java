/*
 * Assigns the HomePresenter dependency to an AchievementsFragment, taking a value from the
 * Provider on every injectMembers call.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsFragment_MembersInjector implements MembersInjector<AchievementsFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  public AchievementsFragment_MembersInjector(Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<AchievementsFragment> create(
      Provider<HomePresenter> mHomePresenterProvider) {
    return new AchievementsFragment_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(AchievementsFragment instance) {
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMHomePresenter(AchievementsFragment instance,
      HomePresenter mHomePresenter) {
    // Direct field write works because mHomePresenter is package-private and this class is in the
    // same package. Making the field private would break this.
    instance.mHomePresenter = mHomePresenter;
  }
}
