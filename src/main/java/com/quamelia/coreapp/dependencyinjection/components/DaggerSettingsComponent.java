/*
 * Builds the object graph for the settings screens and injects it into two activities and eight
 * fragments. The Builder must receive both a SettingsModule and an AppComponent before build()
 * succeeds. The constructor creates three memoized providers: the permission action, the
 * permission presenter built on it, and the settings presenter built from the context. Each inject
 * overload forwards to a private method that sets that type's fields. Those methods either take
 * values from the memoized providers, which are shared by everything injected through one
 * component, or build a new presenter per call from AppComponent values read at that moment.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter.ClearWorkoutDataPresenter;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment;
import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view.ClearWorkoutDataFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter.ConnectedEquipmentPresenter;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.view.ConnectedEquipmentFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConfigGoogleFitFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment;
import com.quamelia.coreapp.appmodules.settings.googlefit.view.ConnectGoogleFitFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalConnectPresenter;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalDisconnectPresenter;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.ConnectMyFitnessPalFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment;
import com.quamelia.coreapp.appmodules.settings.myfitnesspal.view.DisconnectMyFitnessPalFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.settings.presenter.SettingsPresenter;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.presenter.WeekStartDayPresenter;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.view.WeekStartDayFragment;
import com.quamelia.coreapp.appmodules.settings.weekstartdate.view.WeekStartDayFragment_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.SettingsModule_ProvideSettingsPresenterFactory;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
  /**
   * Read directly by the inject methods for every per-call dependency such as repositories,
   * observables and the context.
   */
  private AppComponent appComponent;

  /**
   * Not memoized: each get() re-reads the context from the AppComponent. Within this file only the
   * settings presenter factory uses it.
   */
  private Provider<Context> getContextProvider;

  private Provider<PermissionAction> providePermissionActionProvider;

  /**
   * Memoized; SettingsActivity, SettingsDetailActivity and ConnectedEquipmentFragment all receive
   * this same instance when injected through one component.
   */
  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  /**
   * Memoized; only SettingsFragment uses it, and every SettingsFragment injected through this
   * component gets the same presenter.
   */
  private Provider<SettingsPresenter> provideSettingsPresenterProvider;

  private DaggerSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The permission action provider is assigned before the permission presenter factory because
   * that factory takes it as input; getContextProvider only has to precede the settings presenter
   * factory, since the permission providers do not use it.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.providePermissionActionProvider =
        DoubleCheck.provider(
            SettingsModule_ProvidePermissionActionFactory.create(builder.settingsModule));
    // The first get() on this provider also creates the memoized permission action, and later
    // calls return the same presenter.
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            SettingsModule_ProvidePermissionPresenterFactory.create(
                builder.settingsModule, providePermissionActionProvider));
    this.getContextProvider =
        new Provider<Context>() {
          // Captures the AppComponent from the Builder at construction time, so later changes to
          // the Builder do not affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Module method runs once, on the first get(), with the context current at that moment.
    this.provideSettingsPresenterProvider =
        DoubleCheck.provider(
            SettingsModule_ProvideSettingsPresenterFactory.create(
                builder.settingsModule, getContextProvider));
  }

  /**
   * Each public inject overload just dispatches by static type to its matching private method; the
   * returned instance is discarded.
   */
  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivity(activity);
  }

  @Override
  public void inject(SettingsDetailActivity activity) {
    injectSettingsDetailActivity(activity);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    injectSettingsFragment(fragment);
  }

  @Override
  public void inject(ConnectGoogleFitFragment fragment) {
    injectConnectGoogleFitFragment(fragment);
  }

  @Override
  public void inject(ConfigGoogleFitFragment fragment) {
    injectConfigGoogleFitFragment(fragment);
  }

  @Override
  public void inject(ConnectMyFitnessPalFragment fragment) {
    injectConnectMyFitnessPalFragment(fragment);
  }

  @Override
  public void inject(DisconnectMyFitnessPalFragment fragment) {
    injectDisconnectMyFitnessPalFragment(fragment);
  }

  @Override
  public void inject(WeekStartDayFragment fragment) {
    injectWeekStartDayFragment(fragment);
  }

  @Override
  public void inject(ClearWorkoutDataFragment fragment) {
    injectClearWorkoutDataFragment(fragment);
  }

  @Override
  public void inject(ConnectedEquipmentFragment fragment) {
    injectConnectedEquipmentFragment(fragment);
  }

  /**
   * Base activity fields come first: a new BaseInteractor and LocationSettingsUtil per call, plus
   * the observable, tablet flag and preferences from the AppComponent, each rejected with
   * NullPointerException if null.
   */
  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    // Null-checked before unboxing so a null fails with the message instead of a bare
    // NullPointerException.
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
    // The presenter comes from the memoized provider, so it is shared with the detail activity and
    // the connected-equipment fragment.
    SettingsActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * Same base-activity steps as injectSettingsActivity, followed by the shared permission
   * presenter.
   */
  private SettingsDetailActivity injectSettingsDetailActivity(SettingsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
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
    SettingsDetailActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * No base fields here; only the memoized settings presenter is set.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectMSettingsPresenter(
        instance, provideSettingsPresenterProvider.get());
    return instance;
  }

  private ConnectGoogleFitFragment injectConnectGoogleFitFragment(
      ConnectGoogleFitFragment instance) {
    // A new GoogleFitPresenter is built on every injection, so two fragments never share one; only
    // a non-null context is required.
    ConnectGoogleFitFragment_MembersInjector.injectMGoogleFitPresenter(
        instance,
        new GoogleFitPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Builds its own GoogleFitPresenter, separate from the one given to ConnectGoogleFitFragment.
   */
  private ConfigGoogleFitFragment injectConfigGoogleFitFragment(ConfigGoogleFitFragment instance) {
    ConfigGoogleFitFragment_MembersInjector.injectMGoogleFitPresenter(
        instance,
        new GoogleFitPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ConnectMyFitnessPalFragment injectConnectMyFitnessPalFragment(
      ConnectMyFitnessPalFragment instance) {
    // Connect and disconnect fragments each get a freshly built presenter of their own type from
    // the current context.
    ConnectMyFitnessPalFragment_MembersInjector.injectMMyFitnessPalConnectPresenter(
        instance,
        new MyFitnessPalConnectPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private DisconnectMyFitnessPalFragment injectDisconnectMyFitnessPalFragment(
      DisconnectMyFitnessPalFragment instance) {
    DisconnectMyFitnessPalFragment_MembersInjector.injectMMyFitnessPalDisconnectPresenter(
        instance,
        new MyFitnessPalDisconnectPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private WeekStartDayFragment injectWeekStartDayFragment(WeekStartDayFragment instance) {
    // Needs both the context and the initial-day repository; a null from either throws before the
    // presenter is built.
    WeekStartDayFragment_MembersInjector.injectMWeekStartDayPresenter(
        instance,
        new WeekStartDayPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getInitialDayRepository(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ClearWorkoutDataFragment injectClearWorkoutDataFragment(
      ClearWorkoutDataFragment instance) {
    // New presenter per injection, built from the current context only.
    ClearWorkoutDataFragment_MembersInjector.injectMClearWorkoutDataPresenter(
        instance,
        new ClearWorkoutDataPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  private ConnectedEquipmentFragment injectConnectedEquipmentFragment(
      ConnectedEquipmentFragment instance) {
    // Takes four AppComponent values, which are checked in argument order: context, sync-error
    // observable, sync-success observable, start-sync observable. The first null aborts the
    // injection and the permission presenter is then never set.
    ConnectedEquipmentFragment_MembersInjector.injectMConnectedEquipmentPresenter(
        instance,
        new ConnectedEquipmentPresenter(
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
    // Unlike the presenter above, this one is shared through the memoized provider with both
    // settings activities.
    ConnectedEquipmentFragment_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory; the module is checked first, and a missing one throws
     * IllegalStateException naming its class.
     */
    public SettingsComponent build() {
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      // Null is rejected at once with NullPointerException; a second call overwrites the first
      // value.
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same rule as the module setter: non-null required, and the last value set wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
