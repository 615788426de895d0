/*
 * Shows the videos in a horizontal RecyclerView, with a progress bar while loading, and opens
 * VideoPlayerActivity when an item is tapped. When the activity is created it injects the
 * presenter, registers itself as the presenter's view and starts the first load. On resume it
 * registers for a local sync-finished broadcast and asks for a refresh, and on pause it
 * unregisters. The view model's loading flag gates loads and refreshes: it is set before each
 * request and cleared by the callbacks that deliver a result, so no second request starts while
 * one is outstanding.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.videos.list.VideosContract;
import com.quamelia.coreapp.appmodules.home.videos.list.adapter.VideosAdapter;
import com.quamelia.coreapp.appmodules.home.videos.list.presenter.VideosPresenter;
import com.quamelia.coreapp.appmodules.home.videos.list.presenter.VideosViewModel;
import com.quamelia.coreapp.appmodules.home.videos.videoplayer.view.VideoPlayerActivity;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.domain.dto.Video;

import java.util.ArrayList;

import javax.inject.Inject;

public class VideosFragment extends BaseSupportFragment implements VideosContract.View {

    /**
     * Extra key under which the tapped Video is put into the player Intent.
     */
    public static final String VIDEO_KEY = "VIDEO_KEY";

    @Inject
    VideosPresenter mVideosPresenter;

    VideosViewModel mVideosViewModel;
    VideosAdapter mVideosAdapter;

    @BindView(R.id.videos_recycler_view)
    RecyclerView mRecyclerViewVideos;

    @BindView(R.id.videos_progress_bar)
    ProgressBar mProgressBarVideos;

    /**
     * Runs when the sync-finished broadcast arrives; the refresh is skipped while a load is still
     * outstanding.
     */
    BroadcastReceiver videoSyncDataServiceFinishedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshVideoData();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_videos, container, false);
        // Obtained here so that it exists before onActivityCreated reads its loading flag.
        mVideosViewModel = ViewModelProviders.of(this).get(VideosViewModel.class);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before loadVideos, because it sets mVideosPresenter and hands this
        // fragment to it as the view.
        setActivityGraph();
        configureViews();

        // If the flag is already set, only the spinner is shown instead of starting a second load.
        if (!mVideosViewModel.isAreVideosBeingLoaded()) {
            mVideosViewModel.setAreVideosBeingLoaded(true);
            mVideosPresenter.loadVideos(this);
        } else {
            showLoadingVideosSpinner();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerBroadcastReceivers();
        // Runs on every resume, including the first; while the first load is still pending, the
        // flag set in onActivityCreated makes this call do nothing.
        refreshVideoData();
    }

    public void registerBroadcastReceivers(){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
        // The receiver is only registered between onResume and onPause, so broadcasts sent while
        // the fragment is paused are not seen.
        localBroadcastManager.registerReceiver(videoSyncDataServiceFinishedBroadcastReceiver, new IntentFilter("com.quamelia.coreapp.VIDEO_SYNC_DATA_FINISHED"));
    }

    private void refreshVideoData(){
        if (!mVideosViewModel.isAreVideosBeingLoaded()) {
            mVideosViewModel.setAreVideosBeingLoaded(true);
            mVideosPresenter.refreshContent(VideosFragment.this);
        }
    }

    @Override
    protected void configureViews() {

    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        mVideosPresenter.setVideosView(this);
    }

    @Override
    public void showLoadingVideosSpinner() {
        mRecyclerViewVideos.setVisibility(View.GONE);
        mProgressBarVideos.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVideosList(ArrayList<Video> videos) {
        // Clearing the flag lets later resumes and sync broadcasts start a refresh.
        mVideosViewModel.setAreVideosBeingLoaded(false);
        mProgressBarVideos.setVisibility(View.GONE);
        mRecyclerViewVideos.setVisibility(View.VISIBLE);

        mRecyclerViewVideos.setHasFixedSize(true);
        // Each call builds a new layout manager and adapter, replacing any earlier ones.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewVideos.setLayoutManager(layoutManager);
        mVideosAdapter = new VideosAdapter(getActivity().getApplicationContext(), videos, videoItemClickListener);
        mRecyclerViewVideos.setAdapter(mVideosAdapter);
    }

    @Override
    public void showVideosEmptyState() {
        // The list stays hidden and no adapter is created, so a later refreshVideosList falls
        // through to showVideosList.
        mVideosViewModel.setAreVideosBeingLoaded(false);
        mProgressBarVideos.setVisibility(View.GONE);
    }

    @Override
    public void refreshVideosList(ArrayList<Video> videos) {
        // No adapter yet when the first load came back empty
        if (mVideosAdapter == null) {
            showVideosList(videos);
            return;
        }
        // With an adapter already in place, the new list is handed to it rather than rebuilding
        // the RecyclerView.
        mVideosViewModel.setAreVideosBeingLoaded(false);
        mVideosAdapter.setVideosList(videos);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterBroadcastReceivers();
    }

    private void unregisterBroadcastReceivers() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity().getApplicationContext());
        localBroadcastManager.unregisterReceiver(videoSyncDataServiceFinishedBroadcastReceiver);

    }

    private VideosAdapter.ItemClickListener videoItemClickListener = new VideosAdapter.ItemClickListener() {
        @Override
        public void onItemClicked(Video video) {
            Intent videoPlayerIntent = new Intent(getActivity(), VideoPlayerActivity.class);
            // The Video goes in as an Intent extra, so it has to be Parcelable or Serializable.
            videoPlayerIntent.putExtra(VIDEO_KEY, video);
            startActivity(videoPlayerIntent);
        }
    };
}
