/*
 * Fills the fragment's two presenter fields from the providers it holds. injectMembers takes one
 * fresh value from each provider on every call. The static inject methods write straight into the
 * fields, which therefore have to be visible within the package.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalGraphsConfigFragment_MembersInjector implements MembersInjector<JournalGraphsConfigFragment> {
  private final Provider<JournalGraphsConfigPresenter> mJournalGraphsConfigPresenterProvider;

  private final Provider<JournalPresenter> mJournalPresenterProvider;

  /**
   * The providers are stored, not resolved, so each injectMembers call asks them again.
   */
  public JournalGraphsConfigFragment_MembersInjector(
      Provider<JournalGraphsConfigPresenter> mJournalGraphsConfigPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    this.mJournalGraphsConfigPresenterProvider = mJournalGraphsConfigPresenterProvider;
    this.mJournalPresenterProvider = mJournalPresenterProvider;
  }

  public static MembersInjector<JournalGraphsConfigFragment> create(
      Provider<JournalGraphsConfigPresenter> mJournalGraphsConfigPresenterProvider,
      Provider<JournalPresenter> mJournalPresenterProvider) {
    return new JournalGraphsConfigFragment_MembersInjector(mJournalGraphsConfigPresenterProvider, mJournalPresenterProvider);
  }

  @Override
  public void injectMembers(JournalGraphsConfigFragment instance) {
    // The order of the two assignments doesn't matter, because neither depends on the other.
    injectMJournalGraphsConfigPresenter(instance, mJournalGraphsConfigPresenterProvider.get());
    injectMJournalPresenter(instance, mJournalPresenterProvider.get());
  }

  public static void injectMJournalGraphsConfigPresenter(JournalGraphsConfigFragment instance,
      JournalGraphsConfigPresenter mJournalGraphsConfigPresenter) {
    instance.mJournalGraphsConfigPresenter = mJournalGraphsConfigPresenter;
  }

  public static void injectMJournalPresenter(JournalGraphsConfigFragment instance,
      JournalPresenter mJournalPresenter) {
    instance.mJournalPresenter = mJournalPresenter;
  }
}
