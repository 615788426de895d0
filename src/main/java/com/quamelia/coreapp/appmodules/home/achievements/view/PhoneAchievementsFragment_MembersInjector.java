/*
 * Sets PhoneAchievementsPresenter and then HomePresenter on a PhoneAchievementsFragment.
 * injectMembers takes a value from each Provider on every call and passes it to the matching
 * static method, which assigns the package-private field directly. Because the fragment uses both
 * fields in onResume, onPause and its click handler, injection must have run before those
 * callbacks.
 */
package com.quamelia.coreapp.appmodules.home.achievements.view;

import com.quamelia.coreapp.appmodules.home.achievements.presenter.PhoneAchievementsPresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneAchievementsFragment_MembersInjector implements MembersInjector<PhoneAchievementsFragment> {
  private final Provider<PhoneAchievementsPresenter> mPhoneAchievementsPresenterProvider;

  private final Provider<HomePresenter> mHomePresenterProvider;

  public PhoneAchievementsFragment_MembersInjector(
      Provider<PhoneAchievementsPresenter> mPhoneAchievementsPresenterProvider,
      Provider<HomePresenter> mHomePresenterProvider) {
    this.mPhoneAchievementsPresenterProvider = mPhoneAchievementsPresenterProvider;
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  public static MembersInjector<PhoneAchievementsFragment> create(
      Provider<PhoneAchievementsPresenter> mPhoneAchievementsPresenterProvider,
      Provider<HomePresenter> mHomePresenterProvider) {
    return new PhoneAchievementsFragment_MembersInjector(mPhoneAchievementsPresenterProvider, mHomePresenterProvider);
  }

  @Override
  public void injectMembers(PhoneAchievementsFragment instance) {
    injectMPhoneAchievementsPresenter(instance, mPhoneAchievementsPresenterProvider.get());
    // HomePresenter is only needed by openPopUpClick, but it is injected together with the
    // presenter on every call.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static void injectMPhoneAchievementsPresenter(PhoneAchievementsFragment instance,
      PhoneAchievementsPresenter mPhoneAchievementsPresenter) {
    // Direct assignment relies on the field being package-private in this same package. Making it
    // private would break this.
    instance.mPhoneAchievementsPresenter = mPhoneAchievementsPresenter;
  }

  public static void injectMHomePresenter(PhoneAchievementsFragment instance,
      HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }
}
