/*
 * Defines the SharedPreferences key names and the console type codes used across the app, plus a
 * reset of a subset of stored state. WorkoutUtil reads CURRENT_CONSOLE_PAIRED_KEY as an int and
 * compares it against the console codes. Keys are plain strings, so readers and writers must use
 * these constants to match.
 */
package com.quamelia.coreapp.global;

import android.content.SharedPreferences;

public class Preferences {

  // Shared preferences
  public static final String CORE_APP_PREFERENCES = "CORE_APP_PREFERENCES";

  // User index
  public static final String USER_INDEX = "USER_INDEX";

  public static final String HAS_CONSOLE_DEVICE_SET = "HAS_CONSOLE_DEVICE_SET";
  // Goals preferences
  public static final String GOALS_STATUS = "GOALS_STATUS";

  // Consoles information
  public static final int M7_CONSOLE = 0;
  public static final int M5_CONSOLE = 1;
  public static final int M5B_CONSOLE = 2;
  public static final int L5_CONSOLE = 3;
  public static final int L3_CONSOLE = 4;
  public static final String CURRENT_CONSOLE_PAIRED_KEY = "CURRENT_CONSOLE_PAIRED_KEY";
  public static final String CURRENT_INITIAL_DAY = "CURRENT_INITIAL_DAY";
  public static final String IS_INITIAL_DAY_AUTOMATIC = "IS_INITIAL_DAY_AUTOMATIC";

  // Syncs error status
  public static final String IS_SYNC_IN_ERROR_STATE = "IS_SYNC_IN_ERROR_STATE";

  // Syncs status
  public static final String SYNC_IN_PROGRESS = "SYNC_IN_PROGRESS";
  public static final String SYNC_FROM_CONNECTION_WIZARD = "SYNC_FROM_CONNECTION_WIZARD";
  public static final String SYNC_TOASTS_SHOWED = "SYNC_TOASTS_SHOWED";

  // Videos
  public static final String VIDEOS_LANGUAGE = "VIDEOS_LANGUAGE";
  public static final String VIDEOS_LAST_UPDATE_DATE_KEY = "VIDEOS_LAST_UPDATE_DATE_KEY";
  public static final String VIDEOS_DEFAULT_DATE = "150945896";

  // Help
  public static final String RETURN_TO_HOME_FROM_HELP = "RETURN_TO_HOME_FROM_HELP";

  // Awards
  public static final String WON_AWARDS = "WON_AWARDS";

  // Graphs
  public static final String JOURNAL_GRAPHS_PREFIX = "chart_";

  // Goals
  public static final String GOALS_DISABLED_DIALOG_NOT_SHOWN = "GOALS_DISABLED_DIALOG_NOT_SHOWN";

  // Databases
  public static final String MIGRATION_PROGRESS = "MIGRATION_PROGRESS";
  public static final String IMPORT_DB_SUCCESS = "IMPORT_DB_SUCCESS";

  // Bad dates
  public static final String DATA_MIGRATION_NEEDED = "DATA_MIGRATION_NEEDED";
  public static final String BAD_DATES_UPDATED = "BAD_DATES_UPDATED";

  // Under Armour
  public static final String IS_UNDER_ARMOUR_SYNC_IN_PROGRESS = "IS_UNDER_ARMOUR_SYNC_IN_PROGRESS";

  // My Fitness Pal
  public static final String IS_MY_FITNESS_PAL_CONNECTED = "MY_FITNESS_PAL_CONNECTED";
  public static final String MY_FITNESS_PAL_TOKEN = "MY_FITNESS_PAL_TOKEN";
  public static final String MY_FITNESS_PAL_REFRESH_TOKEN = "MY_FITNESS_PAL_REFRESH_TOKEN";
  public static final String MY_FITNESS_USER_ID = "MY_FITNESS_USER_ID";
  public static final String IS_MFP_SYNC_IN_PROGRESS = "IS_MFP_SYNC_IN_PROGRESS";
  public static final String MY_FITNESS_PAL_DOWNLOAD = "MY_FITNESS_PAL_DOWNLOAD";

  // Google Fit
  public static final String IS_GOOGLE_FIT_SYNC_IN_PROGRESS = "IS_GOOGLE_FIT_SYNC_IN_PROGRESS";
  public static final String GOOGLE_FIT_AVG_RPM = "GOOGLE_FIT_AVG_RPM";
  public static final String GOOGLE_FIT_AVG_HEART_RATE = "GOOGLE_FIT_AVG_HEART_RATE";
  public static final String GOOGLE_FIT_CALORIES = "GOOGLE_FIT_CALORIES";
  public static final String IS_PARTIAL_FETCH_SYNC = "IS_PARTIAL_FETCH_SYNC";

  /**
   * Writes fixed defaults for exactly seven keys. Tokens, console selection and every other key
   * are left as they are. USER_INDEX is set to -1, outside the 1 to 4 user range in Constants.
   */
  public static void resetPreferences(SharedPreferences preferences) {
    SharedPreferences.Editor preferencesEditor = preferences.edit();
    preferencesEditor.putInt(Preferences.USER_INDEX, -1);
    preferencesEditor.putBoolean(Preferences.HAS_CONSOLE_DEVICE_SET, false);
    preferencesEditor.putBoolean(Preferences.GOALS_STATUS, false);
    preferencesEditor.putBoolean(Preferences.IS_SYNC_IN_ERROR_STATE, false);
    preferencesEditor.putBoolean(Preferences.SYNC_FROM_CONNECTION_WIZARD, false);
    preferencesEditor.putBoolean(Preferences.SYNC_TOASTS_SHOWED, false);
    preferencesEditor.putBoolean(Preferences.BAD_DATES_UPDATED, false);
    // apply() updates the in-memory values at once and writes to disk asynchronously, so a later
    // read through the same preferences sees the reset values.
    preferencesEditor.apply();
  }
}
