package com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor;

import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.RowItem;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxDateMillisValueSpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Interactor de la vista del calendario del journal.
 *
 */
public class JournalCalendarInteractor extends UseCase<JournalCalendarInteractor.RequestValues, JournalCalendarInteractor.ResponseValue> {

    private final Repository<Workout> mWorkoutRepository;
    /**
     * Written by getRowItemsList during executeUseCase and read right after. It holds the result
     * of the last run only.
     */
    private boolean todayHaveWorkout;

    @Inject
    public JournalCalendarInteractor(Repository<Workout> sWorkoutRepository) {
        this.mWorkoutRepository = sWorkoutRepository;
    }

    /**
     * Devuelve el número de workouts de la base de datos.
     *
     * @return número de workouts.
     */
    public long getWorkoutsSize() {
        return mWorkoutRepository.getCount();
    }

    /**
     * Epoch millis of the latest workout. The presenter treats a value of 0 or less as no
     * workouts.
     */
    public long getLastWorkoutDateMillis() {
        return mWorkoutRepository.queryMaxValue(new WorkoutMaxDateMillisValueSpecification()).longValue();
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {

        List<Workout> workoutArrayList = mWorkoutRepository.query(new FindAllDescendingWorkoutsSpecification());
        // A null result becomes an empty list, so the row and day builders below need no null
        // checks.
        if (workoutArrayList == null) workoutArrayList = new ArrayList<>();

        // Java evaluates arguments left to right. getRowItemsList therefore runs before
        // todayHaveWorkout is read, and the flag passed is the one just computed.
        getUseCaseCallback().onSuccess(new JournalCalendarInteractor.ResponseValue(getRowItemsList(workoutArrayList), getCalendarDays(workoutArrayList), todayHaveWorkout));
    }

    /**
     * Transforma la lista de workouts en RowItems, para tratamiento final en la vista.
     *
     * @param workoutArrayList lista de workouts de la base de datos.
     * @return lista de Rowitems.
     */
    private List<RowItem> getRowItemsList(List<Workout> workoutArrayList) {

        List<RowItem> rowItemsList = new ArrayList<>();
        // Reset on each call so a previous run's result does not carry over.
        todayHaveWorkout = false;
        // "Today" is taken once per call and compared by year and day of year only.
        DateTime todayDate = new DateTime();
        for (int i = 0; i < workoutArrayList.size(); i++) {
            //Inicializamos el rowItem
            RowItem rowItem = new RowItem();

            Workout workout = workoutArrayList.get(i);
            Workout lastWorkout = null;

            if (i - 1 >= 0) {
                lastWorkout = workoutArrayList.get(i - 1);
            }

            Workout nextWorkout = null;
            if (i + 1 < workoutArrayList.size())
                nextWorkout = workoutArrayList.get(i + 1);

            if (workout.getDate().getYear() == todayDate.getYear() && workout.getDate().getDayOfYear() == todayDate.getDayOfYear()) {
                todayHaveWorkout = true;
            }
            // Rows are grouped by day. The date shows only on the first of a run of same-day
            // workouts, and the divider only after the last. Workouts on the 5th, 5th and 3rd
            // give: date and no divider; no date and divider; date and divider. This relies on the
            // list being ordered by date, as the descending query returns it.
            checkLastWorkout(workout, lastWorkout, rowItem);
            checkNextWorkout(workout, nextWorkout, rowItem);
            rowItem.setWorkout(workout);
            rowItemsList.add(rowItem);
        }

        return rowItemsList;
    }

    /**
     * Comprueba que el workout anterior al workout actual no tenga la misma fecha.
     * Método para establecer la visibilidad del elemento inflado.
     *
     * @param workout     workout actual.
     * @param lastWorkout workout anterior.
     * @param rowItem     RowItem
     */
    private void checkLastWorkout(Workout workout, Workout lastWorkout, RowItem rowItem) {
        if (lastWorkout != null &&
                workout.getDate().getDayOfYear() == lastWorkout.getDate().getDayOfYear() &&
                workout.getDate().getYear() == lastWorkout.getDate().getYear()) {

            rowItem.setShowDate(false);
        } else {
            rowItem.setShowDate(true);
        }
    }

    /**
     * Comprueba que el workout siguiente al actual tenga la misma fecha.
     * Método para comprobar si añadir un divider al elemento inflado.
     *
     * @param workout     workout actual.
     * @param nextWorkout workout siguiente.
     * @param rowItem     RowItem
     */

    private void checkNextWorkout(Workout workout, Workout nextWorkout, RowItem rowItem) {
        if (nextWorkout != null &&
                workout.getDate().getDayOfYear() == nextWorkout.getDate().getDayOfYear() &&
                workout.getDate().getYear() == nextWorkout.getDate().getYear()) {
            rowItem.setShowDivider(false);
        } else {
            rowItem.setShowDivider(true);
        }
    }

    /**
     * Devuelve una lista de CalendarDays para añadir al calendario, los días con workouts.
     *
     * @param workoutArrayList
     * @return CalendarDays de workouts.
     */

    private List<CalendarDay> getCalendarDays(List<Workout> workoutArrayList) {
        List<CalendarDay> list = new ArrayList<>();
        for (Workout workout : workoutArrayList) {
            // Joda months run 1 to 12, while CalendarDay.from takes a 0-based month like
            // java.util.Calendar, so March, 3, is passed as 2. There is one entry per workout, so
            // a day with several workouts repeats.
            list.add(CalendarDay.from(workout.getDate().getYear(), workout.getDate().getMonthOfYear() - 1, workout.getDate().getDayOfMonth()));
        }
        return list;
    }

    /**
     * Requests values for the workout queries.
     */
    public static final class RequestValues implements UseCase.RequestValues {

        public RequestValues() {

        }
    }

    /**
     * Response values for the workout queries.
     */
    public static final class ResponseValue implements UseCase.ResponseValue {
        /**
         * The lists are stored as given, without copying.
         */
        private final List<RowItem> rowItems;
        private final List<CalendarDay> calendarDays;
        private final boolean todayHaveWorkout;


        ResponseValue(List<RowItem> rowItems, List<CalendarDay> calendarDays, boolean todayHaveWorkout) {
            this.rowItems = rowItems;
            this.calendarDays = calendarDays;
            this.todayHaveWorkout = todayHaveWorkout;
        }

        public List<RowItem> getRowItems() {
            return rowItems;
        }

        public List<CalendarDay> getCalendarDays() {
            return calendarDays;
        }

        public boolean todayHaveWorkout() {
            return todayHaveWorkout;
        }
    }
}
