/*
 * Turns one Workout, and the achievements recorded on its date, into display strings and pushes
 * them to a JournalWorkoutDetailContract.View. prepareWorkoutInfo stores the workout in mWorkout
 * and then runs a fixed series of private prepare methods, each reading mWorkout and calling one
 * view method. The view must be supplied through setmWorkoutDetailView before prepareWorkoutInfo,
 * since every step dereferences it. Console type and user index come from the inherited
 * mPreferences, and achievements come from the achievement repository. getWorkoutsCount separately
 * reports the size of the workout repository.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailContract;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL3;
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL5;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.achievements.specifications.AchievementsFromSpecificDateSpecification;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.GetProgramNameHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JournalWorkoutDetailPresenter extends BasePresenter
    implements JournalWorkoutDetailContract.Presenter {

  /**
   * Read only by getWorkoutsCount; not involved in building the detail display.
   */
  private final Repository<Workout> mWorkoutRepository;

  private Context mContext;
  private Repository<Achievement> mAchievementRepository;
  private JournalWorkoutDetailContract.View mWorkoutDetailView;
  private Workout mWorkout;
  /**
   * Supplies the type passed to the achievement query in checkWorkoutAchievements.
   */
  private InitialDay mInitialDay;

  @Inject
  public JournalWorkoutDetailPresenter(Context context,
      Repository<Achievement> achievementRepository, Repository<Workout> workoutRepository,
      InitialDay initialDay) {
    super(context);
    mContext = context;
    mAchievementRepository = achievementRepository;
    mWorkoutRepository = workoutRepository;
    mInitialDay = initialDay;
  }

  /**
   * Must be called before prepareWorkoutInfo; the presenter keeps this view until it is replaced
   * by another call.
   */
  public void setmWorkoutDetailView(JournalWorkoutDetailContract.View mWorkoutDetailView) {
    this.mWorkoutDetailView = mWorkoutDetailView;
  }

  @Override
  public void prepareWorkoutInfo(Workout workout) {
    // Stored first because every prepare step below reads the workout from this field rather than
    // from a parameter. Calling again with another workout overwrites it and re-pushes all values.
    mWorkout = workout;
    prepareWorkoutProgram();
    prepareWorkoutElapsedTime();
    prepareWorkoutIntervals();
    prepareWorkoutCalories();
    prepareWorkoutHeartRate();
    prepareWorkoutOrganicPower();
    prepareWorkoutResistanceLevel();
    checkWorkoutAchievements();
    prepareRpmAvg();
    prepareWorkoutDate();
    prepareTotalBody();
    prepareUpperBody();
    prepareLowerBody();
    prepareForwardDirection();
    prepareReverseDirection();
    prepareWorkoutLateralWidthAvg();
  }

  private void prepareWorkoutDate() {
    // longDate with the default locale gives the long, locale-specific date form rather than a
    // fixed pattern.
    DateTimeFormatter formatter =
        DateTimeFormat.longDate().withLocale(Locale.getDefault());
    mWorkoutDetailView.showWorkoutDate(mWorkout.getDate().toString(formatter));
  }

  private void prepareRpmAvg() {
    mWorkoutDetailView.showRpmAvg(String.valueOf(mWorkout.getAvgRPM()));
  }

  private void prepareWorkoutProgram() {
    // Console type comes from preferences, defaulting to 3 when the key is unset. Together with
    // the program ID, it selects the string resource ID looked up below.
    int type = mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 3);
    int programName =
        GetProgramNameHelper.getProgramNameId(type, mWorkout.getProgramID());
    StringBuilder programNameStr = new StringBuilder();
    programNameStr.append(mContext.getString(programName));
    // Workouts with an invalid date are marked with an asterisk
    if (!mWorkout.isDateValid()) {
      // A space then the asterisk, so a program named Name is shown as "Name *".
      programNameStr.append(" ").append("*");
    }
    mWorkoutDetailView.showWorkoutProgram(programNameStr.toString());
  }

  private void prepareWorkoutElapsedTime() {
    // The elapsed time is scaled by 1000 before DateUtil.getTimeFormat, so 90 becomes 90000. The
    // body-position and direction times below use the same scaling.
    mWorkoutDetailView.showWorkoutElapsedTime(DateUtil.getTimeFormat(mWorkout.getElapsedTime() * 1000));
  }

  private void prepareWorkoutIntervals() {
    // Calorie goal, fat burn and manual programs from both the L3 and L5 sets have the intervals
    // field hidden. Any other program shows completed over total: 3 and 8 give "3 / 8".
    if (mWorkout.getProgramID() == WorkoutTypeL3.PROGRAM_CALORIE_GOAL.toInt()
        || mWorkout.getProgramID() == WorkoutTypeL3.PROGRAM_FAT_BURN.toInt()
        || mWorkout.getProgramID() == WorkoutTypeL3.PROGRAM_PROGRAM_MANUAL.toInt()
        || mWorkout.getProgramID() == WorkoutTypeL5.PROGRAM_CALORIE_GOAL.toInt()
        || mWorkout.getProgramID() == WorkoutTypeL5.PROGRAM_FAT_BURN.toInt()
        || mWorkout.getProgramID() == WorkoutTypeL5.PROGRAM_PROGRAM_MANUAL.toInt()) {
      mWorkoutDetailView.hideWorkoutIntervalsField();
    } else {
      int completedIntervals = mWorkout.getCompletedIntervals();
      int totalIntervals = mWorkout.getTotalIntervals();
      mWorkoutDetailView.showWorkoutIntervals(completedIntervals + " / " + totalIntervals);
    }
  }

  private void prepareTotalBody() {
    mWorkoutDetailView.showTotalBodyData(DateUtil.getTimeFormat(mWorkout.getTimeInTotalBodyPosition() * 1000));
  }

  private void prepareUpperBody() {
    mWorkoutDetailView.showUpperBodyData(DateUtil.getTimeFormat(mWorkout.getTimeInUpperBodyPosition() * 1000));
  }

  private void prepareLowerBody() {
    mWorkoutDetailView.showLowerBodyData(DateUtil.getTimeFormat(mWorkout.getTimeInLowerBodyPosition() * 1000));
  }

  private void prepareForwardDirection() {
    mWorkoutDetailView.showForwardDirectionData(DateUtil.getTimeFormat(mWorkout.getTimeInForwardedDirection() * 1000));
  }

  private void prepareReverseDirection() {
    mWorkoutDetailView.showReverseDirectionData(DateUtil.getTimeFormat(mWorkout.getTimeInReverseDirection() * 1000));
  }

  private void prepareWorkoutCalories() {
    mWorkoutDetailView.showWorkoutTotalCalories(String.valueOf(
        mWorkout.getCalories()), getAvgCaloriesPerMinute());
  }

  private String getAvgCaloriesPerMinute() {
    // WorkoutUtil.getCalorieBurnAvgMin takes a list, so the single workout is wrapped in a
    // one-element list. The result is then formatted to two decimals.
    final List<Workout> workoutList = new ArrayList<>();
    workoutList.add(mWorkout);
    return getAverageValueString(WorkoutUtil.getCalorieBurnAvgMin(workoutList));
  }

  private void prepareWorkoutLateralWidthAvg() {
    mWorkoutDetailView.showLateralWidthAvgData(mWorkout.getAvgLateralWidth());
  }

  private void prepareWorkoutHeartRate() {
    mWorkoutDetailView.showWorkoutHeartRate(String.valueOf(mWorkout.getAvgHeartRate()),
        String.valueOf(mWorkout.getMaxHeartRate()));
  }

  private void prepareWorkoutOrganicPower() {
    // The raw average power is passed with the preferences to getAvgPowerByConsoleType, so the
    // shown value depends on the stored console type. It is then formatted to two decimals.
    String powerAvg = getAverageValueString(WorkoutUtil.getAvgPowerByConsoleType(mPreferences,
        mWorkout.getAvgPower()));
    mWorkoutDetailView.showPowerData(powerAvg);
  }

  private void prepareWorkoutResistanceLevel() {
    mWorkoutDetailView.showResistanceLevel(String.valueOf(mWorkout.getAvgResistance()));
  }

  private String getAverageValueString(double value) {
    return WorkoutUtil.convertDoubleValueToStringWithTwoDecimals(value);
  }

  /**
   * All three achievement rows are hidden first, so that only goal types achieved on this
   * workout's date become visible. Without this, a row shown for an earlier workout would remain.
   */
  private void checkWorkoutAchievements() {
    mWorkoutDetailView.hideAchievedCalorie();
    mWorkoutDetailView.hideAchievedTime();
    mWorkoutDetailView.hideAchievedWorkoutWeek();
    // The query is keyed by the workout date in epoch milliseconds, the user index from
    // preferences (0 when unset) and the InitialDay type. An empty result leaves all three rows
    // hidden.
    final List<Achievement> achievementList = mAchievementRepository.query(
        new AchievementsFromSpecificDateSpecification(mWorkout.getDate().getMillis(),
            mPreferences.getInt(
                "USER_INDEX", 0),
            mInitialDay.getType()));
    for (Achievement achievement : achievementList) {
      prepareAchievementsByType(achievement);
    }
  }

  /**
   * Dispatches on the numeric goal type, and goal types other than these three are ignored. Each
   * matching achievement triggers its own show call, so duplicates of one type reach the view in
   * list order.
   */
  private void prepareAchievementsByType(Achievement achievement) {
    if (achievement.getGoalType().getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type()) {
      mWorkoutDetailView.showAchievedCalorie(String.valueOf(achievement.getGoalAchievementValue()));
    }
    else
    if (achievement.getGoalType().getType() == GoalTypeEnum.WORKOUTS_PER_WEEK.type()) {
      mWorkoutDetailView.showAchievedWorkoutWeek(String.valueOf(achievement.getGoalAchievementValue()));
    } else
    if (achievement.getGoalType().getType() == GoalTypeEnum.TIME_PER_WORKOUT.type()) {
      // The time achievement value is scaled by 1000 before formatting, the same as the workout
      // times.
      mWorkoutDetailView.showAchievedTime(DateUtil.getTimeFormat(achievement.getGoalAchievementValue() * 1000));
    }
  }

  /**
   * Returns the workout repository's total count, independent of mWorkout; prepareWorkoutInfo does
   * not use it.
   */
  public long getWorkoutsCount() {
    return mWorkoutRepository.getCount();
  }
}
