/*
 * Fills ConnectedEquipmentFragment's two @Inject fields from Dagger providers. create builds an
 * injector that holds both providers. Each time injectMembers runs, it takes one value from each
 * provider and writes it straight into the fragment's package-private fields through the static
 * setters, which is why this class sits in the fragment's package.
 */
package com.quamelia.coreapp.appmodules.settings.connectedequipment.view;

import com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter.ConnectedEquipmentPresenter;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectedEquipmentFragment_MembersInjector implements MembersInjector<ConnectedEquipmentFragment> {
  private final Provider<ConnectedEquipmentPresenter> mConnectedEquipmentPresenterProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  public ConnectedEquipmentFragment_MembersInjector(
      Provider<ConnectedEquipmentPresenter> mConnectedEquipmentPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mConnectedEquipmentPresenterProvider = mConnectedEquipmentPresenterProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  public static MembersInjector<ConnectedEquipmentFragment> create(
      Provider<ConnectedEquipmentPresenter> mConnectedEquipmentPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new ConnectedEquipmentFragment_MembersInjector(mConnectedEquipmentPresenterProvider, mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectedEquipmentFragment instance) {
    // get is called on every injection, so each fragment receives whatever instance the provider
    // supplies at that moment; whether it is shared or new depends on the binding's scope.
    injectMConnectedEquipmentPresenter(instance, mConnectedEquipmentPresenterProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * The static setters let a single field be filled without building a full injector.
   */
  public static void injectMConnectedEquipmentPresenter(ConnectedEquipmentFragment instance,
      ConnectedEquipmentPresenter mConnectedEquipmentPresenter) {
    instance.mConnectedEquipmentPresenter = mConnectedEquipmentPresenter;
  }

  public static void injectMPermissionPresenter(ConnectedEquipmentFragment instance,
      PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
