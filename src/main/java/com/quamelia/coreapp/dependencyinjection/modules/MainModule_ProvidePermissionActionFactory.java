/*
 * Adapts MainModule.providePermissionAction to Dagger's Factory interface. On every get() it feeds
 * the module the MainActivity obtained from mainActivityProvider and throws if the module returns
 * null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final MainModule module;
  private final Provider<MainActivity> mainActivityProvider;

  public MainModule_ProvidePermissionActionFactory(
      MainModule module, Provider<MainActivity> mainActivityProvider) {
    this.module = module;
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public PermissionAction get() {
    // The activity is fetched from the provider at call time, so constructing the factory never
    // touches the activity.
    return Preconditions.checkNotNull(
        module.providePermissionAction(mainActivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(
      MainModule module, Provider<MainActivity> mainActivityProvider) {
    return new MainModule_ProvidePermissionActionFactory(module, mainActivityProvider);
  }

  /** Proxies {@link MainModule#providePermissionAction(MainActivity)}. */
  public static PermissionAction proxyProvidePermissionAction(
      MainModule instance, MainActivity mainActivity) {
    // Skips the null check that get() applies, so a null from the module reaches the caller
    // unchanged.
    return instance.providePermissionAction(mainActivity);
  }
}
