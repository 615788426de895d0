/*
 * Dagger component under @ActivityScope that injects a ConnectionWizardActivity from
 * ConnectionWizardModule and the bindings AppComponent exposes. Its scope differs from
 * AppComponent's @Singleton, as Dagger requires of a dependent component.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.dependencyinjection.modules.ConnectionWizardModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ConnectionWizardModule.class)
public interface ConnectionWizardComponent {
    void inject(ConnectionWizardActivity connectionWizardActivity);
}
