/*
 * Lets Dagger obtain HomePresenter through the Factory interface. Two providers supply the Context
 * and the MainSectionEventsObservable, get() hands them to HomeModule, create builds an instance,
 * and the static proxy calls the module with values the caller already has.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

  public HomeModule_ProvideHomePresenterFactory(HomeModule module, Provider<Context> contextProvider, Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
  }

  @Override
  public HomePresenter get() {  
    // The context is fetched before the observable. Each call builds a new presenter, because
    // caching is left to any scoped provider around this factory; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideHomePresenter(contextProvider.get(), mainSectionEventsObservableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(HomeModule module, Provider<Context> contextProvider, Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {  
    return new HomeModule_ProvideHomePresenterFactory(module, contextProvider, mainSectionEventsObservableProvider);
  }

  /** Proxies {@link HomeModule#provideHomePresenter(Context, MainSectionEventsObservable)} */
  public static HomePresenter proxyProvideHomePresenter(HomeModule instance, Context context, MainSectionEventsObservable mainSectionEventsObservable) {  
    // Skips the null check that get() applies.
    return instance.provideHomePresenter(context, mainSectionEventsObservable);
  }
}
