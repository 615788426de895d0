/*
 * Declares the injector for UserSelectActivity, which combines UserSelectModule bindings with
 * objects exposed by AppComponent.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.dependencyinjection.modules.UserSelectModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = UserSelectModule.class)
public interface UserSelectComponent {

    /**
     * Fills the activity's members before use.
     */
    void inject(UserSelectActivity userSelectActivity);
}
