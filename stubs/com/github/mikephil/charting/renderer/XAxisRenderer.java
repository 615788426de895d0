// Stand-in for MPAndroidChart's XAxisRenderer: draws the x axis labels, formatted by the axis's
// formatter, under (or over) the content rectangle.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {

    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        MPPointF anchor = MPPointF.getInstance();
        anchor.x = 0.5f;
        float pos;
        // Any position but TOP is drawn as BOTTOM in this stub, while MPAndroidChart also places
        // TOP_INSIDE and BOTTOM_INSIDE labels inside the content and draws BOTH_SIDED labels
        // twice.
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            anchor.y = 1f;
            pos = mViewPortHandler.contentTop() - mXAxis.getYOffset();
        } else {
            anchor.y = 0f;
            pos = mViewPortHandler.contentBottom() + mXAxis.getYOffset();
        }
        drawLabels(c, pos, anchor);
    }

    /**
     * Ignores the axis's label rotation and its option to keep the first and last labels inside
     * the chart, both of which MPAndroidChart applies.
     */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] values = computeAxisValues(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
        float[] positions = new float[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            positions[i * 2] = values[i];
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < values.length; i++) {
            String label = mXAxis.getValueFormatter().getFormattedValue(values[i], mXAxis);
            drawLabel(c, label, positions[i * 2], pos, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        float width = mAxisLabelPaint.measureText(formattedLabel);
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        float height = metrics.descent - metrics.ascent;
        c.drawText(formattedLabel, x - width * anchor.x, y - height * anchor.y - metrics.ascent,
                mAxisLabelPaint);
    }
}
