/*
 * Tells the injector how to build a VideoPlayerPresenter: a Context and a Repository<Video> from
 * the graph are passed to a new presenter. ActivityScope marks the result for sharing within a
 * component of that scope, and the module itself holds no state.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import dagger.Provides;

@dagger.Module
public class VideoModule {
    @ActivityScope
    @Provides
    public VideoPlayerPresenter provideVideoPlayerPresenter(Context context, Repository<Video> videoRepository) {
        return new VideoPlayerPresenter(context, videoRepository);
    }

}
