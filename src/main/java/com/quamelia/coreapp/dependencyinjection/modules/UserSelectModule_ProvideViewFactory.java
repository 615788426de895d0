package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's stored activity as UserSelectContract.View.
 */
public final class UserSelectModule_ProvideViewFactory implements Factory<UserSelectContract.View> {
  private final UserSelectModule module;

  public UserSelectModule_ProvideViewFactory(UserSelectModule module) {
    this.module = module;
  }

  @Override
  public UserSelectContract.View get() {
    // Fails with NullPointerException when the module was built with a null activity.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSelectContract.View> create(UserSelectModule module) {
    return new UserSelectModule_ProvideViewFactory(module);
  }

  /** Proxies {@link UserSelectModule#provideView()}. */
  public static UserSelectContract.View proxyProvideView(UserSelectModule instance) {
    // Returns the module's value without the null check.
    return instance.provideView();
  }
}
