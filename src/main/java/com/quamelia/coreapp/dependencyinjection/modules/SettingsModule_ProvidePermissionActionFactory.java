/*
 * Adapts SettingsModule.providePermissionAction() to a Dagger Factory. The instance keeps the
 * module, and each get() asks it for a PermissionAction and rejects a null result. The static
 * proxy calls the module method directly and does not check for null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final SettingsModule module;

  public SettingsModule_ProvidePermissionActionFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public PermissionAction get() {
    // Each call invokes the module again, so nothing is cached here. A null return throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePermissionAction(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(SettingsModule module) {
    return new SettingsModule_ProvidePermissionActionFactory(module);
  }

  /** Proxies {@link SettingsModule#providePermissionAction()}. */
  public static PermissionAction proxyProvidePermissionAction(SettingsModule instance) {
    return instance.providePermissionAction();
  }
}
