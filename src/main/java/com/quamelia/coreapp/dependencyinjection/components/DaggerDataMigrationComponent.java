/*
 * Builds and injects the object graph for the data-migration screen, using one application-level
 * component and one data-migration module. A builder collects both inputs, `initialize` wires the
 * providers once, and each `inject` call fills an activity's fields from those providers and from
 * the application component. The view and the presenter are each created at most once per
 * component instance, through memoizing providers. The context is read from the application
 * component whenever the presenter provider first needs it.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.DataMigrationModule;
import com.quamelia.coreapp.dependencyinjection.modules.DataMigrationModule_ProvidesDataMigrationPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataMigrationModule_ProvidesDataMigrationViewFactory;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.DataMigrationContract;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.presenter.DataMigrationPresenter;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.view.DataMigrationActivity;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.view.DataMigrationActivity_MembersInjector;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDataMigrationComponent implements DataMigrationComponent {
  /**
   * Memoized provider for the screen's view contract; the presenter factory consumes it, so it
   * must exist before the presenter provider is built.
   */
  private Provider<DataMigrationContract.View> providesDataMigrationViewProvider;

  /**
   * Unmemoized provider that asks the application component for its context on every `get()`.
   */
  private Provider<Context> getContextProvider;

  /**
   * Memoized presenter provider; the first `get()` builds the presenter, and every later call
   * returns that same instance.
   */
  private Provider<DataMigrationPresenter> providesDataMigrationPresenterProvider;

  /**
   * Kept for the per-injection lookups in `injectDataMigrationActivity`; the providers hold their
   * own references.
   */
  private AppComponent appComponent;

  private DaggerDataMigrationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the providers in dependency order: the context and view providers first, then the
   * presenter provider that takes both. Swapping the order would pass null providers into the
   * presenter factory.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.providesDataMigrationViewProvider =
        DoubleCheck.provider(
            DataMigrationModule_ProvidesDataMigrationViewFactory.create(
                builder.dataMigrationModule));
    this.providesDataMigrationPresenterProvider =
        DoubleCheck.provider(
            DataMigrationModule_ProvidesDataMigrationPresenterFactory.create(
                builder.dataMigrationModule,
                getContextProvider,
                providesDataMigrationViewProvider));
  }

  @Override
  public void inject(DataMigrationActivity dataMigrationActivity) {
    injectDataMigrationActivity(dataMigrationActivity);
  }

  /**
   * Fills the base-activity fields first and then the screen presenter. A `BaseInteractor` and a
   * `LocationSettingsUtil` are created fresh on each call, while the presenter is shared across
   * calls on this component.
   */
  private DataMigrationActivity injectDataMigrationActivity(DataMigrationActivity instance) {
    // Each `checkNotNull` turns a null from the application component into a
    // `NullPointerException` carrying the given message, so the failure happens here rather than
    // later inside the activity.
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
    // `isTablet()` yields a boxed `Boolean`; the null check runs before `booleanValue()`, so a
    // null gives the descriptive message instead of a bare unboxing failure.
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
    // Injecting two activities through one component gives both the same presenter, which the
    // memoizing provider created on the first call.
    DataMigrationActivity_MembersInjector.injectMDataMigrationPresenter(
        instance, providesDataMigrationPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DataMigrationModule dataMigrationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both the module and the application component are required; a missing one raises
     * `IllegalStateException` naming its class, with the module checked first.
     */
    public DataMigrationComponent build() {
      if (dataMigrationModule == null) {
        throw new IllegalStateException(DataMigrationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDataMigrationComponent(this);
    }

    public Builder dataMigrationModule(DataMigrationModule dataMigrationModule) {
      // Null is rejected at once with `NullPointerException`; calling the setter again replaces
      // the earlier module.
      this.dataMigrationModule = Preconditions.checkNotNull(dataMigrationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the application component's `getContext()` to a `Provider`, so the presenter factory
   * can take the context without it being fetched up front.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
