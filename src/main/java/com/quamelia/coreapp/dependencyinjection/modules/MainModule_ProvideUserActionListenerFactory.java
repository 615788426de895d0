/*
 * Exposes the MainPresenter under the MainContract.Presenter type. get() takes the presenter from
 * mainPresenterProvider, passes it through MainModule.provideUserActionListener and rejects a null
 * result.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideUserActionListenerFactory
    implements Factory<MainContract.Presenter> {
  private final MainModule module;
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainModule_ProvideUserActionListenerFactory(
      MainModule module, Provider<MainPresenter> mainPresenterProvider) {
    this.module = module;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public MainContract.Presenter get() {
    // Callers of this factory and callers of the MainPresenter binding receive the same object
    // only if mainPresenterProvider returns a shared instance.
    return Preconditions.checkNotNull(
        module.provideUserActionListener(mainPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.Presenter> create(
      MainModule module, Provider<MainPresenter> mainPresenterProvider) {
    return new MainModule_ProvideUserActionListenerFactory(module, mainPresenterProvider);
  }
}
