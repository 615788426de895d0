/*
 * Wraps HelpModule.providePermissionAction as a Dagger Factory. get() adds a null check, create
 * builds the factory, and the proxy calls the module directly.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final HelpModule module;

  public HelpModule_ProvidePermissionActionFactory(HelpModule module) {  
    this.module = module;
  }

  @Override
  public PermissionAction get() {  
    // Each call builds a new SupportPermissionActionImpl around the module's AppCompatActivity.
    return Preconditions.checkNotNull(module.providePermissionAction(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(HelpModule module) {  
    return new HelpModule_ProvidePermissionActionFactory(module);
  }

  /** Proxies {@link HelpModule#providePermissionAction()} */
  public static PermissionAction proxyProvidePermissionAction(HelpModule instance) {  
    return instance.providePermissionAction();
  }
}
