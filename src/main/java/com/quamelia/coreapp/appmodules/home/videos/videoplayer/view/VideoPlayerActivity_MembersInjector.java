package com.quamelia.coreapp.appmodules.home.videos.videoplayer.view;

import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the presenter field directly, which requires mVideoPlayerPresenter to stay non-private
 * in the same package.
 */
public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  private final Provider<VideoPlayerPresenter> mVideoPlayerPresenterProvider;

  public VideoPlayerActivity_MembersInjector(Provider<VideoPlayerPresenter> mVideoPlayerPresenterProvider) {
    this.mVideoPlayerPresenterProvider = mVideoPlayerPresenterProvider;
  }

  public static MembersInjector<VideoPlayerActivity> create(
      Provider<VideoPlayerPresenter> mVideoPlayerPresenterProvider) {
    return new VideoPlayerActivity_MembersInjector(mVideoPlayerPresenterProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // Calls get() on the provider each time the activity is injected.
    injectMVideoPlayerPresenter(instance, mVideoPlayerPresenterProvider.get());
  }

  public static void injectMVideoPlayerPresenter(VideoPlayerActivity instance, VideoPlayerPresenter mVideoPlayerPresenter) {
    instance.mVideoPlayerPresenter = mVideoPlayerPresenter;
  }
}
