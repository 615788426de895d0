/*
 * Fills the fragment's two injected fields, the shared preferences and the presenter, from Dagger
 * providers. injectMembers takes one value from each provider per call and hands it to the static
 * setters, which assign the package-visible fields directly. The static setters also let either
 * field be set on its own.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter.JournalCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalCalendarFragment_MembersInjector
    implements MembersInjector<JournalCalendarFragment> {
  private final Provider<SharedPreferences> mSharedPreferencesProvider;
  private final Provider<JournalCalendarPresenter> mJournalCalendarPresenterProvider;

  public JournalCalendarFragment_MembersInjector(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<JournalCalendarPresenter> mJournalCalendarPresenterProvider) {
    this.mSharedPreferencesProvider = mSharedPreferencesProvider;
    this.mJournalCalendarPresenterProvider = mJournalCalendarPresenterProvider;
  }

  public static MembersInjector<JournalCalendarFragment> create(
      Provider<SharedPreferences> mSharedPreferencesProvider,
      Provider<JournalCalendarPresenter> mJournalCalendarPresenterProvider) {
    return new JournalCalendarFragment_MembersInjector(
        mSharedPreferencesProvider, mJournalCalendarPresenterProvider);
  }

  /**
   * Each call asks the providers again, so whether the fragment gets a shared or a new presenter
   * depends on how the provider is scoped.
   */
  @Override
  public void injectMembers(JournalCalendarFragment instance) {
    injectMSharedPreferences(instance, mSharedPreferencesProvider.get());
    injectMJournalCalendarPresenter(instance, mJournalCalendarPresenterProvider.get());
  }

  public static void injectMSharedPreferences(JournalCalendarFragment instance,
      SharedPreferences mSharedPreferences) {
    instance.mSharedPreferences = mSharedPreferences;
  }

  public static void injectMJournalCalendarPresenter(JournalCalendarFragment instance,
      JournalCalendarPresenter mJournalCalendarPresenter) {
    instance.mJournalCalendarPresenter = mJournalCalendarPresenter;
  }
}
