/*
 * Builds the summary text for a chart row from its entries. getGraphValue chooses between an
 * average of the Y values and a total. Each branch then uses a calorie string or a non-calorie
 * string. A non-calorie total is treated as minutes and formatted as hours and minutes.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter;

import android.content.Context;

import com.github.mikephil.charting.data.Entry;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.util.DateUtil;

import java.util.List;

public class JournalGraphsValueBuilder {

    public static String getGraphValue(Context context, boolean isAvg, boolean isCalorieRelatedValue, List<Entry> entries) {

        return isAvg ? getAvgRelatedValue(context, entries, isCalorieRelatedValue) : getTotalValue(context, entries, isCalorieRelatedValue);
    }

    private static String getAvgRelatedValue(Context context, List<Entry> entries, boolean isCalorieRelatedValue) {
        double sum = 0;
        // count is a double, so sum / count divides as a double. For Y values 3, 4 and 8 the
        // average is 5.
        double count = 0;
        for (Entry entry : entries) {
            sum += entry.getY();
            count++;
        }
        double avg = 0;
        // An empty list leaves avg at 0 and avoids dividing by zero.
        if (count > 0) {
            avg = (sum / count);
        }
        if (isCalorieRelatedValue) {
            return context.getString(R.string.journal_graph_avg_cal_value, WorkoutUtil.convertDoubleValueToStringWithOneDecimal(avg));
        }
        return context.getString(R.string.journal_graph_avg_value, WorkoutUtil.convertDoubleValueToStringWithOneDecimal(avg));
    }

    private static String getTotalValue(Context context, List<Entry> entries, boolean isCalorieRelatedValue) {
        int sum = 0;
        for (Entry entry : entries) {
            // sum is an int, so each += converts the float result back to int and drops the
            // fraction. For example, 1.5 and 1.5 give 1 and then 2.
            sum += entry.getY();
        }
        if (isCalorieRelatedValue) {
            return context.getString(R.string.journal_graph_total_value_calories, String.valueOf(sum));
        }
        // sum is in minutes
        String timeFormat = DateUtil.getTimeFormatInHoursAndMinutes(sum * 60 * 1000);
        return context.getString(R.string.journal_graph_total_value, timeFormat);
    }

}
