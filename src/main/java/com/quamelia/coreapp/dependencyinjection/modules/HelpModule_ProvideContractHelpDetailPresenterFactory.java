/*
 * Lets Dagger call HelpModule.provideContractHelpDetailPresenter through the Factory interface. It
 * holds the module and three providers, and each get() pulls a context and both presenters, then
 * lets the module pick one. create builds an instance, and the static proxy calls the module
 * method with arguments the caller already has.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.help.help.presenter.HelpTabletPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideContractHelpDetailPresenterFactory implements Factory<HelpDetailContract.Presenter> {
  private final HelpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HelpDetailPresenter> helpDetailPresenterProvider;

  private final Provider<HelpTabletPresenter> helpTabletPresenterProvider;

  public HelpModule_ProvideContractHelpDetailPresenterFactory(HelpModule module, Provider<Context> contextProvider, Provider<HelpDetailPresenter> helpDetailPresenterProvider, Provider<HelpTabletPresenter> helpTabletPresenterProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.helpDetailPresenterProvider = helpDetailPresenterProvider;
    this.helpTabletPresenterProvider = helpTabletPresenterProvider;
  }

  @Override
  public HelpDetailContract.Presenter get() {  
    // Java evaluates arguments left to right, so the context, the detail presenter and the tablet
    // presenter are all fetched before the tablet check; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideContractHelpDetailPresenter(contextProvider.get(), helpDetailPresenterProvider.get(), helpTabletPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpDetailContract.Presenter> create(HelpModule module, Provider<Context> contextProvider, Provider<HelpDetailPresenter> helpDetailPresenterProvider, Provider<HelpTabletPresenter> helpTabletPresenterProvider) {  
    return new HelpModule_ProvideContractHelpDetailPresenterFactory(module, contextProvider, helpDetailPresenterProvider, helpTabletPresenterProvider);
  }

  /** Proxies {@link HelpModule#provideContractHelpDetailPresenter(Context, HelpDetailPresenter, HelpTabletPresenter)} */
  public static HelpDetailContract.Presenter proxyProvideContractHelpDetailPresenter(HelpModule instance, Context context, HelpDetailPresenter helpDetailPresenter, HelpTabletPresenter helpTabletPresenter) {  
    // Unlike get(), this passes the module's result through with no null check.
    return instance.provideContractHelpDetailPresenter(context, helpDetailPresenter, helpTabletPresenter);
  }
}
