/*
 * Puts a HomePresenter into AchievementsAndRecordsFragment. injectMembers takes an instance from
 * the provider on every call and passes it to the static injectMHomePresenter. That helper writes
 * the fragment's package-visible field directly, which is why the field cannot be private. create
 * works the same as calling the constructor.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.view;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsAndRecordsFragment_MembersInjector implements MembersInjector<AchievementsAndRecordsFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  public AchievementsAndRecordsFragment_MembersInjector(Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<AchievementsAndRecordsFragment> create(Provider<HomePresenter> mHomePresenterProvider) {
    return new AchievementsAndRecordsFragment_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(AchievementsAndRecordsFragment instance) {
    // Whether get returns a shared or a fresh presenter depends on how the provider is scoped.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMHomePresenter(AchievementsAndRecordsFragment instance,
      HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }
}
