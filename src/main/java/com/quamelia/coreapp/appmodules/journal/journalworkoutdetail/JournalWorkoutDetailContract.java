/*
 * Defines the two sides of the workout detail screen. The Presenter takes a Workout in
 * prepareWorkoutInfo and pushes preformatted strings to the View, which only places them.
 * Intervals and the three achievements have explicit hide methods so the presenter can remove rows
 * that do not apply.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import com.quamelia.coreapp.domain.dto.Workout;

public interface JournalWorkoutDetailContract {
  interface View {
    void showWorkoutDate(String date);

    void showWorkoutProgram(String program);

    void showWorkoutTotalCalories(String caloriesValue, String caloriesPerMin);

    void showResistanceLevel(String levelAvg);

    void showRpmAvg(String rpmAvg);

    void showWorkoutHeartRate(String currentIntensity, String maxIntensity);

    void showWorkoutElapsedTime(String elapsedTime);

    void showWorkoutIntervals(String intervals);

    void hideWorkoutIntervalsField();

    void showPowerData(String power);

    /**
     * Unlike the other metrics, this takes a raw double, so formatting is left to the View.
     */
    void showLateralWidthAvgData(double lateralWidthAvgData);

    void showTotalBodyData(String totalBodyData);

    void showUpperBodyData(String upperBodyData);

    void showLowerBodyData(String lowerBodyData);

    void showForwardDirectionData(String forwardDirectionData);

    void showReverseDirectionData(String reverseDirectionData);

    void hideAchievedCalorie();

    void showAchievedCalorie(String achievedCalorie);

    void hideAchievedWorkoutWeek();

    void showAchievedWorkoutWeek(String achievedWorkoutWeek);

    void hideAchievedTime();

    void showAchievedTime(String achievedTime);
  }

  interface Presenter {
    void prepareWorkoutInfo(Workout workoutSessionInfo);
  }
}
