package com.quamelia.coreapp.util;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each bar with rounded top corners and a square bottom, so the bars stand flat on the
 * x axis.
 */
public class BarChartRenderNoRoundBottom extends BarChartRenderer {

    private final Path mBarPath = new Path();

    public BarChartRenderNoRoundBottom(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float halfWidth = mChart.getBarData().getBarWidth() / 2f;
        mRenderPaint.setColor(dataSet.getColor());

        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            float y = entry.getY() * mAnimator.getPhaseY();
            mBarRect.set(entry.getX() - halfWidth, Math.max(y, 0f), entry.getX() + halfWidth, Math.min(y, 0f));
            trans.rectValueToPixel(mBarRect);
            drawTopRoundedBar(c, mBarRect);
        }
    }

    /**
     * The corner radius is half the bar width, capped by the bar height, so short bars are not
     * rounded past their own height.
     */
    private void drawTopRoundedBar(Canvas c, RectF bar) {
        float radius = Math.min(bar.width() / 2f, bar.height());
        mBarPath.reset();
        mBarPath.moveTo(bar.left, bar.bottom);
        mBarPath.lineTo(bar.left, bar.top + radius);
        mBarPath.quadTo(bar.left, bar.top, bar.left + radius, bar.top);
        mBarPath.lineTo(bar.right - radius, bar.top);
        mBarPath.quadTo(bar.right, bar.top, bar.right, bar.top + radius);
        mBarPath.lineTo(bar.right, bar.bottom);
        mBarPath.close();
        c.drawPath(mBarPath, mRenderPaint);
    }
}
