/*
 * Builds MyFitnessPalDisconnectPresenter for Dagger: each get() takes a Context from the provider
 * and constructs a new presenter, and create wraps a provider in a fresh factory.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFitnessPalDisconnectPresenter_Factory
    implements Factory<MyFitnessPalDisconnectPresenter> {
  private final Provider<Context> contextProvider;

  public MyFitnessPalDisconnectPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyFitnessPalDisconnectPresenter get() {
    return new MyFitnessPalDisconnectPresenter(contextProvider.get());
  }

  public static Factory<MyFitnessPalDisconnectPresenter> create(
      Provider<Context> contextProvider) {
    return new MyFitnessPalDisconnectPresenter_Factory(contextProvider);
  }
}
