/*
 * Computes the range of weeks shown on the week timeline, plus the position within it of the
 * latest workout's week. The range runs from the week containing the earliest workout through the
 * current week. Both repository dates fall back to the current time when they read as 0. Each date
 * is aligned to its week start using InitialDay's type, and the week gaps are counted with Joda
 * Period. The result goes through the use-case callback, and the request carries no data.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor;

import com.quamelia.coreapp.domain.dto.InitialDay;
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

public class JournalWeekTimeLineInteractor extends UseCase<JournalWeekTimeLineInteractor.RequestValues
        , JournalWeekTimeLineInteractor.ResponseValue> {

    private final Repository<Workout> mWorkoutRepository;
    private final InitialDay mInitialDay;

    @Inject public JournalWeekTimeLineInteractor(Repository<Workout> workoutRepository,
                                          InitialDay initialDay) {
        mWorkoutRepository = workoutRepository;
        mInitialDay = initialDay;
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        loadTimeLineData();
    }

    private void loadTimeLineData() {
        // Both bounds are read with queryMaxValue. Which date each call returns is decided by the
        // specification passed to it.
        long minDateRepoValue =
                mWorkoutRepository.queryMaxValue(new WorkoutMinDateMillisValueSpecification()).longValue();

        long maxDateRepoValue =
                mWorkoutRepository.queryMaxValue(new WorkoutMaxDateMillisValueSpecification()).longValue();

        //No workouts at all: fall back to today for the missing dates
        minDateRepoValue =
                minDateRepoValue == 0 ? new DateTime().getMillis() : minDateRepoValue;

        maxDateRepoValue =
                maxDateRepoValue == 0 ? new DateTime().getMillis() : maxDateRepoValue;

        DateTime curDate = new DateTime(minDateRepoValue);
        DateTime startDate = DateUtil.getFirstDayOfWeek(curDate, mInitialDay.getType());
        // endDate is the start of the week after the current one, so the current week is counted
        // as the last week. It is based on the present moment, not on the latest workout.
        DateTime endDate =
                DateUtil.getFirstDayOfWeek(new DateTime(), mInitialDay.getType()).plusDays(7);

        DateTime currentWeekDate = DateUtil.getFirstDayOfWeek(
                new DateTime(maxDateRepoValue), mInitialDay.getType());

        // The periods are counted in whole weeks. For example, if the earliest workout's week
        // starts three weeks before the current week's start, startDate to endDate is 4 weeks.
        Period weeksCountPeriod = new Period(startDate, endDate, PeriodType.weeks().withDaysRemoved());
        Period currentWeekPeriod =
                new Period(currentWeekDate, endDate, PeriodType.weeks().withDaysRemoved());

        int weeksCount = weeksCountPeriod.getWeeks();
        // The position is counted back from the end. If the latest workout falls in the current
        // week, currentWeekPeriod is 1 and the position is weeksCount minus 1. If it fell in the
        // previous week, the position is weeksCount minus 2.
        int currentWeekPosition = weeksCount - currentWeekPeriod.getWeeks();

        getUseCaseCallback()
                .onSuccess(new ResponseValue(startDate, currentWeekPosition, weeksCount));
    }

    /**
     * Empty because the timeline is derived only from the repository and the current date.
     */
    public static final class RequestValues implements UseCase.RequestValues {
        //empty
    }

    /**
     * Carries the first timeline week's start date, the zero-based index of the latest workout's
     * week, and the total number of weeks.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {

        private final DateTime startDate;
        private final int currentWeekPosition;
        private final int weeksCount;

        ResponseValue(DateTime startDate, int currentWeekPosition, int weeksCount) {
            this.startDate = startDate;
            this.currentWeekPosition = currentWeekPosition;
            this.weeksCount = weeksCount;
        }

        public DateTime getStartDate() {
            return startDate;
        }

        public int getCurrentWeekPosition() {
            return currentWeekPosition;
        }

        public int getWeeksCount() {
            return weeksCount;
        }
    }
}
