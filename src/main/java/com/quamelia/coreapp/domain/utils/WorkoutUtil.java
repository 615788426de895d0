/*
 * Converts raw workout readings into averages and display values. The list methods add up a metric
 * over workouts and divide by how many workouts have a nonzero value. The console-type methods
 * read the paired console from SharedPreferences under Preferences.CURRENT_CONSOLE_PAIRED_KEY,
 * with M7 as the default. They then pick a divisor: 100 for M7, 10 for M5 and M5B, and none
 * otherwise. The dividing helpers round to two decimals by formatting and then reparsing. The
 * string helpers format for display in the device locale.
 */
package com.quamelia.coreapp.domain.utils;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.global.Preferences;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class WorkoutUtil {

  /**
   * Sums calories and elapsed time over all workouts, then divides the calories by the time
   * divided by 60. For example, 300 calories over 1800 gives 300 / 30 = 10. An empty list, or a
   * zero total for either sum, returns 0, which also avoids a division by zero.
   */
  public static double getCalorieBurnAvgMin(List<Workout> workouts) {
    double totalCalories = 0;
    double totalCalorieBurnTime = 0;
    double calorieBurnAvgMin = 0;

    for (Workout workout : workouts) {
      totalCalories += workout.getCalories();
      totalCalorieBurnTime += workout.getElapsedTime();
    }

    if (totalCalories != 0 && totalCalorieBurnTime != 0) {
      calorieBurnAvgMin = totalCalories / (totalCalorieBurnTime / 60);
    }

    return calorieBurnAvgMin;
  }

  public static double getAvgResistanceSum(List<Workout> workouts) {
    float avgResistanceSum = 0;
    int countWithValue = 0;

    // Every value is added to the sum, but only positive values are counted. Zeros therefore do
    // not drag the average down: resistances 0, 4 and 6 give 10 / 2 = 5.
    for (Workout workout : workouts) {
      if (workout.getAvgResistance() > 0) {
        countWithValue++;
      }

      avgResistanceSum += workout.getAvgResistance();
    }

    // If nothing is positive, the raw sum is returned unchanged, which is 0 when all values are 0.
    if (avgResistanceSum > 0 && countWithValue > 0) {
      avgResistanceSum = avgResistanceSum / countWithValue;
    }

    return avgResistanceSum;
  }

  /**
   * Same scheme as getAvgResistanceSum, but the accumulator is an int, so the division truncates.
   * For example, 120, 0 and 131 give 251 / 2 = 125.
   */
  public static double getAvgHeartRateSum(List<Workout> workouts) {
    int avgHeartRateSum = 0;
    int countWithValue = 0;

    for (Workout workout : workouts) {
      if (workout.getAvgHeartRate() > 0) {
        countWithValue++;
      }

      avgHeartRateSum += workout.getAvgHeartRate();
    }

    if (avgHeartRateSum > 0 && countWithValue > 0) {
      avgHeartRateSum = avgHeartRateSum / countWithValue;
    }

    return avgHeartRateSum;
  }

  /**
   * Same positive-count average with int truncation as getAvgHeartRateSum, applied to RPM.
   */
  public static double getAvgRPMSum(List<Workout> workouts) {
    int avgRPMSum = 0;
    int countWithValue = 0;

    for (Workout workout : workouts) {
      if (workout.getAvgRPM() > 0) {
        countWithValue++;
      }

      avgRPMSum += workout.getAvgRPM();
    }

    if (avgRPMSum > 0 && countWithValue > 0) {
      avgRPMSum = avgRPMSum / countWithValue;
    }

    return avgRPMSum;
  }

  /**
   * Same positive-count average with int truncation, applied to lateral width. The variable holds
   * the running sum until the final division.
   */
  public static double getLateralWidthSum(List<Workout> latWorkouts) {
    int latWidthAverage = 0;
    int countWithValue = 0;

    for (Workout workout : latWorkouts) {
      if (workout.getAvgLateralWidth() > 0) {
        countWithValue++;
      }

      latWidthAverage += workout.getAvgLateralWidth();
    }

    if (latWidthAverage > 0 && countWithValue > 0) {
      latWidthAverage = latWidthAverage / countWithValue;
    }

    return latWidthAverage;
  }

  /**
   * Scales an already computed average: 1250 becomes 12.5 on M7 and 125.0 on M5 or M5B. L5, L3 and
   * unknown values pass through unchanged.
   */
  public static double getAvgCalorieBurnByConsoleType(
      SharedPreferences preferences, double avgCalorieBurn) {
    int consolePaired =
        preferences.getInt(Preferences.CURRENT_CONSOLE_PAIRED_KEY, Preferences.M7_CONSOLE);

    double avgCalorieBurnByConsoleType;

    switch (consolePaired) {
      case Preferences.M7_CONSOLE:
        avgCalorieBurnByConsoleType = getM7AvgCalorieBurnRate(avgCalorieBurn);
        break;

      case Preferences.M5_CONSOLE:
      case Preferences.M5B_CONSOLE:
        avgCalorieBurnByConsoleType = getM5AvgCalorieBurnRate(avgCalorieBurn);
        break;

      case Preferences.L5_CONSOLE:
      case Preferences.L3_CONSOLE:
        avgCalorieBurnByConsoleType = avgCalorieBurn;
        break;

      default:
        avgCalorieBurnByConsoleType = avgCalorieBurn;
        break;
    }

    return avgCalorieBurnByConsoleType;
  }

  /**
   * Same console selection as the Workout overload below, but returns text with one or two
   * decimals. The text is formatted in the default locale, so the decimal separator may be a
   * comma.
   */
  public static String getAvgCalorieBurnByConsoleTypeAsString(
      SharedPreferences preferences, Workout workout, boolean twoDecimals) {
    int consolePaired =
        preferences.getInt(Preferences.CURRENT_CONSOLE_PAIRED_KEY, Preferences.M7_CONSOLE);

    String avgCalorieBurnByConsoleType;

    switch (consolePaired) {
      case Preferences.M7_CONSOLE:
        if (twoDecimals) {
          avgCalorieBurnByConsoleType =
              convertDoubleValueToStringWithTwoDecimals(getM7AvgCalorieBurnRate(workout));
        } else {
          avgCalorieBurnByConsoleType =
              convertDoubleValueToStringWithOneDecimal(getM7AvgCalorieBurnRate(workout));
        }

        break;

      case Preferences.M5_CONSOLE:
      case Preferences.M5B_CONSOLE:
        if (twoDecimals) {
          avgCalorieBurnByConsoleType =
              convertDoubleValueToStringWithTwoDecimals(getM5AvgCalorieBurnRate(workout));
        } else {
          avgCalorieBurnByConsoleType =
              convertDoubleValueToStringWithOneDecimal(getM5AvgCalorieBurnRate(workout));
        }

        break;

      default:
        if (twoDecimals) {
          avgCalorieBurnByConsoleType =
              convertDoubleValueToStringWithTwoDecimals(workout.getAvgCalorieBurnRatePerMinute());
        } else {
          avgCalorieBurnByConsoleType =
              convertDoubleValueToStringWithOneDecimal(workout.getAvgCalorieBurnRatePerMinute());
        }

        break;
    }

    return avgCalorieBurnByConsoleType;
  }

  public static double getAvgCalorieBurnByConsoleType(
      SharedPreferences preferences, Workout workout) {
    int consolePaired =
        preferences.getInt(Preferences.CURRENT_CONSOLE_PAIRED_KEY, Preferences.M7_CONSOLE);

    double avgCalorieBurnByConsoleType;

    switch (consolePaired) {
      case Preferences.M7_CONSOLE:
        avgCalorieBurnByConsoleType = getM7AvgCalorieBurnRate(workout);
        break;

      case Preferences.M5_CONSOLE:
      case Preferences.M5B_CONSOLE:
        avgCalorieBurnByConsoleType = getM5AvgCalorieBurnRate(workout);
        break;
      case Preferences.L5_CONSOLE:
      case Preferences.L3_CONSOLE:
      default:
        avgCalorieBurnByConsoleType = workout.getAvgCalorieBurnRatePerMinute();
        break;
    }

    return avgCalorieBurnByConsoleType;
  }

  /**
   * The division by 100 is rounded to two decimals. Formatting with Locale.US keeps a dot
   * separator, so Double.valueOf can parse it back; a comma locale would make the parse throw
   * NumberFormatException. For example, 1257 becomes 12.57.
   */
  public static double getM7AvgCalorieBurnRate(Workout workout) {
    return Double.valueOf(
        new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US))
            .format(workout.getAvgCalorieBurnRatePerMinute() / 100));
  }

  /**
   * Same round-trip as getM7AvgCalorieBurnRate, but divides by 10: 1257 becomes 125.7.
   */
  public static double getM5AvgCalorieBurnRate(Workout workout) {
    return Double.valueOf(
        new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US))
            .format(workout.getAvgCalorieBurnRatePerMinute() / 10));
  }

  public static double getM7AvgCalorieBurnRate(double avgCalorieBurn) {
    return Double.valueOf(
        new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(avgCalorieBurn / 100));
  }

  public static double getM5AvgCalorieBurnRate(double avgCalorieBurn) {
    return Double.valueOf(
        new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(avgCalorieBurn / 10));
  }

  /**
   * Unlike the calorie methods, every console except M5 and M5B, including unknown values, divides
   * power by 100.
   */
  public static double getAvgPowerByConsoleType(SharedPreferences preferences, double avgPowerSum) {
    int consolePaired =
        preferences.getInt(Preferences.CURRENT_CONSOLE_PAIRED_KEY, Preferences.M7_CONSOLE);

    double avgPowerByConsoleType;

    switch (consolePaired) {
      case Preferences.M5_CONSOLE:
      case Preferences.M5B_CONSOLE:
        avgPowerByConsoleType = getAvgPowerDividedBy10(avgPowerSum);
        break;

      case Preferences.M7_CONSOLE:
      case Preferences.L5_CONSOLE:
      case Preferences.L3_CONSOLE:
      default:
        // In case of M7, L5 or L3 the average power is divided by 100
        avgPowerByConsoleType = getAvgPowerDividedBy100(avgPowerSum);
        break;
    }

    return avgPowerByConsoleType;
  }

  /**
   * Uses the same Locale.US format-and-parse rounding to two decimals as the calorie helpers.
   */
  public static double getAvgPowerDividedBy10(double avgPowerSum) {
    return Double.valueOf(
        new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(avgPowerSum / 10));
  }

  public static double getAvgPowerDividedBy100(double avgPowerSum) {
    return Double.valueOf(
        new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(avgPowerSum / 100));
  }

  /**
   * Output is for display only, since the default locale may use a comma that Double.valueOf would
   * not accept.
   */
  public static String convertDoubleValueToStringWithOneDecimal(double value) {
    return new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.getDefault())).format(value);
  }

  public static String convertDoubleValueToStringWithTwoDecimals(double value) {
    return new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.getDefault())).format(value);
  }

  /**
   * Single-workout form of getCalorieBurnAvgMin, returning 0 when calories or time is zero.
   */
  public static double getAvgCalorieBurnPerMinute(Workout workout) {
    double calories = workout.getCalories();
    double elapsedTime = workout.getElapsedTime();
    double avgCaloriesPerMinute = 0;

    if (calories != 0 && elapsedTime != 0) {
      avgCaloriesPerMinute = calories / (elapsedTime / 60);
    }

    return avgCaloriesPerMinute;
  }

  /**
   * new BigDecimal(double) keeps the exact binary value, so a value such as 2.675, stored slightly
   * below that, rounds to 2.67 even with HALF_UP. Negative places throw IllegalArgumentException.
   */
  public static double round(double value, int places) {
    if (places < 0) {
      throw new IllegalArgumentException();
    }

    BigDecimal bd = new BigDecimal(value);
    bd = bd.setScale(places, RoundingMode.HALF_UP);
    return bd.doubleValue();
  }
}
