/*
 * Creates a new BasePresenter on every get() from the Context provider. That provider must yield
 * the CoreApplication, since the constructor casts the context to it.
 */
package com.quamelia.coreapp.appmodules.base.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasePresenter_Factory implements Factory<BasePresenter> {
  private final Provider<Context> contextProvider;

  public BasePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BasePresenter get() {
    return new BasePresenter(contextProvider.get());
  }

  public static Factory<BasePresenter> create(Provider<Context> contextProvider) {
    return new BasePresenter_Factory(contextProvider);
  }
}
