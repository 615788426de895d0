/*
 * Builds and injects the object graph for the award types screen. A Builder collects an
 * AwardTypesModule and a parent AppComponent, build() checks that both are present, and the
 * constructor wires every provider once in initialize. Values owned by the parent (context,
 * repositories, initial day, shared preferences) are reached through small adapter classes that
 * ask the AppComponent on each get(). The module's factories are wrapped in DoubleCheck, so each
 * result is built at most once per component. Nothing is built until inject is called with an
 * AwardTypesActivity, which fills the base activity fields first and then the presenter, value
 * builder and permission presenter.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardTypesActivityFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardTypesInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardTypesPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardTypesViewFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvideAwardValueBuilderFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAwardTypesComponent implements AwardTypesComponent {
  private Provider<Context> getContextProvider;

  private Provider<Repository<Award>> getAwardRespositoryProvider;

  private Provider<Repository<AwardType>> getAwardTypeRepositoryProvider;

  private Provider<InitialDay> getInitialDayProvider;

  private Provider<AwardTypesContract.AwardTypesInteractor> provideAwardTypesInteractorProvider;

  private Provider<AwardTypesContract.AwardTypesView> provideAwardTypesViewProvider;

  private Provider<AwardTypesContract.AwardTypesPresenter> provideAwardTypesPresenterProvider;

  private Provider<AwardValueBuilder> provideAwardValueBuilderProvider;

  private Provider<AwardTypesActivity> provideAwardTypesActivityProvider;

  private Provider<PermissionAction> providePermissionActionProvider;

  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  /**
   * Kept so injectAwardTypesActivity can pull the user and device info repositories, sync
   * observable, tablet flag and preferences straight from the parent on every injection.
   */
  private AppComponent appComponent;

  /**
   * Private, so the only way in is Builder.build(), which has already rejected a missing module or
   * parent component.
   */
  private DaggerAwardTypesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create() receives the provider fields as they stand at that
   * moment, so a provider must be assigned before any line that passes it on, or that factory
   * would be handed null. No object is built in this method, because DoubleCheck and the adapters
   * defer all work to the first get().
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new AppComponentContextProvider(builder.appComponent);
    this.getAwardRespositoryProvider =
        new AppComponentAwardRespositoryProvider(builder.appComponent);
    this.getAwardTypeRepositoryProvider =
        new AppComponentAwardTypeRepositoryProvider(builder.appComponent);
    this.getInitialDayProvider = new AppComponentInitialDayProvider(builder.appComponent);
    // The interactor reads the award, award type and initial day sources from the parent.
    // DoubleCheck caches the first instance, so later get() calls on this component return the
    // same one.
    this.provideAwardTypesInteractorProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardTypesInteractorFactory.create(
                builder.awardTypesModule,
                getAwardRespositoryProvider,
                getAwardTypeRepositoryProvider,
                getInitialDayProvider));
    this.provideAwardTypesViewProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardTypesViewFactory.create(builder.awardTypesModule));
    // Takes the cached interactor and view providers assigned just above, so the presenter gets
    // the same interactor and view that any other get() on those providers would return.
    this.provideAwardTypesPresenterProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardTypesPresenterFactory.create(
                builder.awardTypesModule,
                getContextProvider,
                provideAwardTypesInteractorProvider,
                provideAwardTypesViewProvider));
    // Kept as locals rather than fields because only the award value builder below consumes them.
    Provider<SharedPreferences> getSharedPreferencesProvider =
        new AppComponentSharedPreferencesProvider(builder.appComponent);
    Provider<Repository<Week>> getWeekRepositoryProvider =
        new AppComponentWeekRepositoryProvider(builder.appComponent);
    this.provideAwardValueBuilderProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardValueBuilderFactory.create(
                builder.awardTypesModule,
                getContextProvider,
                getSharedPreferencesProvider,
                getWeekRepositoryProvider));
    // One cached activity provider is handed to both permission factories below, so the
    // PermissionAction and PermissionPresenter see the same activity instance whenever they ask
    // for it.
    this.provideAwardTypesActivityProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvideAwardTypesActivityFactory.create(builder.awardTypesModule));
    this.providePermissionActionProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvidePermissionActionFactory.create(
                builder.awardTypesModule, provideAwardTypesActivityProvider));
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            AwardTypesModule_ProvidePermissionPresenterFactory.create(
                builder.awardTypesModule,
                providePermissionActionProvider,
                provideAwardTypesActivityProvider));
  }

  @Override
  public void inject(AwardTypesActivity awardTypeActivity) {
    // The instance returned by the helper is not needed here, because the activity is filled in
    // place.
    injectAwardTypesActivity(awardTypeActivity);
  }

  /**
   * Fills the BaseActivity fields before the screen-specific ones. The BaseInteractor and
   * LocationSettingsUtil are created anew on every call, so each injected activity gets its own.
   * The presenter, value builder and permission presenter come from cached providers and are
   * shared by all activities injected through this component.
   */
  private AwardTypesActivity injectAwardTypesActivity(AwardTypesActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    // isTablet() yields a boxed value. Checking it first turns a null into a NullPointerException
    // with the component message, rather than a bare failure during unboxing.
    BaseActivity_MembersInjector.injectMIsTablet(
        instance,
        Preconditions.checkNotNull(
                appComponent.isTablet(), "Cannot return null from a non-@Nullable component method")
            .booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // The first get() here builds the presenter together with its interactor and view. A null from
    // any parent accessor on that path stops injection with a NullPointerException.
    AwardTypesActivity_MembersInjector.injectMAwardTypesPresenter(
        instance, provideAwardTypesPresenterProvider.get());
    AwardTypesActivity_MembersInjector.injectMAwardValueBuilder(
        instance, provideAwardValueBuilderProvider.get());
    AwardTypesActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Obtain it through builder(), since this constructor is
   * private.
   */
  public static final class Builder {
    private AwardTypesModule awardTypesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input was never set, checking the module
     * before the parent component.
     */
    public AwardTypesComponent build() {
      if (awardTypesModule == null) {
        throw new IllegalStateException(AwardTypesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAwardTypesComponent(this);
    }

    public Builder awardTypesModule(AwardTypesModule awardTypesModule) {
      // A null argument fails here with a NullPointerException, so build() only has to catch
      // inputs that were never supplied.
      this.awardTypesModule = Preconditions.checkNotNull(awardTypesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts a parent accessor to a Provider and holds no cached value. Every get() calls the
   * AppComponent again, and a null result throws NullPointerException with the message shown. The
   * five adapters below follow the same pattern.
   */
  private static class AppComponentContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    AppComponentContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentAwardRespositoryProvider
      implements Provider<Repository<Award>> {
    private final AppComponent appComponent;

    AppComponentAwardRespositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Award> get() {
      return Preconditions.checkNotNull(
          appComponent.getAwardRespository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentAwardTypeRepositoryProvider
      implements Provider<Repository<AwardType>> {
    private final AppComponent appComponent;

    AppComponentAwardTypeRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<AwardType> get() {
      return Preconditions.checkNotNull(
          appComponent.getAwardTypeRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentInitialDayProvider implements Provider<InitialDay> {
    private final AppComponent appComponent;

    AppComponentInitialDayProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InitialDay get() {
      return Preconditions.checkNotNull(
          appComponent.getInitialDay(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the award value builder. The base activity's preferences field is filled by a
   * separate direct call in injectAwardTypesActivity.
   */
  private static class AppComponentSharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    AppComponentSharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentWeekRepositoryProvider
      implements Provider<Repository<Week>> {
    private final AppComponent appComponent;

    AppComponentWeekRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Week> get() {
      return Preconditions.checkNotNull(
          appComponent.getWeekRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
