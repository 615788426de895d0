/*
 * Works out the month range for the journal's month timeline. loadTimeLineData reads the earliest
 * and latest workout dates from the repository and falls back to the current time when either is
 * zero. It snaps both dates to the first day of their months and reports the first month, the
 * number of months up to now, and the position of the latest workout's month. The request carries
 * no data.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor;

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

public class JournalMonthTimeLineInteractor extends UseCase<JournalMonthTimeLineInteractor.RequestValues, JournalMonthTimeLineInteractor.ResponseValue> {

    private final Repository<Workout> mWorkoutRepository;

    @Inject
    public JournalMonthTimeLineInteractor(Repository<Workout> mWorkoutRepository) {
        this.mWorkoutRepository = mWorkoutRepository;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        loadTimeLineData();
    }

    private void loadTimeLineData() {
        // Both bounds are read through queryMaxValue; the specification passed in selects which
        // value comes back.
        long minMillis = mWorkoutRepository.queryMaxValue(new WorkoutMinDateMillisValueSpecification()).longValue();
        long maxMillis = mWorkoutRepository.queryMaxValue(new WorkoutMaxDateMillisValueSpecification()).longValue();
        // A zero result is replaced by the current time, so the range never starts at the epoch
        // (1970).
        if (minMillis == 0) {
            minMillis = new DateTime().getMillis();
        }
        if (maxMillis == 0) {
            maxMillis = new DateTime().getMillis();
        }

        DateTime minDate = DateUtil.getFirstDayOfMonth(new DateTime(minMillis));
        DateTime todayDate = DateUtil.getFirstDayOfMonth(new DateTime());

        DateTime maxDate = DateUtil.getFirstDayOfMonth(new DateTime(maxMillis));
        DateTime today = new DateTime();

        // Counts whole months from the first workout month to the current month, plus one to
        // include both ends; e.g. January to April gives 3 + 1 = 4.
        int monthCount = new Period(minDate, todayDate, PeriodType.months().withDaysRemoved()).getMonths() + 1;
        // Subtracts the inclusive count of months from the latest workout's month to now; e.g.
        // with 4 months in total, the latest workout in March and today in April, 4 - (1 + 1) = 2
        // is March's index when January is 0.
        int currentMonthPosition = monthCount - (new Period(maxDate, today, PeriodType.months().withDaysRemoved()).getMonths() + 1);

        getUseCaseCallback().onSuccess(new ResponseValue(minDate, currentMonthPosition, monthCount));
    }

    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

        private final DateTime monthDateStart;
        private final int currentMonthPosition;
        private final int monthCount;

        ResponseValue(DateTime monthDateStart, int currentMonthPosition, int monthCount) {
            this.monthDateStart = monthDateStart;
            this.currentMonthPosition = currentMonthPosition;
            this.monthCount = monthCount;
        }

        public DateTime getMonthDateStart() {
            return monthDateStart;
        }

        public int getCurrentMonthPosition() {
            return currentMonthPosition;
        }

        public int getMonthCount() {
            return monthCount;
        }
    }
}
