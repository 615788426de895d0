/*
 * Dagger module that keeps the SplashActivity it is constructed with and offers it both as itself
 * and as SplashContract.View. From that activity it builds the splash presenter, using a Context
 * and a FakeAwardsUtil that other modules must supply. It also builds a
 * SupportPermissionActionImpl for the activity and a PermissionPresenter that combines that action
 * with the same activity. All five bindings use ActivityScope.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.splash.SplashContract;
import com.quamelia.coreapp.appmodules.splash.presenter.SplashPresenter;
import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;
import com.quamelia.coreapp.util.FakeAwardsUtil;

import dagger.Provides;

@dagger.Module
public class SplashModule {
    /**
     * This single activity reference is what every binding here either returns or passes along.
     */
    SplashActivity mSplashActivity;

    public SplashModule(SplashActivity activity) {
        mSplashActivity = activity;
    }

    @Provides
    @ActivityScope
    SplashActivity provideSplashActivity() {
        return mSplashActivity;
    }

    @Provides
    @ActivityScope
    SplashContract.View provideSplashView() {
        return mSplashActivity;
    }

    @Provides
    @ActivityScope
    SplashContract.Presenter splashPresenter(Context context, SplashContract.View view, final FakeAwardsUtil fakeAwardsUtil) {
        return new SplashPresenter(context, view, fakeAwardsUtil);
    }


    @Provides
    @ActivityScope
    PermissionAction providePermissionAction(SplashActivity activity) {
        return new SupportPermissionActionImpl(activity);
    }

    @Provides
    @ActivityScope
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction, SplashActivity activity) {
        // Because it receives the PermissionAction binding above, the presenter and its action
        // both end up pointing at the activity held in the field.
        return new PermissionPresenter(permissionAction, activity);
    }
}
