/*
 * Builds HomeGraphicPresenter instances from five dependency providers. Each call to get resolves
 * every provider again and constructs a new presenter. Whether the presenters share a context,
 * interactor, handler, main presenter or observable therefore depends only on what each provider
 * returns. create is a static shortcut that wraps the same constructor.
 */
package com.quamelia.coreapp.appmodules.home.graphics.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.graphics.interactor.HomeGraphicInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGraphicPresenter_Factory implements Factory<HomeGraphicPresenter> {

    private final Provider<Context> contextProvider;

    private final Provider<HomeGraphicInteractor> mHomeGraphicInteractorProvider;

    private final Provider<UseCaseHandler> mUseCaseHandlerProvider;

    private final Provider<MainPresenter> mainPresenterProvider;

    private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

    public HomeGraphicPresenter_Factory(
            Provider<Context> contextProvider,
            Provider<HomeGraphicInteractor> homeGraphicInteractorProvider,
            Provider<UseCaseHandler> useCaseHandlerProvider,
            Provider<MainPresenter> mainPresenterProvider,
            Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
        this.contextProvider = contextProvider;
        this.mHomeGraphicInteractorProvider = homeGraphicInteractorProvider;
        this.mUseCaseHandlerProvider = useCaseHandlerProvider;
        this.mainPresenterProvider = mainPresenterProvider;
        this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
    }

    @Override
    public HomeGraphicPresenter get() {
        // Provider results are passed in the exact parameter order of the presenter's constructor,
        // so reordering either side would wire the wrong dependency into a slot of the same type
        // only by luck.
        return new HomeGraphicPresenter(contextProvider.get(), mHomeGraphicInteractorProvider.get(), mUseCaseHandlerProvider.get(), mainPresenterProvider.get(), mainSectionEventsObservableProvider.get());
    }

    public static Factory<HomeGraphicPresenter> create(
            Provider<Context> contextProvider,
            Provider<HomeGraphicInteractor> homeGraphicInteractorProvider,
            Provider<UseCaseHandler> useCaseHandlerProvider,
            Provider<MainPresenter> mainPresenterProvider,
            Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
        // Returns the interface type, so callers depend only on get.
        return new HomeGraphicPresenter_Factory(contextProvider, homeGraphicInteractorProvider, useCaseHandlerProvider, mainPresenterProvider, mainSectionEventsObservableProvider);
    }
}
