/*
 * Builds a VideoPlayerPresenter for injection by asking contextProvider and then
 * videoRepositoryProvider for values on each get() and passing them to
 * VideoModule.provideVideoPlayerPresenter. No instance is kept, so reuse under ActivityScope
 * depends on whatever wraps the factory. There is no static proxy method, so get() is the only
 * path through it.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModule_ProvideVideoPlayerPresenterFactory implements Factory<VideoPlayerPresenter> {
  private final VideoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Repository<Video>> videoRepositoryProvider;

  public VideoModule_ProvideVideoPlayerPresenterFactory(VideoModule module,
      Provider<Context> contextProvider,
      Provider<Repository<Video>> videoRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    // A null presenter from the module becomes a NullPointerException with the message shown
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideVideoPlayerPresenter(contextProvider.get(), videoRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoPlayerPresenter> create(VideoModule module,
      Provider<Context> contextProvider, Provider<Repository<Video>> videoRepositoryProvider) {
    return new VideoModule_ProvideVideoPlayerPresenterFactory(module, contextProvider, videoRepositoryProvider);
  }

}
