/*
 * Product name strings, one for each of the two trainer products.
 */
package com.quamelia.coreapp.appmodules.home.videos.api;

public class VideoProductsConstants {
    public static final String MAX_TRAINER_VIDEO_PRODUCT = "Max Trainer";
    public static final String LATERAL_TRAINER_VIDEO_PRODUCT = "Lateral Trainer";
}
