/*
 * Produces a UserSelectInteractor for injection by taking a Repository<User> from
 * userRepositoryProvider and passing it to UserSelectModule.provideUserSelectInteractor. Each
 * get() repeats that lookup and construction, since no result is stored here. A null from the
 * module is turned into a NullPointerException with the message shown, while the static proxy
 * skips both the provider and that check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.userselection.interactor.UserSelectInteractor;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSelectModule_ProvideUserSelectInteractorFactory implements Factory<UserSelectInteractor> {
  private final UserSelectModule module;

  /**
   * Read inside get(), not in the constructor, so the repository is resolved only when an
   * interactor is requested.
   */
  private final Provider<Repository<User>> userRepositoryProvider;

  public UserSelectModule_ProvideUserSelectInteractorFactory(UserSelectModule module,
      Provider<Repository<User>> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserSelectInteractor get() {
    return Preconditions.checkNotNull(
        module.provideUserSelectInteractor(userRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSelectInteractor> create(UserSelectModule module,
      Provider<Repository<User>> userRepositoryProvider) {
    return new UserSelectModule_ProvideUserSelectInteractorFactory(module, userRepositoryProvider);
  }

  /** Proxies {@link UserSelectModule#provideUserSelectInteractor(Repository)}. */
  public static UserSelectInteractor proxyProvideUserSelectInteractor(UserSelectModule instance,
      Repository<User> userRepository) {
    return instance.provideUserSelectInteractor(userRepository);
  }
}
