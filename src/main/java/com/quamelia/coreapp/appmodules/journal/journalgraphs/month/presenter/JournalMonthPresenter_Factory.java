/*
 * Supplies JournalMonthPresenter instances through Dagger's Factory interface. The four providers
 * are stored at construction and resolved only in get, in the order the presenter's constructor
 * takes them: context, timeline interactor, graphs interactor, use case handler. Because create
 * and the constructor perform no lookup, building this factory never builds the interactors or the
 * handler.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthTimeLineInteractor;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalMonthPresenter_Factory implements Factory<JournalMonthPresenter>
{
  private final Provider<Context> contextProvider;

  private final Provider<JournalMonthTimeLineInteractor> mJournalMonthTimeLineInteractorProvider;

  private final Provider<JournalMonthGraphsInteractor> mJournalMonthGraphsInteractorProvider;

  private final Provider<UseCaseHandler> mUseCaseHandlerProvider;

  public JournalMonthPresenter_Factory(Provider<Context> contextProvider, Provider<JournalMonthTimeLineInteractor> mJournalMonthTimeLineInteractorProvider, Provider<JournalMonthGraphsInteractor> mJournalMonthGraphsInteractorProvider, Provider<UseCaseHandler> mUseCaseHandlerProvider) {
    this.contextProvider = contextProvider;
    this.mJournalMonthTimeLineInteractorProvider = mJournalMonthTimeLineInteractorProvider;
    this.mJournalMonthGraphsInteractorProvider = mJournalMonthGraphsInteractorProvider;
    this.mUseCaseHandlerProvider = mUseCaseHandlerProvider;
  }

  /**
   * Each call asks every provider for a value and builds a new presenter, so two calls give two
   * presenters.
   */
  @Override
  public JournalMonthPresenter get() {
    return new JournalMonthPresenter(contextProvider.get(), mJournalMonthTimeLineInteractorProvider.get(), mJournalMonthGraphsInteractorProvider.get(), mUseCaseHandlerProvider.get());
  }

  public static Factory<JournalMonthPresenter> create(Provider<Context> contextProvider, Provider<JournalMonthTimeLineInteractor> mJournalMonthTimeLineInteractorProvider, Provider<JournalMonthGraphsInteractor> mJournalMonthGraphsInteractorProvider, Provider<UseCaseHandler> mUseCaseHandlerProvider) {
    return new JournalMonthPresenter_Factory(contextProvider, mJournalMonthTimeLineInteractorProvider, mJournalMonthGraphsInteractorProvider, mUseCaseHandlerProvider);
  }
}
