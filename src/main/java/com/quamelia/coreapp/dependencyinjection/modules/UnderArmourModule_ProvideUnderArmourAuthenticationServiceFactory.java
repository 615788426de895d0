/*
 * Provides an AuthenticationService by asking its module for one, using a Context taken from a
 * provider when get() runs. The module reference and the Context provider are fixed at
 * construction. The factory adds only the non-null check, so a null service fails fast with
 * NullPointerException. create() is the static equivalent of the constructor.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnderArmourModule_ProvideUnderArmourAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final UnderArmourModule module;

  private final Provider<Context> contextProvider;

  public UnderArmourModule_ProvideUnderArmourAuthenticationServiceFactory(
      UnderArmourModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationService get() {
    return Preconditions.checkNotNull(module.provideUnderArmourAuthenticationService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationService> create(UnderArmourModule module,
      Provider<Context> contextProvider) {
    return new UnderArmourModule_ProvideUnderArmourAuthenticationServiceFactory(module, contextProvider);
  }
}
