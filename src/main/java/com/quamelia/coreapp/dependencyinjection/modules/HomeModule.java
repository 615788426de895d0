/*
 * Supplies HomePresenter to Dagger, built from a Context and a MainSectionEventsObservable that
 * other modules provide, such as MainModule for the observable.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Provides;

@dagger.Module
public class HomeModule
{
  @Provides
  @ActivityScope
  HomePresenter provideHomePresenter(Context context, MainSectionEventsObservable mainSectionEventsObservable)
  {
    return new HomePresenter(context, mainSectionEventsObservable);
  }

}
