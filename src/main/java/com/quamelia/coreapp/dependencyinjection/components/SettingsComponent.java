/*
 * Declares the injector for the settings area: SettingsActivity, SettingsDetailActivity and eight
 * fragments for equipment, workout data, week start day, Google Fit and MyFitnessPal. Bindings
 * come from SettingsModule plus AppComponent. Scoped bindings live as long as one component
 * instance, so fragments injected through the same instance share them.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.view.WeekStartDayFragment;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

/**
 * Building this component requires an AppComponent instance; without it, the build fails with
 * IllegalStateException.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = SettingsModule.class)
public interface SettingsComponent {

    void inject(SettingsFragment settingsFragment);

    void inject(ConnectedEquipmentFragment connectedEquipmentFragment);

    void inject(ClearWorkoutDataFragment clearWorkoutDataFragment);

    /**
     * Both settings activities are entries here, so either can build this component for its
     * fragments.
     */
    void inject(SettingsActivity settingsActivity);

    void inject(SettingsDetailActivity settingsDetailActivity);

    void inject(WeekStartDayFragment weekStartDayFragment);

    void inject(ConfigGoogleFitFragment configGoogleFitFragment);

    void inject(ConnectGoogleFitFragment connectGoogleFitFragment);

    void inject(ConnectMyFitnessPalFragment connectMyFitnessPalFragment);

    void inject(DisconnectMyFitnessPalFragment disconnectMyFitnessPalFragment);
}
