/*
 * Builds the eight personal-record rows of the records screen, each from a max-value query on the
 * workout or week repository. The rows are formatted and sent out as one ResponseValue through the
 * use-case callback. Running the use case calls loadRecycleViewItems directly. Week queries are
 * filtered by the injected InitialDay's type. Burn rate and power are first adjusted through the
 * injected SharedPreferences.
 */
package com.quamelia.coreapp.appmodules.home.records.interactor;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.home.records.RecordsContract;
import com.quamelia.coreapp.appmodules.home.records.adapter.RecordRowItem;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.week.specifications.MaxValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxValueSpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordsInteractor extends UseCase<RecordsInteractor.RequestValues, RecordsInteractor.ResponseValue> implements RecordsContract.Interactor {

    private final Repository<Week> mWeekRepository;
    private final Repository<Workout> mWorkoutRepository;
    private final InitialDay mInitialDay;
    private final SharedPreferences mPreferences;

    @Inject
    public RecordsInteractor(Repository<Week> weekRepository, Repository<Workout> workoutRepository, InitialDay initialDay, SharedPreferences preferences) {
        mWeekRepository = weekRepository;
        mWorkoutRepository = workoutRepository;
        mInitialDay = initialDay;
        mPreferences = preferences;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        loadRecycleViewItems();
    }

    @Override
    public void loadRecycleViewItems() {
        // The order of these adds is the order of the rows on screen.
        List<RecordRowItem> rowItems = new ArrayList<>();
        rowItems.add(getMostTimePerWorkout());
        rowItems.add(getMostTimePerWeek());
        rowItems.add(getMostCaloriesPerWorkout());
        rowItems.add(getMostCaloriesPerWeek());
        rowItems.add(getHighestBurnRatePerWorkout());
        rowItems.add(getHighestAvgResistancePerWorkout());
        rowItems.add(getHighestAvgRPM());
        rowItems.add(getHighestAvgPower());

        // The rows reach the presenter only through the callback. Nothing is returned or kept on
        // this object.
        ResponseValue responseValue = new ResponseValue(rowItems);

        getUseCaseCallback().onSuccess(responseValue);
    }

    private RecordRowItem getMostTimePerWorkout() {
        // The max elapsed time is multiplied by 1000 before formatting, so a stored 90 is passed
        // to getTimeFormat as 90000.
        long result = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification("elapsedTime", -1L)).longValue();
        String rowValue = DateUtil.getTimeFormat(result * 1000L);
        return new RecordRowItem(R.string.records_fragment_most_time_per_workout, rowValue, R.color.white);
    }

    private RecordRowItem getMostTimePerWeek() {
        // The week query is limited by the initial day's type. The same ×1000 scaling is then
        // applied, so 3600 becomes 3600000.
        long result = mWeekRepository.queryMaxValue(new MaxValueSpecification("total_time", mInitialDay.getType())).longValue();
        String rowValue = DateUtil.getTimeFormat(result * 1000L);
        return new RecordRowItem(R.string.records_fragment_most_time_per_week, rowValue, R.color.white);
    }

    private RecordRowItem getMostCaloriesPerWorkout() {
        // The calorie rows keep the raw Number. String.valueOf prints it in the repository's own
        // type, with no two-decimal formatting, and gives the text null for a null result.
        Number result = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification("total_calories", -1L));
        return new RecordRowItem(R.string.records_fragment_most_calories_per_workout, String.valueOf(result), R.color.white);
    }

    private RecordRowItem getMostCaloriesPerWeek() {
        Number result = mWeekRepository.queryMaxValue(new MaxValueSpecification("total_calories", mInitialDay.getType()));
        return new RecordRowItem(R.string.records_fragment_most_calories_per_week, String.valueOf(result), R.color.white);
    }

    private RecordRowItem getHighestBurnRatePerWorkout() {
        double result = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification("avg_calorie_burn_rate_per_minute", -1L)).doubleValue();
        // The raw max burn rate is adjusted by the console type read from preferences, and only
        // then rounded for display.
        result = WorkoutUtil.getAvgCalorieBurnByConsoleType(mPreferences, result);
        String resultFormatted = WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(result);
        return new RecordRowItem(R.string.records_fragment_highest_burn_rate, resultFormatted, R.color.white);
    }

    private RecordRowItem getHighestAvgResistancePerWorkout() {
        // Resistance and RPM are shown with two decimals and get no console-type adjustment.
        double result = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification("avg_resistance", -1L)).doubleValue();
        String resultFormatted = WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(result);
        return new RecordRowItem(R.string.records_fragment_highest_avg_resistance, resultFormatted, R.color.white);
    }

    private RecordRowItem getHighestAvgRPM() {
        double result = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification("avgRPM", -1L)).doubleValue();
        String resultFormatted = WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(result);
        return new RecordRowItem(R.string.records_fragment_highest_avg_rpm, resultFormatted, R.color.white);
    }

    private RecordRowItem getHighestAvgPower() {
        double result = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification("avgPower", -1L)).doubleValue();
        // Like burn rate, the max power is adjusted by console type before it is formatted.
        result = WorkoutUtil.getAvgPowerByConsoleType(mPreferences, result);
        String resultFormatted = WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(result);
        return new RecordRowItem(R.string.records_fragment_highest_avg_power, resultFormatted, R.color.white);
    }

    /**
     * Carries no input: an instance only triggers the use case.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final List<RecordRowItem> mRowItems;

        public ResponseValue(@NonNull List<RecordRowItem> rowItems) {
            // Rejects a null row list when the response is built, with the given message, so
            // getRowItems never returns null.
            mRowItems = Preconditions.checkNotNull(rowItems, "tasks cannot be null!");
        }

        public List<RecordRowItem> getRowItems() {
            return mRowItems;
        }
    }
}
