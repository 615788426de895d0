/*
 * Adapts AppModule.provideGoogleFitHelper to a Factory: get() fetches the Context from its
 * provider, passes it to the module, and rejects a null result through Preconditions.checkNotNull.
 * No caching happens here; each get() produces whatever the module returns on that call.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGoogleFitHelperFactory implements Factory<GoogleFitHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideGoogleFitHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitHelper get() {
    return Preconditions.checkNotNull(module.provideGoogleFitHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleFitHelper> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideGoogleFitHelperFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideGoogleFitHelper(Context)}. */
  public static GoogleFitHelper proxyProvideGoogleFitHelper(AppModule instance, Context context) {
    // Bypasses the provider and the null check, taking the Context as given.
    return instance.provideGoogleFitHelper(context);
  }
}
