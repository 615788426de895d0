/*
 * Declares the injector for SplashActivity, which draws on SplashModule and on AppComponent for
 * shared objects.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;
import com.quamelia.coreapp.dependencyinjection.modules.SplashModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SplashModule.class)
public interface SplashComponent {

    /**
     * Fills the splash activity's injectable members.
     */
    void inject(SplashActivity splashActivity);
}
