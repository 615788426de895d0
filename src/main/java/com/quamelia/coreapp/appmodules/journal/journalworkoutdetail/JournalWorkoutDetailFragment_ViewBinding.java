/*
 * Connects the fields of a JournalWorkoutDetailFragment to the views of its inflated layout, and
 * later disconnects them. The constructor looks up each view by resource ID inside the given
 * source view and assigns it straight into the fragment's fields. unbind() clears those same
 * fields. unbind() must follow construction and may run only once per instance, because a second
 * call finds the target already cleared and throws.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamelia.coreapp.R;

public class JournalWorkoutDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is held until unbind() nulls it, which is also how a
   * repeated unbind() is detected.
   */
  private JournalWorkoutDetailFragment target;

  /**
   * Annotated for the UI thread, and source must be the root view containing the layout IDs.
   * Required lookups use findRequiredViewAsType, which throws if the ID is absent or the view is
   * not of the given class. The quoted field name is the label used in that error message.
   */
  @UiThread
  public JournalWorkoutDetailFragment_ViewBinding(JournalWorkoutDetailFragment target, View source) {
    this.target = target;

    target.mTextViewWorkoutDate = Utils.findRequiredViewAsType(source, R.id.workout_date, "field 'mTextViewWorkoutDate'", TextView.class);
    target.mTextViewProgramName = Utils.findRequiredViewAsType(source, R.id.program_value, "field 'mTextViewProgramName'", TextView.class);
    target.mTextViewElapsedTime = Utils.findRequiredViewAsType(source, R.id.elapsed_time_value, "field 'mTextViewElapsedTime'", TextView.class);
    target.mTextViewCalories = Utils.findRequiredViewAsType(source, R.id.calories_value, "field 'mTextViewCalories'", TextView.class);
    target.mTextViewCalorieAvgMin = Utils.findRequiredViewAsType(source, R.id.calorie_avg_min, "field 'mTextViewCalorieAvgMin'", TextView.class);
    target.mTextViewHeartRateAvg = Utils.findRequiredViewAsType(source, R.id.heart_rate_avg_value, "field 'mTextViewHeartRateAvg'", TextView.class);
    target.mTextViewResistanceAvg = Utils.findRequiredViewAsType(source, R.id.resistance_avg_value, "field 'mTextViewResistanceAvg'", TextView.class);
    target.mTextViewAvgValue = Utils.findRequiredViewAsType(source, R.id.rpm_avg_value, "field 'mTextViewAvgValue'", TextView.class);
    target.mTextViewPower = Utils.findRequiredViewAsType(source, R.id.power_value, "field 'mTextViewPower'", TextView.class);
    // From here through mTextViewReverse the lookups are optional: an ID missing from the layout
    // leaves the field null instead of throwing, so the fragment has to null-check these fields
    // before use.
    target.mIntervalsLayout = Utils.findOptionalViewAsType(source, R.id.intervals_layout, "field 'mIntervalsLayout'", LinearLayout.class);
    // Plain findViewById has no type check and no error label; the divider field is simply null
    // when the layout lacks this ID.
    target.mIntervalsDivider = source.findViewById(R.id.intervals_divider);
    target.mTextViewIntervals = Utils.findOptionalViewAsType(source, R.id.text_view_intervals_value, "field 'mTextViewIntervals'", TextView.class);
    target.mTextViewLateralWidthAvgValue = Utils.findOptionalViewAsType(source, R.id.lateral_width_avg_value, "field 'mTextViewLateralWidthAvgValue'", TextView.class);
    target.mTextViewTotalBody = Utils.findOptionalViewAsType(source, R.id.total_body_value, "field 'mTextViewTotalBody'", TextView.class);
    target.mTextViewUpperBody = Utils.findOptionalViewAsType(source, R.id.upper_body_value, "field 'mTextViewUpperBody'", TextView.class);
    target.mTextViewLowerBody = Utils.findOptionalViewAsType(source, R.id.lower_body_value, "field 'mTextViewLowerBody'", TextView.class);
    target.mTextViewForwardValue = Utils.findOptionalViewAsType(source, R.id.forward_direction_value, "field 'mTextViewForwardValue'", TextView.class);
    target.mTextViewReverse = Utils.findOptionalViewAsType(source, R.id.detail_reverse_direction_value, "field 'mTextViewReverse'", TextView.class);
    // The achievement labels, rows and dividers are required again, so every layout used with this
    // fragment must contain all of them or construction throws.
    target.mTextViewAchievedCalories = Utils.findRequiredViewAsType(source, R.id.achieved_calories, "field 'mTextViewAchievedCalories'", TextView.class);
    target.mTextViewAchievedWorkoutsWeek = Utils.findRequiredViewAsType(source, R.id.achieved_workouts_week, "field 'mTextViewAchievedWorkoutsWeek'", TextView.class);
    target.mTextViewAchievedTime = Utils.findRequiredViewAsType(source, R.id.achieved_time, "field 'mTextViewAchievedTime'", TextView.class);
    target.mLayoutAchievedCalories = Utils.findRequiredViewAsType(source, R.id.achieved_calories_layout, "field 'mLayoutAchievedCalories'", LinearLayout.class);
    target.mLayoutAchievedWorkoutsWeek = Utils.findRequiredViewAsType(source, R.id.achieved_workouts_week_layout, "field 'mLayoutAchievedWorkoutsWeek'", LinearLayout.class);
    target.mLayoutAchievedTime = Utils.findRequiredViewAsType(source, R.id.achieved_time_layout, "field 'mLayoutAchievedTime'", LinearLayout.class);
    // findRequiredView returns an uncast View, which fits these divider fields since they need no
    // specific widget type.
    target.mDividerAchievedCalories = Utils.findRequiredView(source, R.id.achieved_calories_divider, "field 'mDividerAchievedCalories'");
    target.mDividerAchievedWorkoutsWeek = Utils.findRequiredView(source, R.id.achieved_workouts_week_divider, "field 'mDividerAchievedWorkoutsWeek'");
    target.mDividerAchievedTime = Utils.findRequiredView(source, R.id.achieved_time_divider, "field 'mDividerAchievedTime'");
    target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.empty_text_view_text, "field 'mEmptyTextView'", TextView.class);
    target.mJournalWorkoutDetailTitle = Utils.findRequiredViewAsType(source, R.id.workout_detail_title, "field 'mJournalWorkoutDetailTitle'", TextView.class);
    target.mDataContainerLayout = Utils.findRequiredViewAsType(source, R.id.data_container_layout, "field 'mDataContainerLayout'", ScrollView.class);
  }

  /**
   * Marked CallSuper so that a subclass overriding unbind() still has to call this version to
   * release the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    JournalWorkoutDetailFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fragment's fields, so this instance
    // no longer keeps the fragment reachable either.
    this.target = null;

    // Every field set in the constructor is nulled here, including optional ones that may already
    // be null, so the fragment holds no views once unbound.
    target.mTextViewWorkoutDate = null;
    target.mTextViewProgramName = null;
    target.mTextViewElapsedTime = null;
    target.mTextViewCalories = null;
    target.mTextViewCalorieAvgMin = null;
    target.mTextViewHeartRateAvg = null;
    target.mTextViewResistanceAvg = null;
    target.mTextViewAvgValue = null;
    target.mTextViewPower = null;
    target.mIntervalsLayout = null;
    target.mIntervalsDivider = null;
    target.mTextViewIntervals = null;
    target.mTextViewLateralWidthAvgValue = null;
    target.mTextViewTotalBody = null;
    target.mTextViewUpperBody = null;
    target.mTextViewLowerBody = null;
    target.mTextViewForwardValue = null;
    target.mTextViewReverse = null;
    target.mTextViewAchievedCalories = null;
    target.mTextViewAchievedWorkoutsWeek = null;
    target.mTextViewAchievedTime = null;
    target.mLayoutAchievedCalories = null;
    target.mLayoutAchievedWorkoutsWeek = null;
    target.mLayoutAchievedTime = null;
    target.mDividerAchievedCalories = null;
    target.mDividerAchievedWorkoutsWeek = null;
    target.mDividerAchievedTime = null;
    target.mEmptyTextView = null;
    target.mJournalWorkoutDetailTitle = null;
    target.mDataContainerLayout = null;
  }
}
