/*
 * Holds shared constant keys, thresholds, separators and time factors. Several String values are
 * keys, so renaming a value breaks anything that reads data stored under the old one.
 */
package com.quamelia.coreapp.global;

public class Constants {

  // Console connection
  public static final int REQUEST_ENABLE_BT = 1;
  /**
   * These strings serve as keys, so the value must stay identical wherever it is read back.
   */
  public static final String CONNECTION_FROM_CONSOLE_TRAINER_LIST =
      "CONNECTION_FROM_CONSOLE_TRAINER_LIST";
  public static final String IS_WORKOUT_RETRIEVAL_RETRY = "IS_WORKOUT_RETRIEVAL_RETRY";
  public static final String CONSOLE_TRAINER_LIST = "CONSOLE_TRAINER_LIST";
  public static final String CONSOLE_BUSY = "CONSOLE_BUSY";
  public static final String CONSOLE_NOT_RESPONSIVE = "CONSOLE_NOT_RESPONSIVE";
  public static final String CONSOLE_TRAINER = "CONSOLE_TRAINER";
  public static final String WORKOUTS_LIST = "WORKOUTS_LIST";
  public static final String MIGRATION_SYNC_ACTION = "MIGRATION_SYNC_ACTION";
  public static final String SKIP_ACTION = "SKIP_ACTION";

  // Fonts
  public static final String LATO_REGULAR_PATH = "fonts/Lato-Regular.ttf";
  public static final String LATO_LIGHT_PATH = "fonts/Lato-Light.ttf";

  // Logs
  public static final boolean LOGS_ENABLED = true;

  // Crashlytics
  public static boolean CRASHLYTICS_ENABLED = true;

  // Signal strength thresholds
  public static final int SIGNAL_WEAK = 25;
  public static final int SIGNAL_MEDIUM = 50;
  public static final int SIGNAL_STRONG = 70;

  // String separators
  public static final String COLON_SEPARATOR = ":";
  /**
   * A regex whitespace class meant for String.split, not a literal space; EMPTY_SPACE below is the
   * literal.
   */
  public static final String EMPTY_SPACE_SEPARATOR = "\\s";
  public static final String EMPTY_SPACE = " ";
  public static final String PERCENTAGE = "%";
  public static final String HYPHEN = "-";
  public static final String ASTERISK = "*";

  // User info
  public static final String USER_INDEX = "USER_INDEX";
  /**
   * Valid user slots run from 1 to 4; Preferences.resetPreferences stores -1 under the same
   * "USER_INDEX" key, which falls outside this range.
   */
  public static final int USER_1 = 1;
  public static final int USER_2 = 2;
  public static final int USER_3 = 3;
  public static final int USER_4 = 4;
  public static final String USER = "USER";

  // Track user's week initial day
  public static final int INITIAL_DAY_SUNDAY = 1;
  /**
   * Sunday 1 and Monday 2 coincide with java.util.Calendar.SUNDAY and Calendar.MONDAY.
   */
  public static final int INITIAL_DAY_MONDAY = 2;
  public static final int INITIAL_DAY_NOT_APPLICABLE = 3;

  // Time factors
  public static final int MILLISECONDS_FACTOR = 1000;
  public static final int MENU_ITEM_SYNC_FLOW_TIME = 3000;
  public static final int SECONDS_IN_MINUTE = 60;

  public static final String LATERAL_TRAINER_FLAVOR = "lateraltrainer";
  public static final String MAX_TRAINER_FLAVOR = "maxtrainer";

  // 24 hour format hours, minutes and seconds
  public static final int FINAL_MINUTE = 59;
  public static final int FINAL_SECOND = 59;
  public static final int FINAL_HOUR = 23;
  /**
   * Derived from the values above: 3600 seconds × 1000 = 3,600,000 milliseconds.
   */
  public static final int ONE_HOUR_IN_MILLISECONDS = 3600000;
  public static final int ONE_HOUR_IN_SECONDS = 3600;
  public static final int ONE_HOUR_IN_MINUTES = 60;

  // Dates
  public static final int FINAL_MONTH = 12;
  public static final int FINAL_DAY_MONTH = 31;
}
