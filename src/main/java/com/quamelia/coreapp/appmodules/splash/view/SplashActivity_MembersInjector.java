/*
 * Dagger MembersInjector for SplashActivity. It keeps a Provider of the presenter, and
 * injectMembers takes one instance from it and writes it into the package-visible mSplashPresenter
 * field. create builds the injector, and injectMSplashPresenter sets the field directly.
 */
package com.quamelia.coreapp.appmodules.splash.view;

import com.quamelia.coreapp.appmodules.splash.SplashContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashContract.Presenter> mSplashPresenterProvider;

  public SplashActivity_MembersInjector(
      Provider<SplashContract.Presenter> mSplashPresenterProvider) {
    this.mSplashPresenterProvider = mSplashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashContract.Presenter> mSplashPresenterProvider) {
    return new SplashActivity_MembersInjector(mSplashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider decides whether each injection gets a new or shared presenter.
    injectMSplashPresenter(instance, mSplashPresenterProvider.get());
  }

  public static void injectMSplashPresenter(
      SplashActivity instance, SplashContract.Presenter mSplashPresenter) {
    instance.mSplashPresenter = mSplashPresenter;
  }
}
