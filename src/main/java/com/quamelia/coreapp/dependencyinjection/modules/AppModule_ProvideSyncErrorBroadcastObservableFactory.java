/*
 * Adapts AppModule.provideSyncErrorBroadcastObservable to a Factory. It keeps three providers, for
 * the Context, the User repository and the SharedPreferences, and resolves all of them only when
 * get() is called, then passes the results to the module. A null return is rejected through
 * Preconditions.checkNotNull, and nothing is cached between calls.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSyncErrorBroadcastObservableFactory implements Factory<SyncResponseListenerHelper.SyncErrorBroadcastObservable> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the User repository that the error observable receives as its second constructor
   * argument.
   */
  private final Provider<Repository<User>> userRepositoryProvider;

  /**
   * Expected to yield the same preferences instance the module binds, since that binding is a
   * singleton.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideSyncErrorBroadcastObservableFactory(AppModule module, Provider<Context> contextProvider, Provider<Repository<User>> userRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SyncResponseListenerHelper.SyncErrorBroadcastObservable get() {
    // Java evaluates the arguments left to right, so the Context provider is queried first, then
    // the repository, then the preferences; a failure in an earlier provider stops the later ones
    // from being asked.
    return Preconditions.checkNotNull(module.provideSyncErrorBroadcastObservable(contextProvider.get(), userRepositoryProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncResponseListenerHelper.SyncErrorBroadcastObservable> create(AppModule module, Provider<Context> contextProvider, Provider<Repository<User>> userRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideSyncErrorBroadcastObservableFactory(module, contextProvider, userRepositoryProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link AppModule#provideSyncErrorBroadcastObservable(Context, Repository, SharedPreferences)}. */
  public static SyncResponseListenerHelper.SyncErrorBroadcastObservable proxyProvideSyncErrorBroadcastObservable(AppModule instance, Context context, Repository<User> userRepository, SharedPreferences preferences) {
    // Takes already resolved dependencies and skips the null check, for callers that construct the
    // object outside get().
    return instance.provideSyncErrorBroadcastObservable(context, userRepository, preferences);
  }
}
