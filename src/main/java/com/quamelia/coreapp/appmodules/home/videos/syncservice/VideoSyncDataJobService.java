/*
 * Syncs the video catalogue from an API Gateway client into the local video repository as a
 * background job, one video at a time. onStartJob posts a message to a handler thread, and its
 * handleMessage resets the per-run state and then calls handleSyncVideoDataAction. That method
 * picks a last-update date, fetches and maps the list, and starts a chain at index zero. Each
 * video is added or updated, sometimes after an asynchronous S3 thumbnail download, and
 * handleVideoThumbnailAndVideoDatabaseUpdate then moves mVideoListCounter on to the next one. When
 * the list is done, the chain stores a new last-update timestamp if no thumbnail failed and calls
 * jobFinished; onDestroy broadcasts a finish intent and stops the thread.
 */
package com.quamelia.coreapp.appmodules.home.videos.syncservice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.apigateway.ApiClientFactory;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.home.videos.api.NlsVideoListClient;
import com.quamelia.coreapp.appmodules.home.videos.api.VideoListOutput;
import com.quamelia.coreapp.appmodules.home.videos.api.VideoListOutputItem;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.video.specifications.VideoByIdSpecification;

import java.io.File;
import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class VideoSyncDataJobService extends JobService {

    public static final String TAG = VideoSyncDataJobService.class.getSimpleName();

    /**
     * Used as the name of the background HandlerThread created in onStartJob.
     */
    public static final String VIDEO_SERVICE = "com.quamelia.coreapp.videos.VIDEO_SERVICE";
    /**
     * Cognito identity pool passed to the credentials provider in the US_WEST_2 region, alongside
     * the same region used for S3.
     */
    private static final String IDENTITY_POOL = "us-west-2:00000000-0000-0000-0000-000000000000";
    /**
     * Kept so that every end point of the asynchronous chain can call jobFinished, including the
     * S3 transfer listener.
     */
    private JobParameters mJobParameters;
    private ServiceHandler mServiceHandler;
    /**
     * Thumbnail name given to every freshly mapped video; it is cleared only once that video's
     * downloaded thumbnail is stored.
     */
    private static final String BACKUP_THUMBNAIL = "test_thumbnail";
    private Repository<Video> mVideoRepository;
    /**
     * Starts true each run and is set false by a cancelled or failed download or by onError; if it
     * is still false at the end, the last-update date is not advanced, so the next run requests
     * the same changes again.
     */
    private boolean mVideosUpdatedSuccessfully;
    /**
     * Built once per run and walked by index; mVideoListCounter is the position of the video
     * currently being handled.
     */
    private ArrayList<Video> mMappedVideosList;
    private int mVideoListCounter;
    private SharedPreferences mPreferences;
    /**
     * Set in getListOfVideos and read by downloadThumbImage, so the list fetch must happen before
     * any thumbnail download.
     */
    private AWSCredentialsProvider credentialsProvider;

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Log.d(TAG, "SYNC VIDEO DATA SERVICE: ON START JOB CALLED....");
        mJobParameters = jobParameters;

        // One handler thread per service instance, reused by later start calls until onDestroy
        // quits its looper and clears the field.
        if (mServiceHandler == null) {
            HandlerThread handlerThread = new HandlerThread(VIDEO_SERVICE, Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
            Looper taskLooper = handlerThread.getLooper();
            mServiceHandler = new ServiceHandler(taskLooper);
        }

        // The empty message only triggers ServiceHandler.handleMessage, so the network and
        // database work runs off the main thread.
        Message msg = mServiceHandler.obtainMessage();
        mServiceHandler.sendMessage(msg);

        // Returning true keeps the job open after this method returns; it stays open until
        // jobFinished is called, which the chain does when it completes, when there is no new
        // data, on a paused download, or when the transfer cannot be set up.
        return true;
    }

    private void initRealmDatabaseComponents() {
        AppComponent appComponent = ((CoreApplication) getApplicationContext()).getApplicationComponent();
        mVideoRepository = appComponent.getVideoRepository();
        mPreferences = appComponent.getSharedPreferences();
        // Reset on every run, because the same service instance and handler can serve more than
        // one start.
        mVideoListCounter = 0;
        //Assume true, setting to false in case there is a difficulty holding the videos in local database
        mVideosUpdatedSuccessfully = true;
    }

    /**
     * Fetches changed videos and, if there are any, starts the per-video chain; otherwise it ends
     * the job at once.
     */
    private void handleSyncVideoDataAction() {
        ArrayList<VideoListOutputItem> videoList;
        //The user has updated the device language, need to set the new language key and get and map the full list of videos for compatibility with the new language
        if (languageOfAppChanged()) {
            String currentLanguage = getCurrentDeviceLanguage();
            mPreferences.edit().putString("VIDEOS_LANGUAGE", currentLanguage).apply();
            // The fixed date string is the same default used when no last-update date is stored,
            // so after a language change the request covers the same range as a first sync.
            videoList = getListOfVideos(currentLanguage, "150945896");
        } else {
            // The stored value is the UTC millisecond timestamp written as a decimal string by
            // updateVideosLastUpdateDate at the end of the last fully successful run.
            videoList = getListOfVideos(getCurrentDeviceLanguage(), mPreferences.getString("VIDEOS_LAST_UPDATE_DATE_KEY", "150945896"));
        }

        //Only update if a video or videos has actually been updated
        if (videosHaveBeenUpdated(videoList)) {
            mMappedVideosList = mapVideoItemsToLocalVideoObjects(videoList);
            // Only the first video is handled here; the rest are reached through the counter in
            // handleVideoThumbnailAndVideoDatabaseUpdate. The get(0) cannot fail, because this
            // branch needs a non-empty list.
            checkIfVideoShouldBeCreatedOrAdded(mMappedVideosList.get(0));
        } else {
            Log.d(TAG, "SYNC VIDEO DATA SERVICE: NO NEW VIDEO DATA....");
            // A failed request also arrives here as an empty list, so the job ends without
            // rescheduling and the stored date stays as it was.
            jobFinished(mJobParameters, false);
        }
    }

    /**
     * Builds a new credentials provider and gateway client on each call and returns the items in a
     * fresh list, which is empty when the request failed or returned nothing.
     */
    private ArrayList<VideoListOutputItem> getListOfVideos(String mChosenLanguage, String lastUpdateDate) {
        //Cognito credentials provider gives the client its access to AWS
        credentialsProvider = new CognitoCachingCredentialsProvider(
                getApplicationContext(),
                IDENTITY_POOL,
                Regions.US_WEST_2);

        ApiClientFactory factory = new ApiClientFactory();
        factory.credentialsProvider(credentialsProvider);

        final NlsVideoListClient client = factory.build(NlsVideoListClient.class);
        //call the APIGateway to get the list of videos based on the language and product
        VideoListOutput videoList = getVideosList(client, mChosenLanguage, lastUpdateDate);
        ArrayList<VideoListOutputItem> gatewayVideoList = new ArrayList<>();
        if (videoList.size() > 0) {
            gatewayVideoList.addAll(videoList);
        }
        return gatewayVideoList;
    }

    /**
     * AmazonClientException is caught and replaced by an empty output, so to the caller a network
     * failure looks the same as having no new data.
     */
    private VideoListOutput getVideosList(NlsVideoListClient client, String chosenLanguage, String lastUpdateDate) {
        VideoListOutput videoList;
        try {
            if ("maxtrainer".equals("maxtrainer")) {
                videoList = client.vidsByProductGet(chosenLanguage, "Max Trainer", lastUpdateDate);
            } else {
                videoList = client.vidsByProductGet(chosenLanguage, "Lateral Trainer", lastUpdateDate);
            }
        } catch (AmazonClientException e) {
            Log.d(TAG, "SYNC VIDEO DATA SERVICE: SERVER ERROR, PROBABLY NO INTERNET CONNECTION....");
            videoList = new VideoListOutput();
        }
        return videoList;
    }

    /**
     * True when the request returned at least one item, since the request already asks only for
     * items changed after the given date.
     */
    private boolean videosHaveBeenUpdated(ArrayList<VideoListOutputItem> videoList) {
        return videoList.size() > 0;
    }

    /**
     * With no language stored, the comparison is against the empty default, so a first run takes
     * the language-changed path unless the resource string is itself empty.
     */
    private boolean languageOfAppChanged() {
        return !getCurrentDeviceLanguage().equals(mPreferences.getString("VIDEOS_LANGUAGE", ""));
    }

    /**
     * Read from a string resource, so the value follows the app's resource configuration;
     * updateVideo recognises only "EN", "ES", "DE", "FR" and "IT".
     */
    private String getCurrentDeviceLanguage() {
        return getApplicationContext().getString(R.string.videos_language_key);
    }

    /**
     * The backend item has one description, title and set of video filenames, and each is copied
     * into all five language slots. Badge type, order and both timestamps are unboxed with
     * intValue or longValue, so a null in any of them throws NullPointerException and ends the
     * mapping.
     */
    private ArrayList<Video> mapVideoItemsToLocalVideoObjects(ArrayList<VideoListOutputItem> videoListOutputItems) {
        ArrayList<Video> mappedVideos = new ArrayList<>();

        for (VideoListOutputItem videoItem : videoListOutputItems) {
            Video mappedVideoItem = new Video();
            mappedVideoItem.setId(videoItem.getId());
            mappedVideoItem.setBadgeType(videoItem.getBadgeType().intValue());
            mappedVideoItem.setBrand(videoItem.getBrand());
            mappedVideoItem.setContentType(videoItem.getContentType());
            mappedVideoItem.setDate(videoItem.getDate());
            mappedVideoItem.setDescription_De(videoItem.getDescription());
            mappedVideoItem.setDescription_En(videoItem.getDescription());
            mappedVideoItem.setDescription_Es(videoItem.getDescription());
            mappedVideoItem.setDescription_Fr(videoItem.getDescription());
            mappedVideoItem.setDescription_It(videoItem.getDescription());
            mappedVideoItem.setFourKVideoFilename_De(videoItem.get4kVideoFilename());
            mappedVideoItem.setFourKVideoFilename_En(videoItem.get4kVideoFilename());
            mappedVideoItem.setFourKVideoFilename_Es(videoItem.get4kVideoFilename());
            mappedVideoItem.setFourKVideoFilename_Fr(videoItem.get4kVideoFilename());
            mappedVideoItem.setFourKVideoFilename_It(videoItem.get4kVideoFilename());
            mappedVideoItem.setHardwareType(videoItem.getHardwareType());
            mappedVideoItem.setHiResThumbFilename(videoItem.getHiResThumbFilename());
            mappedVideoItem.setHiResVideoFilename_De(videoItem.getHiResVideoFilename());
            mappedVideoItem.setHiResVideoFilename_En(videoItem.getHiResVideoFilename());
            mappedVideoItem.setHiResVideoFilename_Es(videoItem.getHiResVideoFilename());
            mappedVideoItem.setHiResVideoFilename_Fr(videoItem.getHiResVideoFilename());
            mappedVideoItem.setHiResVideoFilename_It(videoItem.getHiResVideoFilename());
            mappedVideoItem.setIsEnabled(videoItem.getIsEnabled());
            //Newly mapped videos start out as not watched
            mappedVideoItem.setIsWatched(false);
            mappedVideoItem.setKeywords(videoItem.getKeywords());
            mappedVideoItem.setLengthInSeconds(videoItem.getLengthInSeconds());
            mappedVideoItem.setLoResThumbFilename(videoItem.getLoResThumbFilename());
            mappedVideoItem.setLoResVideoFilename_De(videoItem.getLoResVideoFilename());
            mappedVideoItem.setLoResVideoFilename_En(videoItem.getLoResVideoFilename());
            mappedVideoItem.setLoResVideoFilename_Fr(videoItem.getLoResVideoFilename());
            mappedVideoItem.setLoResVideoFilename_Es(videoItem.getLoResVideoFilename());
            mappedVideoItem.setLoResVideoFilename_It(videoItem.getLoResVideoFilename());
            mappedVideoItem.setModelName(videoItem.getModelName());
            mappedVideoItem.setSubscriptionType(videoItem.getSubscriptionType());
            mappedVideoItem.setThumbBaseUrl(videoItem.getThumbBaseUrl());
            // New records start with no local thumbnail location and the backup thumbnail name;
            // handleVideoThumbnailAndVideoDatabaseUpdate fills these in only after a successful
            // download.
            mappedVideoItem.setThumbLocalBaseUrl("");
            mappedVideoItem.setThumbName(BACKUP_THUMBNAIL);
            // Holds the backend thumbnail timestamp; addNewVideo passes this same value back as
            // the stamp to store once the download completes.
            mappedVideoItem.setThumbUpdatedMillis(videoItem.getThumbUpdatedMillis().longValue());
            mappedVideoItem.setTitle_De(videoItem.getTitle());
            mappedVideoItem.setTitle_En(videoItem.getTitle());
            mappedVideoItem.setTitle_Es(videoItem.getTitle());
            mappedVideoItem.setTitle_Fr(videoItem.getTitle());
            mappedVideoItem.setTitle_It(videoItem.getTitle());
            mappedVideoItem.setVideoOrder(videoItem.getVideoOrder().intValue());
            mappedVideoItem.setVideoUpdatedMillis(videoItem.getVideoUpdatedMillis().longValue());
            mappedVideoItem.setVideoBaseUrl(videoItem.getVideoBaseUrl());

            mappedVideos.add(mappedVideoItem);
        }
        Log.d(TAG, "SYNC VIDEO DATA SERVICE: VIDEO DATA MAPPED....");

        return mappedVideos;
    }

    /**
     * Looks the video up by backend id; a null result means it is not yet stored, so it is added
     * rather than updated.
     */
    private void checkIfVideoShouldBeCreatedOrAdded(Video videoItem) {
        Log.d(TAG, "SYNCING VIDEO: " + mVideoListCounter);

        Video existingVideo = mVideoRepository.queryForFirst(new VideoByIdSpecification(videoItem.getId()));

        if (existingVideo == null) addNewVideo(videoItem);
        else updateVideo(videoItem, existingVideo);
    }

    /**
     * New videos always go through a thumbnail download; the repository add happens later, in the
     * transfer callback.
     */
    private void addNewVideo(Video newVideo) {
        //Download the hi resolution thumbnail which will now be stored locally
        downloadThumbImage(newVideo, newVideo.getThumbUpdatedMillis(), true);
    }

    /**
     * Copies only the current language's five localisable fields onto the stored record and leaves
     * the other language slots as they are; for an unrecognised language none of them change. The
     * shared fields are always overwritten.
     */
    private void updateVideo(Video backendVideo, Video realmVideo) {
        //Update localizable video items according to the users chosen language
        String chosenLanguage = getCurrentDeviceLanguage();
        if (chosenLanguage.equals("EN")) {
            realmVideo.setDescription_En(backendVideo.getDescription_En());
            realmVideo.setFourKVideoFilename_En(backendVideo.getFourKVideoFilename_En());
            realmVideo.setHiResVideoFilename_En(backendVideo.getHiResVideoFilename_En());
            realmVideo.setLoResVideoFilename_En(backendVideo.getLoResVideoFilename_En());
            realmVideo.setTitle_En(backendVideo.getTitle_En());
        } else if (chosenLanguage.equals("ES")) {
            realmVideo.setDescription_Es(backendVideo.getDescription_Es());
            realmVideo.setFourKVideoFilename_Es(backendVideo.getFourKVideoFilename_Es());
            realmVideo.setHiResVideoFilename_Es(backendVideo.getHiResVideoFilename_Es());
            realmVideo.setLoResVideoFilename_Es(backendVideo.getLoResVideoFilename_Es());
            realmVideo.setTitle_Es(backendVideo.getTitle_Es());
        } else if (chosenLanguage.equals("DE")) {
            realmVideo.setDescription_De(backendVideo.getDescription_De());
            realmVideo.setFourKVideoFilename_De(backendVideo.getFourKVideoFilename_De());
            realmVideo.setHiResVideoFilename_De(backendVideo.getHiResVideoFilename_De());
            realmVideo.setLoResVideoFilename_De(backendVideo.getLoResVideoFilename_De());
            realmVideo.setTitle_De(backendVideo.getTitle_De());
        } else if (chosenLanguage.equals("FR")) {
            realmVideo.setDescription_Fr(backendVideo.getDescription_Fr());
            realmVideo.setFourKVideoFilename_Fr(backendVideo.getFourKVideoFilename_Fr());
            realmVideo.setHiResVideoFilename_Fr(backendVideo.getHiResVideoFilename_Fr());
            realmVideo.setLoResVideoFilename_Fr(backendVideo.getLoResVideoFilename_Fr());
            realmVideo.setTitle_Fr(backendVideo.getTitle_Fr());
        } else if (chosenLanguage.equals("IT")) {
            realmVideo.setDescription_It(backendVideo.getDescription_It());
            realmVideo.setFourKVideoFilename_It(backendVideo.getFourKVideoFilename_It());
            realmVideo.setHiResVideoFilename_It(backendVideo.getHiResVideoFilename_It());
            realmVideo.setLoResVideoFilename_It(backendVideo.getLoResVideoFilename_It());
            realmVideo.setTitle_It(backendVideo.getTitle_It());
        }

        //Update other video items regardless of language
        realmVideo.setBadgeType(backendVideo.getBadgeType());
        realmVideo.setBrand(backendVideo.getBrand());
        realmVideo.setContentType(backendVideo.getContentType());
        realmVideo.setDate(backendVideo.getDate());
        realmVideo.setHardwareType(backendVideo.getHardwareType());
        realmVideo.setHiResThumbFilename(backendVideo.getHiResThumbFilename());
        realmVideo.setIsEnabled(backendVideo.isIsEnabled());
        realmVideo.setKeywords(backendVideo.getKeywords());
        realmVideo.setLengthInSeconds(backendVideo.getLengthInSeconds());
        realmVideo.setLoResThumbFilename(backendVideo.getLoResThumbFileName());
        realmVideo.setModelName(backendVideo.getModelName());
        realmVideo.setSubscriptionType(backendVideo.getSubscriptionType());
        realmVideo.setThumbBaseUrl(backendVideo.getThumbBaseUrl());
        realmVideo.setVideoOrder(backendVideo.getVideoOrder());
        realmVideo.setVideoBaseUrl(backendVideo.getVideoBaseUrl());


        // Example: stored 1000 and backend 2000 resets the watched flag and stores 2000; equal
        // stamps keep the user's watched state.
        if (realmVideo.getVideoUpdatedMillis() < backendVideo.getVideoUpdatedMillis()) {
            realmVideo.setIsWatched(false);
            realmVideo.setVideoUpdatedMillis(backendVideo.getVideoUpdatedMillis());
        }

        // The thumbnail is downloaded again only when the backend stamp is newer. In the other
        // branch the record is saved with its own stamp and with both flags false, so its
        // thumbnail fields are left alone.
        if (realmVideo.getThumbUpdatedMillis() < backendVideo.getThumbUpdatedMillis()) {
            //Need to update the thumbnail so first download the backend video's HiRes thumbnail which will now be stored locally and finally add the thumbnail update with all the remaining items in the transfer listener
            downloadThumbImage(realmVideo, backendVideo.getThumbUpdatedMillis(), false);
        } else {
            //Need to update the video in the database like normal
            handleVideoThumbnailAndVideoDatabaseUpdate(realmVideo, realmVideo.getThumbUpdatedMillis(), false, false, "");
        }
    }

    /**
     * Downloads the hi-res thumbnail into the app files directory under its backend filename. The
     * result arrives in the listener, which resumes the chain, so this method returns before the
     * video is saved. It needs credentialsProvider to have been set by getListOfVideos.
     */
    private void downloadThumbImage(final Video videoItem, final long newThumbUpdatedMillis, final boolean isNewVideo) {
        File file = new File(getApplicationContext().getFilesDir(), videoItem.getHiResThumbFilename());

        AmazonS3 s3Client = new AmazonS3Client(credentialsProvider);
        s3Client.setRegion(Region.getRegion(Regions.US_WEST_2));
        // The system property points the thumbnail store at another address (e.g. a local server).
        if (System.getProperty("videos.s3.endpoint") != null) {
            s3Client.setEndpoint(System.getProperty("videos.s3.endpoint"));
        }

        TransferUtility transferUtility = TransferUtility.builder()
                .s3Client(s3Client)
                .context(getApplicationContext())
                .build();

        try {

            // The backend filename is used as the object key in the bucket and also as the local
            // file name, which is why the local base url is just the files directory.
            TransferObserver observer = transferUtility.download("inv-video-thumbs", videoItem.getHiResThumbFilename(),
                    file);

            observer.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    // On completion the stored local base url is the files directory path, the
                    // same directory that file was created in.
                    if (state.equals(TransferState.COMPLETED)) {
                        //Hi Res thumbnail downloaded successfully, and now get new local base url to update the video database with all the other video item updates
                        handleVideoThumbnailAndVideoDatabaseUpdate(videoItem, newThumbUpdatedMillis, isNewVideo, true, getApplicationContext().getFilesDir().getPath());
                    } else if (state.equals(TransferState.CANCELED) || state.equals(TransferState.FAILED)) {
                        // A failure still saves the video and moves the chain on; only the final
                        // date update is skipped.
                        mVideosUpdatedSuccessfully = false;
                        //Thumbnail did not download correctly but still need to update the video database with all the other video item changes
                        handleVideoThumbnailAndVideoDatabaseUpdate(videoItem, newThumbUpdatedMillis, isNewVideo, false, "");
                    } else if (state.equals(TransferState.PAUSED)) {
                        //The paused state is treated as a loss of internet connection
                        Log.d(TAG, "SYNC VIDEO DATA SERVICE: DOWNLOAD PAUSED PROBABLY NO INTERNET CONNECTION - SERVICE FINISHED....");
                        // A pause ends the job without handling the remaining videos and without
                        // advancing the date; rows already saved in this run stay saved.
                        jobFinished(mJobParameters, false);
                    }
                    Log.d(TAG, "VIDEO SYNC DOWNLOAD IMAGE STATE CHANGED - " + state.toString());
                }

                @Override
                public void onProgressChanged(int id, long current, long total) {
                    Log.d(TAG, "PROGRESS: " + current);
                }

                @Override
                public void onError(int id, Exception ex) {
                    Log.d(TAG, "VIDEO SYNC DOWNLOAD IMAGE ERROR - " + ex.toString());
                    mVideosUpdatedSuccessfully = false;
                    // The transfer then turns FAILED, and onStateChanged moves the chain on.
                }
            });
        } catch (IllegalArgumentException e) {
            // If the download cannot be started, the job ends here, and the current and remaining
            // videos are not saved in this run.
            Log.d(TAG, "SYNC VIDEO DATA SERVICE:TransferService can't get s3 client, and it will stop.");
            jobFinished(mJobParameters, false);
        }
    }

    /**
     * Applies the thumbnail result, saves the record, and then continues the chain. Example with
     * three mapped videos: after the first the counter goes 0 to 1 and the second is checked,
     * after the third it reaches 3, which is not below 3, so the run finishes.
     */
    private void handleVideoThumbnailAndVideoDatabaseUpdate(Video backendVideo, long thumbUpdatedMillis, boolean isNewVideo, boolean downloadSuccess, String localBaseUrl) {
        // When the download did not succeed, the thumbnail fields keep their previous values. A
        // new video keeps an empty local url, the backup thumbnail name and no thumbnail date, so
        // a later sync downloads its thumbnail.
        if (downloadSuccess) {
            backendVideo.setThumbLocalBaseUrl(localBaseUrl);
            backendVideo.setThumbUpdatedMillis(thumbUpdatedMillis);
            //The downloaded thumbnail replaces the backup thumbnail name
            backendVideo.setThumbName("");
        } else if (isNewVideo) {
            backendVideo.setThumbUpdatedMillis(0);
        }

        //Update the local rows so that there is one video row in Realm per/ video item in backend
        if (isNewVideo) {
            // New records are added and existing ones updated, so each backend id maps to a single
            // local row.
            mVideoRepository.add(backendVideo);
        } else {
            mVideoRepository.update(backendVideo);
        }

        //Move on to the next video, or finish the sync once all videos are handled
        mVideoListCounter++;
        // When no download is needed, the next video is handled directly in this call; otherwise
        // the chain resumes from the transfer listener.
        if (mVideoListCounter < mMappedVideosList.size()) {
            checkIfVideoShouldBeCreatedOrAdded(mMappedVideosList.get(mVideoListCounter));
        } else if (mVideosUpdatedSuccessfully) {
            // The current UTC time in milliseconds, as a decimal string, becomes the
            // lastUpdateDate for the next run's request.
            updateVideosLastUpdateDate(String.valueOf(new DateTime().withZone(DateTimeZone.UTC).getMillis()));
        } else {
            Log.d(TAG, "SYNC VIDEO DATA SERVICE: VIDEO THUMBNAIL UPDATE ERROR, SYNC FINISHED....");
            // The date is left unchanged, so the next run fetches the same changes and retries the
            // missing thumbnails.
            jobFinished(mJobParameters, false);
        }
    }

    private void updateVideosLastUpdateDate(String dateUpdated) {
        mPreferences.edit().putString("VIDEOS_LAST_UPDATE_DATE_KEY", dateUpdated).apply();
        Log.d(TAG, "SYNC VIDEO DATA SERVICE: VIDEOS UPDATED SUCCESSFULLY, SYNC FINISHED....");
        jobFinished(mJobParameters, false);
    }

    /**
     * Sends the finish broadcast whenever the service is destroyed, whatever the sync's outcome,
     * then quits the handler thread; clearing the field makes onStartJob create a new thread.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "SYNC VIDEO DATA SERVICE: STOPPED....");
        Log.d(TAG, "SYNC VIDEO DATA SERVICE: SENDING FINISH BROADCAST....");
        sendVideoSyncDataServiceFinishedBroadcast();
        if (mServiceHandler != null) {
            mServiceHandler.getLooper().quit();
            mServiceHandler = null;
        }
        super.onDestroy();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this app process for
     * this action get it.
     */
    private void sendVideoSyncDataServiceFinishedBroadcast() {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("com.quamelia.coreapp.VIDEO_SYNC_DATA_FINISHED");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    /**
     * Returning false asks the dispatcher not to reschedule a stopped job; this method does not
     * interrupt a chain that is already running.
     */
    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Log.d(TAG, "SYNC VIDEO DATA SERVICE: ON STOP JOB CALLED....");
        return false;
    }

    /**
     * Runs the sync on the looper of the background thread created in onStartJob.
     */
    private final class ServiceHandler extends Handler {
        ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, "SYNC VIDEO DATA SERVICE: STARTED....");
            // Must run first, because the sync reads the repository and preferences set here and
            // relies on the counter and success flag having been reset.
            initRealmDatabaseComponents();
            handleSyncVideoDataAction();
        }
    }
}
