/*
 * Wires the splash screen: the builder collects a SplashModule and an AppComponent, initialize
 * builds a provider graph from them, and inject puts a single presenter into a SplashActivity. Six
 * repository providers delegate to the AppComponent and feed the FakeAwardsUtil factory. That
 * factory, together with the context and view providers, feeds the presenter factory. Only the
 * view and presenter providers are wrapped in DoubleCheck, so one component instance returns the
 * same presenter on every inject call. No base-activity members are injected, so the AppComponent
 * is not kept as a field.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.quamelia.coreapp.appmodules.splash.SplashContract;
import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;
import com.quamelia.coreapp.appmodules.splash.view.SplashActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.SplashModule;
import com.quamelia.coreapp.dependencyinjection.modules.SplashModule_ProvideSplashViewFactory;
import com.quamelia.coreapp.dependencyinjection.modules.SplashModule_SplashPresenterFactory;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.util.FakeAwardsUtil;
import com.quamelia.coreapp.util.FakeAwardsUtil_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Plain delegate: each get calls the AppComponent again, with no caching here.
   */
  private Provider<Context> getContextProvider;

  private Provider<SplashContract.View> provideSplashViewProvider;

  private Provider<Repository<Award>> getAwardRespositoryProvider;

  private Provider<Repository<InitialDay>> getInitialDayRepositoryProvider;

  private Provider<Repository<AwardType>> getAwardTypeRepositoryProvider;

  private Provider<Repository<Workout>> getWorkoutRepositoryProvider;

  private Provider<Repository<Week>> getWeekRepositoryProvider;

  private Provider<Repository<User>> getUserRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so whether it reuses instances is up to its factory; in this class
   * it is reached only through the presenter provider.
   */
  private Provider<FakeAwardsUtil> fakeAwardsUtilProvider;

  /**
   * Cached per component: the first get builds the presenter and later gets, from any thread,
   * return that same object.
   */
  private Provider<SplashContract.Presenter> splashPresenterProvider;

  private DaggerSplashComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: the six repository providers must exist before
   * FakeAwardsUtil_Factory.create receives them, and fakeAwardsUtilProvider before the presenter
   * factory; passing a field not yet assigned would hand in null. The repository and context
   * providers only store the AppComponent here and query it when get is called.
   */
  private void initialize(final Builder builder) {
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.provideSplashViewProvider =
        DoubleCheck.provider(SplashModule_ProvideSplashViewFactory.create(builder.splashModule));
    this.getAwardRespositoryProvider = new AwardRepositoryProvider(builder.appComponent);
    this.getInitialDayRepositoryProvider = new InitialDayRepositoryProvider(builder.appComponent);
    this.getAwardTypeRepositoryProvider = new AwardTypeRepositoryProvider(builder.appComponent);
    this.getWorkoutRepositoryProvider = new WorkoutRepositoryProvider(builder.appComponent);
    this.getWeekRepositoryProvider = new WeekRepositoryProvider(builder.appComponent);
    this.getUserRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
    this.fakeAwardsUtilProvider = FakeAwardsUtil_Factory.create(getAwardRespositoryProvider,
        getInitialDayRepositoryProvider, getAwardTypeRepositoryProvider,
        getWorkoutRepositoryProvider, getWeekRepositoryProvider, getUserRepositoryProvider);
    this.splashPresenterProvider =
        DoubleCheck.provider(SplashModule_SplashPresenterFactory.create(builder.splashModule,
            getContextProvider, provideSplashViewProvider, fakeAwardsUtilProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Only the presenter is injected; the first call triggers construction of the presenter, and
   * later calls on the same component reuse the cached one.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMSplashPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  /**
   * Context source for the presenter factory; it keeps only a reference to the AppComponent so the
   * context is read lazily.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each repository provider below follows the same pattern: it holds the AppComponent and on
   * every get returns the matching repository, failing with NullPointerException if the
   * AppComponent returns null.
   */
  private static class AwardRepositoryProvider implements Provider<Repository<Award>> {
    private final AppComponent appComponent;

    AwardRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Award> get() {
      return checkNotNull(appComponent.getAwardRespository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class InitialDayRepositoryProvider implements Provider<Repository<InitialDay>> {
    private final AppComponent appComponent;

    InitialDayRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<InitialDay> get() {
      return checkNotNull(appComponent.getInitialDayRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AwardTypeRepositoryProvider implements Provider<Repository<AwardType>> {
    private final AppComponent appComponent;

    AwardTypeRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<AwardType> get() {
      return checkNotNull(appComponent.getAwardTypeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WorkoutRepositoryProvider implements Provider<Repository<Workout>> {
    private final AppComponent appComponent;

    WorkoutRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Workout> get() {
      return checkNotNull(appComponent.getWorkoutRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class WeekRepositoryProvider implements Provider<Repository<Week>> {
    private final AppComponent appComponent;

    WeekRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Week> get() {
      return checkNotNull(appComponent.getWeekRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<Repository<User>> {
    private final AppComponent appComponent;

    UserRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<User> get() {
      return checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the two inputs; the private constructor means instances come only from
   * DaggerSplashComponent.builder().
   */
  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required and the module is checked first, so an empty builder reports
     * SplashModule as missing with IllegalStateException.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, before build is reached.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
