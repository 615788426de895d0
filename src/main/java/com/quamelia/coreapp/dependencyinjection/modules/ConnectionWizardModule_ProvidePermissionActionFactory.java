/*
 * Supplies a PermissionAction to Dagger by calling ConnectionWizardModule.providePermissionAction
 * with the ConnectionWizardActivity taken from an injected Provider. Each get() asks the provider
 * for the activity again and calls the module again, so this factory keeps no instance of its own.
 * A null result from the module is rejected before it can reach an injection site.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionWizardModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final ConnectionWizardModule module;

  private final Provider<ConnectionWizardActivity> connectionWizardActivityProvider;

  public ConnectionWizardModule_ProvidePermissionActionFactory(ConnectionWizardModule module,
      Provider<ConnectionWizardActivity> connectionWizardActivityProvider) {
    this.module = module;
    this.connectionWizardActivityProvider = connectionWizardActivityProvider;
  }

  @Override
  public PermissionAction get() {
    // The activity is fetched at each get() rather than at construction, so the provider only has
    // to be usable by the time the first PermissionAction is requested; a null result raises
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(module.providePermissionAction(connectionWizardActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(ConnectionWizardModule module,
      Provider<ConnectionWizardActivity> connectionWizardActivityProvider) {
    return new ConnectionWizardModule_ProvidePermissionActionFactory(module, connectionWizardActivityProvider);
  }

  /**
   * Proxies {@link ConnectionWizardModule#providePermissionAction(ConnectionWizardActivity)}.
   */
  public static PermissionAction proxyProvidePermissionAction(ConnectionWizardModule instance,
      ConnectionWizardActivity connectionWizardActivity) {
    // Unlike get(), this static path passes the caller's activity straight in and returns the
    // module's result without a null check.
    return instance.providePermissionAction(connectionWizardActivity);
  }
}
