/*
 * Fills the HomePresenter field of a RecordsFragment from a provider. injectMembers takes one
 * value per call and hands it to the static setter. The setter assigns the field directly from
 * this package, which is why that field cannot be private.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordsFragment_MembersInjector implements MembersInjector<RecordsFragment> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  public RecordsFragment_MembersInjector(Provider<HomePresenter> mHomePresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
  }

  @Override
  public void injectMembers(RecordsFragment instance) {
    // One provider call per injection; whether fragments share a presenter depends on what the
    // provider returns.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
  }

  public static MembersInjector<RecordsFragment> create(Provider<HomePresenter> mHomePresenterProvider) {
    return new RecordsFragment_MembersInjector(mHomePresenterProvider);
  }

  public static void injectMHomePresenter(RecordsFragment instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }
}
