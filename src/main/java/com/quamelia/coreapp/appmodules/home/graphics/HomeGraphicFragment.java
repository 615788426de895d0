/*
 * Shows a calorie bar chart and four header texts as the view side of the home graphic contract.
 * onCreateView binds the views and applies the chart styling that does not depend on data.
 * onActivityCreated injects the presenter and gives it this view; the presenter is then started
 * and stopped with the fragment and asked for data on every resume. Data returns through
 * showChart, which sets up the month-labelled X axis, sizes the left axis and its limit line, then
 * loads or replaces the bars, and through showHeaderData, which fills the text views. Taps on the
 * container or on the chart go to the presenter.
 */
package com.quamelia.coreapp.appmodules.home.graphics;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.graphics.presenter.HomeGraphicPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.util.BarChartRenderNoRoundBottom;
import com.quamelia.coreapp.util.CaloriesChartXAxisRender;
import com.quamelia.coreapp.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeGraphicFragment extends BaseSupportFragment implements HomeGraphicContract.HomeGraphicView {


    public static final String TAG = HomeGraphicFragment.class.getSimpleName();

    @BindView(R.id.calories_chart)
    BarChart mBarChart;

    @BindView(R.id.average_text_view)
    TextView mTextViewAverage;

    @BindView(R.id.text_view_last_week_calories)
    TextView mTextViewLastWeekCalories;

    @BindView(R.id.text_view_this_week_calories)
    TextView mTextViewThisWeekCalories;

    @BindView(R.id.last_workout_text_view)
    TextView mTextViewLastWorkout;

    @Inject
    HomeGraphicPresenter mHomeGraphicPresenter;

    public HomeGraphicFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View currentView = inflater.inflate(R.layout.fragment_home_graphic, container, false);
        // Binding has to come before configureViews, whose chart calls would otherwise find
        // mBarChart null.
        ButterKnife.bind(this, currentView);
        configureViews();
        return currentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, before onStart and onResume use mHomeGraphicPresenter. The view
        // is registered right after, so the presenter's callbacks have somewhere to land.
        getComponent(MainComponent.class).inject(this);
        mHomeGraphicPresenter.setHomeGraphicView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen requests chart data again.
        mHomeGraphicPresenter.loadChartData();
    }

    @Override
    public void onStart() {
        super.onStart();
        mHomeGraphicPresenter.onStart();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the fragment's own onStop, mirroring onStart, which
        // starts it after super.
        mHomeGraphicPresenter.onStop();
        super.onStop();
    }

    /**
     * Both the container and the chart are bound to this handler, so a tap on either reaches
     * graphClicked.
     */
    @OnClick({R.id.parent_container, R.id.calories_chart})
    public void parentLayoutClick() {
        mHomeGraphicPresenter.graphClicked();
    }


    @Override
    protected void configureViews() {
        setUpBarChart();
        // Only the left axis carries labels and limit lines, so the right one is switched off.
        YAxis mRightYAxis = mBarChart.getAxisRight();
        mRightYAxis.setEnabled(false);
    }


    /**
     * Sets the options that stay the same across data loads: no legend, description, grid
     * background, pinch or scale zoom. It also installs two custom renderers built on the chart's
     * own animator, viewport and left-axis transformer, so they draw in the chart's coordinates.
     */
    private void setUpBarChart() {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        Legend chartLegend = mBarChart.getLegend();
        chartLegend.setEnabled(false);
        Description description = mBarChart.getDescription();
        description.setEnabled(false);
        mBarChart.setMaxVisibleValueCount(60);
        mBarChart.setPinchZoom(false);
        mBarChart.setDrawGridBackground(false);
        mBarChart.setFitBars(true);
        mBarChart.setScaleEnabled(false);

        BarChartRenderNoRoundBottom renderer = new BarChartRenderNoRoundBottom(mBarChart,
                mBarChart.getAnimator(), mBarChart.getViewPortHandler());
        mBarChart.setRenderer(renderer);

        CaloriesChartXAxisRender xAxisRenderer = new CaloriesChartXAxisRender(mBarChart.getViewPortHandler(),
                mBarChart.getXAxis(), mBarChart.getTransformer(YAxis.AxisDependency.LEFT));
        mBarChart.setXAxisRenderer(xAxisRenderer);

        mBarChart.setExtraBottomOffset(Util.getFloatValueFromResource(getResources(),
                R.dimen.home_chart_extra_bottom_offset));

        mBarChart.setExtraTopOffset(Util.getFloatValueFromResource(getResources(),
                R.dimen.home_chart_extra_top_offset));

    }

    @Override
    public void showChart(SparseIntArray monthsByIndex, List<BarEntry> values,
                          int minValue, int maxValue, int axisMode, boolean haveSequenceMinMax, float average) {
        // A callback that arrives while the fragment has no context or is detached does nothing,
        // since the steps below need resources and getContext().
        if (getContext() != null && isAdded()) {
            setUpXAxis(haveSequenceMinMax, monthsByIndex);
            setUpLeftAxis(minValue, maxValue, axisMode, average, haveSequenceMinMax);
            setData(values);
        }
    }

    @Override
    public void showHeaderData(String thisWeekCalories,
                               String lastWeekCalories, String average, String goalForTheDay) {
        // Skips the update once unbind has nulled the view fields, or when the fragment is not
        // attached.
        if (mTextViewAverage != null && mTextViewLastWorkout != null && isAdded()) {
            mTextViewThisWeekCalories.setText(thisWeekCalories);
            mTextViewLastWeekCalories.setText(lastWeekCalories);
            mTextViewAverage.setText(average);
            mTextViewLastWorkout.setText(goalForTheDay);
        }
    }

    /**
     * Styles the X axis for each data load and installs a formatter built from the current
     * monthsByIndex, so labels follow the latest data.
     */
    private void setUpXAxis(boolean haveSequenceMinMax, SparseIntArray monthsByIndex) {
        if (getContext() != null && isAdded()) {
            Typeface mLatoRegular = Typeface.createFromAsset(getContext().getAssets(),
                    "fonts/Lato-Regular.ttf");
            XAxis chartXAxis = mBarChart.getXAxis();
            chartXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            chartXAxis.setDrawGridLines(false);
            chartXAxis.setAxisLineColor(Color.TRANSPARENT);
            chartXAxis.setDrawAxisLine(false);
            chartXAxis.setGridColor(Color.TRANSPARENT);
            chartXAxis.setAxisLineColor(Color.TRANSPARENT);
            // Granularity 1 keeps labels on whole x values, which are the keys
            // ChartXAxisValueFormatter looks up.
            chartXAxis.setGranularity(1f);
            chartXAxis.setTextSize(Util.getFloatValueFromResource(getResources(),
                    R.dimen.home_chart_axis_text_size));
            chartXAxis.setTypeface(mLatoRegular);
            chartXAxis.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.calories_chart_x_axis_text_color));
            // A high label count lets many whole x values get a label slot; the formatter leaves
            // every slot blank except indices found in monthsByIndex.
            chartXAxis.setLabelCount(20);
            chartXAxis.setYOffset(Util.getFloatValueFromResource(getResources(),
                    R.dimen.home_chart_bottom_axis_extra_bottom_offset));
            chartXAxis.setValueFormatter(new ChartXAxisValueFormatter(monthsByIndex));
            // Applied last on purpose: the smaller size overrides the text size set above.
            checkIfHaveSequence(haveSequenceMinMax, chartXAxis);
        }
    }


    /**
     * When haveSequenceMinMax is true, switches the X axis labels to the small text size.
     */
    private void checkIfHaveSequence(boolean haveSequenceMinMax,
                                     XAxis chartXAxis) {
        if (haveSequenceMinMax) {
            chartXAxis.setTextSize(Util.getFloatValueFromResource(getResources(),
                    R.dimen.home_chart_axis_small_text_size));
        }
    }


    /**
     * Styles the left axis, then picks its range and limit line by axisMode. Mode 0 gives a fixed
     * 0 to 200 range with the line at 0. Mode 1 gives a rounded range built from the min and max
     * values, with the line at the maximum. Any other mode uses the same rounded range with the
     * line at average.
     */
    private void setUpLeftAxis(int minValueYAxis,
                               int maxValueYAxis, int axisMode, float average,
                               boolean haveSequenceMinMax) {
        Typeface mLatoRegular = Typeface.createFromAsset(getContext().getAssets(),
                "fonts/Lato-Regular.ttf");
        YAxis chartLeftYAxis = mBarChart.getAxisLeft();
        chartLeftYAxis.setGridLineWidth(1f);
        chartLeftYAxis.setDrawZeroLine(false);
        chartLeftYAxis.setDrawAxisLine(false);
        chartLeftYAxis.setZeroLineWidth(0f);
        // Forces exactly five evenly spaced labels. With the range from setAxisMinimumAndMaximum,
        // this gives four equal steps that are multiples of 25.
        chartLeftYAxis.setLabelCount(5, true);
        chartLeftYAxis.setZeroLineColor(Color.TRANSPARENT);
        chartLeftYAxis.setGridColor(ContextCompat.getColor(getContext(),
                R.color.calories_chart_x_axis_text_color_grid_line));
        chartLeftYAxis.setAxisLineColor(Color.TRANSPARENT);
        chartLeftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        chartLeftYAxis.setSpaceTop(15f);
        chartLeftYAxis.setTextSize(Util.getFloatValueFromResource(getResources(),
                R.dimen.home_chart_axis_text_size));
        chartLeftYAxis.setTextColor(ContextCompat.getColor(getContext(),
                R.color.calories_chart_x_axis_text_color));
        chartLeftYAxis.setTypeface(mLatoRegular);
        chartLeftYAxis.setXOffset(Util.getFloatValueFromResource(getResources(),
                R.dimen.home_chart_left_axis_extra_Y_offset));
        chartLeftYAxis.setDrawLimitLinesBehindData(true);
        // Clears the line from an earlier showChart, so repeated loads don't stack limit lines.
        chartLeftYAxis.removeAllLimitLines();

        if (haveSequenceMinMax) {
            chartLeftYAxis.setTextSize(Util.getFloatValueFromResource(getResources(),
                    R.dimen.home_chart_axis_small_text_size));
        }

        if (axisMode == 0) {
            chartLeftYAxis.setAxisMinimum(0f);
            chartLeftYAxis.setAxisMaximum(200);
            addLimitLine(0f, chartLeftYAxis);
        } else if (axisMode == 1) {
            setAxisMinimumAndMaximum(minValueYAxis, maxValueYAxis, chartLeftYAxis);
            addLimitLine(maxValueYAxis, chartLeftYAxis);
        } else {
            setAxisMinimumAndMaximum(minValueYAxis, maxValueYAxis, chartLeftYAxis);
            addLimitLine(average, chartLeftYAxis);
        }
    }

    /**
     * Widens the range outward so that its span is a multiple of 100 and each label step is a
     * multiple of 25. Example with min 37 and max 340: axisMinimum is (37 - 36 % 25) - 1 = 25.
     * Then (340 - 25 - 1) / 100 = 3.14, truncated to 3. The step is 25 + 3 * 25 = 100, so the
     * maximum is 4 * 100 + 25 = 425, with labels at 25, 125, 225, 325 and 425.
     */
    private void setAxisMinimumAndMaximum(int minValueYAxis, int maxValueYAxis, YAxis chartLeftYAxis) {
        int axisMinimum;
        float axisMaximum;

        // Below 100 the minimum drops to 0, 25, 50 or 75. Minimums 26 to 50 all give 25, and 1 to
        // 25 give 0. For 0, Java's -1 % 25 is -1, so the result is still 0.
        if (minValueYAxis < 100) {
            axisMinimum = (minValueYAxis - (minValueYAxis - 1) % 25) - 1;
        } else {
            // From 100 up, the minimum is floored to its hundred, so 250 becomes 200.
            axisMinimum = minValueYAxis - minValueYAxis % 100;
        }

        // A small maximum is treated as 100, so the top is at least 100 above axisMinimum.
        if (maxValueYAxis < 100) {
            maxValueYAxis = 100;
        }

        // Counts the extra hundreds needed above axisMinimum. Subtracting 1 keeps an exact fit in
        // the lower bucket: min 0 and max 200 give 199 / 100 = 1, so the maximum is 200 rather
        // than 300.
        int axisMaximumFirstCalc = (int) ((maxValueYAxis - axisMinimum - 1.0f) / 100.0f);

        int axisMaximumWithoutMultiplexByFour = 25 + (axisMaximumFirstCalc * 25);

        axisMaximum = (int) (axisMaximumWithoutMultiplexByFour * 4f) + axisMinimum;

        chartLeftYAxis.setAxisMinimum(axisMinimum);
        chartLeftYAxis.setAxisMaximum(axisMaximum);
    }

    /**
     * Adds a horizontal line of width 1 in a fixed color at the given y value, dashed when the
     * is_tablet resource is true. The parameter carries whichever value axisMode chose, not only
     * the average.
     */
    private void addLimitLine(float average, YAxis chartLeftYAxis) {
        LimitLine limitAverageLine = new LimitLine(average);
        limitAverageLine.setLineColor(Color.parseColor("#e31837"));
        limitAverageLine.setLineWidth(1f);

        if (getResources().getBoolean(R.bool.is_tablet)) {
            limitAverageLine.enableDashedLine(5f, 1f, 1f);
        }

        chartLeftYAxis.addLimitLine(limitAverageLine);
    }

    /**
     * Loads the bars and redraws the chart.
     */
    private void setData(List<BarEntry> values) {
        // If a dataset already exists, its values are swapped in place, so it keeps the white
        // color and the disabled value text and highlight it was created with.
        if (mBarChart.getData() != null &&
                ((BarData) mBarChart.getData()).getDataSetCount() > 0) {
            BarDataSet setBarDataSet = (BarDataSet) ((BarData) mBarChart.getData())
                    .getDataSetByIndex(0);
            setBarDataSet.setValues(values);
            ((BarData) mBarChart.getData()).notifyDataChanged();
            // Both notifications are needed: the data recomputes its own min and max, and the
            // chart recomputes its axes and offsets from that.
            mBarChart.notifyDataSetChanged();
        } else {
            // The label is empty because the legend is disabled.
            BarDataSet barDataSet = new BarDataSet(values, "");
            barDataSet.setColor(Color.WHITE);
            barDataSet.setDrawValues(false);
            barDataSet.setHighlightEnabled(false);

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);

            BarData barData = new BarData(dataSets);
            // Each bar takes 0.6 of an x unit, which leaves a gap between neighbouring bars.
            barData.setBarWidth(0.6f);
            mBarChart.setData(barData);
        }
        // Runs in both branches, so the chart always redraws with the new values.
        mBarChart.invalidate();
    }

    /**
     * Maps month numbers 1 to 12 to short name strings; any other number returns an empty string.
     */
    @NonNull
    private String getMonthNameByNumber(int currentMonth) {
        String monthName = "";
        switch (currentMonth) {
            case 1:
                monthName = getString(R.string.short_january);
                break;
            case 2:
                monthName = getString(R.string.short_february);
                break;
            case 3:
                monthName = getString(R.string.short_march);
                break;
            case 4:
                monthName = getString(R.string.short_april);
                break;
            case 5:
                monthName = getString(R.string.short_may);
                break;
            case 6:
                monthName = getString(R.string.short_junuary);
                break;
            case 7:
                monthName = getString(R.string.short_july);
                break;
            case 8:
                monthName = getString(R.string.short_august);
                break;
            case 9:
                monthName = getString(R.string.short_september);
                break;
            case 10:
                monthName = getString(R.string.short_october);
                break;
            case 11:
                monthName = getString(R.string.short_november);
                break;
            case 12:
                monthName = getString(R.string.short_december);
                break;
        }
        return monthName;
    }

    @Override
    protected void setActivityGraph() {

    }

    /**
     * Labels X axis positions with month names, using the index-to-month map passed in at
     * construction.
     */
    private class ChartXAxisValueFormatter implements IAxisValueFormatter {
        private SparseIntArray mValues;

        ChartXAxisValueFormatter(SparseIntArray mValues) {
            this.mValues = mValues;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The cast below truncates, so a value of 3.7 is looked up as index 3.
            float numberOfDays = value;

            // -1 is the fallback for indices not in the map, so those positions get no label.
            // isAdded guards getString, which throws when the fragment is not attached.
            int currentMonth = mValues.get((int) numberOfDays, -1);
            if (currentMonth > -1 && numberOfDays > -1 && isAdded()) {
                return getMonthNameByNumber(currentMonth);
            }
            return "";
        }
    }
}
