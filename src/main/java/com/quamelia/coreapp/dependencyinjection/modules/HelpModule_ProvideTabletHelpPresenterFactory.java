/*
 * Lets Dagger obtain HelpTabletPresenter through the Factory interface. Two providers supply the
 * detail and list presenters that the module wraps, create builds an instance, and the static
 * proxy calls the module method with presenters the caller already holds.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.help.help.presenter.HelpTabletPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;
import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideTabletHelpPresenterFactory implements Factory<HelpTabletPresenter> {
  private final HelpModule module;

  private final Provider<HelpDetailPresenter> mHelpDetailPresenterProvider;

  private final Provider<HelpPresenter> helpPresenterProvider;

  public HelpModule_ProvideTabletHelpPresenterFactory(HelpModule module, Provider<HelpDetailPresenter> mHelpDetailPresenterProvider, Provider<HelpPresenter> helpPresenterProvider) {  
    this.module = module;
    this.mHelpDetailPresenterProvider = mHelpDetailPresenterProvider;
    this.helpPresenterProvider = helpPresenterProvider;
  }

  @Override
  public HelpTabletPresenter get() {  
    // The detail presenter is fetched before the list presenter. Whether these are the same
    // instances the contract binding and the controller receive depends on the providers passed
    // in, not on this class. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideTabletHelpPresenter(mHelpDetailPresenterProvider.get(), helpPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpTabletPresenter> create(HelpModule module, Provider<HelpDetailPresenter> mHelpDetailPresenterProvider, Provider<HelpPresenter> helpPresenterProvider) {  
    return new HelpModule_ProvideTabletHelpPresenterFactory(module, mHelpDetailPresenterProvider, helpPresenterProvider);
  }

  /** Proxies {@link HelpModule#provideTabletHelpPresenter(HelpDetailPresenter, HelpPresenter)} */
  public static HelpTabletPresenter proxyProvideTabletHelpPresenter(HelpModule instance, HelpDetailPresenter helpDetailPresenter, HelpPresenter helpPresenter) {  
    // Returns the module's result without the null check that get() applies.
    return instance.provideTabletHelpPresenter(helpDetailPresenter, helpPresenter);
  }
}
