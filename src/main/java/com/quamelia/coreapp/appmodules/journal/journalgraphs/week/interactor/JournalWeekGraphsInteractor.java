/*
 * Builds the per-day chart data for one week of workouts and delivers it through the use-case
 * callback inherited from BaseJournalGraphsInteractor. executeGraphUseCase unpacks the week's
 * start date. loadGraphsData queries that week's workouts once, splits them into seven day
 * buckets, and totals or averages each metric per day. It then writes the values into graph rows
 * through JournalGraphHelper. The week boundaries in both the query and the count come from the
 * injected InitialDay type. getWeekWorkoutsCount is public so the presenter can check a cached
 * week against the repository.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromWeekSpecification;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalWeekGraphsInteractor extends BaseJournalGraphsInteractor {

    private final Repository<Workout> mWorkoutRepository;
    private final InitialDay mInitialDay;
    private final SharedPreferences mSharedPreferences;

    @Inject public JournalWeekGraphsInteractor(Repository<Workout> workoutRepository,
                                        InitialDay initialDay, Context context,
                                        SharedPreferences sharedPreferences) {
        super(context);
        this.mWorkoutRepository = workoutRepository;
        this.mInitialDay = initialDay;
        this.mSharedPreferences = sharedPreferences;
    }

    /**
     * Uses the same specification and arguments as the query in loadGraphsData. The count
     * therefore describes the same set of workouts that the rows were built from. The presenter
     * compares it with a cached count to decide whether to reload.
     */
    public long getWeekWorkoutsCount(DateTime startWeekDate) {
        return mWorkoutRepository
                .getCount(new WorkoutsFromWeekSpecification(startWeekDate, mInitialDay.getType()));
    }

    private void loadGraphsData(DateTime startWeekDate) {
        ArrayList<GraphRowItem> graphRowItems = new ArrayList<>();
        List<Workout> weekWorkouts = mWorkoutRepository
                .query(new WorkoutsFromWeekSpecification(startWeekDate, mInitialDay.getType()));

        // The row items are created once, before the day loop. Each iteration then passes its day
        // index to setRowItemsValues, so every row ends up holding values for all seven days.
        JournalGraphHelper.addRowItems(graphRowItems, mContext, 6f);
        // Index 0 is startWeekDate itself, not a fixed calendar weekday. For example, with a
        // Monday start, index 2 is Wednesday.
        for (int dayOfWeek = 0; dayOfWeek < 7; dayOfWeek++) {
            DateTime dayDateTime = startWeekDate.plusDays(dayOfWeek);

            // These totals are declared inside the loop, so each day starts from zero. The
            // averages declared here are overwritten from daysWorkouts after the inner loop.
            float calories = 0.0f, time = 0.0f, total_intervals = 0.0f, avg_heart_rate = 0.0f;
            float avg_rpm = 0.0f, avg_power = 0.0f, lateral_width_sum = 0.0f;
            float bodyPositionTotalTime = 0.0f, upperBodyTotalTime = 0.0f, lowerBodyTotalTime = 0.0f,
                    forwardDirTotalTime = 0.0f, reverseDirTotalTime = 0.0f;
            List<Workout> daysWorkouts = new ArrayList<>();

            // Sum up the values of the workouts done on this day (times in minutes)
            for (Workout workout : weekWorkouts) {
                // Matching on both year and day-of-year ignores the time of day. It also keeps the
                // same day-of-year in a different year from matching, since a week can cross a
                // year boundary.
                if (workout.getDate().getYear() == dayDateTime.getYear() &&
                        workout.getDate().getDayOfYear() == dayDateTime.getDayOfYear()) {

                    daysWorkouts.add(workout);
                    calories += workout.getCalories();
                    time += workout.getElapsedTime() / 60;
                    total_intervals += workout.getTotalIntervals();
                    bodyPositionTotalTime += workout.getTimeInTotalBodyPosition() / 60;
                    upperBodyTotalTime += workout.getTimeInUpperBodyPosition() / 60;
                    lowerBodyTotalTime += workout.getTimeInLowerBodyPosition() / 60;
                    forwardDirTotalTime += workout.getTimeInForwardedDirection() / 60;
                    reverseDirTotalTime += workout.getTimeInReverseDirection() / 60;
                    // Each workout's power is converted with the console type read from
                    // preferences, then added. As a result, avg_power holds a sum over the day's
                    // workouts, not a mean.
                    avg_power += WorkoutUtil.getAvgPowerByConsoleType(mSharedPreferences, workout.getAvgPower());

                }
            }

            // These metrics need the whole day's set of workouts, so they are computed from
            // daysWorkouts after the inner loop. On a day with no workouts, the helpers receive an
            // empty list.
            float avg_resistance = (float) WorkoutUtil.getAvgResistanceSum(daysWorkouts);
            float calorie_burn_avg_min = (float) WorkoutUtil.getCalorieBurnAvgMin(daysWorkouts);
            avg_heart_rate = (float) WorkoutUtil.getAvgHeartRateSum(daysWorkouts);
            avg_rpm = (float) WorkoutUtil.getAvgRPMSum(daysWorkouts);
            lateral_width_sum = (float) WorkoutUtil.getLateralWidthSum(daysWorkouts);

            JournalGraphHelper.setRowItemsValues(graphRowItems, dayOfWeek, visibleIcon, invisibleIcon,
                    calories, time, avg_resistance, total_intervals, calorie_burn_avg_min,
                    avg_heart_rate, avg_rpm, avg_power, lateral_width_sum, bodyPositionTotalTime,
                    upperBodyTotalTime, lowerBodyTotalTime, forwardDirTotalTime, reverseDirTotalTime);

            JournalGraphHelper.checkIfHaveData(graphRowItems, calories, time, avg_resistance,
                    total_intervals, calorie_burn_avg_min,
                    avg_heart_rate, avg_rpm, avg_power, lateral_width_sum, bodyPositionTotalTime,
                    upperBodyTotalTime, lowerBodyTotalTime, forwardDirTotalTime, reverseDirTotalTime);
        }

        // Runs only after all seven days are filled. The count comes from a separate repository
        // count query rather than from weekWorkouts.size(). This makes it the same call the
        // presenter later uses to validate the cache.
        getUseCaseCallback().onSuccess(new ResponseValue(new GraphRowItemParent(
                getWeekWorkoutsCount(startWeekDate), graphRowItems)));
    }

    @Override
    protected void executeGraphUseCase(BaseJournalGraphsInteractor.RequestValues requestValues) {
        // The caller must pass this class's RequestValues; any other implementation throws
        // ClassCastException here.
        RequestValues values = (RequestValues) requestValues;
        loadGraphsData(values.getStartWeekDate());
    }

    /**
     * Carries the first day of the week to load, which becomes day index 0 in the graphs.
     */
    public static final class RequestValues implements BaseJournalGraphsInteractor.RequestValues {

        private final DateTime startWeekDate;

        public RequestValues(DateTime startWeekDate) {
            this.startWeekDate = startWeekDate;
        }

        DateTime getStartWeekDate() {
            return startWeekDate;
        }
    }

    /**
     * Wraps the week's workout count and its graph rows. The presenter caches this wrapper by
     * timeline position.
     */
    public static final class ResponseValue implements BaseJournalGraphsInteractor.ResponseValue {

        private final GraphRowItemParent graphRowItems;

        public ResponseValue(GraphRowItemParent graphRowItems) {
            this.graphRowItems = graphRowItems;
        }

        public GraphRowItemParent getGraphRowItem() {
            return graphRowItems;
        }
    }
}
