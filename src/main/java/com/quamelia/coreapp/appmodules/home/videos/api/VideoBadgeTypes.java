/*
 * Integer codes for the badge on a video row; the adapter hides the badge for NONE or any other
 * code.
 */
package com.quamelia.coreapp.appmodules.home.videos.api;

public class VideoBadgeTypes {
    public static final int NONE = 0;
    public static final int FEATURED = 1;
    public static final int NEW = 2;
    public static final int CHALLENGE = 3;
    public static final int RECOMMENDED = 4;
    public static final int TRENDING = 5;
}
