/*
 * Wraps MainModule.provideMainSectionEventsObservable as a Dagger Factory with no inputs. Every
 * get() calls the module method again and rejects a null result.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainSectionEventsObservableFactory
    implements Factory<MainSectionEventsObservable> {
  private final MainModule module;

  public MainModule_ProvideMainSectionEventsObservableFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainSectionEventsObservable get() {
    // Whether consumers share one observable depends on what the module method returns, not on
    // this factory.
    return Preconditions.checkNotNull(
        module.provideMainSectionEventsObservable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainSectionEventsObservable> create(MainModule module) {
    return new MainModule_ProvideMainSectionEventsObservableFactory(module);
  }
}
