/*
 * Repairs the start and finish times of finished workouts whose dates are not valid, treating list
 * order as oldest to newest. validateWorkoutsDates collects the indices of valid dates and picks a
 * strategy from how many there are and where they sit. With no valid dates, workouts are placed
 * one day apart going back from now. Otherwise entries before the first valid date step back by
 * days, entries between valid dates are spread evenly, and entries after the last valid date are
 * spread towards now; each repaired entry's finish time becomes its start plus elapsed seconds.
 */
package com.quamelia.coreapp.util;

import android.util.Log;

import com.quamelia.coreapp.domain.dto.Workout;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BadDatesOrTimeUtils {

    private static final String TAG = "BadDatesOrTimeUtils";

    /**
     * Changes workouts in place. It returns false when every date is already valid or when a
     * single workout has a valid date, and true after any repair, including an empty list, which
     * takes the first branch and changes nothing.
     */
    public static boolean validateWorkoutsDates(List<Workout> finishedWorkoutList) {
        List<Integer> goodIndexList = new ArrayList<>();
        loadIndex(goodIndexList, finishedWorkoutList);

        if (goodIndexList.size() == 0) {
            Log.d(TAG, "DATES ALGORITHM: EXECUTING FIRST CASE...");
            firstCase(finishedWorkoutList);
            return true;
        } else if (goodIndexList.size() == 1 &&
                goodIndexList.get(0) == finishedWorkoutList.size() - 1) {
            // Only entries before the valid one need dates, each one day earlier than the next; a
            // one-workout list skips this and returns false.
            if (finishedWorkoutList.size() > 1) {
                Log.d(TAG, "DATES ALGORITHM: EXECUTING SECOND CASE...");
                secondCase(finishedWorkoutList, goodIndexList.get(0));
                return true;
            }
        } else if (goodIndexList.size() == 1 && goodIndexList.get(0) < finishedWorkoutList.size()
                - 1) {
            if (finishedWorkoutList.size() > 1) {
                Log.d(TAG, "DATES ALGORITHM: EXECUTING ALTERNATIVE CASE...");
                Log.d(TAG, "DATES ALGORITHM: Workouts list size: " + finishedWorkoutList.size());
                Log.d(TAG, "DATES ALGORITHM: Good index list size: " + goodIndexList.size());

                // A valid first entry leaves nothing before it, so only later entries are spread
                // towards now; otherwise earlier entries are also stepped back by days.
                if (goodIndexList.get(0) == 0) {
                    fourthCase(goodIndexList.get(0), finishedWorkoutList);
                } else {
                    secondCase(finishedWorkoutList, goodIndexList.get(0));
                    fourthCase(goodIndexList.get(0), finishedWorkoutList);
                }
                return true;
            }
        } else if (goodIndexList.size() > 1 && goodIndexList.size() < 
                finishedWorkoutList.size()) {
            // Reached with two or more valid dates and at least one invalid one; when all dates
            // are valid, no branch matches.
            Log.d(TAG, "DATES ALGORITHM: EXECUTING OTHER CASES...");
            Log.d(TAG, "DATES ALGORITHM: Workouts list size: " + finishedWorkoutList.size());
            Log.d(TAG, "DATES ALGORITHM: Good index list size: " + goodIndexList.size());
            return othersCases(goodIndexList, finishedWorkoutList);

        }
        return false;
    }

    /**
     * Indices come out in ascending order, so the first and last elements are the earliest and
     * latest valid positions that the cases rely on.
     */
    private static void loadIndex(List<Integer> goodIndexList, List<Workout> finishedWorkoutList) {
        for (int i = 0; i < finishedWorkoutList.size(); i++) {
            if (finishedWorkoutList.get(i).isDateValid()) {
                goodIndexList.add(i);
            }
        }
    }

    /**
     * Example with three workouts and now at N: index 2 gets N−1d−1s, index 1 gets N−2d−1s and
     * index 0 gets N−3d−1s, and each finish time is then start plus elapsed seconds.
     */
    private static void firstCase(List<Workout> finishedWorkoutList) {
        Workout item;
        int days = 1;
        DateTime dateTime = new DateTime();

        for (int i = finishedWorkoutList.size() - 1; i >= 0; i--, days++) {
            item = finishedWorkoutList.get(i);
            item.setDate(dateTime.minusDays(days).minusSeconds(1));
            item.setFinishTime(item.getDate().plusSeconds(item.getElapsedTime()));
        }
    }

    /**
     * No step rewrites a valid entry, so each step reads only dates the others leave untouched;
     * any step that runs makes the result true.
     */
    private static boolean othersCases(List<Integer> goodIndexList,
                                       List<Workout> finishedWorkoutList) {
        boolean programaticallyModified = false;

        if (goodIndexList.get(0) > 0) {
            int firstKnownIndex = goodIndexList.get(0);
            secondCase(finishedWorkoutList, firstKnownIndex);
            programaticallyModified = true;
        }

        if (goodIndexList.size() > 1) {
            thirdCase(goodIndexList, finishedWorkoutList);
            programaticallyModified = true;
        }

        // When the last valid entry is the final workout, fourthCase's loop starts past the end
        // and changes nothing.
        if (goodIndexList.get(goodIndexList.size() - 1) <
                finishedWorkoutList.size()) {
            int lastKnownIndex = goodIndexList.get(goodIndexList.size() - 1);
            fourthCase(lastKnownIndex, finishedWorkoutList);
            programaticallyModified = true;
        }
        return programaticallyModified;
    }

    /**
     * Example: valid index 3 dated D gives index 2 D−1d, index 1 D−2d and index 0 D−3d; the valid
     * entry itself is not changed.
     */
    private static void secondCase(List<Workout> finishedWorkoutList, int
            firstKnownDateIndex) {
        Workout firstKnownWorkoutWithValidDate = finishedWorkoutList.get(firstKnownDateIndex);
        DateTime firstKnownStartWorkoutValidDate = firstKnownWorkoutWithValidDate.getDate();
        Workout workout;
        for (int currentIndex = firstKnownDateIndex - 1, differenceInDays = 1; currentIndex >= 0;
             currentIndex--, differenceInDays++) {
            workout = finishedWorkoutList.get(currentIndex);
            workout.setDate(firstKnownStartWorkoutValidDate.minusDays(differenceInDays));
            workout.setFinishTime(workout.getDate().plusSeconds(
                    workout.getElapsedTime()));
        }
    }

    /**
     * Each consecutive pair of valid indices bounds a gap; adjacent pairs leave an empty gap and
     * change nothing.
     */
    private static void thirdCase(List<Integer> goodIndexList, List<Workout> finishedWorkoutList) {
        for (int i = 1; i < goodIndexList.size();
             i++) {
            thirdCaseSetDates(goodIndexList.get(i - 1), goodIndexList.get(i),
                    finishedWorkoutList);
        }
    }

    /**
     * Example: index 2 at T and index 5 at T+3000ms give a step of 1000ms, so index 3 gets T+1000
     * and index 4 gets T+2000, evenly spaced.
     */
    private static void thirdCaseSetDates(int firstIndex, int lastIndex, List<Workout>
            finishedWorkoutList) {
        // HERE: LAST WORKOUT INDEX IS > FIRST WORKOUT INDEX
        // WORKOUTS SEPARATOR WAVELENGTH IS EQUAL TO THE DIFFERENCE BETWEEN LAST
        // VALID WORKOUT AND FIRST VALID WORKOUT
        double workoutTapDateDifferenceInMilis = finishedWorkoutList.get(lastIndex).getDate()
                .getMillis()
                - finishedWorkoutList.get(firstIndex).getDate().getMillis();
        // WORKOUT DIFFERENCE INTERVAL IS EQUAL TO MILISSECONDS BETWEEN LAST VALID DATE AND FIRST
        // VALID DATE DIVIDED BY DIFFERENCE BETWEEN FIRST POSITION AND LAST ONE IN THE LIST
        int indexRangeValue = lastIndex - firstIndex;
        // THIS IS A SECURE VALUE WHEN DATES ARE NEARS
        double workoutDifferenceIntervalInMilis = workoutTapDateDifferenceInMilis / (indexRangeValue > 1 ? indexRangeValue : 2);

        DateTime dateTime = finishedWorkoutList.get(lastIndex).getDate();

        for (int i = firstIndex + 1; i <= lastIndex - 1; i++) {
            workoutTapDateDifferenceInMilis -= workoutDifferenceIntervalInMilis;
            Workout interpolatedWorkout = finishedWorkoutList.get(i);
            interpolatedWorkout.setDate(dateTime.minus((long) workoutTapDateDifferenceInMilis));
            interpolatedWorkout.setFinishTime(interpolatedWorkout.getDate()
                    .plusSeconds(interpolatedWorkout.getElapsedTime()));

        }
    }

    /**
     * Example: five workouts whose last valid index 2 is dated 3h before now give a step of 1h, so
     * index 3 gets now−2h and index 4 gets now−1h, and the newest entry stays one step short of
     * now.
     */
    private static void fourthCase(int lastKnownIndex, List<Workout> finishedWorkoutList) {
        // HERE: LAST VALID INDEX IS < LAST WORKOUT INDEX
        // WORKOUTS SEPARATOR WAVELENGTH IS EQUAL TO THE DIFFERENCE BETWEEN LAST
        // VALID WORKOUT AND NOW
        double workoutTapDateDifferenceInMilis = new DateTime()
                .getMillis()
                - finishedWorkoutList.get(lastKnownIndex).getDate().getMillis();
        // WORKOUT DIFFERENCE INTERVAL IS EQUAL TO MILISSECONDS BETWEEN NOW AND LAST
        // VALID DATE DIVIDED BY DIFFERENCE BETWEEN LAST POSITION OF THE LIST AND LAST VALID INDEX
        int indexRangeValue = finishedWorkoutList.size() - lastKnownIndex;
        // THIS IS A SECURE VALUE WHEN DATES ARE NEARS
        double workoutDifferenceIntervalInMilis = workoutTapDateDifferenceInMilis / (indexRangeValue > 1 ? indexRangeValue : 2);

        DateTime dateTime = new DateTime();

        for (int i = lastKnownIndex + 1; i <=
                finishedWorkoutList.size() - 1; i++) {
            workoutTapDateDifferenceInMilis -= workoutDifferenceIntervalInMilis;
            Workout workout = finishedWorkoutList.get(i);
            workout.setDate(dateTime.minus((long) workoutTapDateDifferenceInMilis));
            workout.setFinishTime(workout.getDate().plusSeconds(workout.getElapsedTime()));

        }
    }
}
