/*
 * Builds a SettingsPresenter for injection: each get call creates a new presenter from the context
 * the provider returns, and create wraps a provider in a factory.
 */
package com.quamelia.coreapp.appmodules.settings.settings.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<Context> contextProvider;

  public SettingsPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsPresenter get() {
    return new SettingsPresenter(contextProvider.get());
  }

  public static Factory<SettingsPresenter> create(Provider<Context> contextProvider) {
    return new SettingsPresenter_Factory(contextProvider);
  }
}
