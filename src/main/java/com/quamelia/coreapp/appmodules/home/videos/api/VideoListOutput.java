package com.quamelia.coreapp.appmodules.home.videos.api;

import java.util.ArrayList;

/**
 * Video List API response
 */
public class VideoListOutput extends ArrayList<VideoListOutputItem> {
}
