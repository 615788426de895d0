/*
 * Lets Dagger obtain the help screen's PermissionPresenter through the Factory interface. One
 * provider supplies the PermissionAction, and the module adds its stored callback.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final HelpModule module;

  private final Provider<PermissionAction> permissionActionProvider;

  public HelpModule_ProvidePermissionPresenterFactory(HelpModule module, Provider<PermissionAction> permissionActionProvider) {  
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
  }

  @Override
  public PermissionPresenter get() {  
    // The action is fetched first, then the module builds the presenter; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePermissionPresenter(permissionActionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(HelpModule module, Provider<PermissionAction> permissionActionProvider) {  
    return new HelpModule_ProvidePermissionPresenterFactory(module, permissionActionProvider);
  }

  /** Proxies {@link HelpModule#providePermissionPresenter(PermissionAction)} */
  public static PermissionPresenter proxyProvidePermissionPresenter(HelpModule instance, PermissionAction permissionAction) {  
    // Uses the action the caller passes in rather than a provider, and skips the null check.
    return instance.providePermissionPresenter(permissionAction);
  }
}
