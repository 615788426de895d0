/*
 * Supplies a GoogleFitPresenter for injection: each get() builds a new presenter from the
 * provider's current context, with no caching, and create() wraps a context provider in this
 * factory.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleFitPresenter_Factory implements Factory<GoogleFitPresenter> {
  private final Provider<Context> contextProvider;

  public GoogleFitPresenter_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitPresenter get() {  
    return new GoogleFitPresenter(contextProvider.get());
  }

  public static Factory<GoogleFitPresenter> create(Provider<Context> contextProvider) {  
    return new GoogleFitPresenter_Factory(contextProvider);
  }
}
