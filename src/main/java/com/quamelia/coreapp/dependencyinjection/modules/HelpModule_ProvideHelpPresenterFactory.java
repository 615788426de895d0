/*
 * Wraps HelpModule.provideHelpPresenter as a Dagger Factory. get() adds a null check, create
 * builds the factory, and the proxy calls the module directly.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvideHelpPresenterFactory implements Factory<HelpPresenter> {
  private final HelpModule module;

  public HelpModule_ProvideHelpPresenterFactory(HelpModule module) {  
    this.module = module;
  }

  @Override
  public HelpPresenter get() {  
    // Nothing is cached here, so each call builds a new presenter from the module's help code.
    return Preconditions.checkNotNull(module.provideHelpPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpPresenter> create(HelpModule module) {  
    return new HelpModule_ProvideHelpPresenterFactory(module);
  }

  /** Proxies {@link HelpModule#provideHelpPresenter()} */
  public static HelpPresenter proxyProvideHelpPresenter(HelpModule instance) {  
    return instance.provideHelpPresenter();
  }
}
