/*
 * Fills the two injected fields of an AchievementsListFragment from their Providers:
 * AchievementsListPresenter first, then HomePresenter. Each injectMembers call runs get on both
 * Providers, so whether instances are shared depends on how those Providers are scoped. The static
 * inject methods assign the package-private fields directly and can also be called on their own.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import com.quamelia.coreapp.appmodules.home.achievements.presenter.AchievementsListPresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsListFragment_MembersInjector implements MembersInjector<AchievementsListFragment> {
  private final Provider<AchievementsListPresenter> mAchievementsListPresenterProvider;

  private final Provider<HomePresenter> mHomePresenterProvider;

  public AchievementsListFragment_MembersInjector(
      Provider<AchievementsListPresenter> mAchievementsListPresenterProvider,
      Provider<HomePresenter> mHomePresenterProvider) {
    this.mAchievementsListPresenterProvider = mAchievementsListPresenterProvider;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<AchievementsListFragment> create(
      Provider<AchievementsListPresenter> mAchievementsListPresenterProvider,
      Provider<HomePresenter> mHomePresenterProvider) {
    return new AchievementsListFragment_MembersInjector(mAchievementsListPresenterProvider, mHomePresenterProvider);
  }

  @Override
  public void injectMembers(AchievementsListFragment instance) {
    // A fresh get per injection means injecting the same fragment twice may replace the presenter
    // it already holds, and with it the ViewModel set on the old one.
    injectMAchievementsListPresenter(instance, mAchievementsListPresenterProvider.get());
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMAchievementsListPresenter(AchievementsListFragment instance,
      AchievementsListPresenter mAchievementsListPresenter) {
    // Works only while the field stays package-private and this class shares its package.
    instance.mAchievementsListPresenter = mAchievementsListPresenter;
  }

  public static void injectMHomePresenter(AchievementsListFragment instance,
      HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }
}
