/*
 * Exposes the UserSelectActivity held by a UserSelectModule as an injectable binding. The module
 * returns its stored activity on every call, so get() yields that one object each time, or throws
 * NullPointerException if the module was built with null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSelectModule_ProvideUserSelectActivityFactory implements Factory<UserSelectActivity> {
  private final UserSelectModule module;

  public UserSelectModule_ProvideUserSelectActivityFactory(UserSelectModule module) {
    this.module = module;
  }

  @Override
  public UserSelectActivity get() {
    return Preconditions.checkNotNull(
        module.provideUserSelectActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSelectActivity> create(UserSelectModule module) {
    return new UserSelectModule_ProvideUserSelectActivityFactory(module);
  }

  /** Proxies {@link UserSelectModule#provideUserSelectActivity()}. */
  public static UserSelectActivity proxyProvideUserSelectActivity(UserSelectModule instance) {
    return instance.provideUserSelectActivity();
  }
}
