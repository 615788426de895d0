/*
 * Keeps the weekly workout summaries in step with each new workout. Every workout date belongs to
 * two week records, one per initial-day type (1 and 2), whose start and end dates are computed
 * from that type. createOrUpdateRecord finds the stored weeks that contain the workout's date. It
 * creates any that are missing through createWeek and folds the workout into the existing ones
 * through updateWeek. Both paths persist through the week repository's add.
 */
package com.quamelia.coreapp.repository.week;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateSpecification;
import com.quamelia.coreapp.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class WeekHelper {
    public static final String TAG = "WeekHelper";

    private Repository<Week> mWeekRepository;
    private Repository<InitialDay> mInitialDayRepository;

    public WeekHelper(Repository<Week> weekRepository, Repository<InitialDay> initialDayRepository) {
        mWeekRepository = weekRepository;
        mInitialDayRepository = initialDayRepository;
    }

    /**
     * The workout should already be stored, because the week mapper links workouts only by looking
     * up their uniqueIdentifier.
     */
    public void createOrUpdateRecord(Workout workout) {
        List<Week> currentWorkoutWeek = mWeekRepository.queryTwoLevelsLightQuery(
                new WeekByDateSpecification(workout.getDate()));

        // we'll create both weeks and add the current workout
        if (currentWorkoutWeek.size() == 0) {
            createBothWeekRecords(workout);
        // we have data in only one table we need to create the alternative and update this one
        } else if (currentWorkoutWeek.size() == 1) {
            createAlternativeWeekRecordAndUpdateTheOther(currentWorkoutWeek, workout);
        // we don't need to create anything we update both week records
        } else if (currentWorkoutWeek.size() == 2) {
            updateBothWeekRecords(currentWorkoutWeek, workout);
        }
    }

    private void createBothWeekRecords(Workout workout) {
        createWeek(workout, buildInitialDay(1));
        createWeek(workout, buildInitialDay(2));
    }

    private void createAlternativeWeekRecordAndUpdateTheOther(List<Week> currentWorkoutWeek, Workout workout) {
        // The type of the single found week decides which week to create: a type 1 week leads to
        // creating type 2, and the reverse.
        Week weekCalendarBasedTweek = currentWorkoutWeek.get(0);
        if (weekCalendarBasedTweek.getInitialDay().getType() == 1) {
            createWeek(workout, buildInitialDay(2));
        } else if (weekCalendarBasedTweek.getInitialDay().getType() == 2) {
            createWeek(workout, buildInitialDay(1));
        }
        updateWeek(weekCalendarBasedTweek, workout);
    }

    private void updateBothWeekRecords(List<Week> currentWorkoutWeek, Workout workout) {
        // Both matches get the same update, so the order the query returns them in does not
        // matter.
        Week weekCalendarBasedTwo = currentWorkoutWeek.get(0);
        Week weekCalendarBasedOne = currentWorkoutWeek.get(1);
        updateWeek(weekCalendarBasedTwo, workout);
        updateWeek(weekCalendarBasedOne, workout);
    }

    private InitialDay buildInitialDay(int type) {
        // Fetches the stored initial-day record of the given type; createWeek reads its type to
        // compute the week bounds and links it to the week.
        return mInitialDayRepository.queryForFirst(new InitialDayByTypeSpecification(type));
    }

    public void createWeek(Workout workout, InitialDay initialDay) {
        Week week = new Week();
        // -1 marks a new record; the repository assigns the real id
        week.setUniqueIdentifier(-1L);
        // Start and end dates come from DateUtil, using the workout's date and the initial day's
        // type, so the bounds depend on the type.
        week.setStartDate(DateUtil.getFirstDayOfWeek(workout.getDate(), initialDay.getType()));
        week.setEndDate(DateUtil.getLastDayOfWeek(workout.getDate(), initialDay.getType()));

        List<Workout> workouts = new ArrayList<>();
        workouts.add(workout);
        week.setWorkouts(workouts);
        week.setAwardedWithHighestPowerPerWeek(false);
        week.setAwardedWithMostWorkoutsPerWeek(false);
        week.setAwardedWithThreeOrMoreWorkoutsPerWeek(false);

        //General Data
        week.setTotalWorkouts(1);
        // Totals start from this single workout, e.g. a 300-calorie workout gives totalCalories
        // 300 and totalWorkouts 1; updateWeek later adds to them.
        week.setTotalCalories(workout.getCalories());
        week.setTotalTime(workout.getElapsedTime());
        week.setTotalResistance(workout.getAvgResistance());
        week.setTotalPower(workout.getAvgPower());
        week.setInitialDay(initialDay);

        mWeekRepository.add(week);
    }

    public void updateWeek(Week week, Workout workout) {
        //Week Fields
        week.setTotalWorkouts(week.getTotalWorkouts() + 1);
        week.setTotalCalories(week.getTotalCalories() + workout.getCalories());
        week.setTotalPower(week.getTotalPower() + workout.getAvgPower());
        week.setTotalResistance(week.getTotalResistance() + workout.getAvgResistance());
        week.setTotalTime(week.getTotalTime() + workout.getElapsedTime());

        //We add the workout to Week workouts List
        List<Workout> workouts = week.getWorkouts();
        // Weeks from queryTwoLevelsLightQuery always carry a list, because the mapper builds a new
        // one, so the workout is appended there.
        if (workouts != null) {
            workouts.add(workout);
            week.setWorkouts(workouts);
        }
        // The week keeps its stored uniqueIdentifier, so add overwrites the existing record
        // instead of creating a new one.
        mWeekRepository.add(week);
    }
}
