/*
 * Declares the VideoPlayerActivity injector, implemented by DaggerVideoPlayerComponent, in which
 * the VideoModule is optional but an AppComponent is required.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity;
import com.quamelia.coreapp.dependencyinjection.modules.VideoModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = VideoModule.class)
public interface VideoPlayerComponent {

    void inject(VideoPlayerActivity videoPlayerActivity);
}
