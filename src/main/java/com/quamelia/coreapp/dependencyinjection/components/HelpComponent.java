/*
 * Declares one injector for the help screens: two activities and five fragments, with bindings
 * from HelpModule and from the AppComponent it depends on. Under ActivityScope, a binding with
 * that scope is created once per component instance, so screens injected through the same instance
 * share it.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.help.cantconnect.view.StillCantConnectFragment;
import com.quamelia.coreapp.appmodules.help.cantsync.view.StillCantSyncFragment;
import com.quamelia.coreapp.appmodules.help.feelbetter.view.FeelBetterFragment;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailActivity;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpPowerFragment;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = HelpModule.class)
public interface HelpComponent {

    void inject(HelpActivity helpActivity);

    void inject(HelpDetailActivity helpDetailActivity);

    void inject(StillCantSyncFragment stillCantSyncFragment);

    void inject(StillCantConnectFragment stillCantConnectFragment);

    void inject(FeelBetterFragment feelBetterFragment);

    /**
     * Overloads are chosen by parameter type, so this is the HelpDetailFragment entry whatever the
     * parameter is called.
     */
    void inject(HelpDetailFragment helpFragment);

    void inject(HelpPowerFragment helpPowerFragment);
}
