/*
 * onCreate injects the presenter before configureViews runs, because configureViews asks that
 * presenter for the stream address. The video view then prepares the stream asynchronously while
 * the progress bar is shown. From there, the prepared, completion and error listeners drive the
 * screen: hide the spinner, mark the video watched and start, or finish. onPause and onDestroy
 * pause and stop playback whenever a video view was found.
 */
package com.quamelia.coreapp.appmodules.home.videos.videoplayer.view;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter.VideoPlayerPresenter;
import com.quamelia.coreapp.dependencyinjection.components.DaggerVideoPlayerComponent;
import com.quamelia.coreapp.dependencyinjection.modules.VideoModule;
import com.quamelia.coreapp.domain.dto.Video;

import javax.inject.Inject;

/**
 * Plays one video of the videos list full screen, streamed from its address. The video comes in
 * the Intent under VideosFragment.VIDEO_KEY. Once playback starts the video is marked as watched;
 * the screen closes when it ends or cannot be played.
 */
public class VideoPlayerActivity extends BaseActivity {

    /**
     * Not private: VideoPlayerActivity_MembersInjector assigns it.
     */
    @Inject
    VideoPlayerPresenter mVideoPlayerPresenter;

    private VideoView mVideoView;
    private ProgressBar mProgressBar;
    private Video mVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        setActivityGraph();

        // This is null when the extra is missing, and configureViews then shows the error and
        // closes.
        mVideo = getIntent().getParcelableExtra(VideosFragment.VIDEO_KEY);
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        DaggerVideoPlayerComponent.builder()
                .videoModule(new VideoModule())
                .appComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void configureViews() {
        mVideoView = findViewById(R.id.video_view);
        mProgressBar = findViewById(R.id.loading_progress_bar);

        // A missing video, or one with no base address or file, gives null here.
        String videoUrl = mVideo != null ? mVideoPlayerPresenter.getVideoUrl(mVideo) : null;
        if (videoUrl == null) {
            showPlaybackErrorAndClose();
            // Returning early leaves the view without listeners or a URI, so nothing plays while
            // the activity finishes.
            return;
        }

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mProgressBar.setVisibility(View.GONE);
                // The video is marked watched as soon as playback can begin, not when it ends, so
                // a video closed early still counts as watched.
                mVideoPlayerPresenter.setVideoAsWatched(mVideo);
                mVideoView.start();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                finish();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                showPlaybackErrorAndClose();
                // Returning true reports the error as handled, so MediaPlayer does not also call
                // the completion listener.
                return true;
            }
        });

        mProgressBar.setVisibility(View.VISIBLE);
        mVideoView.setVideoURI(Uri.parse(videoUrl));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing view is paused; the null check covers a layout where the video view was
        // not found.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Releases the media player so streaming stops when the screen closes, including after
            // an error or normal completion.
            mVideoView.stopPlayback();
        }
    }

    private void showPlaybackErrorAndClose() {
        // The application context is used so the toast can outlive the finishing activity.
        Toast.makeText(getApplicationContext(), R.string.video_player_error_message, Toast.LENGTH_LONG).show();
        finish();
    }
}
