/*
 * Factory for JournalWeekPresenter that keeps providers for the context, both week interactors and
 * the UseCaseHandler. Each get() call takes a value from every provider and passes them to the
 * presenter's constructor in its parameter order. This means each presenter gets whatever
 * interactor instances those providers return. create() is a static shortcut to the constructor
 * with the same parameter order. The factory holds no presenter itself, so repeated get() calls
 * produce separate presenters, each with its own view and view-model fields to set.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekTimeLineInteractor;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalWeekPresenter_Factory implements Factory<JournalWeekPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<JournalWeekTimeLineInteractor> mJournalWeekTimeLineInteractorProvider;

  private final Provider<JournalWeekGraphsInteractor> mJournalWeekGraphsInteractorProvider;

  private final Provider<UseCaseHandler> mUseCaseHandlerProvider;

  public JournalWeekPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<JournalWeekTimeLineInteractor> mJournalWeekTimeLineInteractorProvider,
      Provider<JournalWeekGraphsInteractor> mJournalWeekGraphsInteractorProvider,
      Provider<UseCaseHandler> mUseCaseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.mJournalWeekTimeLineInteractorProvider = mJournalWeekTimeLineInteractorProvider;
    this.mJournalWeekGraphsInteractorProvider = mJournalWeekGraphsInteractorProvider;
    this.mUseCaseHandlerProvider = mUseCaseHandlerProvider;
  }

  /**
   * Builds a new presenter per call. Its view and view model are still unset and must be supplied
   * before loading.
   */
  @Override
  public JournalWeekPresenter get() {
    return new JournalWeekPresenter(
        contextProvider.get(),
        mJournalWeekTimeLineInteractorProvider.get(),
        mJournalWeekGraphsInteractorProvider.get(),
        mUseCaseHandlerProvider.get());
  }

  /**
   * The providers must be passed in the constructor's order: context, timeline interactor, graphs
   * interactor, then handler.
   */
  public static Factory<JournalWeekPresenter> create(
      Provider<Context> contextProvider,
      Provider<JournalWeekTimeLineInteractor> mJournalWeekTimeLineInteractorProvider,
      Provider<JournalWeekGraphsInteractor> mJournalWeekGraphsInteractorProvider,
      Provider<UseCaseHandler> mUseCaseHandlerProvider) {
    return new JournalWeekPresenter_Factory(
        contextProvider,
        mJournalWeekTimeLineInteractorProvider,
        mJournalWeekGraphsInteractorProvider,
        mUseCaseHandlerProvider);
  }
}
