/*
 * Builds yearly journal graph data. It loads one year of workouts through the repository, splits
 * them into twelve months and writes each month's totals and averages into a shared list of graph
 * rows. The base interactor calls executeGraphUseCase with a request holding the year's first day.
 * loadGraphsData then fills the rows month by month and passes them to the use case callback,
 * together with the year's workout count. Power values are converted using shared preferences
 * before summing, and the other averages come from WorkoutUtil helpers applied to each month's
 * list.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor.BaseJournalGraphsInteractor;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromYearSpecification;
import com.quamelia.coreapp.util.JournalGraphHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalYearGraphsInteractor extends BaseJournalGraphsInteractor {

    private final Repository<Workout> mWorkoutRepository;
    private final SharedPreferences mSharedPreferences;

    /**
     * The context is passed to the base class, which exposes it as mContext for building the rows.
     */
    @Inject
    public JournalYearGraphsInteractor(Repository<Workout> workoutRepository, Context context, SharedPreferences sharedPreferences) {
        super(context);
        mWorkoutRepository = workoutRepository;
        mSharedPreferences = sharedPreferences;
    }

    @Override
    protected void executeGraphUseCase(BaseJournalGraphsInteractor.RequestValues requestValue) {
        // Throws ClassCastException if the base request is not this class's RequestValues.
        RequestValues requestValues = (RequestValues) requestValue;
        loadGraphsData(requestValues.getStartWeekDate());
    }

    /**
     * Counts through the repository using the same year specification as the query in
     * loadGraphsData.
     */
    public long getYearWorkoutsCount(DateTime startDate) {
        return mWorkoutRepository.getCount(new WorkoutsFromYearSpecification(startDate));
    }

    private void loadGraphsData(DateTime yearFirstDay) {

        final ArrayList<GraphRowItem> graphRowItems = new ArrayList<>();
        // A single query covers the whole year; months are filtered from this list in memory
        // below.
        List<Workout> workouts = mWorkoutRepository.query(new WorkoutsFromYearSpecification(yearFirstDay));

        // Creates the rows before any month is filled, because setRowItemsValues writes into them
        // by month index.
        JournalGraphHelper.addRowItems(graphRowItems, mContext, 11f);

        //Variables for each year month
        List<Workout> yearMonthWorkoutsList;
        float yearMonthCalories;
        float yearMonthElapsedTime, yearMonthIntervals, yearMonthUpperBodyTime;
        float yearMonthTotalBodyTime, yearMonthLowerBodyTime, yearMonthForwardedTime, yearMonthReverseTime;
        float yearPowerSum;

        float resistanceSum;
        float calorieBurnAvg;
        float avgHeartRate;
        float avgRPM;
        float lateralWidth;

        // Month i is the year's first day plus i months, so index 0 is the first month and 11 the
        // last; each pass scans every workout, giving twelve times the workout count in
        // comparisons.
        for (int i = 0; i < 12; i++) {
            DateTime yearMonthDate = yearFirstDay.plusMonths(i);
            // Accumulators are reset for each month; without this, each month would also include
            // the months before it.
            yearMonthWorkoutsList = new ArrayList<>();
            yearMonthCalories = 0f;
            yearMonthElapsedTime = 0f;
            yearMonthIntervals = 0f;
            yearMonthTotalBodyTime = 0f;
            yearMonthUpperBodyTime = 0f;
            yearMonthLowerBodyTime = 0f;
            yearMonthForwardedTime = 0f;
            yearMonthReverseTime = 0f;
            yearPowerSum = 0f;

            for (Workout workout : workouts) {

                // Both year and month must match, so a workout from the same month of a different
                // year is not counted.
                if (workout.getDate().getYear() == yearMonthDate.getYear() && workout.getDate().getMonthOfYear() == yearMonthDate.getMonthOfYear()) {
                    yearMonthWorkoutsList.add(workout);

                    yearMonthCalories = yearMonthCalories + workout.getCalories();

                    // Time values are divided by 60 before they are summed.
                    yearMonthElapsedTime = yearMonthElapsedTime + (workout.getElapsedTime() / 60);
                    yearMonthIntervals = yearMonthIntervals + workout.getTotalIntervals();
                    yearMonthTotalBodyTime = yearMonthTotalBodyTime + (workout.getTimeInTotalBodyPosition() / 60);
                    yearMonthUpperBodyTime = yearMonthUpperBodyTime + (workout.getTimeInUpperBodyPosition() / 60);
                    yearMonthLowerBodyTime = yearMonthLowerBodyTime + (workout.getTimeInLowerBodyPosition() / 60);
                    yearMonthForwardedTime = yearMonthForwardedTime + (workout.getTimeInForwardedDirection() / 60);
                    yearMonthReverseTime = yearMonthReverseTime + (workout.getTimeInReverseDirection() / 60);
                    // Each workout's average power is converted by WorkoutUtil using shared
                    // preferences before it is added, so the monthly power value is a sum of
                    // converted averages.
                    yearPowerSum = (float) (yearPowerSum + WorkoutUtil.getAvgPowerByConsoleType(mSharedPreferences, workout.getAvgPower()));
                }
            }
            // These five values are computed from the month's list rather than accumulated in the
            // loop; a month with no workouts passes an empty list.
            resistanceSum = (float) WorkoutUtil.getAvgResistanceSum(yearMonthWorkoutsList);
            calorieBurnAvg = (float) WorkoutUtil.getCalorieBurnAvgMin(yearMonthWorkoutsList);
            avgHeartRate = (float) WorkoutUtil.getAvgHeartRateSum(yearMonthWorkoutsList);
            avgRPM = (float) WorkoutUtil.getAvgRPMSum(yearMonthWorkoutsList);
            lateralWidth = (float) WorkoutUtil.getLateralWidthSum(yearMonthWorkoutsList);

            // Writes month i's values into the rows, using icons from inherited fields; the
            // argument order must match the helper's parameter order.
            JournalGraphHelper.setRowItemsValues(graphRowItems, i, visibleIcon, invisibleIcon, yearMonthCalories, yearMonthElapsedTime, resistanceSum, yearMonthIntervals, calorieBurnAvg, avgHeartRate, avgRPM, yearPowerSum, lateralWidth, yearMonthTotalBodyTime, yearMonthUpperBodyTime, yearMonthLowerBodyTime, yearMonthForwardedTime, yearMonthReverseTime);
            // Passes the same month values, without icons, so that the helper can check them for
            // data.
            JournalGraphHelper.checkIfHaveData(graphRowItems, yearMonthCalories, yearMonthElapsedTime, resistanceSum, yearMonthIntervals, calorieBurnAvg, avgHeartRate, avgRPM, yearPowerSum, lateralWidth, yearMonthTotalBodyTime, yearMonthUpperBodyTime, yearMonthLowerBodyTime, yearMonthForwardedTime, yearMonthReverseTime);


        }

        // The result is delivered through the callback only after all twelve months are filled;
        // the count comes from a second query.
        getUseCaseCallback().onSuccess(new ResponseValue(new GraphRowItemParent(getYearWorkoutsCount(yearFirstDay), graphRowItems)));
    }

    /**
     * Despite the field name, the date given here is used as the first day of the year to graph.
     */
    public final static class RequestValues implements BaseJournalGraphsInteractor.RequestValues {
        private final DateTime startWeekDate;

        public RequestValues(DateTime startWeekDate) {
            this.startWeekDate = startWeekDate;
        }

        DateTime getStartWeekDate() {
            return startWeekDate;
        }

    }

    public final static class ResponseValue implements BaseJournalGraphsInteractor.ResponseValue {

        private final GraphRowItemParent graphRowItems;

        public ResponseValue(GraphRowItemParent graphRowItems) {
            this.graphRowItems = graphRowItems;
        }

        public GraphRowItemParent getGraphRowItem() {
            return graphRowItems;
        }
    }

}
