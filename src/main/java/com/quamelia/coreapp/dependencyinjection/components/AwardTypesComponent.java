/*
 * Dagger component under @AwardTypesScope that injects an AwardTypesActivity, using
 * AwardTypesModule plus the bindings AppComponent exposes; an AppComponent instance must be
 * supplied when building it.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule;
import com.quamelia.coreapp.dependencyinjection.scopes.AwardTypesScope;

import dagger.Component;

@AwardTypesScope
@Component(dependencies = AppComponent.class, modules = AwardTypesModule.class)
public interface AwardTypesComponent {
    void inject(AwardTypesActivity awardTypesActivity);
}
