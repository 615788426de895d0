/*
 * Builds JournalYearPresenter instances for dependency injection. create wraps four providers, and
 * each get call pulls a context, both year interactors and the use case handler from them and
 * passes them to the presenter's constructor in that order.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearTimeLineInteractor;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalYearPresenter_Factory implements Factory<JournalYearPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<JournalYearTimeLineInteractor> journalYearTimeLineInteractorProvider;
  private final Provider<JournalYearGraphsInteractor> mJournalYearGraphsInteractorProvider;
  private final Provider<UseCaseHandler> mUseCaseHandlerProvider;

  public JournalYearPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<JournalYearTimeLineInteractor> journalYearTimeLineInteractorProvider,
      Provider<JournalYearGraphsInteractor> mJournalYearGraphsInteractorProvider,
      Provider<UseCaseHandler> mUseCaseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.journalYearTimeLineInteractorProvider = journalYearTimeLineInteractorProvider;
    this.mJournalYearGraphsInteractorProvider = mJournalYearGraphsInteractorProvider;
    this.mUseCaseHandlerProvider = mUseCaseHandlerProvider;
  }

  /**
   * A new presenter is built on every call; whether its dependencies are shared depends on what
   * each provider returns.
   */
  @Override
  public JournalYearPresenter get() {
    return new JournalYearPresenter(contextProvider.get(), journalYearTimeLineInteractorProvider.get(), mJournalYearGraphsInteractorProvider.get(), mUseCaseHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<JournalYearPresenter> create(
      Provider<Context> contextProvider,
      Provider<JournalYearTimeLineInteractor> journalYearTimeLineInteractorProvider,
      Provider<JournalYearGraphsInteractor> mJournalYearGraphsInteractorProvider,
      Provider<UseCaseHandler> mUseCaseHandlerProvider) {
    return new JournalYearPresenter_Factory(contextProvider, journalYearTimeLineInteractorProvider, mJournalYearGraphsInteractorProvider, mUseCaseHandlerProvider);
  }
}
