/*
 * Dagger factory that builds a CantConnectPresenter from a context provider.
 */
package com.quamelia.coreapp.appmodules.help.cantconnect.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CantConnectPresenter_Factory implements Factory<CantConnectPresenter> {
  private final Provider<Context> contextProvider;

  public CantConnectPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CantConnectPresenter get() {
    // Asks the provider for a context on every call, so each get returns a new presenter.
    return new CantConnectPresenter(contextProvider.get());
  }

  /**
   * Wraps the given provider in a new factory.
   */
  public static Factory<CantConnectPresenter> create(Provider<Context> contextProvider) {
    return new CantConnectPresenter_Factory(contextProvider);
  }
}
