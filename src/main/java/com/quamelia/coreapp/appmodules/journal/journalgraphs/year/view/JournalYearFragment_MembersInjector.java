/*
 * Fills the fragment's two injected presenter fields. injectMembers pulls a JournalYearPresenter
 * and a JournalPresenter from their providers and assigns them through the static helpers, which
 * can also set a single field on its own.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter.JournalYearPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalYearFragment_MembersInjector implements MembersInjector<JournalYearFragment> {
  private final Provider<JournalYearPresenter> mJournalYearPresenterProvider;
  private final Provider<JournalPresenter> mJournalPresenterProvider;

  public JournalYearFragment_MembersInjector(Provider<JournalYearPresenter> mJournalYearPresenterProvider, Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalYearPresenterProvider = mJournalYearPresenterProvider;
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  public static MembersInjector<JournalYearFragment> create(Provider<JournalYearPresenter> mJournalYearPresenterProvider, Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalYearFragment_MembersInjector(mJournalYearPresenterProvider, mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalYearFragment instance) {
    injectMJournalYearPresenter(instance, mJournalYearPresenterProvider.get());
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  public static void injectMJournalYearPresenter(JournalYearFragment instance,
      JournalYearPresenter mJournalYearPresenter) {
    // Direct field assignment works because the field is package-private and this class sits in
    // the fragment's package.
    instance.mJournalYearPresenter = mJournalYearPresenter;
  }

  public static void injectMJournalPresenter(JournalYearFragment instance,
      JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
