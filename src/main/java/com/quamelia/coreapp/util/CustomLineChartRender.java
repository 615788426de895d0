package com.quamelia.coreapp.util;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Line renderer that also reports, after drawing, the pixel x of every x position of the chart, so
 * the journal pages can line their day and month labels up with the points. The positions are
 * taken from the data set with the most entries (the empty-entry series has one per position), and
 * the listener hears only when they change.
 */
public class CustomLineChartRender extends LineChartRenderer {

    private final XPositionsChangeListener mXPositionsChangeListener;
    private List<Float> mLastPositions = new ArrayList<>();

    public CustomLineChartRender(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                 XPositionsChangeListener xPositionsChangeListener) {
        super(chart, animator, viewPortHandler);
        mXPositionsChangeListener = xPositionsChangeListener;
    }

    @Override
    public void drawData(Canvas c) {
        super.drawData(c);
        reportXPositions();
    }

    private void reportXPositions() {
        LineData lineData = mChart.getLineData();
        if (lineData == null || mXPositionsChangeListener == null || mViewPortHandler.contentWidth() <= 0) {
            return;
        }
        ILineDataSet widestSet = null;
        for (ILineDataSet set : lineData.getDataSets()) {
            if (widestSet == null || set.getEntryCount() > widestSet.getEntryCount()) {
                widestSet = set;
            }
        }
        if (widestSet == null || widestSet.getEntryCount() == 0) {
            return;
        }

        float[] points = new float[widestSet.getEntryCount() * 2];
        for (int i = 0; i < widestSet.getEntryCount(); i++) {
            points[i * 2] = widestSet.getEntryForIndex(i).getX();
        }
        mChart.getTransformer(widestSet.getAxisDependency()).pointValuesToPixel(points);

        List<Float> positions = new ArrayList<>();
        for (int i = 0; i < widestSet.getEntryCount(); i++) {
            positions.add(points[i * 2]);
        }
        if (!positions.equals(mLastPositions)) {
            mLastPositions = positions;
            mXPositionsChangeListener.positionsChanged(positions);
        }
    }

    /**
     * Told the pixel x of each chart position, in entry order.
     */
    public interface XPositionsChangeListener {
        void positionsChanged(List<Float> positions);
    }
}
