package com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter;

import android.content.Context;
import android.view.View;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.JournalCalendarContract;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.RowItem;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.WorkoutListAdapter;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor.JournalCalendarInteractor;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.viewmodel.JournalCalendarViewModel;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.viewmodel.JournalWorkoutDetailViewModel;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Presentador de la vista del calendario del journal.
 *
 */

public class JournalCalendarPresenter extends BasePresenter implements JournalCalendarContract.Presenter, UseCase.UseCaseCallback<JournalCalendarInteractor.ResponseValue>, Updatable {

    private final UseCaseHandler mUseCaseHandler;
    private final JournalCalendarInteractor mJournalCalendarInteractor;
    private final InitialDay mInitialDay;
    private final MainSectionEventsObservable mMainSectionEventsObservable;
    private JournalCalendarViewModel mJournalCalendarViewModel;
    private JournalCalendarContract.View mView;
    private JournalWorkoutDetailViewModel mJournalWorkoutDetailViewModel;

    @Inject
    public JournalCalendarPresenter(Context context, UseCaseHandler useCaseHandler,
                                    JournalCalendarInteractor journalCalendarInteractor,
                                    InitialDay initialDay,
                                    MainSectionEventsObservable mainSectionEventsObservable) {

        super(context);

        this.mUseCaseHandler = useCaseHandler;
        this.mJournalCalendarInteractor = journalCalendarInteractor;
        this.mInitialDay = initialDay;
        this.mMainSectionEventsObservable = mainSectionEventsObservable;

    }

    public void setView(JournalCalendarContract.View view) {
        this.mView = view;
    }

    public void onResume() {

        // The view model is null until setJournalCalendarViewModel is called. It is only written
        // when the stored type differs from the injected one.
        if (mJournalCalendarViewModel != null &&
                mJournalCalendarViewModel.initialDay.getValue() != null &&
                mInitialDay.getType() != mJournalCalendarViewModel.initialDay.getValue().intValue()) {

            mJournalCalendarViewModel.initialDay.setValue(mInitialDay.getType());
        }

        // loadWorkoutsList dereferences the view model, so setJournalCalendarViewModel must run
        // before onResume.
        loadWorkoutsList();

    }

    public void onStart() {
        // Paired with onStop, so sync events reach update() only between onStart and onStop.
        mMainSectionEventsObservable.addUpdatable(this);
    }

    /**
     * @param journalCalendarViewModel
     */
    public void setJournalCalendarViewModel(JournalCalendarViewModel journalCalendarViewModel) {
        this.mJournalCalendarViewModel = journalCalendarViewModel;
        // Seeds initialDay with the current type as soon as the view model is attached.
        this.mJournalCalendarViewModel.initialDay.setValue(mInitialDay.getType());
    }

    public void setJournalWorkoutDetailViewModel(JournalWorkoutDetailViewModel journalWorkoutDetailViewModel) {
        this.mJournalWorkoutDetailViewModel = journalWorkoutDetailViewModel;
    }

    /**
     * Obtiene la fecha del mes guardado en el view model. Si no hay, la fecha del último workout
     * y, si tampoco hay workouts, la fecha de hoy.
     *
     * @return Calendar para utilizar como fecha de apertura del calendario.
     */

    public Calendar getCalendarInitialDate() {
        // Queried on every call, even when the view model already holds a month.
        long lastWorkoutMillisDate = mJournalCalendarInteractor.getLastWorkoutDateMillis();
        Calendar auxCalendar = Calendar.getInstance();

        Calendar instance;

        // The view model must be set before this is called. Priority: saved month, then last
        // workout, then now.
        if (mJournalCalendarViewModel.monthDate != null) {
            instance = mJournalCalendarViewModel.monthDate.getCalendar();
        } else if (lastWorkoutMillisDate > 0) {
            instance = new DateTime(lastWorkoutMillisDate).toCalendar(Locale.getDefault());
        } else {
            instance = auxCalendar;
        }

        return instance;
    }

    /**
     * Metodo que comprueba el tipo de selección que se ha realizado en el RecyclerView y establece
     * la posición seleccionada.
     *
     * @param position
     * @param oldSelectedPosition
     * @param mWorkoutListAdapterContract
     * @param selected
     */

    public void setSelectedStatus(int position, int oldSelectedPosition, WorkoutListAdapter mWorkoutListAdapterContract, boolean selected) {

        // A selection applies only when the workout exists, selected is true, and the position or
        // the id differs from the current one, so re-selecting the same workout does nothing. When
        // selected is false, the selection is cleared even if the workout is null.
        Workout workout = mWorkoutListAdapterContract.getItemWorkout(position);

        //Se selecciona un elemento distinto del actualmente seleccionado
        if (workout != null &&
                (position != oldSelectedPosition ||
                        workout.getUniqueIdentifier() != mJournalCalendarViewModel.newSelectedUniqueId) &&
                selected) {

            updateSelectedWorkout(position, mWorkoutListAdapterContract);
            mView.changeTextViewNoWorkoutVisibility(View.GONE);

        } else if (!selected) {

            //Eliminamos selección y luego se deseleciona
            removeSelectedWorkout(mWorkoutListAdapterContract);
            mView.changeTextViewNoWorkoutVisibility(View.VISIBLE);

        }
    }

    private void removeSelectedWorkout(WorkoutListAdapter mWorkoutListAdapterContract) {
        // Cuando desplegamos el creador de workouts y cerramos se resetea la selección, por lo que
        // habría que comprobar que tengamos un objeto en el mWorkoutListAdapterContract y sino no
        // ejecutaremos las operaciones para desmarcar elementos.

        mJournalCalendarViewModel.oldSelectedUniqueId = mJournalCalendarViewModel.newSelectedUniqueId;
        // -1 means no workout is selected.
        mJournalCalendarViewModel.newSelectedUniqueId = -1;

        // A null adapter, as passed by renderRowItems, still clears the ids but skips the list
        // update.
        if (mWorkoutListAdapterContract != null) mView.workoutListAdapterSetSelected();

        // On tablets the detail pane is cleared as well, so mJournalWorkoutDetailViewModel must be
        // set there.
        if (mIsTablet) mJournalWorkoutDetailViewModel.select(null);
    }

    private void updateSelectedWorkout(int position, WorkoutListAdapter mWorkoutListAdapterContract) {

        Workout workout = mWorkoutListAdapterContract.getItemWorkout(position);

        mJournalCalendarViewModel.oldSelectedUniqueId = mJournalCalendarViewModel.newSelectedUniqueId;

        if (workout != null) {
            mJournalCalendarViewModel.newSelectedUniqueId = workout.getUniqueIdentifier();
        } else {
            mJournalCalendarViewModel.newSelectedUniqueId = -1;
        }

        mView.workoutListAdapterSetSelected();
        if (mIsTablet) mJournalWorkoutDetailViewModel.select(workout);
    }

    /**
     * Método encargado del scroll en el RecyclerView.
     *
     * @param isForcedScroll
     * @param positionToScroll
     * @param positionToCheckScroll
     */
    public void setListViewScroll(boolean isForcedScroll, int positionToScroll, int positionToCheckScroll) {
        // Forced scrolls always run. Otherwise the scroll happens only when the target is at or
        // before positionToCheckScroll.
        if (isForcedScroll) {

            mView.makeSmoothScroll(positionToScroll);

        } else if (positionToScroll <= positionToCheckScroll) {

            mView.makeSmoothScroll(positionToScroll);
        }
    }

    /**
     * Metodo que detecta si el workout de la fecha seleccionada existe.
     *
     * @param workout
     * @param calendarDay
     * @return
     */
    public boolean selectedDayHaveWorkout(Workout workout, CalendarDay calendarDay) {
        boolean selectedDayHaveWorkout = false;

        // A null workout means the day has no workout.
        if (workout == null) return false;

        Calendar selectCal = Calendar.getInstance();
        // The Calendar's time fields come from now, but only year and day of year are compared
        // below, so they do not matter.
        calendarDay.copyTo(selectCal);

        DateTime selectedDate = new DateTime(selectCal);
        DateTime workoutDate = workout.getDate();

        selectedDayHaveWorkout = selectedDate.getDayOfYear() == workoutDate.getDayOfYear() &&
                selectedDate.getYear() == workoutDate.getYear();

        return selectedDayHaveWorkout;
    }

    /**
     * Metodo que realiza comprobación de scroll dependiendo de las fechas seleccionadas y la posición
     * que ocupe el workout en la lista.
     *
     * @param positionToScroll
     * @param workoutListAdapterContract
     * @param calendarDay
     * @param firstVisiblePosition
     */
    public void checkScrollIfMonthChanged(int positionToScroll, WorkoutListAdapter workoutListAdapterContract,
                                          Calendar calendarDay, int firstVisiblePosition) {
        // Comprueba que el mes del calendario sea el mismo que el mes del workout
        if (positionToScroll > -1 && firstVisiblePosition > -1 && !isSameMonth(workoutListAdapterContract.getItemWorkout(firstVisiblePosition), calendarDay)) {
            // Scrolls only when both positions are valid and the first visible workout falls in a
            // different month from calendarDay. Otherwise calendar paging is re-enabled.
            mView.makeSmoothScroll(positionToScroll);
        } else {
            mView.setCalendarPagingEnabled(true);
        }
    }

    private boolean isSameMonth(Workout workout, Calendar selectCal) {
        // Both dates move to the first of their month, so equal day of year and year means the
        // same month. For example, 17 March and 2 March both become 1 March.
        DateTime workoutDate = new DateTime(workout.getDate().getMillis()).dayOfMonth().withMinimumValue();
        DateTime selectedDate = new DateTime(selectCal).dayOfMonth().withMinimumValue();

        return selectedDate.getDayOfYear() == workoutDate.getDayOfYear() &&
                selectedDate.getYear() == workoutDate.getYear();
    }

    @Override
    public void loadWorkoutsList() {

        // Si el tamaño de la lista no es igual al tamaño de elementos de BBDD deberemos hacer una query
        if ((mJournalCalendarViewModel.responseValue != null &&
                                mJournalCalendarViewModel.responseValue.getRowItems().size() != mJournalCalendarInteractor.getWorkoutsSize())
                        || mJournalCalendarViewModel.responseValue == null) {

            // Queries when nothing is cached or the cached row count differs from the database
            // count. Changes that leave the count unchanged reuse the cached rows.
            mUseCaseHandler.execute(mJournalCalendarInteractor, new JournalCalendarInteractor.RequestValues(),this);
        } else {

            // true marks a render from the cached response. onSuccess passes false.
            renderRowItems(mJournalCalendarViewModel.responseValue.getRowItems(), true);
            mView.setCalendarDecoratorDateItems(mJournalCalendarViewModel.responseValue.getCalendarDays());
        }
    }

    @Override
    public void onSuccess(JournalCalendarInteractor.ResponseValue response) {

        // Cached in the view model so that later loads with an unchanged count can skip the query.
        mJournalCalendarViewModel.responseValue = response;
        renderRowItems(response.getRowItems(), false);
        mView.setCalendarDecoratorDateItems(response.getCalendarDays());
    }

    /**
     * Errors are ignored, and the view keeps what it already showed.
     */
    @Override
    public void onError() {

    }

    /**
     * Si la longitud de la lista de rowItems es 0 se muestra la pantalla sin workouts. Si no se
     * inicia la recycler view de la lista de workouts.
     *
     * @param rowItems
     */
    private void renderRowItems(List<RowItem> rowItems, boolean fromCache) {

        // An empty list also clears the selected ids and the calendar selection.
        if (rowItems.isEmpty()) {

            mView.showEmptyWorkoutsScreen();

            //Eliminamos selección del elemento seleccionado y del calendario
            removeSelectedWorkout(null);
            mView.removeSelectionFromCalendar();

        } else {

            mView.renderRowItems(rowItems, fromCache);
        }
    }

    public void onStop() {
        mMainSectionEventsObservable.removeUpdatable(this);
    }

    public int getCalendarInitialDay() {
        //Devuelve 2 si el InitialDay es de tipo 2; en cualquier otro caso 1 por defecto
        if (mInitialDay.getType() == 2) {
            return 2;

        } else {
            return 1;
        }
    }

    /**
     * Callback de Agera. En caso de que se produzca el evento de sincronización correcta debe
     * desencadenar el método loadWorkoutList para pedir al interactor que recupere todos los
     * workouts de bd.
     */
    @Override
    public void update() {
        // Only a successful sync triggers a reload. Other notification types are ignored.
        if (mMainSectionEventsObservable.getNotificationType() == MainSectionEventsObservable.NotificationType.SYNC_SUCCESS) {
            loadWorkoutsList();
        }
    }

}
