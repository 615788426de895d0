/*
 * Lets Dagger obtain JournalPresenter through the Factory interface. Two providers supply the
 * Context and the MainSectionEventsObservable, get() hands them to MainModule, and create builds
 * an instance; this class has no static proxy.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideJournalPresenterFactory implements Factory<JournalPresenter> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

  public MainModule_ProvideJournalPresenterFactory(MainModule module, Provider<Context> contextProvider, Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
  }

  @Override
  public JournalPresenter get() {  
    // The context is fetched before the observable, and the observable is shared only if its
    // provider is scoped. Each call builds a new presenter, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideJournalPresenter(contextProvider.get(), mainSectionEventsObservableProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JournalPresenter> create(MainModule module, Provider<Context> contextProvider, Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {  
    return new MainModule_ProvideJournalPresenterFactory(module, contextProvider, mainSectionEventsObservableProvider);
  }
}
