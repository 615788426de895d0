/*
 * Declares the injector for SkipWizardActivity, which combines SkipWizardModule bindings with
 * objects exposed by AppComponent.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.dependencyinjection.modules.SkipWizardModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SkipWizardModule.class)
public interface SkipWizardComponent {

    /**
     * Fills the activity's injectable members before they are used.
     */
    void inject(SkipWizardActivity skipWizardActivity);
}
