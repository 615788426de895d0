/*
 * Wraps HelpModule.provideFragmentActivity as a Dagger Factory. get() returns the module's stored
 * activity after a null check, and the static proxy returns it without one.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.support.v4.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final HelpModule module;

  public HelpModule_ProvideFragmentActivityFactory(HelpModule module) {  
    this.module = module;
  }

  @Override
  public FragmentActivity get() {  
    // A module built with a null activity makes every get() throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideFragmentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentActivity> create(HelpModule module) {  
    return new HelpModule_ProvideFragmentActivityFactory(module);
  }

  /** Proxies {@link HelpModule#provideFragmentActivity()} */
  public static FragmentActivity proxyProvideFragmentActivity(HelpModule instance) {  
    return instance.provideFragmentActivity();
  }
}
