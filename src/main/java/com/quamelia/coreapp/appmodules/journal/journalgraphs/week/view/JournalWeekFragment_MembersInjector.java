/*
 * Fills JournalWeekFragment's two @Inject presenter fields from Dagger Providers. injectMembers
 * calls get() once on each provider and hands the result to the matching static setter. The
 * setters assign the package-visible fields directly, which is why this class lives in the
 * fragment's package. The static create method and setters let a Dagger component build the
 * injector or set single fields without an instance.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter.JournalWeekPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalWeekFragment_MembersInjector implements MembersInjector<JournalWeekFragment> {
  private final Provider<JournalWeekPresenter> mJournalWeekPresenterProvider;

  private final Provider<JournalPresenter> mJournalPresenterProvider;

  public JournalWeekFragment_MembersInjector(
      Provider<JournalWeekPresenter> mJournalWeekPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalWeekPresenterProvider = mJournalWeekPresenterProvider;
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  public static MembersInjector<JournalWeekFragment> create(
      Provider<JournalWeekPresenter> mJournalWeekPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalWeekFragment_MembersInjector(mJournalWeekPresenterProvider, mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalWeekFragment instance) {
    // Whether get() returns a shared or a new presenter depends on how the provider is bound in
    // the component.
    injectMJournalWeekPresenter(instance, mJournalWeekPresenterProvider.get());
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  public static void injectMJournalWeekPresenter(JournalWeekFragment instance, JournalWeekPresenter mJournalWeekPresenter) {
    instance.mJournalWeekPresenter = mJournalWeekPresenter;
  }

  public static void injectMJournalPresenter(JournalWeekFragment instance, JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
