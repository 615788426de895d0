/*
 * Injects the fragment's single dependency, the JournalWorkoutDetailPresenter, by calling get() on
 * the captured Provider on each injectMembers call. create is a static factory matching the
 * constructor. The static setter assigns the field directly, which requires the fragment to
 * declare it package-private in this package.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter.JournalWorkoutDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalWorkoutDetailFragment_MembersInjector
    implements MembersInjector<JournalWorkoutDetailFragment> {
  private final Provider<JournalWorkoutDetailPresenter> mJournalWorkoutDetailPresenterProvider;

  public JournalWorkoutDetailFragment_MembersInjector(
      Provider<JournalWorkoutDetailPresenter> mJournalWorkoutDetailPresenterProvider) {
    this.mJournalWorkoutDetailPresenterProvider = mJournalWorkoutDetailPresenterProvider;
  }

  public static MembersInjector<JournalWorkoutDetailFragment> create(
      Provider<JournalWorkoutDetailPresenter> mJournalWorkoutDetailPresenterProvider) {
    return new JournalWorkoutDetailFragment_MembersInjector(mJournalWorkoutDetailPresenterProvider);
  }

  @Override
  public void injectMembers(JournalWorkoutDetailFragment instance) {
    // Calling injectMembers again replaces the presenter with whatever the Provider returns at
    // that time.
    injectMJournalWorkoutDetailPresenter(instance, mJournalWorkoutDetailPresenterProvider.get());
  }

  public static void injectMJournalWorkoutDetailPresenter(
      JournalWorkoutDetailFragment instance,
      JournalWorkoutDetailPresenter mJournalWorkoutDetailPresenter) {
    instance.mJournalWorkoutDetailPresenter = mJournalWorkoutDetailPresenter;
  }
}
