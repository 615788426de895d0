/*
 * Injects the presenter into ClearWorkoutDataFragment. It reads a new value from the provider each
 * time injectMembers runs. The static helper writes straight to the fragment's package-private
 * field, which is why this class sits in the same package.
 */
package com.quamelia.coreapp.appmodules.settings.clearworkoutdata.view;

import com.quamelia.coreapp.appmodules.settings.clearworkoutdata.presenter.ClearWorkoutDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearWorkoutDataFragment_MembersInjector implements MembersInjector<ClearWorkoutDataFragment> {
  private final Provider<ClearWorkoutDataPresenter> mClearWorkoutDataPresenterProvider;

  public ClearWorkoutDataFragment_MembersInjector(
      Provider<ClearWorkoutDataPresenter> mClearWorkoutDataPresenterProvider) {
    this.mClearWorkoutDataPresenterProvider = mClearWorkoutDataPresenterProvider;
  }

  public static MembersInjector<ClearWorkoutDataFragment> create(
      Provider<ClearWorkoutDataPresenter> mClearWorkoutDataPresenterProvider) {
    return new ClearWorkoutDataFragment_MembersInjector(mClearWorkoutDataPresenterProvider);
  }

  @Override
  public void injectMembers(ClearWorkoutDataFragment instance) {
    // Each injection asks the provider again. Whether the same presenter comes back depends on the
    // provider's scope.
    injectMClearWorkoutDataPresenter(instance, mClearWorkoutDataPresenterProvider.get());
  }

  public static void injectMClearWorkoutDataPresenter(ClearWorkoutDataFragment instance,
      ClearWorkoutDataPresenter mClearWorkoutDataPresenter) {
    // A direct field write, so the presenter field must not be private.
    instance.mClearWorkoutDataPresenter = mClearWorkoutDataPresenter;
  }
}
