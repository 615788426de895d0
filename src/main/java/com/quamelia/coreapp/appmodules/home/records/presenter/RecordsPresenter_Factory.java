/*
 * Builds a RecordsPresenter for Dagger from four providers, which are stored at construction and
 * read only when get runs. Each get call pulls one value from each provider and passes them to the
 * presenter constructor in its declared order. create is a static shortcut to the same
 * constructor.
 */
package com.quamelia.coreapp.appmodules.home.records.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.records.interactor.RecordsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordsPresenter_Factory implements Factory<RecordsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RecordsInteractor> recordsInteractorProvider;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

  public RecordsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<RecordsInteractor> recordsInteractorProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    this.contextProvider = contextProvider;
    this.recordsInteractorProvider = recordsInteractorProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
  }

  @Override
  public RecordsPresenter get() {
    // Argument order must match the RecordsPresenter constructor: context, interactor, use case
    // handler, then observable. Each call builds a fresh presenter, so two injections through this
    // factory do not share one.
    return new RecordsPresenter(contextProvider.get(), recordsInteractorProvider.get(), useCaseHandlerProvider.get(), mainSectionEventsObservableProvider.get());
  }

  /**
   * Returns the factory typed as its Factory interface; the result is the same as calling the
   * constructor with these providers.
   */
  public static Factory<RecordsPresenter> create(
      Provider<Context> contextProvider,
      Provider<RecordsInteractor> recordsInteractorProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    return new RecordsPresenter_Factory(contextProvider, recordsInteractorProvider, useCaseHandlerProvider, mainSectionEventsObservableProvider);
  }
}
