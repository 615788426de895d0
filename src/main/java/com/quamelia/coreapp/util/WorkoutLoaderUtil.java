/*
 * Loads workout records bundled as a JSON asset and turns them into a list of Workout objects
 * sorted by record ID, highest first. loadWorkoutListFromJson reads the asset into a string and
 * hands it to parseWorkoutsToObjects, which reads each array entry's fields through the lenient
 * integer reader, attaches a placeholder User, builds the workout date through DateUtil and then
 * sorts the list. The three public sort helpers reorder the passed list in place and return that
 * same list, so callers may use them on lists from any source.
 */
package com.quamelia.coreapp.util;

import android.content.Context;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutLoaderUtil {

    /**
     * Returns null when the asset cannot be opened or read, so callers must check for null; a JSON
     * parse failure instead yields a possibly empty list rather than null.
     */
    public static ArrayList<Workout> loadWorkoutListFromJson(Context context) {
        String json;
        try {
            InputStream is = context.getAssets().open("json/workouts.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return parseWorkoutsToObjects(json);
    }//end loadWorkoutListFromJson

    /** Parse the workout json file to a list of workout objects */
    private static ArrayList<Workout> parseWorkoutsToObjects(String workoutJson) {
        ArrayList<Workout> workoutArrayList = new ArrayList<Workout>();
        // Taken once so every workout in this batch is dated against the same reference instant.
        DateTime now = new DateTime();

        try {
            JSONObject rootObject = new JSONObject(workoutJson);
            // A missing or non-array "workouts" key throws here, and the method then returns an
            // empty list.
            JSONArray workoutsArray = rootObject.getJSONArray("workouts");
            for (int index = 0; index < workoutsArray.length(); index++) {
                JSONObject workoutObject = workoutsArray.getJSONObject(index);
                Workout workout = new Workout();

                workout.setUniqueIdentifier(-1L);

                workout.setAwardsList(new ArrayList<>());

                workout.setProgramID(getIntJsonValue("Program ID", workoutObject));

                // Unlike the other fields this uses getInt directly, so a missing or non-numeric
                // user index throws and ends the loop; workouts added before it are still
                // returned.
                workout.setUser(getUser(workoutObject.getInt("User Index")));

                workout.setRecordId(getIntJsonValue("Workout Record ID", workoutObject));

                workout.setAvgHeartRate(getIntJsonValue("Workout Average Heart Rate", workoutObject));

                workout.setAvgHeartRateMeasurementTime(getIntJsonValue("Workout Average Heart Rate Measurement Time", workoutObject));

                workout.setAvgLateralWidth(getIntJsonValue("Workout Average Lateral Width", workoutObject));

                workout.setAvgPower(getIntJsonValue("Workout Avg Power", workoutObject));

                workout.setAvgRPM(getIntJsonValue("Workout Avg RPM", workoutObject));

                workout.setAvgResistance(getIntJsonValue("Workout Avg Resistance", workoutObject));

                workout.setCalories(getIntJsonValue("Workout Calories", workoutObject));

                workout.setDayFromConsole(getIntJsonValue("Workout Day", workoutObject));

                workout.setMonthFromConsole(getIntJsonValue("Workout Month", workoutObject));

                workout.setYearFromConsole(getIntJsonValue("Workout Year", workoutObject));

                workout.setDeltaTime(getIntJsonValue("Workout Delta Time", workoutObject));

                workout.setElapsedTime(getIntJsonValue("Workout Elapsed Time", workoutObject));

                workout.setSecondsFromConsole(getIntJsonValue("Workout Finish Second", workoutObject));

                workout.setMinutesFromConsole(getIntJsonValue("Workout Finish Minute", workoutObject));

                workout.setHoursFromConsole(getIntJsonValue("Workout Finish Hour", workoutObject));

                workout.setTimeInForwardedDirection(getIntJsonValue("Workout Time in Forwared Direction", workoutObject));

                workout.setTimeInLowerBodyPosition(getIntJsonValue("Workout Time in Lower Body Position", workoutObject));

                workout.setTimeInReverseDirection(getIntJsonValue("Workout Time in Reverse Direction", workoutObject));

                workout.setTimeInTotalBodyPosition(getIntJsonValue("Workout Time in Total Body Position", workoutObject));

                workout.setTimeInUpperBodyPosition(getIntJsonValue("Workout Time in Upper Body Position", workoutObject));

                workout.setTotalIntervals(getIntJsonValue("Workout Total Intervals", workoutObject));

                workout.setAvgCalorieBurnRatePerMinute(getIntJsonValue("Avg Burn Rate", workoutObject));

                workout.setHighestBurnRate(getIntJsonValue("Max Burn Rate", workoutObject));

                workout.setIntervalDone(getIntJsonValue("Interval Done", workoutObject));

                workout.setIntervalDone(getIntJsonValue("Interval Done", workoutObject));

                workout.setMaxPower(getIntJsonValue("Workout Max Power", workoutObject));

                workout.setMaxHeartRate(getIntJsonValue("Workout Max Heart Rate", workoutObject));

                workout.setMaxRpm(getIntJsonValue("Workout Max RPM", workoutObject));

                // Any positive value marks the workout completed; 0, a missing key or a negative
                // value leaves it not completed.
                workout.setCompleted(getBooleanValue(getIntJsonValue("Workout Completed", workoutObject)));

                workout.setCompletedIntervals(getIntJsonValue("Workout Completed Intervals", workoutObject));

                // The date is built from the console year, month and day with now as reference;
                // the last argument compares two fixed strings and so is always false.
                workout.setDate(DateUtil.buildWorkoutValidDate(now,
                        workout.getYearFromConsole(),
                        workout.getMonthFromConsole(),
                        workout.getDayFromConsole(), true, "maxtrainer".equals("lateraltrainer")));

                // DateUtil reports validity through a static field, so this read must stay
                // directly after the build call to reflect this workout's date.
                workout.setDateValid(DateUtil.isValidDate);

                // Console hour, minute and second are applied only to a valid date; an invalid one
                // keeps whatever time DateUtil gave it.
                if (workout.isDateValid()) {
                    workout.setDate(workout.getDate().withHourOfDay(workout.getHoursFromConsole()).withMinuteOfHour(workout.getMinutesFromConsole()).withSecondOfMinute(workout.getSecondsFromConsole()));
                }

                // Finish time is the date plus the elapsed time in seconds, e.g. a date at
                // 10:00:00 with elapsed time 1800 gives 10:30:00.
                workout.setFinishTime(workout.getDate().plusSeconds(workout.getElapsedTime()));

                workoutArrayList.add(workout);
            }
        } catch (final JSONException e) {
            // On a JSON error the workouts added so far are kept, then still sorted and returned.
            e.printStackTrace();
        }

        // Sorting after the loop makes output order depend only on record ID, not file order, e.g.
        // IDs 3, 7, 5 come out 7, 5, 3.
        workoutArrayList = sortWorkoutsListByRecordIdInDescendingOrder(workoutArrayList);
        return workoutArrayList;
    }//end parseWorkoutsToObjects

    /**
     * Return 0 if the key does not exist or its value is not an int.
     */
    private static int getIntJsonValue(String name, JSONObject jsonObject) {
        try {
            // The JSON library coerces numbers and numeric strings, so 12.9 or "12" both give 12;
            // null, absent or non-numeric values land in the catch.
            return jsonObject.getInt(name);

        } catch (JSONException e) {
            return 0;
        }
    }//end getIntJsonValue

    /**
     * This will create a temp user based on the user index received from the console.
     */
    private static User getUser(int userIndex) {
        // Each workout gets a fresh User carrying only the console index; age, gender, weight and
        // record count are fixed defaults, not read from the JSON.
        User user = new User();
        user.setIndex(userIndex);
        user.setNumberOfRecords(0);
        user.setAge(32);
        user.setGender("M");
        user.setWeight(130);
        user.setIsActive(true);
        return user;
    }//end getUser

    /**
     * Build a Joda time object.
     */
    private static DateTime getDate(int month, int day, int year, int hour, int minute, int sec) {
        // Month is set before day so any clamping of the current day by withMonthOfYear is then
        // overwritten; a day outside that month throws from withDayOfMonth, and milliseconds stay
        // those of the current instant.
        return new DateTime()
                .withYear(year)
                .withMonthOfYear(month)
                .withDayOfMonth(day)
                .withHourOfDay(hour)
                .withMinuteOfHour(minute)
                .withSecondOfMinute(sec);
    }//end getDate

    /**
     * Sort a list of workouts from oldest to newest.
     *
     * @param workoutArrayList A list of workout objects.
     * @return A list of workout objects sorted from oldest to newest.
     */
    public static ArrayList<Workout> sortWorkoutsListByDateInAscendingOrder(ArrayList<Workout> workoutArrayList) {

        Collections.sort(workoutArrayList, new Comparator<Workout>() {
            @Override
            public int compare(Workout workout1, Workout workout2) {
                // Comparing epoch milliseconds with Long.compareTo avoids the overflow a
                // subtraction could hit; Collections.sort is stable, so equal dates keep their
                // prior order.
                return Long.valueOf(workout1.getDate().getMillis()).compareTo(workout2.getDate().getMillis());
            }
        });
        return workoutArrayList;
    }//end sortWorkoutsListByDateInAscendingOrder

    /**
     * Sort a list of workouts from least to greatest.
     *
     * @param workoutArrayList A list of workout objects.
     * @return A list of workout objects sorted from least to greatest.
     */
    public static ArrayList<Workout> sortWorkoutsListByRecordIdInAscendingOrder(ArrayList<Workout> workoutArrayList) {

        Collections.sort(workoutArrayList, new Comparator<Workout>() {
            @Override
            public int compare(Workout workout1, Workout workout2) {
                // Ties on record ID keep their prior order because Collections.sort is stable.
                return Integer.valueOf(workout1.getRecordId()).compareTo(workout2.getRecordId());
            }
        });
        return workoutArrayList;
    }//end sortWorkoutsListByRecordIdInAscendingOrder

    /**
     * Sort a list of workouts from greatest to least.
     *
     * @param workoutArrayList A list of workout objects.
     * @return A list of workout objects sorted from greatest to least.
     */
    public static ArrayList<Workout> sortWorkoutsListByRecordIdInDescendingOrder(ArrayList<Workout> workoutArrayList) {
        Collections.sort(workoutArrayList, new Comparator<Workout>() {
            @Override
            public int compare(Workout workout1, Workout workout2) {
                // Swapping the arguments reverses the natural order, giving the highest record ID
                // first.
                return Integer.valueOf(workout2.getRecordId()).compareTo(workout1.getRecordId());
            }
        });
        return workoutArrayList;
    }//end sortWorkoutsListByRecordIdInDescendingOrder

    /** If the int value is greater then zero then return true else return false. */
    private static boolean getBooleanValue(int intValue) {
        // Negative values also map to false.
        if(intValue > 0) {
            return true;
        }
        return false;
    }//end getBooleanValue
}//end WorkoutLoaderUtil
