/*
 * Puts a HomePresenter into HomeFragment's package-visible field. injectMembers takes an instance
 * from the provider on each call and hands it to the static injectMHomePresenter, which assigns it
 * directly. create works the same as calling the constructor.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.view;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mHomePresenterProvider) {
    return new HomeFragment_MembersInjector(mHomePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Whether successive injections share one presenter depends on how the provider is scoped.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMHomePresenter(HomeFragment instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }
}
