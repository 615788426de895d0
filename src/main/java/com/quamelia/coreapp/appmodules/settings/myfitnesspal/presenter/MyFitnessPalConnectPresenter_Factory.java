/*
 * Builds MyFitnessPalConnectPresenter for Dagger: each get() takes a Context from the provider and
 * constructs a fresh presenter, so any sharing of one instance depends on scoping outside this
 * factory.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFitnessPalConnectPresenter_Factory
    implements Factory<MyFitnessPalConnectPresenter> {
  private final Provider<Context> contextProvider;

  public MyFitnessPalConnectPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyFitnessPalConnectPresenter get() {
    return new MyFitnessPalConnectPresenter(contextProvider.get());
  }

  public static Factory<MyFitnessPalConnectPresenter> create(
      Provider<Context> contextProvider) {
    return new MyFitnessPalConnectPresenter_Factory(contextProvider);
  }
}
