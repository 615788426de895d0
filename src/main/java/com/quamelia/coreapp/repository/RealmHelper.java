/*
 * Prepares the app's Realm at start-up. If the assets hold a database and no default.realm exists
 * yet in the files directory, the asset is copied in a background task after a one-second delay.
 * Then the configuration is built, made Realm's default, and the Realm is opened once, which runs
 * the migration on files below SCHEMA_VERSION. When the file already exists, only the
 * configuration is built. Both successful paths set a success flag in SharedPreferences, and the
 * configuration is cached in a static field shared by all instances.
 */
package com.quamelia.coreapp.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.workouts.WorkoutRealmRepository;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByIdSpecification;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class RealmHelper {

    /**
     * Schema version given to every configuration built here; opening a file at a lower version
     * runs migration, so raising this needs a matching step in migrate.
     */
    public static final int SCHEMA_VERSION = 2;

    public static final String TAG = "RealmHelper";
    /**
     * Static, so once one instance stores a configuration here, every RealmHelper reuses it from
     * getConfiguration.
     */
    private static RealmConfiguration mRealmConfig;
    /**
     * Delay in milliseconds before the import task starts.
     */
    private static final int INIT_DATABASE_IMPORTED_PREFERENCE_DELAY = 1000;
    private RealmDatabaseExporter mRealmDatabaseExporter;
    private Context mContext;
    private Realm mRealm;


    /**
     * Steps run in sequence: a version 0 file gets awardsList and is bumped to 1 locally, so it
     * also takes the version 1 step in the same call. For example, old version 0 runs both steps
     * and old version 1 runs only the second.
     */
    RealmMigration migration = new RealmMigration() {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

            // Access the Realm schema in order to create, modify or delete classes and their fields.
            RealmSchema schema = realm.getSchema();

            if (oldVersion == 0) {
                addAwardsListToWorkoutTable(schema);
                oldVersion++;

            }

            if (oldVersion == 1) {
                updateCompletedIntervalsWorkoutField(schema);
            }

        }

        private void addAwardsListToWorkoutTable(RealmSchema schema) {
            schema.get("RealmWorkout").addRealmListField("awardsList", schema.get("RealmAward"));
        }

        // A temporary int field is added, the old completedIntervals is removed, and the temporary
        // field takes its name, so the field keeps its name but becomes an int.
        private void updateCompletedIntervalsWorkoutField(RealmSchema schema) {
            schema.get("RealmWorkout")
                    .addField("completedIntervalsTemp", int.class)
                    .removeField("completedIntervals")
                    .renameField("completedIntervalsTemp", "completedIntervals");
        }

    };



    /**
     * Nothing touches Realm until initRealmDatabase is called.
     */
    public RealmHelper(Context context) {
        mContext = context;
        mRealmDatabaseExporter = new RealmDatabaseExporter(mContext);
    }

    /**
     * Entry point; when the assets hold no database folder, nothing is imported and no
     * configuration is built here.
     */
    public void initRealmDatabase()
    {
        // check if there's an existing pre-populated database file
        boolean databaseImportFileExists = mRealmDatabaseExporter.importDatabaseFileExists();

        if (databaseImportFileExists) {
            executeInitialization();
        }
        else {
            Log.d(RealmHelper.TAG, "DATABASE FILE TO BE IMPORTED DOESN'T EXISTS");
        }
    }

    private void executeInitialization() {
        // check if database has been already imported -- if it hasn't, import it
        boolean databaseExists = mRealmDatabaseExporter.realmDatabaseExists();

        if (!databaseExists) {
            // the import runs in a background task, started after a short delay
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ImportDatabaseTask().execute();

                }
            }, INIT_DATABASE_IMPORTED_PREFERENCE_DELAY);
        }
        else {
            Log.d(TAG, "DATABASE ALREADY EXISTS");

            // Only fills mRealmConfig; the Realm file is not opened on this path.
            checkForUpgrade();
            updateDatabaseCreatedPreference();
        }
    }

    private void updateDatabaseCreatedPreference() {
        // apply stores the flag asynchronously; the flag is written on every launch that finds an
        // existing database.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean("IMPORT_DB_SUCCESS", true).apply();
    }

    /**
     * doInBackground copies the file and opens Realm off the main thread; onPostExecute runs on
     * the main thread, where the preference write and the Toast happen.
     */
    public class ImportDatabaseTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            return importDatabase();
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                updateDatabaseCreatedPreference();
                Log.d(TAG, "DATABASE IMPORTED SUCCESSFULLY");
            }
            else {
                Log.d(TAG, "ERROR IMPORTING DATABASE");
                Toast.makeText(
                        mContext,
                        "Please communicate with the support team, there is a problem with the app. You can try reinstalling the app.",
                        Toast.LENGTH_LONG
                ).show();
            }
        }

    }

    /**
     * Passes on the copy result from importDatabaseFromExistingRealmFile; the test read runs only
     * when it succeeded.
     */
    private boolean importDatabase() {

        boolean realmInstanceCreationSuccess = importDatabaseFromExistingRealmFile();

        if (realmInstanceCreationSuccess) {
            Log.d(TAG, "IMPORT SUCCESSFUL....");
            testDatabaseLogFromImportedDatabase();
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Realm is configured only after the asset has been copied. Opening and closing one instance
     * makes Realm check the copied file against the schema and migrate it if its version is lower.
     */
    private boolean importDatabaseFromExistingRealmFile() {
        Log.d(TAG, "STARTING IMPORT...");

        boolean realmInstanceCreationSuccess = mRealmDatabaseExporter.importDatabaseFromExistingFile();

        if (realmInstanceCreationSuccess) {

            // Reuses a configuration already cached by any instance; otherwise a new one is built
            // and stored in the static field.
            mRealmConfig = getConfiguration();

            // Later Realm.getDefaultInstance calls will use this configuration.
            Realm.setDefaultConfiguration(mRealmConfig);
            mRealm = Realm.getInstance(mRealmConfig);
            mRealm.close();
            
            Log.d(TAG, "REALM INSTANCE CREATION SUCCESSFUL....");
        }

        return realmInstanceCreationSuccess;
    }

    /**
     * Builds or reuses the configuration without opening the Realm, so no migration runs here.
     */
    private void checkForUpgrade() {

        mRealmConfig = getConfiguration();

        long latestSchemaVersion = mRealmConfig.getSchemaVersion();

    }

    /**
     * Reads the workout with id 1 only to log its date; when there is none, nothing is logged.
     */
    private void testDatabaseLogFromImportedDatabase() {

        WorkoutRealmRepository workoutRepository = new WorkoutRealmRepository(mRealmConfig);
        Workout firstWorkout = workoutRepository.queryForFirst(new WorkoutByIdSpecification(1L));

        if(firstWorkout != null){
            Log.d(TAG, "TEST WORKOUT DATE AFTER IMPORT: " + firstWorkout.getDate().toString());
        }
    }


    /**
     * The first call initializes Realm and returns a new configuration without caching it; callers
     * assign the result to mRealmConfig. With no file name set, the builder uses default.realm in
     * the files directory, which is the name realmDatabaseExists checks.
     */
    public RealmConfiguration getConfiguration() {

        if (mRealmConfig == null) {

            Realm.init(mContext);

            return new RealmConfiguration.Builder()
                            .schemaVersion(SCHEMA_VERSION)
                            .migration(migration)
                            .build();
        }

        return mRealmConfig;

    }
}
