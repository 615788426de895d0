/*
 * Supplies a PermissionAction by handing the AwardTypesActivity taken from its provider to the
 * AwardTypesModule's providePermissionAction. get() reads the activity provider on every call and
 * fails with NullPointerException on a null result. create() builds the factory, and the static
 * proxy calls the module directly without that null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwardTypesModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final AwardTypesModule module;

  private final Provider<AwardTypesActivity> awardTypesActivityProvider;

  public AwardTypesModule_ProvidePermissionActionFactory(AwardTypesModule module, Provider<AwardTypesActivity> awardTypesActivityProvider) {
    this.module = module;
    this.awardTypesActivityProvider = awardTypesActivityProvider;
  }

  @Override
  public PermissionAction get() {
    // No result is kept in this factory, so every call reaches the module again.
    return Preconditions.checkNotNull(
        module.providePermissionAction(awardTypesActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(AwardTypesModule module, Provider<AwardTypesActivity> awardTypesActivityProvider) {
    return new AwardTypesModule_ProvidePermissionActionFactory(module, awardTypesActivityProvider);
  }

  /** Proxies {@link AwardTypesModule#providePermissionAction(AwardTypesActivity)}. */
  public static PermissionAction proxyProvidePermissionAction(AwardTypesModule instance, AwardTypesActivity awardTypesActivity) {
    return instance.providePermissionAction(awardTypesActivity);
  }
}
