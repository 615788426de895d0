/*
 * Wires VideoPlayerActivity. A Builder collects an AppComponent and an optional VideoModule, the
 * constructor builds a provider chain once, and each inject call hands the activity a presenter
 * from that chain. Context and video repository come from AppComponent through two small adapter
 * providers, and the VideoModule factory combines them into the presenter. The presenter provider
 * is wrapped in DoubleCheck, so one component instance creates the presenter at most once and
 * every activity it injects receives that same object.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.VideoModule;
import com.quamelia.coreapp.dependencyinjection.modules.VideoModule_ProvideVideoPlayerPresenterFactory;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerVideoPlayerComponent implements VideoPlayerComponent {

    private Provider<Context> getContextProvider;
    private Provider<Repository<Video>> getVideoRepositoryProvider;
    // Cached provider: its first get() runs the VideoModule factory, and every later get() returns
    // the same presenter.
    private Provider<VideoPlayerPresenter> provideVideoPlayerPresenterProvider;

    private DaggerVideoPlayerComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.getContextProvider = new ContextProvider(builder.appComponent);
        this.getVideoRepositoryProvider =
                new VideoRepositoryProvider(builder.appComponent);
        // Must come after the two assignments above, because the factory captures those provider
        // references when it is created; moved earlier, it would receive nulls.
        this.provideVideoPlayerPresenterProvider =
                DoubleCheck.provider(
                        VideoModule_ProvideVideoPlayerPresenterFactory.create(
                                builder.videoModule, getContextProvider, getVideoRepositoryProvider));
    }

    @Override
    public void inject(VideoPlayerActivity video) {
        injectVideoPlayerActivity(video);
    }

    // Returns the instance it was given, and inject ignores the result. The context and repository
    // are read from AppComponent when the presenter is first built, at the first injection, not
    // when the component is built.
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
        VideoPlayerActivity_MembersInjector.injectMVideoPlayerPresenter(
                instance, provideVideoPlayerPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private VideoModule videoModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * VideoModule falls back to a default instance, but AppComponent has no default: building
         * without it throws IllegalStateException naming that type.
         */
        public VideoPlayerComponent build() {
            if (videoModule == null) {
                this.videoModule = new VideoModule();
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoPlayerComponent(this);
        }

        public Builder videoModule(VideoModule videoModule) {
            // Null is rejected here with NullPointerException, so build() only sees a null field
            // for a setter that was never called.
            this.videoModule = Preconditions.checkNotNull(videoModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class ContextProvider implements Provider<Context> {
        private final AppComponent appComponent;

        ContextProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Context get() {
            // Looked up anew on every get(). A null context fails here with NullPointerException
            // and the given message, not later inside the presenter.
            return Preconditions.checkNotNull(
                    appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class VideoRepositoryProvider implements Provider<Repository<Video>> {
        private final AppComponent appComponent;

        VideoRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Repository<Video> get() {
            return Preconditions.checkNotNull(
                    appComponent.getVideoRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
