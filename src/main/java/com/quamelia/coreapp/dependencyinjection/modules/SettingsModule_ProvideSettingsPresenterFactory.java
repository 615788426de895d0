/*
 * Builds a SettingsPresenter on demand from SettingsModule and a Context provider. get() pulls a
 * Context, passes it to provideSettingsPresenter and null-checks the result. The static proxy
 * makes the same call with a Context the caller already holds, but skips that check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<SettingsPresenter> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideSettingsPresenterFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsPresenter get() {
    // No result is kept, so every call fetches a Context and asks the module for a presenter
    // afresh.
    return Preconditions.checkNotNull(module.provideSettingsPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsPresenter> create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_ProvideSettingsPresenterFactory(module, contextProvider);
  }

  /** Proxies {@link SettingsModule#provideSettingsPresenter(Context)}. */
  public static SettingsPresenter proxyProvideSettingsPresenter(SettingsModule instance,
      Context context) {
    return instance.provideSettingsPresenter(context);
  }
}
