/*
 * Fills VideosFragment's injected presenter field: injectMembers takes one presenter from the
 * provider and writes it straight into the fragment's package-visible field, which is why that
 * field is not private.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.view;

import com.quamelia.coreapp.appmodules.home.videos.list.presenter.VideosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<VideosPresenter> mVideosPresenterProvider;

  public VideosFragment_MembersInjector(Provider<VideosPresenter> mVideosPresenterProvider) {
    this.mVideosPresenterProvider = mVideosPresenterProvider;
  }

  public static MembersInjector<VideosFragment> create(
      Provider<VideosPresenter> mVideosPresenterProvider) {
    return new VideosFragment_MembersInjector(mVideosPresenterProvider);
  }

  @Override
  public void injectMembers(VideosFragment instance) {
    injectMVideosPresenter(instance, mVideosPresenterProvider.get());
  }

  public static void injectMVideosPresenter(
      VideosFragment instance, VideosPresenter mVideosPresenter) {
    // A plain field write that replaces any presenter already set; it does not call setVideosView,
    // which the fragment does itself after injection.
    instance.mVideosPresenter = mVideosPresenter;
  }
}
