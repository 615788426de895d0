/*
 * Builds a new ClearWorkoutDataPresenter on each get() call from the Context its provider returns
 * at that moment; create is a static shortcut for the constructor.
 */
package com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearWorkoutDataPresenter_Factory implements Factory<ClearWorkoutDataPresenter> {
  private final Provider<Context> contextProvider;

  public ClearWorkoutDataPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClearWorkoutDataPresenter get() {
    return new ClearWorkoutDataPresenter(contextProvider.get());
  }

  public static Factory<ClearWorkoutDataPresenter> create(Provider<Context> contextProvider) {
    return new ClearWorkoutDataPresenter_Factory(contextProvider);
  }
}
