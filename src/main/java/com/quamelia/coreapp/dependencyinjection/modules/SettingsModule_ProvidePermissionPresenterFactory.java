/*
 * Supplies a PermissionPresenter by combining SettingsModule with a provider of PermissionAction.
 * The constructor only stores both references. The action is resolved only when get() runs and is
 * then handed to module.providePermissionPresenter. create() is an equivalent static constructor,
 * and the proxy method passes a PermissionAction the caller already holds straight to the module.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final SettingsModule module;

  private final Provider<PermissionAction> permissionActionProvider;

  public SettingsModule_ProvidePermissionPresenterFactory(SettingsModule module,
      Provider<PermissionAction> permissionActionProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
  }

  @Override
  public PermissionPresenter get() {
    // The action provider is queried before the module method runs, so a failure there surfaces
    // before any presenter is built. A null presenter is rejected with NullPointerException.
    return Preconditions.checkNotNull(module.providePermissionPresenter(permissionActionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(SettingsModule module,
      Provider<PermissionAction> permissionActionProvider) {
    return new SettingsModule_ProvidePermissionPresenterFactory(module, permissionActionProvider);
  }

  /** Proxies {@link SettingsModule#providePermissionPresenter(PermissionAction)}. */
  public static PermissionPresenter proxyProvidePermissionPresenter(SettingsModule instance,
      PermissionAction permissionAction) {
    return instance.providePermissionPresenter(permissionAction);
  }
}
