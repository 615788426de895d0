package com.quamelia.coreapp.util;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the month labels of the calories chart from the bar where the month starts, instead of
 * centred on it, and keeps the last label inside the chart. Empty labels are skipped.
 */
public class CaloriesChartXAxisRender extends XAxisRenderer {

    public CaloriesChartXAxisRender(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (formattedLabel == null || formattedLabel.isEmpty()) {
            return;
        }
        float labelWidth = mAxisLabelPaint.measureText(formattedLabel);
        float labelX = Math.min(x, mViewPortHandler.contentRight() - labelWidth);
        MPPointF startAnchor = MPPointF.getInstance();
        startAnchor.x = 0f;
        startAnchor.y = anchor.y;
        super.drawLabel(c, formattedLabel, labelX, y, startAnchor, angleDegrees);
    }
}
