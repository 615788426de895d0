package com.quamelia.coreapp.util;

import android.content.SharedPreferences;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.LocalDate;

/**
 * Date helpers on joda-time: week, month and year bounds, console date checks, the week start day
 * setting and duration texts.
 *
 * Week start day types follow InitialDayEnum and java.util.Calendar: 1 is Sunday, 2 is Monday.
 * First-day methods give the first instant of the day, last-day methods the last millisecond, so a
 * date on either edge is inside the span with inclusive bounds.
 */
public class DateUtil {

    private static final int SUNDAY_INITIAL_DAY = 1;
    private static final int MONDAY_INITIAL_DAY = 2;

    /**
     * A console whose clock was never set reports a date before this year.
     */
    private static final int FIRST_VALID_YEAR = 2000;

    /**
     * Whether the date given to the last buildWorkoutValidDate call was valid. Callers read it right
     * after that call.
     */
    public static boolean isValidDate;

    /**
     * Builds a workout's start day from the date fields a console sent and records in isValidDate
     * whether they make a real date that is not after currentDate and not before FIRST_VALID_YEAR.
     * A valid date comes back at the start of that day, for the caller to add the console's time
     * of day; an invalid one gives currentDate, to be replaced later from the neighbouring
     * workouts. The product flags say which console the date came from; every console's date goes
     * through the same checks here, and the lateral trainer's own date-valid flag is applied by the
     * caller.
     */
    public static DateTime buildWorkoutValidDate(DateTime currentDate, int year, int month, int day,
                                                 boolean isM7Console, boolean isLateralTrainer) {
        DateTime workoutDate;
        try {
            workoutDate = new LocalDate(year, month, day).toDateTimeAtStartOfDay(currentDate.getZone());
        } catch (IllegalFieldValueException e) {
            isValidDate = false;
            return currentDate;
        }

        isValidDate = year >= FIRST_VALID_YEAR && !workoutDate.isAfter(currentDate);
        return isValidDate ? workoutDate : currentDate;
    }

    /**
     * Hours outside 0 to 23 give 0.
     */
    public static int getValidHour(int hour) {
        return hour >= 0 && hour < 24 ? hour : 0;
    }

    /**
     * Minutes outside 0 to 59 give 0.
     */
    public static int getValidMinute(int minute) {
        return minute >= 0 && minute < 60 ? minute : 0;
    }

    /**
     * Seconds outside 0 to 59 give 0.
     */
    public static int getValidSecond(int second) {
        return second >= 0 && second < 60 ? second : 0;
    }

    /**
     * First instant of the week holding date. initialDayType 1 starts weeks on Sunday, any other
     * value on Monday.
     */
    public static DateTime getFirstDayOfWeek(DateTime date, int initialDayType) {
        DateTime day = date.withTimeAtStartOfDay();
        if (initialDayType == SUNDAY_INITIAL_DAY) {
            // Joda numbers Monday 1 to Sunday 7, so Sunday is 0 days into a Sunday week.
            int daysSinceSunday = day.getDayOfWeek() % 7;
            return day.minusDays(daysSinceSunday);
        }
        return day.withDayOfWeek(DateTimeConstants.MONDAY);
    }

    /**
     * Last millisecond of the week holding date, six days after its first day.
     */
    public static DateTime getLastDayOfWeek(DateTime date, int initialDayType) {
        return getFirstDayOfWeek(date, initialDayType).plusWeeks(1).withTimeAtStartOfDay().minusMillis(1);
    }

    public static DateTime getFirstDayOfMonth(DateTime date) {
        return date.dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
    }

    public static DateTime getLastDayOfMonth(DateTime date) {
        return getFirstDayOfMonth(date).plusMonths(1).withTimeAtStartOfDay().minusMillis(1);
    }

    public static DateTime getFirstDayOfYear(DateTime date) {
        return date.dayOfYear().withMinimumValue().withTimeAtStartOfDay();
    }

    public static DateTime getLastDayOfYear(DateTime date) {
        return getFirstDayOfYear(date).plusYears(1).withTimeAtStartOfDay().minusMillis(1);
    }

    /**
     * True when both instants fall on the same calendar day in the first one's time zone.
     */
    public static boolean isSameDay(DateTime first, DateTime second) {
        return first.toLocalDate().equals(second.withZone(first.getZone()).toLocalDate());
    }

    /**
     * The week start day in effect: the country's when the automatic setting is on (the default),
     * otherwise the one chosen in settings (Sunday when none was chosen).
     */
    public static int getCurrentInitialDay(SharedPreferences preferences) {
        if (preferences.getBoolean("IS_INITIAL_DAY_AUTOMATIC", true)) {
            return getInitialDayBasedOnCountry();
        }
        return preferences.getInt("CURRENT_INITIAL_DAY", SUNDAY_INITIAL_DAY);
    }

    /**
     * Sunday (1) where the device locale starts weeks on Sunday, Monday (2) everywhere else.
     */
    public static int getInitialDayBasedOnCountry() {
        return Calendar.getInstance().getFirstDayOfWeek() == Calendar.SUNDAY
                ? SUNDAY_INITIAL_DAY : MONDAY_INITIAL_DAY;
    }

    /**
     * "HH:MM:SS" for a duration in milliseconds; hours are not capped, e.g. 90000 gives "00:01:30".
     */
    public static String getTimeFormat(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * "HH:MM" for a duration in milliseconds; seconds are dropped, e.g. 5400000 gives "01:30".
     */
    public static String getTimeFormatInHoursAndMinutes(long millis) {
        long totalMinutes = millis / 60000;
        return String.format("%02d:%02d", totalMinutes / 60, totalMinutes % 60);
    }

    /**
     * Seconds in a duration written as "H:MM:SS", "MM:SS" or plain seconds, e.g. "30:00" gives 1800.
     */
    public static int getSecondsFromDurationString(String duration) {
        int seconds = 0;
        for (String part : duration.trim().split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds;
    }
}
