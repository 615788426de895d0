/*
 * Builds and posts notifications through the system NotificationManager, which it looks up once
 * and caches. getNotification1 and getNotification2 return unbuilt builders on two fixed channel
 * ids for the caller to finish and pass to notify. The two build methods first register the
 * caller's channel on Android O and later, then return a built Notification or an unbuilt builder
 * with custom content.
 */
package com.quamelia.coreapp.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.quamelia.coreapp.R;

public class NotificationHelper extends ContextWrapper {

    /**
     * Channel ids used by getNotification1 and getNotification2; this class registers neither of
     * them itself.
     */
    public static final String PRIMARY_CHANNEL = "default";
    public static final String SECONDARY_CHANNEL = "second";

    /**
     * Filled lazily by getManager and null until the first notify or channel registration.
     */
    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
    }

    /**
     * Auto-cancel removes the notification when the user taps it; the builder is returned unbuilt
     * so the caller can add more before notify.
     */
    public NotificationCompat.Builder getNotification1(String title, String body) {
        return new NotificationCompat.Builder(getApplicationContext(), PRIMARY_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(getSmallIcon())
                .setAutoCancel(true);
    }

    public NotificationCompat.Builder getNotification2(String title, String body) {
        return new NotificationCompat.Builder(getApplicationContext(), SECONDARY_CHANNEL)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(getSmallIcon())
                .setAutoCancel(true);
    }

    /**
     * Builds a fresh Notification on each call, so one builder can be posted again under the same
     * id to replace the one shown.
     */
    public void notify(int id, NotificationCompat.Builder notification) {
        getManager().notify(id, notification.build());
    }

    public void notify(int id, Notification notification) {
        getManager().notify(id, notification);
    }

    private int getSmallIcon() {
        return android.R.drawable.stat_notify_chat;
    }

    public NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public android.app.Notification buildForegroundNotification(String channel, String title, String description, int
            icon, boolean indeterminate) {
        // Channels exist only from API 26; creating a channel whose id already exists keeps its
        // existing importance, so this can run on every call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channel, channelName, NotificationManager
                    .IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            getManager().createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel);
        builder.setOngoing(false);

        builder
                .setContentTitle(title)
                .setContentText(description)
                .setSmallIcon(icon);
        if (indeterminate) {
            // Zero max and progress with indeterminate true shows an animated bar with no fill
            // level.
            builder.setProgress(0, 0, true);
        }
        return builder.build();
    }

    public NotificationCompat.Builder buildCustomProgressForegroundNotification(String channel, String title, String
            description, int icon, RemoteViews remoteViews) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelName = getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channel, channelName, NotificationManager
                    .IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            getManager().createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channel);
        builder.setOngoing(false);

        // The description goes into the sub text, not the content text, and the decorated style
        // keeps the system header and icon around the custom RemoteViews.
        builder.setContentTitle(title)
                .setSmallIcon(icon)
                .setSubText(description)
                .setCustomContentView(remoteViews)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle());

        // Returned unbuilt so the caller can update the RemoteViews and build or notify later.
        return builder;
    }
}
