/*
 * Renders the selected workout's details, reading the selection from the
 * JournalWorkoutDetailViewModel owned by the host activity. Injection happens in
 * onActivityCreated, choosing MainComponent or WorkoutDetailComponent by host type. It must finish
 * before the selection is observed, because the render path goes through the injected presenter.
 * Each selection change runs validateData, which hands the Workout to the presenter, shows the
 * no-selection message, or hides everything. The presenter then calls the View methods below to
 * fill fields, and showWorkoutDate is the one that makes the data container visible.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter.JournalWorkoutDetailPresenter;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.viewmodel.JournalWorkoutDetailViewModel;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.dependencyinjection.components.WorkoutDetailComponent;
import com.quamelia.coreapp.domain.dto.Workout;

import javax.inject.Inject;

public class JournalWorkoutDetailFragment extends BaseSupportFragment implements JournalWorkoutDetailContract.View {
  /**
   * Set by the fragment's members injector during setActivityGraph, so it is null before
   * onActivityCreated.
   */
  @Inject JournalWorkoutDetailPresenter mJournalWorkoutDetailPresenter;
  @BindView(R.id.workout_detail_title) TextView mJournalWorkoutDetailTitle;
  @BindView(R.id.rpm_avg_value) TextView mTextViewAvgValue;
  @BindView(R.id.heart_rate_avg_value) TextView mTextViewHeartRateAvg;
  @BindView(R.id.calories_value) TextView mTextViewCalories;
  @BindView(R.id.calorie_avg_min) TextView mTextViewCalorieAvgMin;
  @BindView(R.id.program_value) TextView mTextViewProgramName;
  @BindView(R.id.workout_date) TextView mTextViewWorkoutDate;
  @BindView(R.id.elapsed_time_value) TextView mTextViewElapsedTime;
  @BindView(R.id.resistance_avg_value) TextView mTextViewResistanceAvg;
  @Nullable @BindView(R.id.text_view_intervals_value) TextView mTextViewIntervals;
  @BindView(R.id.power_value) TextView mTextViewPower;
  @BindView(R.id.empty_text_view_text) TextView mEmptyTextView;
  @BindView(R.id.data_container_layout) ScrollView mDataContainerLayout;
  @BindView(R.id.intervals_layout) @Nullable LinearLayout mIntervalsLayout;
  @BindView(R.id.intervals_divider) @Nullable View mIntervalsDivider;
  @BindView(R.id.lateral_width_avg_value) @Nullable TextView mTextViewLateralWidthAvgValue;
  @BindView(R.id.upper_body_value) @Nullable TextView mTextViewUpperBody;
  @BindView(R.id.lower_body_value) @Nullable TextView mTextViewLowerBody;
  @BindView(R.id.total_body_value) @Nullable TextView mTextViewTotalBody;
  @BindView(R.id.forward_direction_value) @Nullable TextView mTextViewForwardValue;
  @BindView(R.id.detail_reverse_direction_value) @Nullable TextView mTextViewReverse;

  //Achievements
  @BindView(R.id.achieved_workouts_week) TextView mTextViewAchievedWorkoutsWeek;
  /**
   * Each achievement has a text, a row layout and a divider, toggled together so a hidden row
   * leaves no stray divider.
   */
  @BindView(R.id.achieved_calories) TextView mTextViewAchievedCalories;
  @BindView(R.id.achieved_time) TextView mTextViewAchievedTime;
  @BindView(R.id.achieved_workouts_week_layout) LinearLayout mLayoutAchievedWorkoutsWeek;
  @BindView(R.id.achieved_calories_layout) LinearLayout mLayoutAchievedCalories;
  @BindView(R.id.achieved_time_layout) LinearLayout mLayoutAchievedTime;
  @BindView(R.id.achieved_workouts_week_divider) View mDividerAchievedWorkoutsWeek;
  @BindView(R.id.achieved_calories_divider) View mDividerAchievedCalories;
  @BindView(R.id.achieved_time_divider) View mDividerAchievedTime;

  private JournalWorkoutDetailViewModel mJournalWorkoutDetailViewModel;
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the activity as owner, so this is the same instance the host activity fills in its
    // onCreate.
    mJournalWorkoutDetailViewModel = ViewModelProviders.of(getActivity()).get(JournalWorkoutDetailViewModel.class);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.fragment_journal_workout_detail, container, false);
    ButterKnife.bind(this, fragmentView);
    // mIsTablet comes from the base fragment; when it is false, the title view is removed from the
    // layout.
    if (!mIsTablet) {
      mJournalWorkoutDetailTitle.setVisibility(View.GONE);
    }
    return fragmentView;
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs here rather than in onCreate so the host activity has already built its component, and
    // before any rendering, since validateData needs the presenter.
    setActivityGraph();
  }

  @Override protected void setActivityGraph() {
    // MainActivity supplies its own component; any other host must provide a
    // WorkoutDetailComponent, as JournalWorkoutDetailActivity does.
    if(getActivity() instanceof MainActivity) {
      getComponent(MainComponent.class).inject(this);
    } else {
      getComponent(WorkoutDetailComponent.class).inject(this);
    }
    // Re-renders whenever the shared selection changes. The observer is tied to the fragment's
    // lifecycle, so it is removed when the fragment is destroyed.
    mJournalWorkoutDetailViewModel.getSelected().observe(this, new Observer<Workout>() {
      @Override public void onChanged(@Nullable Workout workout) {
        validateData(workout);
      }
    });
    // Renders the current selection at once instead of waiting for the observer. The observer may
    // later deliver the same value and repeat the same view updates.
    validateData(mJournalWorkoutDetailViewModel.getSelected().getValue());
  }

  /**
   * A non-null Workout is shown. A null one with getWorkoutsCount() above zero (e.g. 3) shows the
   * empty message. A null one with a count of 0 hides both the data and the message, leaving the
   * area blank.
   */
  private void validateData(Workout workout) {
    if(workout != null) {
      showWorkoutData(workout);
    } else if (mJournalWorkoutDetailPresenter.getWorkoutsCount() > 0) {
      showNoWorkoutSelected();
    } else {
      mDataContainerLayout.setVisibility(View.GONE);
      mEmptyTextView.setVisibility(View.GONE);
    }
  }

  private void showWorkoutData(Workout workout) {
    // The view is attached before prepareWorkoutInfo because the presenter reports its results
    // through it.
    mJournalWorkoutDetailPresenter.setmWorkoutDetailView(this);
    mJournalWorkoutDetailPresenter.prepareWorkoutInfo(workout);
  }

  private void showNoWorkoutSelected() {
    mDataContainerLayout.setVisibility(View.GONE);
    mEmptyTextView.setVisibility(View.VISIBLE);
  }

  @Override protected void configureViews() {

  }

  @Override public void showWorkoutDate(String date) {
    // Only this View method switches from the empty state back to the data container, so fields
    // filled by the other show methods stay hidden until it is called.
    mDataContainerLayout.setVisibility(View.VISIBLE);
    mEmptyTextView.setVisibility(View.GONE);
    mTextViewWorkoutDate.setText(date);
  }

  @Override public void showWorkoutProgram(String programName) {
    mTextViewProgramName.setText(programName);
  }

  @Override public void showWorkoutTotalCalories(String totalCaloriesValue, String caloriesPerMin) {
    mTextViewCalories.setText(totalCaloriesValue);
    mTextViewCalorieAvgMin.setText(caloriesPerMin);
  }

  @Override public void showResistanceLevel(String resistanceLevelAvg) {
    mTextViewResistanceAvg.setText(resistanceLevelAvg);
  }

  @Override public void showRpmAvg(String rpmAvg) {
    mTextViewAvgValue.setText(rpmAvg);
  }

  @Override public void showWorkoutHeartRate(String heartRate, String avgHeartRate) {
    mTextViewHeartRateAvg.setText(heartRate);
  }

  @Override public void showWorkoutElapsedTime(String elapsedTime) {
    mTextViewElapsedTime.setText(elapsedTime);
  }

  @Override public void showWorkoutIntervals(String intervals) {
    // A null intervals string, or a layout without the intervals views, changes nothing; to remove
    // the row, hideWorkoutIntervalsField must be called.
    if (mIntervalsDivider != null && mIntervalsLayout != null && mTextViewIntervals != null && intervals != null) {
      mIntervalsDivider.setVisibility(View.VISIBLE);
      mIntervalsLayout.setVisibility(View.VISIBLE);
      mTextViewIntervals.setText(intervals);
    }
  }

  @Override public void hideWorkoutIntervalsField() {
    // Only the layout and divider are hidden; the text keeps its last value.
    if (mIntervalsDivider != null && mIntervalsLayout != null) {
      mIntervalsDivider.setVisibility(View.GONE);
      mIntervalsLayout.setVisibility(View.GONE);
    }
  }

  @Override public void showPowerData(String powerData) {
    mTextViewPower.setText(powerData);
  }

  @Override public void showLateralWidthAvgData(double lateralWideValueAvg) {
    if (mTextViewLateralWidthAvgValue != null) {
      // String.valueOf(double) yields text such as "12.5" or "3.0".
      mTextViewLateralWidthAvgValue.setText(String.valueOf(lateralWideValueAvg));
    }
  }

  @Override public void showTotalBodyData(String totalBodyData) {
    if (mTextViewTotalBody != null) {
      // For a String argument this resolves to String.valueOf(Object), so a null value appears as
      // the text "null" rather than throwing. The same holds for the body and direction setters
      // below.
      mTextViewTotalBody.setText(String.valueOf(totalBodyData));
    }
  }

  @Override public void showUpperBodyData(String upperBodyData) {
    if (mTextViewUpperBody != null) {
      mTextViewUpperBody.setText(String.valueOf(upperBodyData));
    }
  }

  @Override public void showLowerBodyData(String lowerBodyData) {
    if (mTextViewLowerBody != null) {
      mTextViewLowerBody.setText(String.valueOf(lowerBodyData));
    }
  }

  @Override public void showForwardDirectionData(String forwardDirectionData) {
    if (mTextViewForwardValue != null) {
      mTextViewForwardValue.setText(String.valueOf(forwardDirectionData));
    }
  }

  @Override public void showReverseDirectionData(String reverseDirectionData) {
    if (mTextViewReverse != null) {
      mTextViewReverse.setText(String.valueOf(reverseDirectionData));
    }
  }

  @Override public void hideAchievedCalorie() {
    // The text view keeps its previous value, which showAchievedCalorie overwrites before making
    // the row visible again.
    mLayoutAchievedCalories.setVisibility(View.GONE);
    mDividerAchievedCalories.setVisibility(View.GONE);
  }

  @Override public void showAchievedCalorie(String totalCaloriesValue) {
    mTextViewAchievedCalories.setText(totalCaloriesValue);
    mLayoutAchievedCalories.setVisibility(View.VISIBLE);
    mDividerAchievedCalories.setVisibility(View.VISIBLE);
  }

  @Override public void hideAchievedWorkoutWeek() {
    mLayoutAchievedWorkoutsWeek.setVisibility(View.GONE);
    mDividerAchievedWorkoutsWeek.setVisibility(View.GONE);
  }

  @Override public void showAchievedWorkoutWeek(String achievedWorkout) {
    mTextViewAchievedWorkoutsWeek.setText(achievedWorkout);
    mLayoutAchievedWorkoutsWeek.setVisibility(View.VISIBLE);
    mDividerAchievedWorkoutsWeek.setVisibility(View.VISIBLE);
  }

  @Override public void hideAchievedTime() {
    mLayoutAchievedTime.setVisibility(View.GONE);
    mDividerAchievedTime.setVisibility(View.GONE);
  }

  @Override public void showAchievedTime(String achievedTime) {
    mTextViewAchievedTime.setText(achievedTime);
    mLayoutAchievedTime.setVisibility(View.VISIBLE);
    mDividerAchievedTime.setVisibility(View.VISIBLE);
  }
}
