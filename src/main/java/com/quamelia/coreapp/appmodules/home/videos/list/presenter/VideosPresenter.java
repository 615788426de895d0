/*
 * Drives the video list screen by fetching the video LiveData from the fragment's VideosViewModel,
 * observing it for the fragment's lifecycle, and telling the view to show the list, refresh it or
 * show the empty state. setVideosView must be called before loadVideos, because loadVideos uses
 * the view at once to show the spinner. refreshContent clears the view model's stored list before
 * asking for it again, so getVideosList starts a new background query instead of handing back the
 * old data.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.Nullable;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.videos.list.VideosContract;
import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

public class VideosPresenter extends BasePresenter implements VideosContract.Presenter {

    private Repository<Video> mVideoRepository;
    /**
     * Holds the fragment given to loadVideos; refreshContent reuses it when it is set and only
     * wraps its own argument when no load came first.
     */
    private WeakReference<VideosFragment> mWeakReference;

    private VideosContract.View mVideosView;

    @Inject
    public VideosPresenter(Context context, Repository<Video> videoRepository){
        super(context);
        mVideoRepository = videoRepository;
    }

    public void setVideosView(VideosContract.View view){
        mVideosView = view;
    }

    @Override
    public void loadVideos(VideosFragment videosFragment) {
        mWeakReference = new WeakReference<>(videosFragment);
        mVideosView.showLoadingVideosSpinner();

        // The view model is scoped to the fragment, so the same instance comes back on each call
        // for that fragment.
        VideosViewModel videosViewModel = ViewModelProviders.of(mWeakReference.get()).get(VideosViewModel.class);
        videosViewModel.getVideosList(mVideoRepository).observe(mWeakReference.get(), new Observer<ArrayList<Video>>() {
            @Override
            public void onChanged(@Nullable ArrayList<Video> videos) {
                // A null list, from a failed query, and an empty list both take the empty-state
                // branch.
                if (videos != null && videos.size() > 0){
                    mVideosView.showVideosList(videos);
                } else {
                    mVideosView.showVideosEmptyState();
                }
            }
        });
    }

    @Override
    public void refreshContent(VideosFragment videosFragment) {
        if (mWeakReference == null){
            mWeakReference = new WeakReference<>(videosFragment);
        }

        VideosViewModel videosViewModel = ViewModelProviders.of(mWeakReference.get()).get(VideosViewModel.class);
        // Clearing the static list field makes getVideosList create new LiveData and run a new
        // query; without it the observer would get the stored list again.
        videosViewModel.mVideoItemsList = null;
        videosViewModel.getVideosList(mVideoRepository).observe(mWeakReference.get(), new Observer<ArrayList<Video>>() {
            @Override
            public void onChanged(@Nullable ArrayList<Video> videos) {
                if (videos != null && videos.size() > 0){
                    mVideosView.refreshVideosList(videos);
                } else {
                    mVideosView.showVideosEmptyState();
                }
            }
        });

    }

}
