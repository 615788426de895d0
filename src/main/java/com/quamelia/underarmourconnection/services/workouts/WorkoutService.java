/*
 * Turns one console workout, given as a JSONObject of upper-case keys, into an Under Armour
 * workout request and posts it with the stored access token. On a 2xx answer it stores a
 * WorkoutTrack row through WorkoutTrackDaoHelper before reporting success. Each call reports to
 * the WorkoutCallback once, on the calling thread. A missing token, a 409, a 401, any other
 * status, or an I/O or JSON failure each becomes an UnderArmourError. getLastSyncedWorkoutRecord
 * reads back the newest stored row, and the base address comes from a system property that
 * AuthenticationService shares.
 */
package com.quamelia.underarmourconnection.services.workouts;

import android.content.Context;
import android.util.Log;

import com.quamelia.coreapp.R;
import com.quamelia.underarmourconnection.database.WorkoutTrack;
import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;
import com.quamelia.underarmourconnection.errorhandling.DatabaseException;
import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads workouts to the Under Armour workout API and records each uploaded one in workout_track.
 * Calls block until the server answers, so they must run off the main thread.
 *
 * POST {base}/v7.1/workout/ with "Authorization: Bearer token" and "Api-Key: client id", a JSON
 * body {name, activity_type "/v7.1/activity_type/ID/", start_datetime (ISO 8601), start_locale_timezone,
 * reference_key, aggregates {elapsed_time_total s, active_time_total s, metabolic_energy_total J,
 * heartrate_avg}}; a 2xx answer carries the new workout's "id", 409 means it already exists.
 */
public class WorkoutService implements WorkoutServiceInterface {

    private static final String TAG = WorkoutService.class.getSimpleName();

    /**
     * The API's base address; the system property points it elsewhere (e.g. a local server).
     */
    public static final String BASE_URL_PROPERTY = "underarmour.api.url";
    public static final String DEFAULT_BASE_URL = "https://underarmour-api.example";

    /**
     * Applied to both connecting and reading, so a stalled server fails the call after 15 seconds
     * per phase with an IOException, which is reported as an unreachable server.
     */
    private static final int TIMEOUT_IN_MS = 15000;
    /**
     * Converts the console's calories, treated as kilocalories, to joules. For example, 500 kcal
     * becomes 2,092,000 J.
     */
    private static final int JOULES_PER_KILOCALORIE = 4184;

    private final Context mContext;
    private final String mClientId;
    private final WorkoutTrackDaoHelper mWorkoutTrackDaoHelper;

    public WorkoutService(Context context, String clientId, String clientSecret, WorkoutTrackDaoHelper workoutTrackDaoHelper) {
        mContext = context;
        mClientId = clientId;
        mWorkoutTrackDaoHelper = workoutTrackDaoHelper;
    }

    /**
     * The workout object carries the keys UnderArmourSyncService writes (RECORD_ID, ORIGINAL_*,
     * MACHINE_TYPE, CONSOLE_USER_NUMBER, NAME, ACTIVITY_TYPE, TIME_ZONE, START_TIME, ELAPSED_TIME(_UNIT),
     * METABOLIC_ENERGY_TOTAL(_UNIT), HEART_RATE_AVG).
     */
    @Override
    public void addWorkoutToUnderArmour(JSONObject jsonWorkoutObject, WorkoutCallback workoutCallback) {
        // The token is read on every call, so a logout or a new login between uploads takes effect
        // at once. Without a token nothing is sent.
        String accessToken = AuthenticationService.getAccessToken(mContext);
        if (accessToken == null) {
            workoutCallback.onWorkoutSaveError(new UnderArmourError("Not connected to Under Armour.",
                    "Connect to Under Armour in Settings."));
            return;
        }

        HttpURLConnection connection = null;
        try {
            // A new connection is opened for each upload and is disconnected in the finally block
            // whatever the outcome.
            connection = (HttpURLConnection) new URL(getBaseUrl() + "/v7.1/workout/").openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_IN_MS);
            connection.setReadTimeout(TIMEOUT_IN_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            connection.setRequestProperty("Api-Key", mClientId);
            try (OutputStream outputStream = connection.getOutputStream()) {
                // getOutputStream opens the connection before buildRequestBody runs. A missing
                // START_TIME, ELAPSED_TIME or METABOLIC_ENERGY_TOTAL then throws JSONException
                // before anything is written, and the catch below reports it like a network
                // failure.
                outputStream.write(buildRequestBody(jsonWorkoutObject).toString().getBytes(StandardCharsets.UTF_8));
            }

            // getResponseCode finishes the request and waits for the status, blocking up to the
            // read timeout.
            int responseCode = connection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                // optString gives an empty string when the answer has no id, and that empty id is
                // still stored and passed to onWorkoutSaveSuccess.
                String workoutId = new JSONObject(readBody(connection.getInputStream())).optString("id");
                // The row is stored before the callback runs. A caller that calls
                // getLastSyncedWorkoutRecord from onWorkoutSaveSuccess therefore already sees it,
                // unless storing failed and was only logged.
                saveWorkoutTrack(jsonWorkoutObject, workoutId);
                workoutCallback.onWorkoutSaveSuccess(workoutId);
            } else if (responseCode == HttpURLConnection.HTTP_CONFLICT) {
                // A 409 means the workout already exists there. No row is written here, so
                // getLastSyncedWorkoutRecord does not return this workout.
                workoutCallback.onWorkoutSaveError(new UnderArmourError("The workout already exists in Under Armour.",
                        mContext.getString(R.string.error_workout_already_exists_recommendation)));
            } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // The stored token is left in preferences, and the advice given is to connect
                // again.
                workoutCallback.onWorkoutSaveError(new UnderArmourError("Under Armour rejected the access token.",
                        "Connect to Under Armour again."));
            } else {
                workoutCallback.onWorkoutSaveError(new UnderArmourError("Under Armour could not save the workout (HTTP "
                        + responseCode + ").", "Try again later."));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "Upload failed", e);
            workoutCallback.onWorkoutSaveError(new UnderArmourError("Could not reach Under Armour: " + e.getMessage(),
                    "Check your internet connection and try again."));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A database error is logged and read as "nothing uploaded yet".
     */
    @Override
    public WorkoutTrack getLastSyncedWorkoutRecord(String machineType, int consoleUserNumber) {
        try {
            return mWorkoutTrackDaoHelper.getLastWorkoutTrack(machineType, consoleUserNumber);
        } catch (DatabaseException e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }

    private String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    private JSONObject buildRequestBody(JSONObject workout) throws JSONException {
        // opt returns the stored object as it is, so only a real java.util.TimeZone instance is
        // used. A zone stored as an ID string falls back to the device's default zone.
        Object timeZoneValue = workout.opt("TIME_ZONE");
        TimeZone timeZone = timeZoneValue instanceof TimeZone ? (TimeZone) timeZoneValue : TimeZone.getDefault();
        // START_TIME is read as epoch milliseconds and printed in that zone, so start_datetime
        // carries the zone's offset. For example, 0 ms with UTC gives 1970-01-01T00:00:00.000Z.
        DateTime startTime = new DateTime(workout.getLong("START_TIME"), DateTimeZone.forTimeZone(timeZone));

        // ELAPSED_TIME is taken as seconds unless its unit equals
        // WorkoutUnits.ELAPSED_TIME_MINUTES. For example, 30 minutes becomes 1800 seconds, and any
        // other unit string is treated as seconds.
        double elapsedSeconds = workout.getDouble("ELAPSED_TIME");
        if (WorkoutUnits.ELAPSED_TIME_MINUTES.equals(workout.optString("ELAPSED_TIME_UNIT"))) {
            elapsedSeconds *= 60;
        }
        // Any unit other than METABOLIC_ENERGY_CALORIES is taken as joules already.
        double energyJoules = workout.getDouble("METABOLIC_ENERGY_TOTAL");
        if (WorkoutUnits.METABOLIC_ENERGY_CALORIES.equals(workout.optString("METABOLIC_ENERGY_TOTAL_UNIT"))) {
            energyJoules *= JOULES_PER_KILOCALORIE;
        }

        JSONObject aggregates = new JSONObject();
        aggregates.put("elapsed_time_total", elapsedSeconds);
        // Active time is sent as the whole elapsed time.
        aggregates.put("active_time_total", elapsedSeconds);
        aggregates.put("metabolic_energy_total", energyJoules);
        // optInt gives 0 when HEART_RATE_AVG is missing, so 0 is sent rather than leaving the key
        // out.
        aggregates.put("heartrate_avg", workout.optInt("HEART_RATE_AVG"));

        JSONObject body = new JSONObject();
        body.put("name", workout.optString("NAME"));
        // Without ACTIVITY_TYPE, the ActivityType.GENERIC id is used, wrapped in the API's
        // activity_type path.
        body.put("activity_type", "/v7.1/activity_type/" + workout.optString("ACTIVITY_TYPE", ActivityType.GENERIC) + "/");
        body.put("start_datetime", startTime.toString());
        body.put("start_locale_timezone", timeZone.getID());
        // The same console workout always gets the same key.
        body.put("reference_key", workout.optString("MACHINE_TYPE") + "-" + workout.optInt("CONSOLE_USER_NUMBER")
                + "-" + workout.optInt("RECORD_ID") + "-" + workout.optInt("ORIGINAL_YEAR")
                + "-" + workout.optInt("ORIGINAL_MONTH") + "-" + workout.optInt("ORIGINAL_DAY")
                + "-" + workout.optInt("ORIGINAL_HOUR") + "-" + workout.optInt("ORIGINAL_MINUTE")
                + "-" + workout.optInt("ORIGINAL_SECOND"));
        body.put("aggregates", aggregates);
        return body;
    }

    /**
     * The upload has happened either way, so a failure to record it is only logged.
     */
    private void saveWorkoutTrack(JSONObject workout, String workoutId) {
        try {
            // Every field is read with optInt or optString, so absent keys are stored as 0 or an
            // empty string. This row is what getLastWorkoutTrack returns next for the same machine
            // type and console user.
            mWorkoutTrackDaoHelper.saveWorkoutTrack(new WorkoutTrack(workout.optInt("RECORD_ID"),
                    workout.optInt("ORIGINAL_SECOND"), workout.optInt("ORIGINAL_MINUTE"),
                    workout.optInt("ORIGINAL_HOUR"), workout.optInt("ORIGINAL_DAY"),
                    workout.optInt("ORIGINAL_MONTH"), workout.optInt("ORIGINAL_YEAR"),
                    workout.optString("MACHINE_TYPE"), workout.optInt("CONSOLE_USER_NUMBER"),
                    workoutId, new DateTime()));
        } catch (DatabaseException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Reads the whole answer into memory in 4 KB chunks and decodes it as UTF-8. The
     * try-with-resources closes the stream even when a read fails.
     */
    private static String readBody(InputStream inputStream) throws IOException {
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        }
    }
}
