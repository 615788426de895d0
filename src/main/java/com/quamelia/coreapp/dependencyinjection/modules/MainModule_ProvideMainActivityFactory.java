package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMainActivityFactory implements Factory<MainActivity> {
  private final MainModule module;

  public MainModule_ProvideMainActivityFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainActivity get() {
    // Throws NullPointerException if MainModule was built with a null activity. Both permission
    // bindings take MainActivity and depend on this.
    return Preconditions.checkNotNull(module.provideMainActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivity> create(MainModule module) {
    return new MainModule_ProvideMainActivityFactory(module);
  }

  /** Proxies {@link MainModule#provideMainActivity()}. */
  public static MainActivity proxyProvideMainActivity(MainModule instance) {
    // Returns the module's activity without the null check.
    return instance.provideMainActivity();
  }
}
