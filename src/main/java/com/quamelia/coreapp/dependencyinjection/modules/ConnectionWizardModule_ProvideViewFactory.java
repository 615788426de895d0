package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.ConnectionWizardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's stored activity as ConnectionWizardContract.View.
 */
public final class ConnectionWizardModule_ProvideViewFactory implements Factory<ConnectionWizardContract.View> {
  private final ConnectionWizardModule module;

  public ConnectionWizardModule_ProvideViewFactory(ConnectionWizardModule module) {
    this.module = module;
  }

  @Override
  public ConnectionWizardContract.View get() {
    // Fails with NullPointerException when the module was built with a null activity.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionWizardContract.View> create(ConnectionWizardModule module) {
    return new ConnectionWizardModule_ProvideViewFactory(module);
  }

  /** Proxies {@link ConnectionWizardModule#provideView()}. */
  public static ConnectionWizardContract.View proxyProvideView(ConnectionWizardModule instance) {
    // Returns the module's value without the null check.
    return instance.provideView();
  }
}
