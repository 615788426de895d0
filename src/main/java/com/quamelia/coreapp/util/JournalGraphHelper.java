/*
 * Builds and fills the seven journal graph rows. addRowItems must run first, appending rows in
 * GraphsEnum index order. setRowItemsValues is then called once per data point, with pos as the x
 * value, and checkIfHaveData marks which rows got data. updateGraphRowItemsPositionAndVisibility
 * copies position and enable flags from the chart config. removeNotVisibleGraph must come last,
 * because once rows are removed the GraphsEnum indexes no longer line up with the list.
 */
package com.quamelia.coreapp.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItem;

import java.util.List;

public class JournalGraphHelper {

    /**
     * The rows are appended, not replaced, so the list must be empty beforehand. Otherwise every
     * GraphsEnum index used by the other methods would point at the wrong row. Every row gets the
     * same maxValue.
     */
    public static void addRowItems(List<GraphRowItem> rows, Context context, float maxValue) {
        rows.add(new GraphRowItem(context.getString(R.string.journal_total_calories_burned_graph_title), maxValue, false, true));
        rows.add(new GraphRowItem(context.getString(R.string.journal_total_workout_time_in_min_graph_title), maxValue, false, false));
        rows.add(new GraphRowItem(context.getString(R.string.journal_average_resistance_level_graph_title), maxValue, true, false));
        rows.add(new GraphRowItem(context.getString(R.string.journal_avg_calorie_burn_per_min_graph_title), maxValue, true, true));
        rows.add(new GraphRowItem(context.getString(R.string.journal_avg_heart_rate_graph_title), maxValue, true, false));
        rows.add(new GraphRowItem(context.getString(R.string.journal_avg_rpm_graph_title), maxValue, true, false));
        rows.add(new GraphRowItem(context.getString(R.string.journal_avg_power_graph_title), maxValue, true, false));
    }

    /**
     * Adds a point at x = pos only to the graphs whose value is positive, so a zero or negative
     * value leaves a gap in that graph. For example, with pos 3, totalCalories 250 and totalTime
     * 0, TOTAL_CALORIES gains (3, 250) and TOTAL_TIME gains nothing.
     */
    public static void setRowItemsValues(List<GraphRowItem> rows, int pos, Drawable dotDrawable, Drawable dotDrawableEmpty,
                                         float totalCalories, float totalTime,
                                         float avgResistanceLevel, float avgCaloriesBurnMinPerMin,
                                         float avgCaloriesBurnPerMin, float avgHeartRate,
                                         float avgRpm, float avgPower,
                                         float lateralWidth, float bodyPositionTime,
                                         float upperBodyTime, float lowerBodyTime,
                                         float forwardDirectionTime, float reverseDirectionTime) {

        if (totalCalories > 0) {
            rows.get(GraphsEnum.TOTAL_CALORIES.getIndex())
                    .getGraphEntries().add(new Entry(pos, totalCalories, dotDrawable));
        }

        if (totalTime > 0) {
            rows.get(GraphsEnum.TOTAL_TIME.getIndex())
                    .getGraphEntries().add(new Entry(pos, totalTime, dotDrawable));
        }

        if (avgResistanceLevel > 0) {
            rows.get(GraphsEnum.AVG_RESISTANCE_LEVEL.getIndex())
                    .getGraphEntries().add(new Entry(pos, avgResistanceLevel, dotDrawable));
        }

        // Only the avg calorie burn per min is used, not the one by min
        if (avgCaloriesBurnPerMin > 0) {
            rows.get(GraphsEnum.AVG_CALORIE_BURN_PER_MINUTE.getIndex())
                    .getGraphEntries().add(new Entry(pos, avgCaloriesBurnPerMin, dotDrawable));
        }

        if (avgHeartRate > 0) {
            rows.get(GraphsEnum.AVG_HEART_RATE.getIndex())
                    .getGraphEntries().add(new Entry(pos, avgHeartRate, dotDrawable));
        }

        if (avgRpm > 0) {
            rows.get(GraphsEnum.AVG_RPM.getIndex())
                    .getGraphEntries().add(new Entry(pos, avgRpm, dotDrawable));
        }

        if (avgPower > 0) {
            rows.get(GraphsEnum.AVG_POWER.getIndex())
                    .getGraphEntries().add(new Entry(pos, avgPower, dotDrawable));
        }

        // Runs whatever the values are, so every graph's empty-entry list gets a zero point at
        // each pos, even where the real entries skipped it.
        setEmptyRowItemsValues(rows, pos, dotDrawableEmpty);
    }

    /**
     * Needs at least seven rows in GraphsEnum order. With fewer, rows.get throws
     * IndexOutOfBoundsException.
     */
    private static void setEmptyRowItemsValues(List<GraphRowItem> rows, int pos, Drawable emptyDotDrawable) {

        rows.get(GraphsEnum.TOTAL_CALORIES.getIndex())
                .getGraphEmptyEntries().add(new Entry(pos, 0, emptyDotDrawable));

        rows.get(GraphsEnum.TOTAL_TIME.getIndex())
                .getGraphEmptyEntries().add(new Entry(pos, 0, emptyDotDrawable));

        rows.get(GraphsEnum.AVG_RESISTANCE_LEVEL.getIndex())
                .getGraphEmptyEntries().add(new Entry(pos, 0, emptyDotDrawable));

        rows.get(GraphsEnum.AVG_CALORIE_BURN_PER_MINUTE.getIndex())
                .getGraphEmptyEntries().add(new Entry(pos, 0, emptyDotDrawable));

        rows.get(GraphsEnum.AVG_HEART_RATE.getIndex())
                .getGraphEmptyEntries().add(new Entry(pos, 0, emptyDotDrawable));

        rows.get(GraphsEnum.AVG_RPM.getIndex())
                .getGraphEmptyEntries().add(new Entry(pos, 0, emptyDotDrawable));

        rows.get(GraphsEnum.AVG_POWER.getIndex())
                .getGraphEmptyEntries().add(new Entry(pos, 0, emptyDotDrawable));
    }

    /**
     * A row is only re-evaluated while it is still marked empty, so once a call sees a nonzero
     * value the row stays non-empty for later calls. For example, totalCalories values of 0, 120
     * and 0 leave the row empty after the first call, set it non-empty on the second, and skip it
     * on the third.
     */
    public static void checkIfHaveData(List<GraphRowItem> rows,
                                       float totalCalories, float totalTime,
                                       float avgResistanceLevel, float avgCaloriesBurnMinPerMin,
                                       float avgCaloriesBurnPerMin, float avgHeartRate,
                                       float avgRpm, float avgPower,
                                       float lateralWidth, float bodyPositionTime,
                                       float upperBodyTime, float lowerBodyTime,
                                       float forwardDirectionTime, float reverseDirectionTime) {

        if (rows.get(GraphsEnum.TOTAL_CALORIES.getIndex()).isEmpty()) {
            rows.get(GraphsEnum.TOTAL_CALORIES.getIndex()).setEmpty(totalCalories == 0);
        }

        if (rows.get(GraphsEnum.TOTAL_TIME.getIndex()).isEmpty()) {
            rows.get(GraphsEnum.TOTAL_TIME.getIndex()).setEmpty(totalTime == 0);
        }

        if (rows.get(GraphsEnum.AVG_RESISTANCE_LEVEL.getIndex()).isEmpty()) {
            rows.get(GraphsEnum.AVG_RESISTANCE_LEVEL.getIndex()).setEmpty(avgResistanceLevel == 0);
        }

        // Checks the same per-minute value that setRowItemsValues plots, so the empty flag agrees
        // with that graph.
        if (rows.get(GraphsEnum.AVG_CALORIE_BURN_PER_MINUTE.getIndex()).isEmpty()) {
            rows.get(GraphsEnum.AVG_CALORIE_BURN_PER_MINUTE.getIndex()).setEmpty(avgCaloriesBurnPerMin == 0);
        }

        if (rows.get(GraphsEnum.AVG_HEART_RATE.getIndex()).isEmpty()) {
            rows.get(GraphsEnum.AVG_HEART_RATE.getIndex()).setEmpty(avgHeartRate == 0);
        }

        if (rows.get(GraphsEnum.AVG_RPM.getIndex()).isEmpty()) {
            rows.get(GraphsEnum.AVG_RPM.getIndex()).setEmpty(avgRpm == 0);
        }

        if (rows.get(GraphsEnum.AVG_POWER.getIndex()).isEmpty()) {
            rows.get(GraphsEnum.AVG_POWER.getIndex()).setEmpty(avgPower == 0);
        }

    }

    /**
     * chartConfig is read by the same GraphsEnum index as rows, so it must be in the same order
     * and hold at least seven entries. Only the stored position field changes; the list order
     * stays as it was.
     */
    public static void updateGraphRowItemsPositionAndVisibility(List<GraphRowItem> rows, List<ChartConfigPojo> chartConfig) {
        rows.get(GraphsEnum.TOTAL_CALORIES.getIndex()).setPosition(chartConfig.get(GraphsEnum.TOTAL_CALORIES.getIndex()).getPosition());
        rows.get(GraphsEnum.TOTAL_CALORIES.getIndex()).setEnable(chartConfig.get(GraphsEnum.TOTAL_CALORIES.getIndex()).isEnable());

        rows.get(GraphsEnum.TOTAL_TIME.getIndex()).setPosition(chartConfig.get(GraphsEnum.TOTAL_TIME.getIndex()).getPosition());
        rows.get(GraphsEnum.TOTAL_TIME.getIndex()).setEnable(chartConfig.get(GraphsEnum.TOTAL_TIME.getIndex()).isEnable());

        rows.get(GraphsEnum.AVG_RESISTANCE_LEVEL.getIndex()).setPosition(chartConfig.get(GraphsEnum.AVG_RESISTANCE_LEVEL.getIndex()).getPosition());
        rows.get(GraphsEnum.AVG_RESISTANCE_LEVEL.getIndex()).setEnable(chartConfig.get(GraphsEnum.AVG_RESISTANCE_LEVEL.getIndex()).isEnable());

        rows.get(GraphsEnum.AVG_CALORIE_BURN_PER_MINUTE.getIndex()).setPosition(chartConfig.get(GraphsEnum.AVG_CALORIE_BURN_PER_MINUTE.getIndex()).getPosition());
        rows.get(GraphsEnum.AVG_CALORIE_BURN_PER_MINUTE.getIndex()).setEnable(chartConfig.get(GraphsEnum.AVG_CALORIE_BURN_PER_MINUTE.getIndex()).isEnable());

        rows.get(GraphsEnum.AVG_HEART_RATE.getIndex()).setPosition(chartConfig.get(GraphsEnum.AVG_HEART_RATE.getIndex()).getPosition());
        rows.get(GraphsEnum.AVG_HEART_RATE.getIndex()).setEnable(chartConfig.get(GraphsEnum.AVG_HEART_RATE.getIndex()).isEnable());

        rows.get(GraphsEnum.AVG_RPM.getIndex()).setPosition(chartConfig.get(GraphsEnum.AVG_RPM.getIndex()).getPosition());
        rows.get(GraphsEnum.AVG_RPM.getIndex()).setEnable(chartConfig.get(GraphsEnum.AVG_RPM.getIndex()).isEnable());

        rows.get(GraphsEnum.AVG_POWER.getIndex()).setPosition(chartConfig.get(GraphsEnum.AVG_POWER.getIndex()).getPosition());
        rows.get(GraphsEnum.AVG_POWER.getIndex()).setEnable(chartConfig.get(GraphsEnum.AVG_POWER.getIndex()).isEnable());
    }

    /**
     * Walks backwards so that removing index i never shifts an item that has not been checked yet.
     * A forward loop with remove would skip the item that follows each removal.
     */
    public static void removeNotVisibleGraph(List<GraphRowItem> rows) {
        for (int i = rows.size() - 1; i >= 0 ; i--) {
            if (!rows.get(i).isEnable()) {
                rows.remove(i);
            }
        }
    }
}
