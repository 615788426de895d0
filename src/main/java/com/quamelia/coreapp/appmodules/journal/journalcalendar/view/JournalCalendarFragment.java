/*
 * Shows a month calendar above a scrolling list of workouts and keeps the two in step through a
 * presenter and two activity-scoped view models. Views are bound in onCreateView, and the
 * presenter is injected and wired in onActivityCreated, so both must have happened before
 * initCalendarView runs. The presenter then pushes rows, event days and scroll instructions back
 * through the contract methods. Tapping a day selects the nearest workout and scrolls the list, an
 * idle list pages the calendar to the month of its first fully visible workout, and paging the
 * calendar asks the presenter to scroll the list. Calendar paging is switched off while a scroll
 * runs and back on when the list settles.
 */
package com.quamelia.coreapp.appmodules.journal.journalcalendar.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.JournalCalendarContract;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.MyCustomLayoutManager;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.RowItem;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.adapter.WorkoutListAdapter;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators.CurrentDayDecorator;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators.EventDecorator;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators.EventDisableDayDecorator;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators.SelectedDayDecorator;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.calendardecorators.SelectionDecorator;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter.JournalCalendarPresenter;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.viewmodel.JournalCalendarViewModel;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.viewmodel.JournalWorkoutDetailViewModel;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.util.JournalCalendarHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class JournalCalendarFragment extends BaseSupportFragment implements OnItemClickListener,
    JournalCalendarContract.View, OnDateSelectedListener, OnMonthChangedListener {

  /**
   * Key under which the selected workout is put as a Parcelable extra for the detail activity.
   */
  public static final String WORKOUT = "WORKOUT";

  @BindView(R.id.workouts_recycler_view) RecyclerView mWorkoutsRecyclerView;
  @BindView(R.id.calendarView) MaterialCalendarView mMaterialCalendarView;
  @BindView(R.id.month_title) TextView mMonthTitle;
  @BindView(R.id.no_workout_text_view) TextView mTextViewNoWorkout;
  @BindView(R.id.empty_state_layout) ScrollView mEmptyStateLayout;

  @Inject SharedPreferences mSharedPreferences;
  @Inject JournalCalendarPresenter mJournalCalendarPresenter;
  /**
   * Created by configureViews and queried for the first completely visible row by the scroll,
   * month and date handlers.
   */
  private MyCustomLayoutManager mLinearLayoutManager;
  private WorkoutListAdapter mWorkoutListAdapter;
  private JournalCalendarViewModel mJournalCalendarViewModel;
  private JournalWorkoutDetailViewModel mJournalWorkoutDetailViewModel;
  private SelectedDayDecorator mSelectedDayDecorator;
  /**
   * Holds the delayed calendar sync posted after the list goes idle. onMonthChanged and onStop
   * clear it.
   */
  private Handler mHandler;
  /**
   * Holds the pending smooth scroll posted by makeSmoothScroll. Each new request drops the
   * previous one.
   */
  private Handler mSmoothScrollHandler;
  /**
   * Set from onDateSelected when a tap starts a list scroll. The next idle state then clears it
   * instead of paging the calendar, so the calendar does not jump back to the list's month.
   */
  private boolean calendarDateClick;

  /**
   * Registered by setUpData after each render, so scroll states reach validateScrollListenerState
   * only once rows exist.
   */
  private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      validateScrollListenerState(newState);
    }
  };

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Both view models come from the activity's provider, so they outlive this fragment's view and
    // are shared with the presenter and, on tablets, with the detail pane.
    mJournalWorkoutDetailViewModel =
        ViewModelProviders.of(getActivity()).get(JournalWorkoutDetailViewModel.class);
    mJournalCalendarViewModel =
        ViewModelProviders.of(getActivity()).get(JournalCalendarViewModel.class);
    mHandler = new Handler();
    mSmoothScrollHandler = new Handler();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_journal_calendar, container, false);
    ButterKnife.bind(this, view);
    // The calendar's own top bar is hidden because month_title shows the month instead, and
    // tapping that title returns to today.
    mMaterialCalendarView.setTopbarVisible(false);
    mMaterialCalendarView.setOnDateChangedListener(this);
    mMaterialCalendarView.setOnMonthChangedListener(this);

    return view;
  }

  /**
   * Applies the first day of week again whenever initialDay changes. It is observed with the
   * fragment as owner, so it is removed when the fragment is destroyed; isAdded skips calls made
   * while the fragment is not added.
   */
  private final Observer<Integer> mInitialDayObserver = new Observer<Integer>() {
    @Override public void onChanged(@Nullable Integer integer) {
      if (isAdded()) {
        mMaterialCalendarView.state()
            .edit()
            .setFirstDayOfWeek(mJournalCalendarPresenter.getCalendarInitialDay())
            .commit();
      }
    }
  };

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Clears any existing items before inflating this screen's menu; menu could be null.
    if (menu != null) {
      menu.clear();
    }
    inflater.inflate(R.menu.journal_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public void onStart() {
    super.onStart();
    mJournalCalendarPresenter.onStart();
  }

  @Override public void onStop() {
    super.onStop();
    mJournalCalendarPresenter.onStop();
    mHandler.removeCallbacksAndMessages(null);
    mSmoothScrollHandler.removeCallbacksAndMessages(null);
  }

  @Override public void onResume() {
    super.onResume();
    mJournalCalendarPresenter.onResume();
    // onStop drops the delayed runnable that would have re-enabled paging, so paging is turned
    // back on here.
    setCalendarPagingEnabled(true);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection waits until here because getComponent needs the host activity, and
    // initCalendarView needs the views bound in onCreateView.
    setActivityGraph();
  }

  @Override protected void setActivityGraph() {
    getComponent(MainComponent.class).inject(this);
    // The presenter must have its view and both view models before initCalendarView, which asks it
    // for the initial date.
    mJournalCalendarPresenter.setView(this);
    mJournalCalendarPresenter.setJournalCalendarViewModel(mJournalCalendarViewModel);
    mJournalCalendarPresenter.setJournalWorkoutDetailViewModel(mJournalWorkoutDetailViewModel);

    initCalendarView();

    // Because the observer has this fragment as owner, it only gets values while the fragment is
    // started, and each change re-applies the first day of week to the calendar that was already
    // set up.
    mJournalCalendarViewModel.initialDay.observe(this, mInitialDayObserver);
  }

  /**
   * Also runs from removeSelectionFromCalendar after all decorators are removed. Each run builds a
   * fresh, empty adapter through configureViews and adds back the two base decorators.
   */
  private void initCalendarView() {
    Calendar calendar = mJournalCalendarPresenter.getCalendarInitialDate();
    configureViews();

    // The maximum date is the last day of the current month, taken from getActualMaximum. For a
    // 30-day month it is day 30, so the calendar cannot page past the current month.
    Calendar calendarEnd = Calendar.getInstance();
    // Sets the calendarEnd to be on last day of month
    calendarEnd.set(calendarEnd.get(Calendar.YEAR), calendarEnd.get(Calendar.MONTH),
        calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

    mMaterialCalendarView.state()
        .edit()
        .isCacheCalendarPositionEnabled(true)
        .setMaximumDate(calendarEnd.getTime())
        .commit();

    mMaterialCalendarView.addDecorators(new SelectionDecorator(getContext()),
        new EventDisableDayDecorator());

    // Shows the initial date provided by the presenter.
    mMaterialCalendarView.setCurrentDate(calendar.getTime());
  }

  @Override protected void configureViews() {
    // The adapter starts with an empty list. Rows arrive later through renderRowItems, and the
    // fragment passes itself as the row click listener.
    mLinearLayoutManager = new MyCustomLayoutManager(getContext());
    mWorkoutsRecyclerView.setLayoutManager(mLinearLayoutManager);

    mWorkoutListAdapter = new WorkoutListAdapter(new ArrayList<RowItem>(), this, mSharedPreferences,
        mJournalCalendarViewModel);
    mWorkoutsRecyclerView.setAdapter(mWorkoutListAdapter);

    // Shows the `No Workout` message when there is a selected date that has no workouts.
    if (!mJournalCalendarViewModel.selectedDateHaveWorkout
        && mJournalCalendarViewModel.selectedDate != null) {
      changeTextViewNoWorkoutVisibility(View.VISIBLE);
    }
  }

  /**
   * On an idle state not caused by a date tap, waits 250 ms and then reads the first completely
   * visible row. Both dates are moved to day 1 of their month, so a workout on day 20 and a
   * calendar showing day 1 of the same month compare equal and nothing pages. The position is
   * capped at getItemsCount() - 1, and -1 (no fully visible row) skips the sync.
   */
  private void validateScrollListenerState(final int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE && !calendarDateClick) {
      // Drops any earlier pending sync so only the latest idle state is acted on.
      mHandler.removeCallbacksAndMessages(null);
      mHandler.postDelayed(new Runnable() {
        @Override public void run() {
          int lastCompletelyVisibleItemPosition =
              mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
          if (lastCompletelyVisibleItemPosition >= mWorkoutListAdapter.getItemsCount()) {
            lastCompletelyVisibleItemPosition = mWorkoutListAdapter.getItemsCount() - 1;
          }

          if (lastCompletelyVisibleItemPosition > -1) {
            Workout currentWorkout = mWorkoutListAdapter.getItemWorkout(lastCompletelyVisibleItemPosition);
            DateTime workoutDateTime = new DateTime(currentWorkout.getDate().getMillis()).dayOfMonth().withMinimumValue();
            DateTime materialCalendarDateTime = new DateTime(
                mMaterialCalendarView.getCurrentDate().getDate()).dayOfMonth().withMinimumValue();

            if (workoutDateTime.getDayOfYear() != materialCalendarDateTime.getDayOfYear()
                || workoutDateTime.getYear() != materialCalendarDateTime.getYear()) {
              mMaterialCalendarView.setCurrentDate(CalendarDay.from(currentWorkout.getDate().toDate()),
                  true);
            }
          }

          setCalendarPagingEnabled(true);
        }
      }, 250);
    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      calendarDateClick = false;
      setCalendarPagingEnabled(true);
    }

    // Every state change saves the first fully visible position, and setUpData scrolls back to it
    // when rows are rendered again.
    mJournalCalendarViewModel.lastRecyclerViewVisiblePosition =
        mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
  }

  // Click on month title so that we make current month as visible.
  @OnClick(R.id.month_title) public void mothTitleClick() {
    // The animated page change fires onMonthChanged, which updates the title and asks the
    // presenter to scroll the list.
    mMaterialCalendarView.setCurrentDate(CalendarDay.today(), true);
  }

  /**
   * DataItem click callback method - when an item of the list is clicked, change the newSelectedUniqueId
   * to be the selected item in order to change the current workout data that is showed with
   * the new data of the clicked item.
   */
  @Override public void onItemClick(Workout item, long selectedUniqueId) {
    CalendarDay calendarDay = CalendarDay.from(item.getDate().toDate());
    // The previous selection id moves to oldSelectedUniqueId so the adapter can clear that row
    // before marking the new one.
    mJournalCalendarViewModel.oldSelectedUniqueId = mJournalCalendarViewModel.newSelectedUniqueId;
    mJournalCalendarViewModel.newSelectedUniqueId = selectedUniqueId;
    mJournalCalendarViewModel.selectedDate = item.getDate();
    mJournalCalendarViewModel.selectedDateHaveWorkout = true;

    workoutListAdapterSetSelected();
    changeTextViewNoWorkoutVisibility(View.GONE);
    // Relies on setCalendarDecoratorDateItems having created mSelectedDayDecorator.
    mSelectedDayDecorator.setSelectedDate(mJournalCalendarViewModel.selectedDate);
    mSelectedDayDecorator.setSelectedDateHaveWorkouts(mJournalCalendarViewModel.selectedDateHaveWorkout);
    mMaterialCalendarView.invalidateDecorators();
    // monthDate is written only by onMonthChanged. The calendar pages only when the workout's year
    // or month differs from it.
    if (calendarDay.getYear() != mJournalCalendarViewModel.monthDate.getYear()
        || calendarDay.getMonth() != mJournalCalendarViewModel.monthDate.getMonth()) {
      mMaterialCalendarView.setCurrentDate(calendarDay, true);
    }

    if (mIsTablet) {
      /**
       * On tablets the workout detail is not hosted in a different activity, so the selected
       * workout is handed to the shared workout detail view model.
       */
      mJournalWorkoutDetailViewModel.select(item);
    } else {

      /**
       * Workout detail view is hosted in a different activity in this case so we have to start
       * the activity.
       */
      showWorkoutDetailActivity(item);
    }
  }

  private void showWorkoutDetailActivity(Workout selectedWorkout) {
    // The workout travels as a Parcelable under the WORKOUT key.
    Intent intentActivityDetail = new Intent(getActivity().getApplicationContext(),
        JournalWorkoutDetailActivity.class);
    Bundle bundle = new Bundle();
    bundle.putParcelable(WORKOUT, selectedWorkout);
    intentActivityDetail.putExtras(bundle);
    startActivity(intentActivityDetail);
  }

  /**
   * List of dataItems of type {@link RowItem} to be rendered
   *
   * @param itemList that will be used
   * @param fromCache passed dataItems are from cache
   */
  @Override public void renderRowItems(List<RowItem> itemList, boolean fromCache) {
    // The adapter is given the list's height. While the list is not laid out yet (height 0),
    // rendering waits for a global layout pass.
    if (mWorkoutsRecyclerView.getHeight() > 0) {
      setUpData(itemList, fromCache);
    } else {
      registerRecyclerView(itemList, fromCache);
    }
  }

  private void registerRecyclerView(final List<RowItem> itemList, final boolean fromCache) {
    mWorkoutsRecyclerView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            if (mWorkoutsRecyclerView.getHeight() > 0) {
              // The listener removes itself only once a height exists, so setUpData runs once for
              // each deferred render and keeps waiting while the height stays 0.
              mWorkoutsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
              setUpData(itemList, fromCache);
            }
          }
        });
  }

  private void setUpData(List<RowItem> itemList, boolean fromCache) {
    mWorkoutListAdapter.setAdapterItems(itemList, mWorkoutsRecyclerView.getHeight());
    mWorkoutsRecyclerView.scrollToPosition(mJournalCalendarViewModel.lastRecyclerViewVisiblePosition);
    showAvailableDataScreen();

    // Rows from cache leave the adapter's selection as set. Fresh rows re-apply the stored old and
    // new selection ids.
    if (!fromCache) {
      workoutListAdapterSetSelected();
    }

    // Removing before adding keeps repeated renders from registering the same listener twice.
    mWorkoutsRecyclerView.removeOnScrollListener(mScrollListener);
    mWorkoutsRecyclerView.addOnScrollListener(mScrollListener);
  }

  @Override public void setCalendarDecoratorDateItems(List<CalendarDay> daysWithEvent) {
    // A new selected-day decorator is built on every call and seeded from the view model, so the
    // selected date and its workout flag carry over to the new event days.
    mSelectedDayDecorator = new SelectedDayDecorator(getContext());
    mSelectedDayDecorator.setSelectedDate(mJournalCalendarViewModel.selectedDate);
    mSelectedDayDecorator.setSelectedDateHaveWorkouts(mJournalCalendarViewModel.selectedDateHaveWorkout);

    mMaterialCalendarView.addDecorator(new EventDecorator(daysWithEvent, getContext()));
    mMaterialCalendarView.addDecorator(new CurrentDayDecorator(getContext(), daysWithEvent));
    mMaterialCalendarView.addDecorator(mSelectedDayDecorator);
    mMaterialCalendarView.invalidateDecorators();
  }

  @Override public void showEmptyWorkoutsScreen() {
    // A height of 0 goes with the empty list, since no rows are laid out.
    mWorkoutListAdapter.setAdapterItems(new ArrayList<RowItem>(), 0);
    mEmptyStateLayout.setVisibility(View.VISIBLE);
  }

  public void showAvailableDataScreen() {
    mEmptyStateLayout.setVisibility(View.GONE);
    mWorkoutsRecyclerView.setVisibility(View.VISIBLE);
  }

  /**
   * Method which receives a value for make the `No Workout` TextView visible on corner.
   *
   * @param visibility view visibility value to apply
   */
  @Override
  public void changeTextViewNoWorkoutVisibility(int visibility) {
    mTextViewNoWorkout.setVisibility(visibility);
  }

  /**
   * Method that is called when the calendar month changes. Updates the month title and lets the
   * presenter decide whether the workout list should scroll to the new month.
   *
   * @param view Calendar view
   * @param monthDate Month that was set
   */
  @Override public void onMonthChanged(MaterialCalendarView view, CalendarDay monthDate) {
    if (isAdded()) {
      // The month is converted to a Calendar in the default locale so the title shows the
      // localized long month name followed by the year.
      Calendar calendar = new DateTime(monthDate.getCalendar()).toCalendar(Locale.getDefault());
      mJournalCalendarViewModel.monthDate = monthDate;
      mMonthTitle.setText(
          getString(R.string.journal_calendar_month_title_format, calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()),
              calendar.get(Calendar.YEAR)));
      // The adapter gives the position of the month's last workout, and the presenter compares it
      // with the current first fully visible row. Any pending idle sync is cancelled first so it
      // cannot page the calendar back, and paging stays off until the list goes idle again.
      int nextPosition =
          mWorkoutListAdapter.getMonthLastWorkoutPosition(calendar);
      int currentPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
      mHandler.removeCallbacksAndMessages(null);
      setCalendarPagingEnabled(false);
      mJournalCalendarPresenter.checkScrollIfMonthChanged(nextPosition,
          mWorkoutListAdapter,calendar, currentPosition);
    }
  }

  /**
   * Listener that is called whenever a day of the calendar is selected. If that day has one or more
   * workouts, the lists should show the selected day first workout, otherwise, it should show the
   * nearestDay from the first workout of the list.
   *
   * @param calendarDayItemView calendar view
   * @param calendarDay selected day
   * @param selected whether the day is selected
   */
  @Override
  public void onDateSelected(@NonNull MaterialCalendarView calendarDayItemView,
      @NonNull CalendarDay calendarDay, boolean selected) {

    // The helper picks the nearest workout row to the tapped day, and the presenter decides
    // whether that workout falls on the day itself. Paging is turned off only when the day has
    // workouts and that row is not already the first fully visible one, which is the case where
    // the list will move.
    int nearestPositionToSetSelectedStatus =
        JournalCalendarHelper.getNearestDayWithAWorkoutPosition(mWorkoutListAdapter.getItems(), calendarDay);
    int lastCompletelyVisibleItemPosition = mLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
    Workout selectedWorkout = mWorkoutListAdapter.getItemWorkout(nearestPositionToSetSelectedStatus);
    boolean isSelectedDayHaveWorks =
        mJournalCalendarPresenter.selectedDayHaveWorkout(selectedWorkout, calendarDay);

    // Read before any scroll starts. It is stored in calendarDateClick so the idle state caused by
    // this tap does not page the calendar.
    final boolean willScrollStart = isRecyclerScrollable();

    // Disable calendar paging while the list moves to the selected day's workout
    if (isSelectedDayHaveWorks
        && nearestPositionToSetSelectedStatus != lastCompletelyVisibleItemPosition) {
      setCalendarPagingEnabled(false);
    } else {
      setCalendarPagingEnabled(true);
    }

    mJournalCalendarPresenter.setSelectedStatus(nearestPositionToSetSelectedStatus,
        lastCompletelyVisibleItemPosition, mWorkoutListAdapter, isSelectedDayHaveWorks);

    mJournalCalendarPresenter.setListViewScroll(willScrollStart, nearestPositionToSetSelectedStatus,
        lastCompletelyVisibleItemPosition);

    calendarDateClick = willScrollStart;

    // The selected date is stored even when the day has no workouts, and the decorator gets both
    // values before the calendar redraws its decorators.
    mJournalCalendarViewModel.selectedDate = new DateTime(calendarDay.getCalendar());
    mJournalCalendarViewModel.selectedDateHaveWorkout = isSelectedDayHaveWorks;
    mSelectedDayDecorator.setSelectedDate(mJournalCalendarViewModel.selectedDate);
    mSelectedDayDecorator.setSelectedDateHaveWorkouts(isSelectedDayHaveWorks);
    calendarDayItemView.invalidateDecorators();
  }

  /**
   * The scroll waits twice the item animator's change duration so the selection change animates
   * first. A 250 ms change duration gives a 500 ms wait.
   */
  @Override public void makeSmoothScroll(final int nearestPositionToSetSelectedStatus) {
    mSmoothScrollHandler.removeCallbacksAndMessages(null);
    mSmoothScrollHandler.postDelayed(new Runnable() {
      @Override public void run() {
        mWorkoutsRecyclerView.smoothScrollToPosition(nearestPositionToSetSelectedStatus);
      }
    }, mWorkoutsRecyclerView.getItemAnimator().getChangeDuration() * 2);
  }

  /**
   * Set the boolean `isSelected` on the newSelectedUniqueId, through the whole list, also resetting
   * the boolean value on the old selected value.
   */
  @Override public void workoutListAdapterSetSelected() {
    // Skips the call when configureViews has not yet created the adapter.
    if (mWorkoutListAdapter != null) {
      mWorkoutListAdapter.setSelected(mJournalCalendarViewModel.oldSelectedUniqueId,
          mJournalCalendarViewModel.newSelectedUniqueId);
    }
  }

  @Override public void setCalendarPagingEnabled(boolean isEnabled) {
    mMaterialCalendarView.setPagingEnabled(isEnabled);
  }

  /**
   * removeDecorators drops every decorator, including the event and selected-day ones.
   * initCalendarView then adds back only the two base decorators and a fresh, empty adapter.
   */
  @Override public void removeSelectionFromCalendar() {
    mJournalCalendarViewModel.selectedDate = null;
    if (mMaterialCalendarView != null) {
      mMaterialCalendarView.removeDecorators();
      initCalendarView();
    }
  }

  /**
   * True when the last completely visible index is below the last adapter index. With 10 items and
   * index 6 fully visible, 6 < 9 gives true. A missing layout manager or adapter gives false.
   */
  private boolean isRecyclerScrollable() {
    LinearLayoutManager layoutManager =
        (LinearLayoutManager) mWorkoutsRecyclerView.getLayoutManager();
    RecyclerView.Adapter adapter = mWorkoutsRecyclerView.getAdapter();

    return layoutManager != null && adapter != null
        && layoutManager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1;
  }
}
