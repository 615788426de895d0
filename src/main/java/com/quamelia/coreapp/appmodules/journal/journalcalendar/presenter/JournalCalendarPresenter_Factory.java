/*
 * Creates JournalCalendarPresenter instances for dependency injection. One provider is held per
 * constructor argument, and each get call pulls a value from all five providers in the
 * constructor's order (context, use case handler, interactor, initial day, events observable) to
 * build a new presenter. The static create method only wraps the constructor.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor.JournalCalendarInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalCalendarPresenter_Factory implements Factory<JournalCalendarPresenter> {
    /**
     * Providers are stored unresolved, so dependencies are looked up on each get call rather than
     * when the factory is built.
     */
    private final Provider<Context> contextProvider;
    private final Provider<UseCaseHandler> useCaseHandlerProvider;
    private final Provider<JournalCalendarInteractor> journalCalendarInteractorProvider;
    private final Provider<InitialDay> initialDayProvider;
    private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

    public JournalCalendarPresenter_Factory(Provider<Context> contextProvider, Provider<UseCaseHandler> useCaseHandlerProvider, Provider<JournalCalendarInteractor> journalCalendarInteractorProvider, Provider<InitialDay> initialDayProvider, Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {  
        this.contextProvider = contextProvider;
        this.useCaseHandlerProvider = useCaseHandlerProvider;
        this.journalCalendarInteractorProvider = journalCalendarInteractorProvider;
        this.initialDayProvider = initialDayProvider;
        this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
    }

    @Override
    public JournalCalendarPresenter get() {  
        // Every call resolves all providers again and returns a new presenter; whether the
        // interactor or observable is shared between presenters depends on what those providers
        // return.
        return new JournalCalendarPresenter(contextProvider.get(), useCaseHandlerProvider.get(), journalCalendarInteractorProvider.get(), initialDayProvider.get(), mainSectionEventsObservableProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same five providers.
     */
    public static Factory<JournalCalendarPresenter> create(Provider<Context> contextProvider, Provider<UseCaseHandler> useCaseHandlerProvider, Provider<JournalCalendarInteractor> journalCalendarInteractorProvider, Provider<InitialDay> initialDayProvider, Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {  
        return new JournalCalendarPresenter_Factory(contextProvider, useCaseHandlerProvider, journalCalendarInteractorProvider, initialDayProvider, mainSectionEventsObservableProvider);
    }
}
