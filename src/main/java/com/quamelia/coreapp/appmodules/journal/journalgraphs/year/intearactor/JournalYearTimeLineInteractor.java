/*
 * Computes the year range for the journal timeline, running from the year of the earliest workout
 * to the current year. It also computes the position to open at, based on the year of the latest
 * workout. The result goes to the use case callback, and the request carries no data.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxDateMillisValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMinDateMillisValueSpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class JournalYearTimeLineInteractor extends UseCase<JournalYearTimeLineInteractor.RequestValues, JournalYearTimeLineInteractor.ResponseValue> {

    private final Repository<Workout> mWorkoutRepository;

    @Inject
    public JournalYearTimeLineInteractor(Repository<Workout> workoutRepository) {
        mWorkoutRepository = workoutRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        loadTimeLineData();
    }

    private void loadTimeLineData() {
        long minDateValue = mWorkoutRepository.queryMaxValue(new WorkoutMinDateMillisValueSpecification()).longValue();
        long maxDateValue = mWorkoutRepository.queryMaxValue(new WorkoutMaxDateMillisValueSpecification()).longValue();

        // A zero value is replaced by the current time; when both values are zero, the timeline
        // has one year, the current one, at position 0.
        if (minDateValue == 0) minDateValue = new DateTime().getMillis();
        if (maxDateValue == 0) maxDateValue = new DateTime().getMillis();

        DateTime minDate = new DateTime(minDateValue);
        final DateTime startDate = DateUtil.getFirstDayOfYear(minDate);
        DateTime currentDate = new DateTime();
        final DateTime firstCurrentYearDate = DateUtil.getFirstDayOfYear(currentDate);
        DateTime maxDate = new DateTime(maxDateValue);
        final DateTime maxYearsDate = DateUtil.getFirstDayOfYear(maxDate);

        // This is the number of whole years between the first days of the earliest year and the
        // current year, plus one; an earliest workout three years before the current year gives 4.
        final int yearCount = new Period(startDate, firstCurrentYearDate, PeriodType.years().withDaysRemoved()).getYears() + 1;
        // Counts back from the end by the span from the latest workout's year to now. With
        // yearCount 4 and the latest workout in the current year, this gives 3, the last index; if
        // the latest workout is one year earlier, it gives 2.
        final int currentYearPosition = yearCount - (new Period(maxYearsDate, firstCurrentYearDate, PeriodType.years().withDaysRemoved()).getYears() + 1);

        getUseCaseCallback().onSuccess(new ResponseValue(startDate, currentYearPosition, yearCount));
    }

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final DateTime startDate;
        private final int currentYearPosition;
        private final int yearsCount;

        ResponseValue(DateTime startDate, int currentYearPosition, int yearsCount) {
            this.startDate = startDate;
            this.currentYearPosition = currentYearPosition;
            this.yearsCount = yearsCount;
        }

        public DateTime getStartDate() {
            return startDate;
        }

        public int getCurrentYearPosition() {
            return currentYearPosition;
        }

        public int getYearCount() {
            return yearsCount;
        }

    }

}
