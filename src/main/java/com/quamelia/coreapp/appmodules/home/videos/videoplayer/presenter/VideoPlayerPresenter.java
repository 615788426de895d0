package com.quamelia.coreapp.appmodules.home.videos.videoplayer.presenter;

import android.content.Context;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.home.videos.api.VideoLanguages;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.video.specifications.VideoByIdSpecification;

import java.util.Locale;

/**
 * Works out the address the player streams a video from and records in the video repository that
 * the video was watched, which the videos list shows as the watched badge.
 */
public class VideoPlayerPresenter extends BasePresenter {

    private final Repository<Video> mVideoRepository;

    public VideoPlayerPresenter(Context context, Repository<Video> videoRepository) {
        super(context);
        mVideoRepository = videoRepository;
    }

    /**
     * The video's base address followed by its high resolution file in the app's video language
     * (the same key the video sync uses), or in English when that language has no file. Null when
     * the video has no base address or no file.
     */
    public String getVideoUrl(Video video) {
        String baseUrl = video.getVideoBaseUrl();
        String fileName = getHiResVideoFilename(video,
                mContext.getString(R.string.videos_language_key).toUpperCase(Locale.ROOT));
        if (fileName == null || fileName.isEmpty()) {
            fileName = video.getHiResVideoFilename_En();
        }
        if (baseUrl == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        if (!baseUrl.endsWith("/") && !fileName.startsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return baseUrl + fileName;
    }

    /**
     * Marks the stored copy of the video as watched. The stored copy is read again first, so
     * changes a sync made after the list was shown are kept; a video no longer stored is left out.
     */
    public void setVideoAsWatched(Video video) {
        Video storedVideo = mVideoRepository.queryForFirst(new VideoByIdSpecification(video.getId()));
        video.setIsWatched(true);
        if (storedVideo != null && !storedVideo.isIsWatched()) {
            storedVideo.setIsWatched(true);
            mVideoRepository.update(storedVideo);
        }
    }

    private String getHiResVideoFilename(Video video, String language) {
        switch (language) {
            case VideoLanguages.SPANISH:
                return video.getHiResVideoFilename_Es();
            case VideoLanguages.GERMAN:
                return video.getHiResVideoFilename_De();
            case VideoLanguages.ITALIAN:
                return video.getHiResVideoFilename_It();
            case VideoLanguages.FRENCH:
                return video.getHiResVideoFilename_Fr();
            case VideoLanguages.ENGLISH:
            default:
                return video.getHiResVideoFilename_En();
        }
    }
}
