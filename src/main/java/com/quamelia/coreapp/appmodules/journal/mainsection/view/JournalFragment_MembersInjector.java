/*
 * Fills JournalFragment's package-visible mJournalPresenter from a Provider. injectMembers fetches
 * a presenter and hands it to the static setter, which can also be called directly with an
 * instance.
 */
package com.quamelia.coreapp.appmodules.journal.mainsection.view;

import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalFragment_MembersInjector implements MembersInjector<JournalFragment> {
  private final Provider<JournalPresenter> mJournalPresenterProvider;

  public JournalFragment_MembersInjector(Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  public static MembersInjector<JournalFragment> create(
      Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalFragment_MembersInjector(mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalFragment instance) {
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null presenter is stored as is.
   */
  public static void injectMJournalPresenter(JournalFragment instance,
      JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
