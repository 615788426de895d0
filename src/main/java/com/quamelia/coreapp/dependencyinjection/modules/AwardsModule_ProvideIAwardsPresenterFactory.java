/*
 * Builds the awards presenter, an AwardsBasePresenterInterface, by passing a Context, an
 * AwardsInteractor, a MainSectionEventsObservable and a UseCaseHandler to
 * AwardsModule.provideIAwardsPresenter, each pulled from its own provider. Because the interactor
 * arrives through a provider, asking for the presenter also runs that provider's get(). get()
 * repeats all four provider reads on every call and rejects a null module result. create() makes
 * the factory. The static proxy calls the module with values already in hand, without that check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardsModule_ProvideIAwardsPresenterFactory implements Factory<AwardsBasePresenterInterface> {
  private final AwardsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Whatever this provider returns becomes the interactor the presenter works with. The factory
   * does not check it for null before passing it on; only the module's result is checked.
   */
  private final Provider<AwardsInteractor> awardsInteractorProvider;

  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  public AwardsModule_ProvideIAwardsPresenterFactory(AwardsModule module, Provider<Context> contextProvider, Provider<AwardsInteractor> awardsInteractorProvider, Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider, Provider<UseCaseHandler> useCaseHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.awardsInteractorProvider = awardsInteractorProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
  }

  @Override
  public AwardsBasePresenterInterface get() {
    // A null presenter from the module raises NullPointerException with the message below instead
    // of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideIAwardsPresenter(contextProvider.get(), awardsInteractorProvider.get(), mainSectionEventsObservableProvider.get(), useCaseHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardsBasePresenterInterface> create(AwardsModule module, Provider<Context> contextProvider, Provider<AwardsInteractor> awardsInteractorProvider, Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider, Provider<UseCaseHandler> useCaseHandlerProvider) {
    return new AwardsModule_ProvideIAwardsPresenterFactory(module, contextProvider, awardsInteractorProvider, mainSectionEventsObservableProvider, useCaseHandlerProvider);
  }

  /** Proxies {@link AwardsModule#provideIAwardsPresenter(Context, AwardsInteractor, MainSectionEventsObservable, UseCaseHandler)}. */
  public static AwardsBasePresenterInterface proxyProvideIAwardsPresenter(AwardsModule instance, Context context, AwardsInteractor awardsInteractor, MainSectionEventsObservable mainSectionEventsObservable, UseCaseHandler useCaseHandler) {
    return instance.provideIAwardsPresenter(context, awardsInteractor, mainSectionEventsObservable, useCaseHandler);
  }
}
