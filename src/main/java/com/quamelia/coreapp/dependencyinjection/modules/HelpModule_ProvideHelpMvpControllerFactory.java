/*
 * Lets Dagger obtain the help controller through the Factory interface. Four providers supply the
 * detail, list and tablet presenters and the activity, and get() passes their values to
 * HelpModule.provideHelpMvpController. create only builds an instance, and the static proxy calls
 * the module method with values the caller already holds.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.support.v4.app.FragmentActivity;

import com.quamelia.coreapp.appmodules.help.controller.HelpMvpController;
import com.quamelia.coreapp.appmodules.help.help.presenter.HelpTabletPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;
import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideHelpMvpControllerFactory implements Factory<HelpMvpController> {
  private final HelpModule module;

  private final Provider<HelpDetailPresenter> helpDetailPresenterProvider;

  private final Provider<HelpPresenter> helpPresenterProvider;

  private final Provider<HelpTabletPresenter> helpTabletPresenterProvider;

  private final Provider<FragmentActivity> fragmentActivityProvider;

  public HelpModule_ProvideHelpMvpControllerFactory(HelpModule module, Provider<HelpDetailPresenter> helpDetailPresenterProvider, Provider<HelpPresenter> helpPresenterProvider, Provider<HelpTabletPresenter> helpTabletPresenterProvider, Provider<FragmentActivity> fragmentActivityProvider) {  
    this.module = module;
    this.helpDetailPresenterProvider = helpDetailPresenterProvider;
    this.helpPresenterProvider = helpPresenterProvider;
    this.helpTabletPresenterProvider = helpTabletPresenterProvider;
    this.fragmentActivityProvider = fragmentActivityProvider;
  }

  @Override
  public HelpMvpController get() {  
    // Each call fetches the four dependencies in argument order and then calls the module, which
    // builds a controller and runs initHelpView. Nothing is cached here, so repeated calls produce
    // repeated initialized controllers unless a scoped provider wraps this factory. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(module.provideHelpMvpController(helpDetailPresenterProvider.get(), helpPresenterProvider.get(), helpTabletPresenterProvider.get(), fragmentActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HelpMvpController> create(HelpModule module, Provider<HelpDetailPresenter> helpDetailPresenterProvider, Provider<HelpPresenter> helpPresenterProvider, Provider<HelpTabletPresenter> helpTabletPresenterProvider, Provider<FragmentActivity> fragmentActivityProvider) {  
    return new HelpModule_ProvideHelpMvpControllerFactory(module, helpDetailPresenterProvider, helpPresenterProvider, helpTabletPresenterProvider, fragmentActivityProvider);
  }

  /** Proxies {@link HelpModule#provideHelpMvpController(HelpDetailPresenter, HelpPresenter, HelpTabletPresenter, FragmentActivity)} */
  public static HelpMvpController proxyProvideHelpMvpController(HelpModule instance, HelpDetailPresenter helpDetailPresenter, HelpPresenter helpPresenter, HelpTabletPresenter helpTabletPresenter, FragmentActivity helpActivity) {  
    // Also runs initHelpView through the module, but returns the result without the null check.
    return instance.provideHelpMvpController(helpDetailPresenter, helpPresenter, helpTabletPresenter, helpActivity);
  }
}
