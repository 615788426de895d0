/*
 * Shows each GraphRowItem as a row with a title, a summary value and a line chart. setData
 * replaces the whole list. onBindViewHolder passes the item, the shared XPositionsChangeListener,
 * the grid color and the context to the holder. The holder's bindView sets the texts, using
 * JournalGraphsValueBuilder for the value. It then calls setup to configure the chart's axes and
 * renderer, and setData to load the entries. The chart keeps two line series: the entries, and an
 * extra series that is white only when the row is empty.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.util.CustomLineChartRender;
import com.quamelia.coreapp.util.Util;

import java.util.ArrayList;
import java.util.List;

public class JournalGraphsRecyclerViewAdapter extends RecyclerView.Adapter<JournalGraphsRecyclerViewAdapter.ViewHolder> {

    /**
     * Passed to a new CustomLineChartRender on every bind, so every chart reports to the same
     * listener.
     */
    private final CustomLineChartRender.XPositionsChangeListener mXPositionsChangeListener;
    private final List<GraphRowItem> mGraphRowItems;
    private final int gridColor;
    private Context mContext;

    public JournalGraphsRecyclerViewAdapter(CustomLineChartRender.XPositionsChangeListener xPositionsChangeListener, Context context) {
        mXPositionsChangeListener = xPositionsChangeListener;
        mGraphRowItems = new ArrayList<>();
        // Resolved once here and reused for every row's grid lines.
        gridColor = ContextCompat.getColor(context, R.color.journal_graph_grid_color);
        mContext = context;
    }

    /**
     * Clears the list, copies the items in and redraws everything. A null argument would throw at
     * addAll after the list was already cleared.
     */
    public void setData(List<GraphRowItem> graphRowItems) {
        mGraphRowItems.clear();
        mGraphRowItems.addAll(graphRowItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.journal_graphs_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(mGraphRowItems.get(position), mXPositionsChangeListener, gridColor, mContext);
    }

    @Override
    public int getItemCount() {
        return mGraphRowItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_graph_title)
        TextView mGraphTitle;
        @BindView(R.id.text_view_graph_value)
        TextView mGraphValue;
        @BindView(R.id.chart)
        LineChart mChart;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        /**
         * setup has to run before setData, so that axis limits, the formatter and the renderer are
         * in place when the data is drawn.
         */
        void bindView(GraphRowItem graphRowItem, CustomLineChartRender.XPositionsChangeListener xPositionsChangeListener, int gridColor, Context context) {
            mGraphTitle.setText(graphRowItem.getGraphTitle());
            // The value text is computed from the same entries that the chart draws.
            mGraphValue.setText(JournalGraphsValueBuilder.getGraphValue(context, graphRowItem.isAvg(), graphRowItem.isIsCalorieRelatedValue(), graphRowItem.getGraphEntries()));
            setup(mChart, xPositionsChangeListener, graphRowItem, gridColor, context, graphRowItem.getAxisMax());
            setData(graphRowItem.getGraphEntries(), graphRowItem.getGraphEmptyEntries(), graphRowItem.isEmpty(), graphRowItem.getAxisMax());
        }

        /**
         * A recycled holder reuses its chart's data object and replaces only the values. A fresh
         * chart gets two newly styled series.
         */
        private void setData(List<Entry> listOfEntries, List<Entry> listOfEntriesEmpty, boolean isEmpty, float mAxisMax) {

            // The reuse branch expects the two series built by the else branch. A chart with data
            // holds both, because the else branch is the only place that sets data.
            if (mChart.getData() != null &&
                    ((LineData) mChart.getData()).getDataSetCount() > 0) {

                LineDataSet set1 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(0);
                LineDataSet set2 = (LineDataSet) ((LineData) mChart.getData()).getDataSetByIndex(1);

                set1.setValues(listOfEntries);
                set2.setValues(listOfEntriesEmpty);
                // The second series shows in white only for an empty row. Otherwise it is
                // transparent, so only the filled first series is seen.
                set2.setColor(isEmpty ? Color.WHITE : Color.TRANSPARENT);

                ((LineData) mChart.getData()).notifyDataChanged();
                mChart.notifyDataSetChanged();
            } else {
                // create a data object with the data sets
                LineDataSet set1;
                set1 = new LineDataSet(listOfEntries, "");

                set1.setDrawFilled(true);
                set1.setDrawIcons(true);
                set1.setLineWidth(2f);
                set1.setDrawCircles(false);
                set1.setColor(Color.WHITE);
                set1.setDrawValues(false);
                set1.setHighlightEnabled(false);
                set1.setVisible(true);
                // The fill under the line comes from the fade_red drawable, which is resolved
                // through the item view's context.
                set1.setFillDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.fade_red));

                LineDataSet set2;
                set2 = new LineDataSet(listOfEntriesEmpty, "");
                set2.setDrawFilled(false);
                set2.setDrawIcons(true);
                set2.setLineWidth(2f);
                set2.setDrawCircles(false);
                set2.setDrawValues(false);
                set2.setHighlightEnabled(false);
                set2.setVisible(true);
                set2.setColor(isEmpty ? Color.WHITE : Color.TRANSPARENT);

                List<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                dataSets.add(set2);
                LineData data = new LineData(dataSets);
                // A new chart takes ownership of the data here. Later binds reach it again through
                // getData.
                mChart.setData(data);
            }
            // redraw
            mChart.invalidate();
        }

        /**
         * Runs on every bind, so all the settings are reapplied to a recycled chart and a new
         * renderer replaces the old one.
         */
        private void setup(Chart<?> chart, CustomLineChartRender.XPositionsChangeListener xPositionsChangeListener, GraphRowItem graphRowItem, int gridColor, Context context, float axisMax) {

            chart.getDescription().setEnabled(false);
            // Touch is off, so the rows work only as static charts inside the scrolling list.
            chart.setTouchEnabled(false);
            if (chart instanceof BarLineChartBase) {
                BarLineChartBase<?> barLineChartBase = (BarLineChartBase<?>) chart;
                barLineChartBase.setDrawGridBackground(false);
                // disable scaling and dragging
                barLineChartBase.setDragEnabled(false);
                barLineChartBase.setScaleEnabled(false);
                barLineChartBase.setPinchZoom(false);
                YAxis leftAxis = barLineChartBase.getAxisLeft();
                // Removing the limit lines again on each bind stops lines from an earlier row from
                // showing on a recycled chart.
                leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
                // With force set to true, there are always exactly three labels, spread evenly
                // from minimum to maximum.
                leftAxis.setLabelCount(3, true);
                leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
                leftAxis.setDrawTopYLabelEntry(true);
                leftAxis.setYOffset(-8f);
                leftAxis.setGridColor(gridColor);
                leftAxis.setTextColor(Color.parseColor("#99FFFFFF"));
                leftAxis.setGridLineWidth(1f);
                leftAxis.setTextSize(Util.getFloatValueFromResource(context.getResources(), R.dimen.journal_graphs_axis_text_size));
                leftAxis.setXOffset(0f);
                leftAxis.setDrawZeroLine(false);
                // The formatter gets this row's empty flag, so the labels depend on the row being
                // bound.
                leftAxis.setValueFormatter(new MyXAxisValueFormatter(graphRowItem.isEmpty()));
                XAxis xAxis = barLineChartBase.getXAxis();
                // The X range is fixed from 0 to the row's axis maximum and doesn't follow the
                // entries.
                xAxis.setAxisMaximum(axisMax);
                xAxis.setAxisMinimum(0f);
                xAxis.setAxisLineColor(Color.RED);
                xAxis.setDrawAxisLine(false);
                xAxis.setDrawGridLines(false);
                barLineChartBase.getAxisRight().setEnabled(false);
            }

            // These calls use the holder's mChart directly, while the calls above go through the
            // chart parameter. Both refer to the same chart when called from bindView.
            mChart.setDrawGridBackground(false);
            mChart.getAxisLeft().setAxisMinimum(0f);
            //we not need any axis line just we need grid lines
            mChart.getAxisLeft().setDrawAxisLine(false);
            mChart.getAxisRight().setDrawZeroLine(false);
            mChart.getXAxis().setDrawGridLines(false);
            mChart.getAxisLeft().setDrawGridLines(true);
            mChart.getLegend().setEnabled(false);
            // A new CustomLineChartRender wraps the chart's animator and viewport and reports X
            // positions to the shared listener.
            mChart.setRenderer(new CustomLineChartRender(mChart, mChart.getAnimator(),
                    mChart.getViewPortHandler(), xPositionsChangeListener));
            mChart.getDescription().setEnabled(false);
        }

        /**
         * Formats the left Y-axis labels of this row's chart.
         */
        public class MyXAxisValueFormatter implements IAxisValueFormatter {

            private final boolean isEmpty;

            MyXAxisValueFormatter(boolean isEmpty) {
                this.isEmpty = isEmpty;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // For an empty row, any label above 0 is blank, so only the 0 label is shown.
                // Otherwise every value goes through
                // WorkoutUtil.convertDoubleValueToStringWithOneDecimal.
                if (isEmpty) {
                    if (value > 0) {
                        return "";
                    }
                }
                return WorkoutUtil.convertDoubleValueToStringWithOneDecimal(value);
            }
        }
    }
}
