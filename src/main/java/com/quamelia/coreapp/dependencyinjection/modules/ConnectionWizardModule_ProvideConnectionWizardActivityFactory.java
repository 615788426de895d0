/*
 * Hands out the ConnectionWizardActivity that was given to ConnectionWizardModule's constructor by
 * calling provideConnectionWizardActivity on every get(). If the module was built with a null
 * activity, get() throws NullPointerException with the message below, while the static proxy
 * returns the null unchecked. create() builds the factory.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectionWizardModule_ProvideConnectionWizardActivityFactory implements Factory<ConnectionWizardActivity> {
  private final ConnectionWizardModule module;

  public ConnectionWizardModule_ProvideConnectionWizardActivityFactory(ConnectionWizardModule module) {
    this.module = module;
  }

  @Override
  public ConnectionWizardActivity get() {
    return Preconditions.checkNotNull(
        module.provideConnectionWizardActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionWizardActivity> create(ConnectionWizardModule module) {
    return new ConnectionWizardModule_ProvideConnectionWizardActivityFactory(module);
  }

  /** Proxies {@link ConnectionWizardModule#provideConnectionWizardActivity()}. */
  public static ConnectionWizardActivity proxyProvideConnectionWizardActivity(ConnectionWizardModule instance) {
    return instance.provideConnectionWizardActivity();
  }
}
