package com.quamelia.coreapp.maxtrainermodel;

import android.content.Context;

import com.quamelia.coreapp.R;

/**
 * Outcome of the old app's last console sync, kept in Product's last_sync_status column.
 */
public enum SyncStatus {
    SYNC_SUCCESSFUL,
    SYNC_SUCCESSFUL_NO_WORKOUTS,
    SYNC_FAILED,
    SYNC_FAILED_PARTIAL_FETCH;

    /**
     * Turns an old status into the text the new app stores as DeviceInfo's last sync status, the
     * same strings SyncConsoleDataService writes. A product that never synced (null) gets an empty
     * string.
     */
    public static String getMigratedSyncStatus(Context context, SyncStatus syncStatus) {
        if (syncStatus == null) {
            return "";
        }
        switch (syncStatus) {
            case SYNC_SUCCESSFUL:
                return context.getString(R.string.sync_successful);
            case SYNC_SUCCESSFUL_NO_WORKOUTS:
                return context.getString(R.string.sync_successful_no_workouts);
            case SYNC_FAILED_PARTIAL_FETCH:
                return context.getString(R.string.sync_failed_partial_fetch);
            default:
                return context.getString(R.string.sync_failed);
        }
    }
}
