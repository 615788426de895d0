/*
 * Fills SettingsFragment's @Inject field for Dagger: injectMembers takes a SettingsPresenter from
 * the provider and writes it straight into the package-private mSettingsPresenter field.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> mSettingsPresenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> mSettingsPresenterProvider) {
    this.mSettingsPresenterProvider = mSettingsPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> mSettingsPresenterProvider) {
    return new SettingsFragment_MembersInjector(mSettingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // get() is called on each injection, so whether the fragment gets a shared or a new presenter
    // depends on how the provider is scoped.
    injectMSettingsPresenter(instance, mSettingsPresenterProvider.get());
  }

  public static void injectMSettingsPresenter(SettingsFragment instance,
      SettingsPresenter mSettingsPresenter) {
    // A direct field write, so mSettingsPresenter must stay non-private and SettingsFragment must
    // stay in this package.
    instance.mSettingsPresenter = mSettingsPresenter;
  }
}
