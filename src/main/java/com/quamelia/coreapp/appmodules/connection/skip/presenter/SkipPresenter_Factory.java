/*
 * Dagger factory that builds SkipPresenter from a provided Context and SkipContract.View. The
 * static create method wraps the two providers.
 */
package com.quamelia.coreapp.appmodules.connection.skip.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipPresenter_Factory implements Factory<SkipPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SkipContract.View> skipViewProvider;

  public SkipPresenter_Factory(
      Provider<Context> contextProvider, Provider<SkipContract.View> skipViewProvider) {
    this.contextProvider = contextProvider;
    this.skipViewProvider = skipViewProvider;
  }

  @Override
  public SkipPresenter get() {
    // Each call builds a new presenter from fresh provider values. Nothing is cached here.
    return new SkipPresenter(contextProvider.get(), skipViewProvider.get());
  }

  public static Factory<SkipPresenter> create(
      Provider<Context> contextProvider, Provider<SkipContract.View> skipViewProvider) {
    return new SkipPresenter_Factory(contextProvider, skipViewProvider);
  }
}
