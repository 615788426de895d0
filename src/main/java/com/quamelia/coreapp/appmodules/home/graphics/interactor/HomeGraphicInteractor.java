/*
 * Builds the data for a home-screen calorie bar chart and its summary texts, then hands them to
 * the use-case callback in one ResponseValue. executeUseCase resets the shared counters and loads
 * the workouts through a date-ordered query. It merges consecutive entries on the same calendar
 * day and fills a fixed number of bar slots, whose count comes from an integer resource. From
 * those slots it derives the min and max bar heights, the average and last-workout texts, and the
 * x-axis month labels, and it adds this week's and last week's calorie totals from the week
 * repository. The helpers write their results into instance fields that executeUseCase reads
 * afterwards, so they must run in the order it calls them.
 */
package com.quamelia.coreapp.appmodules.home.graphics.interactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.BarEntry;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsOrderByDateSpecification;
import com.quamelia.coreapp.usecasehandler.UseCase;
import com.quamelia.coreapp.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class HomeGraphicInteractor extends UseCase<HomeGraphicInteractor.RequestValues,
    HomeGraphicInteractor.ResponseValue> {

  private final Repository<Workout> mWorkoutRepository;
  private final Repository<Week> mWeekRepository;
  private final Context mContext;
  /**
   * The texts and numbers below are written by the helper methods during executeUseCase and read
   * when the response is built.
   */
  private String mLastWorkoutDateAndValue;
  private String mAverageText;
  private int mMaxValue = 0;
  private int mMinValue = 0;
  private float mAverageValue;
  private int mWorkoutsCount = 0;
  /**
   * Set once any two month labels land on adjacent bar positions; see checkMonthSequence.
   */
  private boolean haveMonthsSequence;
  /**
   * Copy of the first queried workout, taken before same-day merging, and used for the
   * last-workout text.
   */
  private Workout mLastWorkout;
  private SharedPreferences mPreferences;

  @Inject
  public HomeGraphicInteractor(Repository<Workout> workoutRepository, Repository<Week> weekRepository,
      Context context, SharedPreferences preferences) {
    mWorkoutRepository = workoutRepository;
    mWeekRepository = weekRepository;
    mPreferences = preferences;
    mContext = context;
  }

  private List<Workout> loadFakeWks() {

    List<Workout> wks = new ArrayList<>();

    Workout w;

    for (int i = 0; i < 1; i++) {
      w = new Workout();
      Math.random();

      w.setCalories(i == 0 ? 10 : 3775);

      w.setDate(new DateTime(2017, 1, i + 1, 12, 0, 0, 0));
      wks.add(w);
    }

    return wks;
  }

  @Override
  protected void executeUseCase(RequestValues values) {

    // Reset on each run because the helpers only add to or conditionally overwrite these fields;
    // without this, a second run would count the previous run's days again.
    mWorkoutsCount = 0;
    haveMonthsSequence = false;
    mAverageValue = 0.0f;
    mMinValue = 0;
    mMaxValue = 0;

    // Maps each bar position to the month number to label it with, or -1 for no label; it is first
    // filled with -1, then labelled by loadXAxisSparseIntArray.
    SparseIntArray xAxisSparseIntArray = new SparseIntArray();
    // Maps each bar position to the month of the day shown there, or -1 for an empty slot.
    SparseIntArray sparseIntArray = new SparseIntArray();

    List<Workout> wks =
        mWorkoutRepository.query(new WorkoutsOrderByDateSpecification());

    // Merges workouts done on the same day, adding up their calories
    List<Workout> workoutWithNoRepeatedDaysList = workoutGroupByDay(wks);

    // Must run before loadMinAndMaxValue and loadXAxisSparseIntArray, since it fills the bar
    // values and both sparse arrays that they read.
    List<Integer> caloriesAllOrTwentyList = getLastTwentyWorkoutsValues(
        workoutWithNoRepeatedDaysList, xAxisSparseIntArray, sparseIntArray);
    loadMinAndMaxValue(caloriesAllOrTwentyList);
    ArrayList<BarEntry> chartBarEntries = getLastTwentyBarEntries(caloriesAllOrTwentyList);

    loadXAxisSparseIntArray(xAxisSparseIntArray, sparseIntArray);

    // Current moment; the week specification gets this date and one a week earlier, to find this
    // week's and last week's records.
    DateTime thisWeekInitialDate = new DateTime();

    ResponseValue responseValue = new ResponseValue(xAxisSparseIntArray, chartBarEntries,
        mMinValue, mMaxValue, mWorkoutsCount, haveMonthsSequence, mAverageText,
        getWeekCalories(thisWeekInitialDate),
        getWeekCalories(thisWeekInitialDate.minusWeeks(1)), mLastWorkoutDateAndValue, mAverageValue);

    getUseCaseCallback().onSuccess(responseValue);
  }

  /**
   * Looks up the first Week matching the date and the starting weekday stored in preferences, and
   * formats its total calories, or 0 when no week is found.
   */
  private String getWeekCalories(DateTime initialDate) {
    Week week = mWeekRepository.queryForFirst(new WeekByDateAndInitialDayTypeSpecification(
        initialDate, DateUtil.getCurrentInitialDay(mPreferences)));

    if (week != null) {
      return mContext.getString(R.string.home_chart_week_calories,
          String.valueOf(week.getTotalCalories()));
    } else {
      return mContext.getString(R.string.home_chart_week_calories, "0");
    }
  }

  /**
   * Merges runs of adjacent entries that share the same year and day of year, adding each later
   * entry's calories into the first entry of the run, which is changed in place. Only adjacent
   * entries are compared, so the merge relies on the input being ordered by date. For example,
   * entries of 200 and 150 on one day followed by 300 on the next give two items, 350 and 300; an
   * empty input gives an empty list.
   */
  private List<Workout> workoutGroupByDay(List<Workout> wks) {

    List<Workout> workoutWithNoRepeatedDaysList = new ArrayList<>();

    if (!wks.isEmpty()) {
      // Copied before the loop because merging changes the first list item in place; the copy
      // therefore keeps the first entry's own calories, not the day's merged total.
      mLastWorkout = new Workout();
      mLastWorkout.setCalories(wks.get(0).getCalories());
      mLastWorkout.setDate(wks.get(0).getDate());
    }

    DateTime valueToCompare = null;

    for (Workout wk : wks) {
      // The first workout always starts a new day; valueToCompare serves only to detect it.
      if (valueToCompare == null) {
        valueToCompare = wk.getDate();
        workoutWithNoRepeatedDaysList.add(wk);
      } else {
        // Compares with the last kept item on both day of year and year, so the same date in
        // different years stays separate.
        if (wk.getDate().getDayOfYear() ==
            workoutWithNoRepeatedDaysList.get(workoutWithNoRepeatedDaysList.size()
                - 1).getDate().getDayOfYear() &&
            wk.getDate().getYear() ==
                workoutWithNoRepeatedDaysList.get(workoutWithNoRepeatedDaysList.size()
                    - 1).getDate().getYear()) {
          workoutWithNoRepeatedDaysList.get(workoutWithNoRepeatedDaysList.size() - 1).
              setCalories(workoutWithNoRepeatedDaysList.get(workoutWithNoRepeatedDaysList.size() - 1)
                  .getCalories() + wk.getCalories());
        } else {
          valueToCompare = wk.getDate();
          workoutWithNoRepeatedDaysList.add(wk);
        }
      }
    }

    return workoutWithNoRepeatedDaysList;
  }

  /**
   * Fills one slot per index from the resource value N down to 0, N+1 slots in all, so list
   * position 0 holds merged day N and the last position holds day 0. For N = 3 and two days,
   * positions 0 and 1 are empty with value 0 and month -1, position 2 holds day 1 and position 3
   * holds day 0. Only the days shown count toward mWorkoutsCount and the sum.
   */
  private List<Integer> getLastTwentyWorkoutsValues(
      List<Workout> workoutWithNoRepeatedDaysList, SparseIntArray xAxisSparseIntArray,
      SparseIntArray sparseIntArray) {

    List<Integer> caloriesAllOrTwentyList = new ArrayList<>();
    int loopEndVal = mContext.getResources().getInteger(R.integer.home_chart_bars_number);

    int workoutsSum = 0;

    for (int i = loopEndVal; i >= 0; i--) {

      // Every position starts with no label; loadXAxisSparseIntArray later puts month numbers at
      // some of them.
      xAxisSparseIntArray.append(i, -1);

      if (i < workoutWithNoRepeatedDaysList.size()) {
        mWorkoutsCount += 1;
        // A day with zero or negative calories is drawn as 1 so it stays distinct from an empty
        // slot, which is 0; the sum below still uses the raw value.
        int workoutVal = workoutWithNoRepeatedDaysList.get(i).getCalories() > 0 ?
            workoutWithNoRepeatedDaysList.get(i).getCalories() : 1;

        caloriesAllOrTwentyList.add(workoutVal);
        workoutsSum += workoutWithNoRepeatedDaysList.get(i).getCalories();

        // Keyed by list position rather than by i, so it lines up with the bar entries.
        sparseIntArray.append(caloriesAllOrTwentyList.size() - 1,
            workoutWithNoRepeatedDaysList.get(i).getDate().getMonthOfYear());
      } else {
        caloriesAllOrTwentyList.add(0);
        sparseIntArray.append(caloriesAllOrTwentyList.size() - 1, -1);
      }
    }

    Workout lastWorkout = null;
    if (!workoutWithNoRepeatedDaysList.isEmpty()) {
      lastWorkout = workoutWithNoRepeatedDaysList.get(0);
    }

    loadAverageAndLastWorkoutText(mWorkoutsCount, workoutsSum, lastWorkout);

    return caloriesAllOrTwentyList;
  }

  /**
   * With no days shown, both texts fall back to their no-data strings; otherwise the average is
   * the sum over the count, and the last-workout text uses mLastWorkout's date and calories.
   */
  private void loadAverageAndLastWorkoutText(int workoutsCount, int workoutsSum,
      Workout lastWorkout) {

    if (workoutsCount <= 0) {
      mAverageText =
          mContext.getString(R.string.home_chart_no_data_average_format, "-");
      mLastWorkoutDateAndValue = mContext.getString(
          R.string.home_chart_last_workout_no_data_format);

    } else {
      // Both operands are int, so the quotient is truncated before it is widened to float: a sum
      // of 25 over 2 days gives 12.0.
      mAverageValue = workoutsSum / workoutsCount;

      // Medium-length date style in the device's default locale.
      DateTimeFormatter dateTimeFormatter = DateTimeFormat.mediumDate().withLocale(Locale.getDefault());

      mAverageText = mContext.getString(
          R.string.home_chart_average_format, String.valueOf((int) mAverageValue));
      if (mLastWorkout != null) {
        if (mLastWorkout.getDate() != null) {
          mLastWorkoutDateAndValue = mContext.getString(R.string.home_chart_last_workout_format,
              mLastWorkout.getDate().toString(dateTimeFormatter), mLastWorkout.getCalories());
        }
      }
    }
  }

  /**
   * Each bar's x is its list position, so bars run left to right in slot order.
   */
  private ArrayList<BarEntry> getLastTwentyBarEntries(List<Integer> caloriesAllOrTwentyList) {

    ArrayList<BarEntry> chartBarEntries = new ArrayList();

    for (int i = 0; i < caloriesAllOrTwentyList.size(); i++) {
      chartBarEntries.add(new BarEntry(i, caloriesAllOrTwentyList.get(i)));
    }

    return chartBarEntries;
  }

  /**
   * Empty slots, with value 0, all come before the filled slots, and filled values are at least 1,
   * so min ends as the smallest filled value. For [0, 0, 50, 30], min stays 0 through the empty
   * slots, becomes 50 at position 2 through the min == 0 branch, then becomes 30, while max
   * becomes 50. With no days, both stay 0.
   */
  private void loadMinAndMaxValue(List<Integer> caloriesAllOrTwentyList) {

    // Get max and min values
    for (int i = 0; i < caloriesAllOrTwentyList.size(); i++) {
      if (i == 0 && caloriesAllOrTwentyList.get(i) > 0) {
        mMinValue = caloriesAllOrTwentyList.get(i);
        mMaxValue = caloriesAllOrTwentyList.get(i);
      }

      if (caloriesAllOrTwentyList.get(i) > 0 && caloriesAllOrTwentyList.get(i) > mMaxValue) {
        mMaxValue = caloriesAllOrTwentyList.get(i);
      }
      if (caloriesAllOrTwentyList.get(i) < mMinValue || mMinValue == 0) {
        mMinValue = caloriesAllOrTwentyList.get(i);
      }
    }
  }

  /**
   * Scans the month map once per month, from 12 down to 1. Each unbroken run of positions with
   * that month gets one label at its lowest position, and the rest of the run stays -1.
   * lastIndexVal starts at N + 2, so the first label can never count as adjacent, and it carries
   * over between months.
   */
  private void loadXAxisSparseIntArray(SparseIntArray xAxisSparseIntArray,
      SparseIntArray sparseIntArray) {

    int firstMonth = 1;
    int lastMonth = 12;
    int loopEndVal = mContext.getResources().getInteger(R.integer.home_chart_bars_number);
    int lastIndexVal = loopEndVal + 2;
    int monthCount = 0;
    int indexVal = 0;

    // For each month
    for (int month = lastMonth; month >= firstMonth; month--) {

      monthCount = 0;
      indexVal = 0;

      // Set labels
      for (int i = loopEndVal; i >= 0; i--) {
        if (sparseIntArray.get(i) == month) {
          // No label
          setNoLabelIndex(xAxisSparseIntArray, i);

          // Because the scan runs downward, this ends as the lowest position of the run.
          indexVal = i;

          monthCount += 1;
        } else if (monthCount > 0) {
          lastIndexVal = setLabelIndex(monthCount, indexVal, lastIndexVal,
              xAxisSparseIntArray, month);
          monthCount = 0;
          indexVal = 0;
          continue;
        }
      }

      // Closes a run still open at position 0; it does nothing when monthCount is 0.
      lastIndexVal = setLabelIndex(monthCount, indexVal, lastIndexVal, xAxisSparseIntArray, month);
    }
  }

  private void setNoLabelIndex(SparseIntArray xAxisSparseIntArray, int i) {
    // Leaves an existing month label in place and writes -1 only where no label is set.
    if (xAxisSparseIntArray.get(i, -1) < 0) {
      xAxisSparseIntArray.append(i, -1);
    }
  }

  /**
   * When a run was found, labels position indexVal with the month and returns it as the new last
   * labelled position; otherwise it returns lastIndexVal unchanged.
   */
  private int setLabelIndex(int monthCount, int indexVal, int lastIndexVal,
      SparseIntArray xAxisSparseIntArray, int month) {

    if (monthCount > 0) {
      // Checks for month sequence
      checkMonthSequence(indexVal, lastIndexVal);
      xAxisSparseIntArray.append(indexVal, month);
      lastIndexVal = indexVal;
    }
    return lastIndexVal;
  }

  /**
   * Flags when this label sits directly left of the previous one. With months [-1, 1, 2, 2] by
   * position, month 2 is labelled at 2 and then month 1 at 1, and 2 == 1 + 1 sets the flag.
   */
  private void checkMonthSequence(int indexVal, int lastIndexVal) {
    if (lastIndexVal == indexVal + 1) {
      haveMonthsSequence = true;
    }
  }

  public static final class RequestValues implements UseCase.RequestValues {

  }

  /**
   * Immutable result that carries the chart data and texts to the use-case callback.
   */
  public static final class ResponseValue implements UseCase.ResponseValue {

    private final SparseIntArray xAxisSparseIntArray;
    private final ArrayList<BarEntry> chartBarEntries;
    private final int minValue;
    private final int maxValue;
    private final int workoutsCount;
    private final boolean haveMonthsSequence;
    private final String averageText;
    private final String lastWorkoutDateAndValue;
    private final float averageValue;
    private final String thisWeekCalories;
    private final String lastWeekCalories;

    ResponseValue(SparseIntArray sparseIntArray, ArrayList<BarEntry> chartBarEntries, int minValue,
                  int maxValue, int workoutsCount, boolean haveMonthsSequence, String averageText
        , String thisWeekCalories, String lastWeekCalories,
                  String lastWorkoutDateAndValue, float averageValue) {

      this.xAxisSparseIntArray = sparseIntArray;
      this.chartBarEntries = chartBarEntries;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.workoutsCount = workoutsCount;
      this.haveMonthsSequence = haveMonthsSequence;
      this.averageText = averageText;
      this.thisWeekCalories = thisWeekCalories;
      this.lastWeekCalories = lastWeekCalories;
      this.lastWorkoutDateAndValue = lastWorkoutDateAndValue;
      this.averageValue = averageValue;
    }

    public SparseIntArray getXAxisSparseIntArray() {
      return xAxisSparseIntArray;
    }

    public ArrayList<BarEntry> getChartBarEntries() {
      return chartBarEntries;
    }

    public int getMinValue() {
      return minValue;
    }

    public int getMaxValue() {
      return maxValue;
    }

    public int getWorkoutsCount() {
      return workoutsCount;
    }

    public boolean haveMonthsSequence() {
      return haveMonthsSequence;
    }

    public String getAverageText() {
      return averageText;
    }

    public String getLastWorkoutDateAndValue() {
      return lastWorkoutDateAndValue;
    }

    public float getAverageValue() {
      return averageValue;
    }

    public String getThisWeekCalories() {
      return thisWeekCalories;
    }

    public String getLastWeekCalories() {
      return lastWeekCalories;
    }
  }
}
