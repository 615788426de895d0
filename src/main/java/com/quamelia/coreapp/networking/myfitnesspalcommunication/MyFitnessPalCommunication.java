package com.quamelia.coreapp.networking.myfitnesspalcommunication;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the MyFitnessPal diary API: posts one exercise entry per pending workout with the
 * access token saved at sign-in, then marks the workout synced with the entry's id. Calls block
 * until the server answers, so this runs on the sync job's worker thread.
 *
 * POST {base}/v2/diary with "Authorization: Bearer MY_FITNESS_PAL_TOKEN", "mfp-user-id:
 * MY_FITNESS_USER_ID" and a JSON body {type "exercise_entry", date "yyyy-MM-dd", start_time (ISO
 * 8601), exercise {type "cardio", description}, duration (seconds), energy {unit "calories",
 * value}}; a 2xx answer carries the entry's "id".
 */
public class MyFitnessPalCommunication {

    private static final String TAG = MyFitnessPalCommunication.class.getSimpleName();

    /**
     * The API's base address; the system property points it elsewhere (e.g. a local server).
     */
    public static final String BASE_URL_PROPERTY = "myfitnesspal.api.url";
    public static final String DEFAULT_BASE_URL = "https://myfitnesspal-api.example";

    private static final int TIMEOUT_IN_MS = 15000;

    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final List<FitServiceWorkout> mWorkoutsToSync;
    private final Repository<FitServiceWorkout> mFitServiceWorkoutRepository;

    public MyFitnessPalCommunication(Context context, SharedPreferences preferences,
                                     List<FitServiceWorkout> workoutsToSync,
                                     Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
        mContext = context;
        mPreferences = preferences;
        mWorkoutsToSync = workoutsToSync;
        mFitServiceWorkoutRepository = fitServiceWorkoutRepository;
    }

    /**
     * Sends the workouts in list order. A workout without its linked workout data is skipped, as is
     * one whose request cannot be sent; the first answer the server rejects ends the run, leaving
     * the rest for the next sync. The in-progress flag is cleared at the end.
     */
    public void syncWorkoutsToMyFitnessPal() {
        String accessToken = mPreferences.getString("MY_FITNESS_PAL_TOKEN", "");
        String userId = mPreferences.getString("MY_FITNESS_USER_ID", "");

        for (FitServiceWorkout fitServiceWorkout : mWorkoutsToSync) {
            Workout workout = fitServiceWorkout.getWorkout();
            if (workout == null || workout.getDate() == null) {
                continue;
            }
            try {
                String entryId = postExerciseEntry(buildExerciseEntry(workout), accessToken, userId);
                if (entryId == null) {
                    break;
                }
                fitServiceWorkout.setMfpId(entryId);
                fitServiceWorkout.setIsSynchronizedWithMfp(true);
                mFitServiceWorkoutRepository.update(fitServiceWorkout);
            } catch (IOException | JSONException e) {
                Log.e(TAG, "Could not send workout " + workout.getRecordId(), e);
            }
        }
        mPreferences.edit().putBoolean("IS_MFP_SYNC_IN_PROGRESS", false).apply();
    }

    private JSONObject buildExerciseEntry(Workout workout) throws JSONException {
        JSONObject exercise = new JSONObject();
        exercise.put("type", "cardio");
        exercise.put("description", mContext.getString(R.string.app_name));

        JSONObject energy = new JSONObject();
        energy.put("unit", "calories");
        energy.put("value", workout.getCalories());

        JSONObject entry = new JSONObject();
        entry.put("type", "exercise_entry");
        entry.put("date", workout.getDate().toString("yyyy-MM-dd"));
        entry.put("start_time", workout.getDate().toString());
        entry.put("exercise", exercise);
        entry.put("duration", workout.getElapsedTime());
        entry.put("energy", energy);
        return entry;
    }

    /**
     * Returns the new entry's id, or null when the server answers with an error status.
     */
    private String postExerciseEntry(JSONObject entry, String accessToken, String userId) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + "/v2/diary").openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_IN_MS);
            connection.setReadTimeout(TIMEOUT_IN_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            connection.setRequestProperty("mfp-user-id", userId);
            try (OutputStream outputStream = connection.getOutputStream()) {
                outputStream.write(entry.toString().getBytes(StandardCharsets.UTF_8));
            }

            int responseCode = connection.getResponseCode();
            if (responseCode < 200 || responseCode >= 300) {
                Log.d(TAG, "MyFitnessPal rejected the entry, HTTP " + responseCode);
                return null;
            }
            return new JSONObject(readBody(connection.getInputStream())).getString("id");
        } finally {
            connection.disconnect();
        }
    }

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
