/*
 * Dagger factory that builds a new GoogleFitHelper on each get call, taking the Context from the
 * supplied provider at that moment.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link GoogleFitHelper}.
 */
public final class GoogleFitHelper_Factory implements Factory<GoogleFitHelper> {
  private final Provider<Context> contextProvider;

  public GoogleFitHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitHelper get() {
    // Nothing is cached here, so each call yields a separate helper with its own client.
    return new GoogleFitHelper(contextProvider.get());
  }

  public static Factory<GoogleFitHelper> create(Provider<Context> contextProvider) {
    return new GoogleFitHelper_Factory(contextProvider);
  }
}
