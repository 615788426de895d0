/*
 * Declares the Dagger bindings for the settings screen from a PermissionCallbacks and an
 * AppCompatActivity given to the constructor. The activity is wrapped in a
 * SupportPermissionActionImpl, and providePermissionPresenter combines that action with the stored
 * callbacks into a PermissionPresenter. SettingsPresenter needs only a Context, which is supplied
 * from elsewhere in the graph.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;

import dagger.Provides;

@dagger.Module
public class SettingsModule {

  /**
   * Not exposed as a binding of its own; it reaches the graph only inside the PermissionPresenter.
   */
  private PermissionCallbacks mPermissionCallback;
  private AppCompatActivity mAppCompatActivity;

  public SettingsModule(
      PermissionCallbacks permissionCallbacks, AppCompatActivity appCompatActivity) {
    this.mPermissionCallback = permissionCallbacks;
    this.mAppCompatActivity = appCompatActivity;
  }

  @ActivityScope
  @Provides
  SettingsPresenter provideSettingsPresenter(Context context) {
    return new SettingsPresenter(context);
  }


  /**
   * Each call wraps the stored activity in a new SupportPermissionActionImpl.
   */
  @ActivityScope
  @Provides
  PermissionAction providePermissionAction() {
    return new SupportPermissionActionImpl(
        mAppCompatActivity);
  }

  /**
   * Takes the PermissionAction from the graph rather than calling providePermissionAction
   * directly, so whichever binding Dagger resolves for PermissionAction is the one used.
   */
  @ActivityScope
  @Provides
  PermissionPresenter providePermissionPresenter(PermissionAction
      permissionAction) {
    return new PermissionPresenter(
        permissionAction, mPermissionCallback
    );
  }
}
