/*
 * Fills the presenter field of a ConfigGoogleFitFragment: injectMembers takes one presenter from
 * the provider and passes it to the static injectMGoogleFitPresenter, which assigns the field
 * directly. Because this class writes the field, it cannot be private in the fragment.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigGoogleFitFragment_MembersInjector implements MembersInjector<ConfigGoogleFitFragment> {
  private final Provider<GoogleFitPresenter> mGoogleFitPresenterProvider;

  public ConfigGoogleFitFragment_MembersInjector(Provider<GoogleFitPresenter> mGoogleFitPresenterProvider) {  
    this.mGoogleFitPresenterProvider = mGoogleFitPresenterProvider;
  }

  @Override
  public void injectMembers(ConfigGoogleFitFragment instance) {  
    injectMGoogleFitPresenter(instance, mGoogleFitPresenterProvider.get());
  }

  public static MembersInjector<ConfigGoogleFitFragment> create(Provider<GoogleFitPresenter> mGoogleFitPresenterProvider) {  
    return new ConfigGoogleFitFragment_MembersInjector(mGoogleFitPresenterProvider);
  }

  public static void injectMGoogleFitPresenter(ConfigGoogleFitFragment instance, GoogleFitPresenter mGoogleFitPresenter) {  
    instance.mGoogleFitPresenter = mGoogleFitPresenter;
  }
}
