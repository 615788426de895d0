/*
 * Builds the per-day graph rows for one month of workouts. executeGraphUseCase takes the month
 * from RequestValues, and loadGraphsData queries that month's workouts once. For each day of the
 * month it then filters that list, sums the day's totals and hands them to JournalGraphHelper to
 * fill column i of every row. The finished rows are wrapped with the month's workout count in a
 * GraphRowItemParent and returned through the use case callback. The count lets a caller later
 * check cached rows against the repository through getMonthWorkoutsCount.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromMonthSpecification;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalMonthGraphsInteractor extends BaseJournalGraphsInteractor {

    /**
     * Source of the month's workouts, used both for the row data and for the separate count query.
     */
    private final Repository<Workout> mWorkoutRepository;
    /**
     * Only passed to WorkoutUtil.getAvgPowerByConsoleType together with each workout's average
     * power; nothing here reads it directly.
     */
    private final SharedPreferences mSharedPreferences;

    @Inject
    public JournalMonthGraphsInteractor(Context context, Repository<Workout> mWorkoutRepository, SharedPreferences sharedPreferences) {
        super(context);
        this.mWorkoutRepository = mWorkoutRepository;
        this.mSharedPreferences = sharedPreferences;
    }

    @Override
    protected void executeGraphUseCase(BaseJournalGraphsInteractor.RequestValues requestValues) {
        // The cast assumes callers pass this class's RequestValues; any other
        // BaseJournalGraphsInteractor.RequestValues throws ClassCastException here.
        JournalMonthGraphsInteractor.RequestValues monthRequestValues = (JournalMonthGraphsInteractor.RequestValues) requestValues;
        loadGraphsData(monthRequestValues.getMonthDate());
    }

    private void loadGraphsData(DateTime monthDate) {
        // Per-day accumulators; each one is either reset at the top of the day loop or assigned
        // after the inner loop, so no value carries over from the previous day.
        float calories;
        float duration;
        float totalWorkout;
        float totalMinutesBodyPosition;
        float totalMinutesUpperBodyPosition;
        float totalMinutesLowerBodyPosition;
        float totalMinutesForwardedDirection;
        float totalMinutesReverseDirection;
        float totalAverageHeartRate;
        float totalRPM;
        float totalAvgPower;
        float totalLateralWidth;
        float totalAverageResistance;
        float averageCalorieBurnPerMinute;


        ArrayList<GraphRowItem> graphRowItems = new ArrayList<>();
        // One query fetches the whole month; the day loop below filters this list in memory, so
        // the work grows as days times workouts.
        List<Workout> workouts = mWorkoutRepository.query(new WorkoutsFromMonthSpecification(monthDate));

        // Number of days in monthDate's month: withMaximumValue moves to the last day, e.g. 31 for
        // January or 28 for a non-leap February.
        int totalDaysMonth = monthDate.dayOfMonth().withMaximumValue().getDayOfMonth();
        // Rows are created once before the loop, and the loop then fills day indexes 0 to
        // totalDaysMonth - 1.
        JournalGraphHelper.addRowItems(graphRowItems, mContext, totalDaysMonth - 1);

        for (int i = 0; i < totalDaysMonth; i++) {
            List<Workout> workoutsByDay = new ArrayList<>();
            // Day i is monthDate shifted by i days, so index 0 is monthDate's own day; e.g. with
            // monthDate on 1 March, i = 30 gives 31 March.
            DateTime dateTime = monthDate.plusDays(i);
            // Only these nine running sums are reset here; the other five are assigned whole after
            // the inner loop.
            totalAvgPower = calories = duration = totalWorkout = totalMinutesBodyPosition = totalMinutesUpperBodyPosition = totalMinutesLowerBodyPosition = totalMinutesForwardedDirection = totalMinutesReverseDirection = 0.0F;

            for (Workout workout : workouts) {
                // Matching on year and day of year groups workouts by calendar date and ignores
                // time of day; the year check keeps the same day number from another year out.
                if (workout.getDate().getYear() == dateTime.getYear() && workout.getDate().getDayOfYear() == dateTime.getDayOfYear()) {
                    workoutsByDay.add(workout);
                    calories += workout.getCalories();
                    // The /60 scales each time value for the minute totals; if these getters
                    // return integer types, the division drops the remainder before the add.
                    duration += workout.getElapsedTime() / 60;
                    totalWorkout += workout.getTotalIntervals();
                    totalMinutesBodyPosition += workout.getTimeInTotalBodyPosition() / 60;
                    totalMinutesUpperBodyPosition += workout.getTimeInUpperBodyPosition() / 60;
                    totalMinutesLowerBodyPosition += workout.getTimeInLowerBodyPosition() / 60;
                    totalMinutesForwardedDirection += workout.getTimeInForwardedDirection() / 60;
                    totalMinutesReverseDirection += workout.getTimeInReverseDirection() / 60;

                    // Each workout's average power goes through WorkoutUtil with the shared
                    // preferences before it is added to the day's sum.
                    totalAvgPower += WorkoutUtil.getAvgPowerByConsoleType(mSharedPreferences, workout.getAvgPower());
                }
            }
            // These five come from helpers over the whole day's list rather than from running
            // sums; on a day with no workouts the list passed is empty.
            totalAverageResistance = ((float) WorkoutUtil.getAvgResistanceSum(workoutsByDay));
            averageCalorieBurnPerMinute = ((float) WorkoutUtil.getCalorieBurnAvgMin(workoutsByDay));
            totalAverageHeartRate = ((float) WorkoutUtil.getAvgHeartRateSum(workoutsByDay));
            totalRPM = ((float) WorkoutUtil.getAvgRPMSum(workoutsByDay));
            totalLateralWidth = ((float) WorkoutUtil.getLateralWidthSum(workoutsByDay));

            // Writes this day's values into column i of the rows; visibleIcon and invisibleIcon
            // come from the base class.
            JournalGraphHelper.setRowItemsValues(graphRowItems, i, visibleIcon, invisibleIcon, calories, duration, totalAverageResistance, totalWorkout,
                    averageCalorieBurnPerMinute, totalAverageHeartRate, totalRPM, totalAvgPower, totalLateralWidth,
                    totalMinutesBodyPosition, totalMinutesUpperBodyPosition, totalMinutesLowerBodyPosition, totalMinutesForwardedDirection, totalMinutesReverseDirection);

            JournalGraphHelper.checkIfHaveData(graphRowItems, calories, duration, totalAverageResistance, totalWorkout, averageCalorieBurnPerMinute,
                    totalAverageHeartRate, totalRPM, totalAvgPower, totalLateralWidth, totalMinutesBodyPosition, totalMinutesUpperBodyPosition, totalMinutesLowerBodyPosition,
                    totalMinutesForwardedDirection, totalMinutesReverseDirection);
        }
        // The count comes from a separate getCount query, not from workouts.size(); the presenter
        // compares it against the cache to decide whether these rows are still current.
        getUseCaseCallback().onSuccess(new ResponseValue(new GraphRowItemParent(getMonthWorkoutsCount(monthDate), graphRowItems)));
    }

    /**
     * Public so the presenter can test whether a cached month is still current without rebuilding
     * its rows.
     */
    public long getMonthWorkoutsCount(DateTime monthDate) {
        return mWorkoutRepository.getCount(new WorkoutsFromMonthSpecification(monthDate));
    }

    /**
     * Carries the month to chart; executeGraphUseCase reads it through the package-private getter.
     */
    public static final class RequestValues implements BaseJournalGraphsInteractor.RequestValues {

        private final DateTime monthDate;

        public RequestValues(final DateTime monthDate) {
            this.monthDate = monthDate;
        }

        DateTime getMonthDate() {
            return monthDate;
        }
    }

    /**
     * Wraps the rows and the count; the presenter casts the base response back to this type to
     * read them.
     */
    public static final class ResponseValue implements BaseJournalGraphsInteractor.ResponseValue {

        private final GraphRowItemParent graphRowItems;

        public ResponseValue(final GraphRowItemParent graphRowItems) {
            this.graphRowItems = graphRowItems;
        }

        public GraphRowItemParent getGraphRowItem() {
            return graphRowItems;
        }

    }

}
