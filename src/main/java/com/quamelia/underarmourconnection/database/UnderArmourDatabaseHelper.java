package com.quamelia.underarmourconnection.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The Under Armour connection's own database, holding the workouts already uploaded.
 */
public class UnderArmourDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "UnderArmourDBHelper";

    public static final String DATABASE_NAME = "under_armour_connection.db";
    public static final int DATABASE_VERSION = 1;

    public UnderArmourDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, WorkoutTrack.class);
        } catch (SQLException e) {
            Log.e(TAG, "onCreate error", e);
        }
    }

    /**
     * No schema change exists past version 1; an upgrade rebuilds the table, so the next sync
     * uploads every workout again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, WorkoutTrack.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            Log.e(TAG, "onUpgrade error", e);
        }
    }
}
