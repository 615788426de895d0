package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter.JournalMonthPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's two presenter fields from Dagger providers. injectMembers takes one value
 * from each provider's get() per call. The fields are package-private, which lets the static
 * inject methods in this package assign them directly.
 */
public final class JournalMonthFragment_MembersInjector implements MembersInjector<JournalMonthFragment> {
  private final Provider<JournalMonthPresenter> mJournalMonthPresenterProvider;

  private final Provider<JournalPresenter> mJournalPresenterProvider;

  /**
   * Keeps the providers unresolved so that each injectMembers call asks them for values, with the
   * scope set by the component that supplies them.
   */
  public JournalMonthFragment_MembersInjector(
      Provider<JournalMonthPresenter> mJournalMonthPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalMonthPresenterProvider = mJournalMonthPresenterProvider;
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  public static MembersInjector<JournalMonthFragment> create(
      Provider<JournalMonthPresenter> mJournalMonthPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalMonthFragment_MembersInjector(
        mJournalMonthPresenterProvider, mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalMonthFragment instance) {
    // The month presenter is assigned before the journal presenter; neither assignment depends on
    // the other.
    injectMJournalMonthPresenter(instance, mJournalMonthPresenterProvider.get());
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  public static void injectMJournalMonthPresenter(JournalMonthFragment instance,
      JournalMonthPresenter mJournalMonthPresenter) {
    instance.mJournalMonthPresenter = mJournalMonthPresenter;
  }

  public static void injectMJournalPresenter(JournalMonthFragment instance,
      JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
