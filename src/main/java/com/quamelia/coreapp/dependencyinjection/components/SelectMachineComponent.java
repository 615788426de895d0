package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.connection.selectmachine.view.SelectMachineActivity;
import com.quamelia.coreapp.dependencyinjection.modules.SelectMachineModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

/**
 * Activity-scoped component for the machine selection activity. Its shared objects come from
 * AppComponent.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SelectMachineModule.class)
public interface SelectMachineComponent {

    void inject(SelectMachineActivity selectMachineActivity);
}
