/*
 * Creates the PermissionPresenter for the award types screen. It pulls a PermissionAction and the
 * AwardTypesActivity from their providers and hands both to
 * AwardTypesModule.providePermissionPresenter. The factory keeps no instance, so each get() has
 * the module build a new presenter, and any sharing has to come from a wrapper around this
 * factory.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardTypesModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final AwardTypesModule module;

  /**
   * The factory holds the providers rather than their values, so each get() resolves them anew.
   */
  private final Provider<PermissionAction> permissionActionProvider;

  private final Provider<AwardTypesActivity> activityProvider;

  public AwardTypesModule_ProvidePermissionPresenterFactory(AwardTypesModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<AwardTypesActivity> activityProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionPresenter get() {
    // Arguments are fetched in parameter order: the permission action first, then the activity.
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.providePermissionPresenter(permissionActionProvider.get(), activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but the result is returned typed as Factory.
   */
  public static Factory<PermissionPresenter> create(AwardTypesModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<AwardTypesActivity> activityProvider) {
    return new AwardTypesModule_ProvidePermissionPresenterFactory(module, permissionActionProvider, activityProvider);
  }

  /** Proxies {@link AwardTypesModule#providePermissionPresenter(PermissionAction, AwardTypesActivity)}. */
  public static PermissionPresenter proxyProvidePermissionPresenter(AwardTypesModule instance,
      PermissionAction permissionAction, AwardTypesActivity activity) {
    // Skips the null check done in get().
    return instance.providePermissionPresenter(permissionAction, activity);
  }
}
