/*
 * Builds and injects the object graph for the help screens: two activities and five fragments,
 * built from one application component and one help module. The builder requires both inputs, and
 * `initialize` wires a chain of memoized providers: the detail and list presenters feed a tablet
 * presenter, and those three plus the context feed the contract detail presenter. The contract
 * detail presenter, the permission presenter and the MVP controller are therefore single instances
 * shared by every target injected through the same component. The cant-sync, cant-connect and
 * feel-better presenters, and the base-activity helpers, are built anew from application-component
 * values on each injection.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.help.cantconnect.presenter.CantConnectPresenter;
import com.quamelia.coreapp.appmodules.help.cantconnect.view.StillCantConnectFragment;
import com.quamelia.coreapp.appmodules.help.cantconnect.view.StillCantConnectFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.help.cantsync.presenter.CantSyncPresenter;
import com.quamelia.coreapp.appmodules.help.cantsync.view.StillCantSyncFragment;
import com.quamelia.coreapp.appmodules.help.cantsync.view.StillCantSyncFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.help.controller.HelpMvpController;
import com.quamelia.coreapp.appmodules.help.feelbetter.presenter.FeelBetterPresenter;
import com.quamelia.coreapp.appmodules.help.feelbetter.view.FeelBetterFragment;
import com.quamelia.coreapp.appmodules.help.feelbetter.view.FeelBetterFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.help.help.presenter.HelpTabletPresenter;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.appmodules.help.helpdetail.presenter.HelpDetailPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailActivity;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpPowerFragment;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpPowerFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.help.helplist.presenter.HelpPresenter;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvideContractHelpDetailPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvideFragmentActivityFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvideHelpDetailPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvideHelpMvpControllerFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvideHelpPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HelpModule_ProvideTabletHelpPresenterFactory;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHelpComponent implements HelpComponent {
  /**
   * Memoized; the controller is built from the detail, list and tablet presenters plus the
   * fragment activity, and handed only to `HelpActivity`.
   */
  private Provider<HelpMvpController> provideHelpMvpControllerProvider;

  private Provider<Context> getContextProvider;

  /**
   * Shared input to the tablet presenter, the contract detail presenter and the MVP controller,
   * all of which see one instance because of memoization.
   */
  private Provider<HelpDetailPresenter> provideHelpDetailPresenterProvider;

  private Provider<HelpPresenter> provideHelpPresenterProvider;

  private Provider<HelpTabletPresenter> provideTabletHelpPresenterProvider;

  /**
   * The most widely used provider: every fragment and `HelpDetailActivity` gets this one contract
   * presenter, so state set on it by one screen is visible to the others.
   */
  private Provider<HelpDetailContract.Presenter> provideContractHelpDetailPresenterProvider;

  /**
   * Used for the per-injection lookups of repositories, observables, preferences and the context.
   */
  private AppComponent appComponent;

  private Provider<PermissionAction> providePermissionActionProvider;

  /**
   * Memoized; `HelpActivity`, `HelpDetailActivity` and `StillCantSyncFragment` share one
   * permission presenter per component.
   */
  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  private Provider<FragmentActivity> provideFragmentActivityProvider;

  private DaggerHelpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before anything that consumes them. Detail and list presenters come
   * before the tablet presenter, and all three come before the contract presenter. The permission
   * action comes before the permission presenter, and the fragment activity before the MVP
   * controller. Moving a consumer above its inputs would hand a null provider to its factory.
   */
  private void initialize(final Builder builder) {
    // Reads the context lazily on each `get()`; only the contract detail presenter factory depends
    // on it.
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.provideHelpDetailPresenterProvider =
        DoubleCheck.provider(
            HelpModule_ProvideHelpDetailPresenterFactory.create(builder.helpModule));
    this.provideHelpPresenterProvider =
        DoubleCheck.provider(HelpModule_ProvideHelpPresenterFactory.create(builder.helpModule));
    this.provideTabletHelpPresenterProvider =
        DoubleCheck.provider(
            HelpModule_ProvideTabletHelpPresenterFactory.create(
                builder.helpModule, provideHelpDetailPresenterProvider, provideHelpPresenterProvider));
    this.provideContractHelpDetailPresenterProvider =
        DoubleCheck.provider(
            HelpModule_ProvideContractHelpDetailPresenterFactory.create(
                builder.helpModule,
                getContextProvider,
                provideHelpDetailPresenterProvider,
                provideTabletHelpPresenterProvider));
    // Assigned after the providers because none of them reads this field; only the `inject*`
    // methods use it.
    this.appComponent = builder.appComponent;
    this.providePermissionActionProvider =
        DoubleCheck.provider(HelpModule_ProvidePermissionActionFactory.create(builder.helpModule));
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            HelpModule_ProvidePermissionPresenterFactory.create(
                builder.helpModule, providePermissionActionProvider));
    this.provideFragmentActivityProvider =
        DoubleCheck.provider(HelpModule_ProvideFragmentActivityFactory.create(builder.helpModule));
    this.provideHelpMvpControllerProvider =
        DoubleCheck.provider(
            HelpModule_ProvideHelpMvpControllerFactory.create(
                builder.helpModule,
                provideHelpDetailPresenterProvider,
                provideHelpPresenterProvider,
                provideTabletHelpPresenterProvider,
                provideFragmentActivityProvider));
  }

  /**
   * Each `inject` overload is picked by the argument's static type and forwards to a private
   * method that returns the same instance after filling it.
   */
  @Override
  public void inject(HelpPowerFragment helpPowerFragment) {
    injectHelpPowerFragment(helpPowerFragment);
  }

  @Override
  public void inject(StillCantSyncFragment stillCantSyncFragment) {
    injectStillCantSyncFragment(stillCantSyncFragment);
  }

  @Override
  public void inject(FeelBetterFragment feelBetterFragment) {
    injectFeelBetterFragment(feelBetterFragment);
  }

  @Override
  public void inject(StillCantConnectFragment stillCantConnectFragment) {
    injectStillCantConnectFragment(stillCantConnectFragment);
  }

  @Override
  public void inject(HelpActivity helpActivity) {
    injectHelpActivity(helpActivity);
  }

  @Override
  public void inject(HelpDetailActivity helpDetailActivity) {
    injectHelpDetailActivity(helpDetailActivity);
  }

  @Override
  public void inject(HelpDetailFragment helpDetailFragment) {
    injectHelpDetailFragment(helpDetailFragment);
  }

  /**
   * Receives only the shared contract detail presenter.
   */
  private HelpPowerFragment injectHelpPowerFragment(HelpPowerFragment instance) {
    HelpPowerFragment_MembersInjector.injectMHelpDetailPresenter(
        instance, provideContractHelpDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Three fields: the shared contract presenter, a new `CantSyncPresenter`, and the shared
   * permission presenter, injected in that order.
   */
  private StillCantSyncFragment injectStillCantSyncFragment(StillCantSyncFragment instance) {
    StillCantSyncFragment_MembersInjector.injectMHelpDetailPresenter(
        instance, provideContractHelpDetailPresenterProvider.get());
    // A new `CantSyncPresenter` is built on each call from the context, the sync error, sync
    // success and start-sync observables. Any null among them stops injection with
    // `NullPointerException`, leaving the contract presenter already set.
    StillCantSyncFragment_MembersInjector.injectMCantSyncPresenter(
        instance,
        new CantSyncPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getSyncErrorBroadcastObservable(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getSyncSuccessfulBroadcastObservable(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getStartSyncObservable(),
                "Cannot return null from a non-@Nullable component method")));
    StillCantSyncFragment_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * Combines the shared contract presenter with a new `FeelBetterPresenter` built from the context
   * and the device-info repository.
   */
  private FeelBetterFragment injectFeelBetterFragment(FeelBetterFragment instance) {
    FeelBetterFragment_MembersInjector.injectMHelpDetailPresenter(
        instance, provideContractHelpDetailPresenterProvider.get());
    FeelBetterFragment_MembersInjector.injectMFeelBetterPresenter(
        instance,
        new FeelBetterPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Combines the shared contract presenter with a new `CantConnectPresenter` that takes only the
   * context.
   */
  private StillCantConnectFragment injectStillCantConnectFragment(
      StillCantConnectFragment instance) {
    StillCantConnectFragment_MembersInjector.injectMHelpDetailPresenter(
        instance, provideContractHelpDetailPresenterProvider.get());
    StillCantConnectFragment_MembersInjector.injectMCantConnectPresenter(
        instance,
        new CantConnectPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Fills the same five base-activity fields as `injectHelpDetailActivity`, then the MVP
   * controller and the permission presenter. Those last two are memoized, so a second
   * `HelpActivity` injected here gets the same controller instance.
   */
  private HelpActivity injectHelpActivity(HelpActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    // The boxed `Boolean` is null-checked before unboxing, so a null result fails with the
    // descriptive message.
    BaseActivity_MembersInjector.injectMIsTablet(
        instance,
        Preconditions.checkNotNull(
                appComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method")
            .booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    HelpActivity_MembersInjector.injectHelpMvpController(
        instance, provideHelpMvpControllerProvider.get());
    HelpActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * Same base-activity steps as `injectHelpActivity`; the screen-specific fields are the shared
   * contract detail presenter and the shared permission presenter. For example, injecting a
   * `HelpActivity` and then a `HelpDetailActivity` through one component gives both activities the
   * same permission presenter.
   */
  private HelpDetailActivity injectHelpDetailActivity(HelpDetailActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectMIsTablet(
        instance,
        Preconditions.checkNotNull(
                appComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method")
            .booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    HelpDetailActivity_MembersInjector.injectMHelpDetailPresenter(
        instance, provideContractHelpDetailPresenterProvider.get());
    HelpDetailActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * Unlike the other fragments, this one's field is set through `injectPresenter`, but the value
   * is the same shared contract presenter.
   */
  private HelpDetailFragment injectHelpDetailFragment(HelpDetailFragment instance) {
    HelpDetailFragment_MembersInjector.injectPresenter(
        instance, provideContractHelpDetailPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private HelpModule helpModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first and then the application component, throwing `IllegalStateException`
     * with the missing class's canonical name; providers are wired only after both checks pass.
     */
    public HelpComponent build() {
      if (helpModule == null) {
        throw new IllegalStateException(HelpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpComponent(this);
    }

    public Builder helpModule(HelpModule helpModule) {
      // Null is rejected immediately; a repeated call replaces the earlier module.
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps the application component's `getContext()` so the contract presenter factory can depend
   * on a `Provider` and fetch the context when it builds.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // Fails with `NullPointerException` and the given message if the application component
      // returns no context.
      return Preconditions.checkNotNull(
          appComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
