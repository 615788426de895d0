/*
 * Dagger factory that builds UserSelectInteractor instances from a provider of the user
 * repository.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.interactor;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSelectInteractor_Factory implements Factory<UserSelectInteractor> {
  private final Provider<Repository<User>> mUserRepositoryProvider;

  public UserSelectInteractor_Factory(Provider<Repository<User>> mUserRepositoryProvider) {
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  @Override
  public UserSelectInteractor get() {
    // Asks the provider for a repository on every call, so the provider's scope decides whether
    // interactors share one repository.
    return new UserSelectInteractor(mUserRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the given provider; nothing is resolved until get is
   * called.
   */
  public static Factory<UserSelectInteractor> create(
      Provider<Repository<User>> mUserRepositoryProvider) {
    return new UserSelectInteractor_Factory(mUserRepositoryProvider);
  }
}
