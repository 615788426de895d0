/*
 * Holds the video list as LiveData and fills it by running a repository query on a background
 * AsyncTask, then publishing the result on the main thread. The list and the repository are
 * static, so every instance shares them, and callers set the list to null to force a new query.
 * The loading flag belongs to each instance and is only stored here; the fragment sets and reads
 * it.
 */
package com.quamelia.coreapp.appmodules.home.videos.list.presenter;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;

import com.amazonaws.AmazonClientException;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.video.specifications.AllVideosByVideoOrderSpecification;

import java.util.ArrayList;

public class VideosViewModel extends ViewModel {

    private static Repository<Video> mVideoRepository;
    public static MutableLiveData<ArrayList<Video>> mVideoItemsList;

    private boolean mAreVideosBeingLoaded = false;

    public LiveData<ArrayList<Video>> getVideosList(Repository<Video> videoRepository){
        // The background task reads this static field, so it must be set before execute runs.
        mVideoRepository = videoRepository;
        if (mVideoItemsList == null) {
            mVideoItemsList = new MutableLiveData<>();
            GetVideosFromDatabase getVideosFromDatabase = new GetVideosFromDatabase();
            getVideosFromDatabase.execute();
        }
        return mVideoItemsList;
    }

    public void setAreVideosBeingLoaded(boolean areVideosBeingLoaded){
        mAreVideosBeingLoaded = areVideosBeingLoaded;
    }

    public boolean isAreVideosBeingLoaded(){
        return mAreVideosBeingLoaded;
    }


    private static class GetVideosFromDatabase extends AsyncTask<Void, Void, ArrayList> {

        @Override
        protected ArrayList<Video> doInBackground(Void... voids) {
            try {
                return new ArrayList<>(mVideoRepository.query(new AllVideosByVideoOrderSpecification()));
            } catch (AmazonClientException e){
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList videos) {
            super.onPostExecute(videos);
            // onPostExecute runs on the main thread, which is why setValue can be used here.
            mVideoItemsList.setValue(videos);
        }
    }
}
