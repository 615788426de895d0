/*
 * Dagger module that binds the single SkipWizardActivity passed to its constructor as the
 * SkipContract.View. It builds a SkipPresenter from a Context and that view. Both bindings carry
 * ActivityScope, and because this module provides no Context, the component must supply one from
 * another module.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipPresenter;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Provides;

@dagger.Module
public class SkipWizardModule {

    private SkipWizardActivity mSkipActivity;

    public SkipWizardModule(SkipWizardActivity mSkipActivity) {
        this.mSkipActivity = mSkipActivity;
    }

    @Provides
    @ActivityScope
    public SkipContract.View provideSkipView() {
        return mSkipActivity;
    }

    @Provides
    @ActivityScope
    public SkipPresenter provideSkipPresenter(Context context, SkipContract.View v) {
        return new SkipPresenter(context, v);
    }
}
