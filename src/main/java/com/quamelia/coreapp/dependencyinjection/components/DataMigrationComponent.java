/*
 * Declares the injector for DataMigrationActivity, which takes shared objects from AppComponent
 * and screen bindings from DataMigrationModule.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.dependencyinjection.modules.DataMigrationModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.view.DataMigrationActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = DataMigrationModule.class)
public interface DataMigrationComponent {
    /**
     * Fills the activity's injectable members, so it must run before they are read.
     */
    void inject(DataMigrationActivity dataMigrationActivity);
}
