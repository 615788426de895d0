/*
 * Wires the skip-wizard screen: the builder collects a SkipWizardModule and an AppComponent,
 * initialize turns them into a chain of providers, and inject fills a SkipWizardActivity's fields
 * from them. The view and presenter providers are wrapped in DoubleCheck, so one component
 * instance hands the same presenter to every activity it injects. The base-activity objects are
 * fetched or built anew on each inject call. The builder must be given both inputs before build,
 * and build must come before inject.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipPresenter;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.SkipWizardModule;
import com.quamelia.coreapp.dependencyinjection.modules.SkipWizardModule_ProvideSkipPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.SkipWizardModule_ProvideSkipViewFactory;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerSkipWizardComponent implements SkipWizardComponent {
  /**
   * Not cached: each get asks the AppComponent for its context again.
   */
  private Provider<Context> getContextProvider;

  private Provider<SkipContract.View> provideSkipViewProvider;

  private Provider<SkipPresenter> provideSkipPresenterProvider;

  /**
   * Kept only for injectSkipWizardActivity, which reads the base-activity dependencies straight
   * from the AppComponent rather than through providers.
   */
  private AppComponent appComponent;

  private DaggerSkipWizardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before it is passed to a factory that
   * needs it, since a field read earlier would still be null; the presenter factory takes both the
   * context and view providers.
   */
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.getContextProvider = new ContextProvider(builder.appComponent);
    this.provideSkipViewProvider =
        DoubleCheck.provider(SkipWizardModule_ProvideSkipViewFactory.create(builder.skipWizardModule));
    this.provideSkipPresenterProvider =
        DoubleCheck.provider(SkipWizardModule_ProvideSkipPresenterFactory
            .create(builder.skipWizardModule, getContextProvider, provideSkipViewProvider));
  }

  @Override
  public void inject(SkipWizardActivity activity) {
    injectSkipWizardActivity(activity);
  }

  /**
   * The BaseInteractor and LocationSettingsUtil are built new on each call, and every AppComponent
   * result is null-checked, so a null stops injection with NullPointerException and leaves the
   * fields set before it in place; only the presenter is shared across calls.
   */
  private SkipWizardActivity injectSkipWizardActivity(SkipWizardActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, new BaseInteractor(
        checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), 
        checkNotNull(appComponent.getDeviceInfoRepository(), "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, checkNotNull(appComponent.getStartSyncObservable(), "Cannot return null from a non-@Nullable component method"));
    // isTablet yields a boxed value that is null-checked before booleanValue, so a null reports
    // the component message rather than failing on unboxing.
    BaseActivity_MembersInjector.injectMIsTablet(instance, checkNotNull(appComponent.isTablet(), "Cannot return null from a non-@Nullable component method").booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(instance, checkNotNull(appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method"));
    SkipWizardActivity_MembersInjector.injectMSkipPresenter(instance, provideSkipPresenterProvider.get());
    return instance;
  }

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

  public static final class Builder {
    private SkipWizardModule skipWizardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both inputs are required and the module is checked first, so build() with only appComponent
     * set fails by naming SkipWizardModule.
     */
    public SkipWizardComponent build() {
      if (skipWizardModule == null) {
        throw new IllegalStateException(SkipWizardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSkipWizardComponent(this);
    }

    /**
     * Passing null fails at once with NullPointerException, not later in build.
     */
    public Builder skipWizardModule(SkipWizardModule skipWizardModule) {
      this.skipWizardModule = checkNotNull(skipWizardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
  }
}
