/*
 * Produces a SkipPresenter by calling the module's provideSkipPresenter with a Context and a
 * SkipContract.View fetched from two providers. The providers are stored at construction and read
 * only when get() runs, in argument order with the Context first. create() is a static shorthand
 * for the constructor.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SkipWizardModule_ProvideSkipPresenterFactory implements Factory<SkipPresenter> {
  private final SkipWizardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SkipContract.View> skipViewProvider;

  public SkipWizardModule_ProvideSkipPresenterFactory(SkipWizardModule module,
      Provider<Context> contextProvider, Provider<SkipContract.View> skipViewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.skipViewProvider = skipViewProvider;
  }

  @Override
  public SkipPresenter get() {
    // A null presenter from the module triggers NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.provideSkipPresenter(contextProvider.get(), skipViewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SkipPresenter> create(SkipWizardModule module,
      Provider<Context> contextProvider, Provider<SkipContract.View> skipViewProvider) {
    return new SkipWizardModule_ProvideSkipPresenterFactory(module, contextProvider, skipViewProvider);
  }
}
