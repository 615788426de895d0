/*
 * Fills the presenter field of a HomeRecordsListFragment with a value taken from a provider.
 * injectMembers takes one presenter per call and hands it to the static setter. The setter writes
 * the field directly from this package, so that field cannot be private.
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import com.quamelia.coreapp.appmodules.home.records.presenter.RecordsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecordsListFragment_MembersInjector implements MembersInjector<HomeRecordsListFragment> {
  private final Provider<RecordsPresenter> mPresenterProvider;

  public HomeRecordsListFragment_MembersInjector(Provider<RecordsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(HomeRecordsListFragment instance) {
    // One provider call per injection, so each fragment instance receives whatever the provider
    // returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<HomeRecordsListFragment> create(Provider<RecordsPresenter> mPresenterProvider) {
    return new HomeRecordsListFragment_MembersInjector(mPresenterProvider);
  }

  public static void injectMPresenter(HomeRecordsListFragment instance, RecordsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
