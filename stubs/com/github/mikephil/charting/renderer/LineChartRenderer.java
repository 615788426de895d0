// Stand-in for MPAndroidChart's LineChartRenderer: draws each visible line data set as a polyline
// in its color and width.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {

    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /**
     * Always joins entries with straight segments; MPAndroidChart's renderer also draws cubic and
     * stepped modes, dashed lines, fills and circles when the data set asks for them.
     */
    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        int count = dataSet.getEntryCount();
        float[] points = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            points[j * 2] = e.getX();
            points[j * 2 + 1] = e.getY() * mAnimator.getPhaseY();
        }
        mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(points);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        for (int j = 0; j + 3 < points.length; j += 2) {
            c.drawLine(points[j], points[j + 1], points[j + 2], points[j + 3], mRenderPaint);
        }
    }
}
