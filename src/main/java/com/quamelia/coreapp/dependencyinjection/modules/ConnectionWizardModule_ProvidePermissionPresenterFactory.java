/*
 * Produces the PermissionPresenter for the connection wizard by asking its two providers for a
 * PermissionAction and the ConnectionWizardActivity and passing them to
 * ConnectionWizardModule.providePermissionPresenter. Nothing is cached in the factory, so each
 * get() leads to a fresh module call, and reuse within a scope depends on whatever wraps this
 * factory.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionWizardModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final ConnectionWizardModule module;

  /**
   * The factory stores the providers themselves, so their values are fetched again on every get().
   */
  private final Provider<PermissionAction> permissionActionProvider;

  /**
   * It supplies the wizard activity, which becomes the presenter's second argument.
   */
  private final Provider<ConnectionWizardActivity> activityProvider;

  public ConnectionWizardModule_ProvidePermissionPresenterFactory(ConnectionWizardModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<ConnectionWizardActivity> activityProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionPresenter get() {
    // Arguments are fetched in parameter order: the permission action first, then the activity.
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.providePermissionPresenter(permissionActionProvider.get(), activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, with the result returned as the Factory interface.
   */
  public static Factory<PermissionPresenter> create(ConnectionWizardModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<ConnectionWizardActivity> activityProvider) {
    return new ConnectionWizardModule_ProvidePermissionPresenterFactory(module, permissionActionProvider, activityProvider);
  }

  /** Proxies {@link ConnectionWizardModule#providePermissionPresenter(PermissionAction, ConnectionWizardActivity)}. */
  public static PermissionPresenter proxyProvidePermissionPresenter(ConnectionWizardModule instance,
      PermissionAction permissionAction, ConnectionWizardActivity activity) {
    // Skips the null check done in get().
    return instance.providePermissionPresenter(permissionAction, activity);
  }
}
