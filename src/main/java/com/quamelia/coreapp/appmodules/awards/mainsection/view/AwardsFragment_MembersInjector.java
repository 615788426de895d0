/*
 * Dagger MembersInjector for AwardsFragment that fills its presenter and award-value-builder
 * fields from two providers. The providers are fixed at construction, either through the
 * constructor or create. injectMembers then pulls one value from each provider and hands it to the
 * matching static injector.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.view;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardsFragment_MembersInjector implements MembersInjector<AwardsFragment> {
  private final Provider<AwardsBasePresenterInterface> mAwardsPresenterProvider;

  private final Provider<AwardValueBuilder> mAwardValueBuilderProvider;

  public AwardsFragment_MembersInjector(
      Provider<AwardsBasePresenterInterface> mAwardsPresenterProvider,
      Provider<AwardValueBuilder> mAwardValueBuilderProvider) {
    this.mAwardsPresenterProvider = mAwardsPresenterProvider;
    this.mAwardValueBuilderProvider = mAwardValueBuilderProvider;
  }

  public static MembersInjector<AwardsFragment> create(
      Provider<AwardsBasePresenterInterface> mAwardsPresenterProvider,
      Provider<AwardValueBuilder> mAwardValueBuilderProvider) {
    return new AwardsFragment_MembersInjector(mAwardsPresenterProvider, mAwardValueBuilderProvider);
  }

  @Override
  public void injectMembers(AwardsFragment instance) {
    // Each call asks both providers again, so whether a fragment gets a fresh or a shared instance
    // depends on how each provider is bound. The presenter field is set before the builder.
    injectMAwardsPresenter(instance, mAwardsPresenterProvider.get());
    injectMAwardValueBuilder(instance, mAwardValueBuilderProvider.get());
  }

  /**
   * Writes straight into the fragment field, so mAwardsPresenter must stay non-private and
   * reachable from this package. It can also be called alone to set a single field.
   */
  public static void injectMAwardsPresenter(AwardsFragment instance,
      AwardsBasePresenterInterface mAwardsPresenter) {
    instance.mAwardsPresenter = mAwardsPresenter;
  }

  public static void injectMAwardValueBuilder(AwardsFragment instance,
      AwardValueBuilder mAwardValueBuilder) {
    instance.mAwardValueBuilder = mAwardValueBuilder;
  }
}
