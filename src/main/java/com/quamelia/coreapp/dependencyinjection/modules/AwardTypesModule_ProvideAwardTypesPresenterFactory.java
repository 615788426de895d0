package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the award types presenter from a Context, the interactor and the view. Each get() queries
 * all three providers again.
 */
public final class AwardTypesModule_ProvideAwardTypesPresenterFactory implements Factory<AwardTypesContract.AwardTypesPresenter> {
  private final AwardTypesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AwardTypesContract.AwardTypesInteractor> awardTypesInteractorProvider;

  private final Provider<AwardTypesContract.AwardTypesView> awardTypesViewProvider;

  public AwardTypesModule_ProvideAwardTypesPresenterFactory(AwardTypesModule module, Provider<Context> contextProvider, Provider<AwardTypesContract.AwardTypesInteractor> awardTypesInteractorProvider, Provider<AwardTypesContract.AwardTypesView> awardTypesViewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.awardTypesInteractorProvider = awardTypesInteractorProvider;
    this.awardTypesViewProvider = awardTypesViewProvider;
  }

  @Override
  public AwardTypesContract.AwardTypesPresenter get() {
    // Provider calls run left to right in argument order. A null presenter throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAwardTypesPresenter(contextProvider.get(), awardTypesInteractorProvider.get(), awardTypesViewProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardTypesContract.AwardTypesPresenter> create(AwardTypesModule module, Provider<Context> contextProvider, Provider<AwardTypesContract.AwardTypesInteractor> awardTypesInteractorProvider, Provider<AwardTypesContract.AwardTypesView> awardTypesViewProvider) {
    return new AwardTypesModule_ProvideAwardTypesPresenterFactory(module, contextProvider, awardTypesInteractorProvider, awardTypesViewProvider);
  }

  /** Proxies {@link AwardTypesModule#provideAwardTypesPresenter(Context, AwardTypesContract.AwardTypesInteractor, AwardTypesContract.AwardTypesView)}. */
  public static AwardTypesContract.AwardTypesPresenter proxyProvideAwardTypesPresenter(AwardTypesModule instance, Context context, AwardTypesContract.AwardTypesInteractor awardTypesInteractor, AwardTypesContract.AwardTypesView awardTypesView) {
    // Calls the module with the caller's values, bypassing the providers and the null check.
    return instance.provideAwardTypesPresenter(context, awardTypesInteractor, awardTypesView);
  }
}
