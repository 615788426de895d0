/*
 * Opens the shared database helper at construction, so table creation or an upgrade runs then, and
 * exposes that helper to callers.
 */
package com.quamelia.coreapp.maxtrainerdatabasemanager;

import android.content.Context;

public class CacheManager {

    public final static String TAG = "CacheManager";

    private DataBaseHelper mDBHelper;

    public CacheManager(Context context) {
        mDBHelper = DataBaseHelper.getHelper(context);
        // Asking for a writable database forces SQLiteOpenHelper to open the file now, which runs
        // onCreate or onUpgrade here instead of on the first DAO query.
        mDBHelper.getWritableDatabase();
    }

    public DataBaseHelper getDBHelper() {
        return mDBHelper;
    }

}
