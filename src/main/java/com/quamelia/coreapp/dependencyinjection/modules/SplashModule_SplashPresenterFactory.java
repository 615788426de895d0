/*
 * Builds the SplashContract.Presenter through SplashModule.splashPresenter, which constructs a
 * SplashPresenter from three inputs. Each input has its own provider, stored at construction and
 * read only when get() runs, in the order Context, view, FakeAwardsUtil. The null check turns a
 * missing presenter into a NullPointerException at this point. create() mirrors the constructor,
 * and the proxy takes three already-resolved objects, skipping both the providers and the check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.splash.SplashContract;
import com.quamelia.coreapp.util.FakeAwardsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_SplashPresenterFactory implements Factory<SplashContract.Presenter> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SplashContract.View> splashViewProvider;

  private final Provider<FakeAwardsUtil> fakeAwardsUtilProvider;

  public SplashModule_SplashPresenterFactory(SplashModule module,
      Provider<Context> contextProvider, Provider<SplashContract.View> splashViewProvider,
      Provider<FakeAwardsUtil> fakeAwardsUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.splashViewProvider = splashViewProvider;
    this.fakeAwardsUtilProvider = fakeAwardsUtilProvider;
  }

  @Override
  public SplashContract.Presenter get() {
    // Every call resolves all three dependencies and creates a new SplashPresenter, because the
    // module method uses new each time. Nothing here keeps the result for reuse.
    return Preconditions.checkNotNull(module.splashPresenter(contextProvider.get(), splashViewProvider.get(), fakeAwardsUtilProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.Presenter> create(SplashModule module,
      Provider<Context> contextProvider, Provider<SplashContract.View> splashViewProvider,
      Provider<FakeAwardsUtil> fakeAwardsUtilProvider) {
    return new SplashModule_SplashPresenterFactory(module, contextProvider, splashViewProvider, fakeAwardsUtilProvider);
  }

  /** Proxies {@link SplashModule#splashPresenter(Context, SplashContract.View, FakeAwardsUtil)}. */
  public static SplashContract.Presenter proxySplashPresenter(SplashModule instance,
      Context context, SplashContract.View view, FakeAwardsUtil fakeAwardsUtil) {
    return instance.splashPresenter(context, view, fakeAwardsUtil);
  }
}
