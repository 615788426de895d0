/*
 * Pairs a videos list view with its presenter: the presenter loads or refreshes videos for a
 * fragment, and the view shows a spinner, the list, an empty state, or a refreshed list.
 */
package com.quamelia.coreapp.appmodules.home.videos.list;

import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment;
import com.quamelia.coreapp.domain.dto.Video;

import java.util.ArrayList;

public interface VideosContract {

    interface View {
        void showLoadingVideosSpinner();
        void showVideosList(ArrayList<Video> videosList);
        void showVideosEmptyState();
        void refreshVideosList(ArrayList<Video> videosList);
    }

    interface Presenter {
        void refreshContent(VideosFragment fragment);
        void loadVideos(VideosFragment fragment);
    }
}
