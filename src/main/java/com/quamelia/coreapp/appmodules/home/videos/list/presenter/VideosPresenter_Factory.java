/*
 * Builds VideosPresenter instances for Dagger: each get() pulls a Context and a video Repository
 * from the providers and passes them to the constructor.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.presenter;

import android.content.Context;

import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosPresenter_Factory implements Factory<VideosPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Repository<Video>> videoRepositoryProvider;

  public VideosPresenter_Factory(
      Provider<Context> contextProvider, Provider<Repository<Video>> videoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public VideosPresenter get() {
    // A new presenter is built on each call, and no instance is kept in this factory.
    return new VideosPresenter(contextProvider.get(), videoRepositoryProvider.get());
  }

  public static Factory<VideosPresenter> create(
      Provider<Context> contextProvider, Provider<Repository<Video>> videoRepositoryProvider) {
    return new VideosPresenter_Factory(contextProvider, videoRepositoryProvider);
  }
}
