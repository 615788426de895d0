/*
 * Pairs a presenter, which only exposes loadChartData, with a view that gets results through two
 * callbacks. showChart delivers the bar entries, the month label for each x index and the axis
 * settings, and showHeaderData delivers four preformatted strings.
 */
package com.quamelia.coreapp.appmodules.home.graphics;

import android.util.SparseIntArray;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface HomeGraphicContract {

    interface HomeGraphicPresenter {
        void loadChartData();
    }

    interface HomeGraphicView {
        void showChart(SparseIntArray monthsByIndex, List<BarEntry> values,
                       int minValue, int maxValue, int axisMode, boolean haveSequenceMinMax, float average);

        void showHeaderData(String thisWeekCalories, String lastWeekCalories,
                            String averageCalories, String goalForTheDay);

    }

}
