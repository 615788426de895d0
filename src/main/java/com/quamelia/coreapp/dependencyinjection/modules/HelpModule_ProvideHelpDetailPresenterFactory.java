/*
 * Wraps HelpModule.provideHelpDetailPresenter as a Dagger Factory. get() adds a null check, create
 * builds the factory, and the proxy calls the module directly.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_ProvideHelpDetailPresenterFactory implements Factory<HelpDetailPresenter> {
  private final HelpModule module;

  public HelpModule_ProvideHelpDetailPresenterFactory(HelpModule module) {  
    this.module = module;
  }

  @Override
  public HelpDetailPresenter get() {  
    // This factory caches nothing, so each call builds a new presenter from the module's help code
    // and page position.
    return Preconditions.checkNotNull(module.provideHelpDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpDetailPresenter> create(HelpModule module) {  
    return new HelpModule_ProvideHelpDetailPresenterFactory(module);
  }

  /** Proxies {@link HelpModule#provideHelpDetailPresenter()} */
  public static HelpDetailPresenter proxyProvideHelpDetailPresenter(HelpModule instance) {  
    return instance.provideHelpDetailPresenter();
  }
}
