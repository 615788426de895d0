package com.quamelia.coreapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.quamelia.coreapp.R;

/**
 * Builds the share of a screen for the app the user picked in the share dialog: a picture of the
 * shown content (saved to the device's pictures, which needs the storage permission asked for
 * before the dialog opens) and a message suited to that app.
 */
public class ShareUtil {

    private static final String TEXT_TYPE = "text/plain";
    private static final String IMAGE_TYPE = "image/*";
    private static final String TWITTER_PACKAGE = "twitter";
    private static final String FACEBOOK_PACKAGE = "facebook";

    private ShareUtil() {
    }

    /**
     * A send intent aimed at the picked activity of the picked app.
     */
    public static Intent buildShareIntent(Context context, String packageName, ResolveInfo appInfo) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(TEXT_TYPE);
        shareIntent.setClassName(packageName, appInfo.activityInfo.name);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        return shareIntent;
    }

    /**
     * Adds the message and the picture of the view with contentViewId to the share intent, then
     * sends it. Twitter gets the short message; Facebook takes no pre-filled text, so it gets only
     * the picture. When the picture cannot be made or saved, only the message is shared.
     */
    public static void updateShareMessageAccordingWithAppSelected(Context context, Intent shareIntent,
                                                                  Activity activity, int contentViewId) {
        String packageName = shareIntent.getComponent() != null
                ? shareIntent.getComponent().getPackageName() : "";

        if (packageName.contains(TWITTER_PACKAGE)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message_short));
        } else if (!packageName.contains(FACEBOOK_PACKAGE)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message));
        }

        Uri screenshotUri = saveScreenshot(context, activity.findViewById(contentViewId));
        if (screenshotUri != null) {
            shareIntent.setType(IMAGE_TYPE);
            shareIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        activity.startActivity(shareIntent);
    }

    /**
     * Draws the view into a bitmap and stores it with the device's pictures. Null when the view is
     * missing or not laid out yet, or when the picture could not be stored.
     */
    private static Uri saveScreenshot(Context context, View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try {
            String imageUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    context.getString(R.string.app_name), context.getString(R.string.share_message));
            return imageUrl != null ? Uri.parse(imageUrl) : null;
        } catch (RuntimeException e) {
            // The picture store refused the image; the message is still shared.
            return null;
        }
    }
}
